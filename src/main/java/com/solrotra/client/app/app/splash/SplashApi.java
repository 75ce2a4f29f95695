package com.solrotra.client.app.app.splash;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.g_2;

public interface SplashApi {
    /**
     * 初始化
     */
    @GET("/androidInit")
    g_2<SplashBean> requestSplashInit(@Query("tm") long tm, @Query("app_ver") String appVer,
                                      @Query("app_vercode") int appVercode);
}
