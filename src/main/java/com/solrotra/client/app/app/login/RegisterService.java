/*
 * Retrofit endpoints for registration: the token request shared with login, a POST that sends the
 * phone code and a POST that creates the account, both POSTs taking a RegisterBody.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.bean.HttpResponseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterService {

    /**
     * 获取token
     *
     * @return LoginResult
     */
    @GET("/Token/gToken")
    Observable<LoginResult> getToken();

    /**
     * 发送手机验证码
     */
    @POST("/Mobile/send")
    Observable<HttpResponseBean> sendAuthCode(@Body RegisterBody body);

    /**
     * 注册账号
     */
    @POST("/cv1/RegMobile/do_")
    Observable<HttpResponseBean> registerAccount(@Body RegisterBody body);
}
