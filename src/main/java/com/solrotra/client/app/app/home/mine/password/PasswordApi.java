/*
 * Declares the Retrofit endpoint for the find-password request, which returns its response as an
 * RxJava Observable.
 */
package com.solrotra.client.app.app.home.mine.password;

import com.solrotra.client.app.app.home.mine.BaseResponse;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PasswordApi {

    @FormUrlEncoded
    @POST("/cv1/Pwd/findPwd")
    Observable<BaseResponse> findPassword();
}
