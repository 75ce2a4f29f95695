/*
 * Declares the init request: a GET to /androidInit carrying the timestamp, version name and
 * version code as query parameters and emitting a SplashBean.
 */
package com.solrotra.client.app.app.splash;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SplashApi {
    /**
     * 初始化
     */
    @GET("/androidInit")
    Observable<SplashBean> requestSplashInit(@Query("tm") long tm, @Query("app_ver") String appVer,
                                      @Query("app_vercode") int appVercode);
}
