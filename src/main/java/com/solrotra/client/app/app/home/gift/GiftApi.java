/*
 * Retrofit service for the gift center. One call lists the games shown as tabs, and two return
 * gift lists, either for all games or for one game whose id fills the path.
 */
package com.solrotra.client.app.app.home.gift;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Leading slashes make every path resolve from the host root of the base URL, whatever path that
 * URL carries.
 */
public interface GiftApi {

    // 获取礼包中心游戏列表接口
    @GET("/giftGameList")
    Observable<GiftCenterTabBean> getGiftGameList(
            @Query("type") String tab,
            @Query("access_token") String accessToken);

    // 获取礼包中心礼包列表接口
    @GET("/gifts")
    Observable<GiftCenterPagerBean> getGifts(
            @Query("access_token") String accessToken);

    // 获取礼包中心某游戏礼包列表接口
    @GET("/gifts/{gameId}")
    Observable<GiftCenterPagerBean> getGiftsByGame(
            @Path("gameId") String gameId,
            @Query("access_token") String accessToken);
}
