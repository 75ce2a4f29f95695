package com.solrotra.client.app.app.splash;

import com.solrotra.client.framework.net.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.g_2;
import rx.n;
import rx.o;

public class SplashService {
    private static volatile SplashService instance;

    private SplashService() {
    }

    public static SplashService getInstance() {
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

    public o requestSplash(long tm, String appVer, int appVercode,
                                            n<SplashBean> subscriber) {
        g_2<SplashBean> observable = RetrofitClient.getRetrofit().create(
                SplashApi.class).requestSplashInit(tm, appVer, appVercode);
        return RxUtils.subscribe(observable, subscriber);
    }
}
