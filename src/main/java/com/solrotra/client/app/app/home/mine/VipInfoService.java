package com.solrotra.client.app.app.home.mine;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.g_2;

public interface VipInfoService {
    @GET("/cv1/user/VipInfo/do_")
    g_2<BaseResponse> getVipInfo(@Query("_XH_U_CL") String param, @Query("_XH_U") String  pageSize);
}
