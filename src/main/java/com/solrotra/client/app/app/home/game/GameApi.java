package com.solrotra.client.app.app.home.game;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.g_2;

public interface GameApi {

    /**
     * 首页获取Banner、活动、最新资讯
     */
    @GET("/indexInfo")
    g_2<GameIndexInfoBean> getIndexInfo();

    /**
     * 游戏列表
     */
    @GET("/game")
    g_2<GameListBean> getGameList(@Query("page") int page, @Query("limit") int limit, @Query("type") String type);
}
