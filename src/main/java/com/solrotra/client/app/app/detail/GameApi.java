package com.solrotra.client.app.app.detail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import com.solrotra.client.app.app.bean.HttpResponseBean;

/**
 * Retrofit service for the game detail screen. Every path starts with '/', so it resolves from the
 * base URL's host root. The token always goes as a query parameter, even on the form-encoded POST,
 * whose body holds only app_id and phone.
 */
public interface GameApi {

    /**
     * 获取详情
     *
     * @param id          游戏ID
     * @param accessToken 令牌
     */
    @GET("/game/{id}")
    Observable<GameDetailsBean> getGameDetail(@Path("id") String id, @Query("access_token") String accessToken);

    /**
     * 关注或者取消关注
     *
     * @param gamaId      游戏ID
     * @param type        类型
     * @param accessToken 令牌
     */
    @GET("/concernGame/{gamaId}/{type}")
    Observable<HttpResponseBean> followGame(@Path("gamaId") String gamaId, @Path("type") String type, @Query("access_token") String accessToken);

    /**
     * 个人评论
     *
     * @param gameId      游戏ID
     * @param accessToken 令牌
     */
    @GET("/personComment/{gameId}")
    Observable<HttpResponseBean> getOwnComment(@Path("gameId") String gameId, @Query("access_token") String accessToken);

    /**
     * 游戏预约
     *
     * @param appId       游戏ID
     * @param phone       电话
     * @param accessToken 令牌
     */
    @FormUrlEncoded
    @POST("/subscribe")
    Observable<HttpResponseBean> makeAppointment(@Field("app_id") String appId, @Field("phone") String phone, @Query("access_token") String accessToken);
}
