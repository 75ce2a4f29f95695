/*
 * Declares the two GET endpoints the game home screen reads: one for the index sections and one
 * for a page of games filtered by type.
 */
package com.solrotra.client.app.app.home.game;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GameApi {

    /**
     * 首页获取Banner、活动、最新资讯
     */
    @GET("/indexInfo")
    Observable<GameIndexInfoBean> getIndexInfo();

    /**
     * 游戏列表
     */
    @GET("/game")
    Observable<GameListBean> getGameList(@Query("page") int page, @Query("limit") int limit, @Query("type") String type);
}
