/*
 * Wraps the three login endpoints of LoginService as Rx subscriptions behind a lazily created
 * singleton. Each method builds a new service proxy from RetrofitClient's shared Retrofit and
 * hands the observable and the caller's Subscriber to RxUtils.subscribe. The returned Subscription
 * lets the caller cancel the request.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

public class LoginApiClient {
    private static volatile LoginApiClient instance;

    private LoginApiClient() {
    }

    public static LoginApiClient getInstance() {
        // Runs on every call, before the null check, so each lookup sets RetrofitClient's shared
        // base URL again even when the instance already exists.
        RetrofitClient.setBaseUrl("https://user-api.example");
        if (instance == null) {
            synchronized (LoginApiClient.class) {
                if (instance == null) {
                    instance = new LoginApiClient();
                }
            }
        }
        return instance;
    }

    public Subscription getToken(Subscriber<LoginResult> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(LoginService.class).getToken(), callback);
    }

    public Subscription login(LoginBody body, Subscriber<LoginResponse> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(LoginService.class).login(body), callback);
    }

    public Subscription getImageCode(int w, int h, int fsize, int length, Subscriber<ResponseBody> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(LoginService.class).getImageCode(w,h,fsize,length), callback);
    }
}
