/*
 * Singleton entry point to the gift endpoints. Each method builds a GiftApi from the shared
 * Retrofit client, starts the matching request through RxUtils and returns the subscription so the
 * caller can cancel it. Results and errors go to the subscriber the caller passes in.
 */
package com.solrotra.client.app.app.home.gift;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GiftApiClient {

    private GiftApiClient() { }

    public static GiftApiClient getInstance() {
        // Runs on every call, before the instance check, so the shared client's base URL is reset
        // to this host each time, not only on first creation.
        RetrofitClient.setBaseUrl("https://m.portal.example");

        // Double-checked locking: the second null check inside the lock stops two threads that
        // both passed the first from creating two instances, and volatile makes the finished
        // object visible to other threads.
        if (instance == null)
            synchronized (GiftApiClient.class) {
                if (instance == null)
                    instance = new GiftApiClient();
            }
        return instance;
    }

    private static volatile GiftApiClient instance;

    // 获取礼包中心游戏列表接口
    public Subscription getGiftGameList(String tab, String accessToken, Subscriber<GiftCenterTabBean> subscriber) {
        // A fresh service proxy is created per request from whatever Retrofit instance the shared
        // client holds at that moment.
        Observable<GiftCenterTabBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGiftGameList(tab, accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }

    // 获取礼包中心礼包列表接口
    public Subscription getGifts(String accessToken, Subscriber<GiftCenterPagerBean> subscriber) {
        Observable<GiftCenterPagerBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGifts(accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }

    // 获取礼包中心某游戏礼包列表接口
    public Subscription getGiftsByGame(String gameId, String accessToken, Subscriber<GiftCenterPagerBean> subscriber) {
        Observable<GiftCenterPagerBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGiftsByGame(gameId, accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }
}
