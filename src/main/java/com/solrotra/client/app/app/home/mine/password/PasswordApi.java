package com.solrotra.client.app.app.home.mine.password;

import com.solrotra.client.app.app.home.mine.BaseResponse;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.g_2;

public interface PasswordApi {

    @FormUrlEncoded
    @POST("/cv1/Pwd/findPwd")
    g_2<BaseResponse> findPassword();
}
