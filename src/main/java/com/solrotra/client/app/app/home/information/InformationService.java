package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 资讯中心接口
 */
public interface InformationService {

    /**
     * 获取全部资讯数据
     *
     * @param page  页码
     * @param limit 加载条数
     */
    @GET("/news")
    Observable<InformationResponse> getNews(@Query("page") int page,
                                     @Query("limit") int limit);

    /**
     * 获取游戏详情中的资讯类型
     *
     * @param gameId 游戏id
     */

    @GET("/gameNewsCats/{gameId}")
    Observable<GameDetailNewsTabBean> getNewsCategories(@Path("gameId") String gameId);

    /**
     * 获取游戏资讯
     *
     * @param gameId     游戏id
     * @param categoryId 类型id
     * @param page       页码
     * @param limit      加载条数
     */
    @GET("/gameNews/{gameId}")
    Observable<InformationResponse> getGameNews(@Path("gameId") String gameId,
                                         @Query("c_id") String categoryId,
                                         @Query("page") int page,
                                         @Query("limit") int limit);
}
