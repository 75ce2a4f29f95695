/*
 * Lazily creates one shared instance using double-checked locking on a volatile field. Each
 * getInstance call sets the Retrofit base URL first, and requestSplash builds SplashApi from
 * RetrofitClient, subscribes through RxUtils and returns the Subscription.
 */
package com.solrotra.client.app.app.splash;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SplashService {
    private static volatile SplashService instance;

    private SplashService() {
    }

    public static SplashService getInstance() {
        // Runs on every call, before the instance check and regardless of its result.
        RetrofitClient.setBaseUrl("http://m.game-portal.example");
        if (instance == null) {
            synchronized (SplashService.class) {
                if (instance == null) {
                    instance = new SplashService();
                }
            }
        }
        return instance;
    }

    public Subscription requestSplash(long tm, String appVer, int appVercode,
                                            Subscriber<SplashBean> subscriber) {
        Observable<SplashBean> observable = RetrofitClient.getRetrofit().create(
                SplashApi.class).requestSplashInit(tm, appVer, appVercode);
        return RxUtils.subscribe(observable, subscriber);
    }
}
