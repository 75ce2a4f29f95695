/*
 * Singleton wrapper over RegisterService that turns the token, SMS code and registration calls
 * into Rx subscriptions through RxUtils.subscribe. Like LoginApiClient, getInstance sets the
 * shared RetrofitClient base URL on every call, and both clients set the same value.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class RegisterApiClient {
    private static volatile RegisterApiClient instance;

    private RegisterApiClient() {
    }

    public static RegisterApiClient getInstance() {
        RetrofitClient.setBaseUrl("https://user-api.example");
        if (instance == null) {
            synchronized (RegisterApiClient.class) {
                if (instance == null) {
                    instance = new RegisterApiClient();
                }
            }
        }
        return instance;
    }

    public Subscription getToken(Subscriber<LoginResult> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(RegisterService.class).getToken(), callback);
    }

    /**
     * The code request and registration both take a RegisterBody, and both read the server reply
     * as a generic HttpResponseBean.
     */
    public Subscription sendAuthCode(RegisterBody body, Subscriber<HttpResponseBean> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(RegisterService.class).sendAuthCode(body), callback);
    }

    public Subscription registerAccount(RegisterBody body, Subscriber<HttpResponseBean> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(RegisterService.class).registerAccount(body), callback);
    }
}
