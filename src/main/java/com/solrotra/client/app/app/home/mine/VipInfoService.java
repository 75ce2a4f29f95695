/*
 * Declares the VIP info GET request for Retrofit, sending both keys as query parameters and
 * returning an Rx Observable.
 */
package com.solrotra.client.app.app.home.mine;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface VipInfoService {
    @GET("/cv1/user/VipInfo/do_")
    Observable<BaseResponse> getVipInfo(@Query("_XH_U_CL") String clientKey, @Query("_XH_U") String  accessToken);
}
