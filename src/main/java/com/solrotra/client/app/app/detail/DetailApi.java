/*
 * Sends the game detail page's four network requests. Each public method gets the current Retrofit
 * from RetrofitClient and creates a GameApi proxy from it. It then calls the matching endpoint
 * with the app id and access token, passes that call and the caller's Subscriber to
 * RxUtils.subscribe, and returns the resulting Subscription so the caller can cancel it. Callers
 * reach the class only through getInstance, which sets RetrofitClient's base URL on every call
 * before it returns the shared instance.
 */
package com.solrotra.client.app.app.detail;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 游戏详情页
 */
public class DetailApi {

    /**
     * volatile so the double-checked lock in getInstance never lets another thread see a partly
     * built instance.
     */
    private static volatile DetailApi instance;

    private DetailApi() {

    }

    public static DetailApi getInstance() {
        // Runs on every call, before the null check, not only when the instance is first created.
        RetrofitClient.setBaseUrl("https://m.gameportal.example");
        if (instance == null) {
            synchronized (DetailApi.class) {
                if (instance == null) {
                    instance = new DetailApi();
                }
            }
        }
        return instance;
    }


    /**
     * 游戏详情
     *
     * @param appId    游戏APPID
     * @param subscriber 回调
     */
    public Subscription getGameDetail(String appId, String accessToken, Subscriber<GameDetailsBean> subscriber) {
        // A new GameApi proxy is created from getRetrofit() for each request, so each call uses
        // whatever Retrofit RetrofitClient holds at that moment.
        return RxUtils.subscribe(RetrofitClient.getRetrofit()
                .create(GameApi.class)
                .getGameDetail(appId, accessToken), subscriber);
    }

    /**
     * 游戏关注
     *
     * @param appId    游戏APPID
     * @param operate    操作类型,1  关注  2 取消关注
     * @param subscriber 回调
     */
    public Subscription followGame(String appId, String operate, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit()
                .create(GameApi.class)
                .followGame(appId, operate, accessToken), subscriber);
    }

    /**
     * 游戏预约
     *
     * @param appId    游戏APPID
     * @param subscriber 回调
     */
    public Subscription makeAppointment(String appId, String mobile, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit()
                .create(GameApi.class)
                .makeAppointment(appId, mobile, accessToken), subscriber);
    }

    /**
     * 查看当前用户对游戏的评论
     *
     * @param appId    游戏APPID
     * @param subscriber 回调
     */
    public Subscription getOwnComment(String appId, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit()
                .create(GameApi.class)
                .getOwnComment(appId, accessToken), subscriber);
    }

}
