package com.solrotra.client.app.app.home.gift;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.g_2;
import rx.n;
import rx.o;

public class GiftApiClient {

    private GiftApiClient() { }

    public static GiftApiClient getInstance() {
        RetrofitClient.setBaseUrl("https://m.portal.example");

        if (instance == null)
            synchronized (GiftApiClient.class) {
                if (instance == null)
                    instance = new GiftApiClient();
            }
        return instance;
    }

    private static volatile GiftApiClient instance;

    // 获取礼包中心游戏列表接口
    public o getGiftGameList(String tab, String accessToken, n<GiftCenterTabBean> subscriber) {
        g_2<GiftCenterTabBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGiftGameList(tab, accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }

    // 获取礼包中心礼包列表接口
    public o getGifts(String accessToken, n<GiftCenterPagerBean> subscriber) {
        g_2<GiftCenterPagerBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGifts(accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }

    // 获取礼包中心某游戏礼包列表接口
    public o getGiftsByGame(String gameId, String accessToken, n<GiftCenterPagerBean> subscriber) {
        g_2<GiftCenterPagerBean> observable = RetrofitClient
                .getRetrofit()
                .create(GiftApi.class)
                .getGiftsByGame(gameId, accessToken);

        return RxUtils.subscribe(observable, subscriber);
    }
}
