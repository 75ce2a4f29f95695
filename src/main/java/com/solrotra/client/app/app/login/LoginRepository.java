package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.contract.AccountContract;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class LoginRepository implements AccountContract.Api {

    @Override
    public o fetchAccountInfo(final ResponseSubscriber<LoginResult> callback) {
        return RegisterApiClient.getInstance().getToken(new n<LoginResult>() {

            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(LoginResult o) {
                callback.onSuccess(o);
            }

        });
    }

    @Override
    public o register(RegisterBody body, final ResponseSubscriber<HttpResponseBean> callback) {
        return RegisterApiClient.getInstance().sendAuthCode(body, new n<HttpResponseBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(HttpResponseBean o) {
                callback.onSuccess(o);
            }
        });
    }

    @Override
    public o bindAccount(RegisterBody body, final ResponseSubscriber<HttpResponseBean> callback) {
        return RegisterApiClient.getInstance().registerAccount(body, new n<HttpResponseBean>() {

            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(HttpResponseBean o) {
                callback.onSuccess(o);
            }
        });
    }

}
