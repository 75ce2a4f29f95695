package com.solrotra.client.app.app.login;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths start with "/", so Retrofit resolves them against the host root and drops any path in the
 * base URL.
 */
public interface LoginService {

    /**
     * 获取token
     *
     * @return LoginResult
     */
    @GET("/Token/gToken")
    Observable<LoginResult> getToken();

    /**
     * 登录接口
     *
     * @param loginBody 登录参数
     * @return LoginResponse
     */
    @POST("/cv1/Login/do_")
    Observable<LoginResponse> login(@Body LoginBody loginBody);

    /**
     * 获取登录验证码
     *
     * @param w 图片宽度
     * @param h 图片高度
     * @param fsize 字体大小
     * @param length 验证码长度
     * @return 验证图片
     */
    @GET("/Image/gvcode")
    Observable<ResponseBody> getImageCode(@Query("w") int w, @Query("h") int h, @Query("fsize") int fsize, @Query("length") int length);
}
