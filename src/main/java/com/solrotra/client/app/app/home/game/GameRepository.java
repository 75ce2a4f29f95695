/*
 * Provides one shared GameRepository that turns the GameApi endpoints into running subscriptions
 * through the shared Retrofit client.
 */
package com.solrotra.client.app.app.home.game;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class GameRepository {

    private static volatile GameRepository instance = null;

    /**
     * 私有构造
     */
    private GameRepository(){ }

    /**
     * 获取实例
     */
    public static GameRepository getInstance(){
        // The base URL is set on every call, before and apart from the instance check. The shared
        // client therefore points at this host each time the repository is fetched.
        RetrofitClient.setBaseUrl("https://m.gameportal.example");
        // Double-checked locking with the volatile field ensures only one instance is created
        // across threads.
        if(instance == null){
            synchronized (GameRepository.class) {
                if(instance == null){
                    instance = new GameRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 首页获取Banner、活动、最新资讯
     */
    public Subscription getIndexInfo(Subscriber<GameIndexInfoBean> subscriber) {
       // A GameApi proxy is built from the current Retrofit instance on each request.
       return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameApi.class).getIndexInfo(), subscriber);
    }

    /**
     * 游戏列表
     */
    public Subscription getGameList(int page, int limit, String type, Subscriber<GameListBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameApi.class).getGameList(page, limit, type), subscriber);
    }
}
