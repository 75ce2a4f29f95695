/*
 * Implements the contract's Api by forwarding each request to LoginApiClient and adapting the raw
 * Rx Subscriber callbacks to the app's ResponseSubscriber. All three calls follow one pattern:
 * onNext becomes onSuccess, onError is logged and then passed to handleError, and onCompleted does
 * nothing. The Subscription comes straight back so the presenter can track it.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.contract.LoginContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

public class LoginModel implements LoginContract.Api {
    @Override
    public Subscription fetchToken(final ResponseSubscriber<LoginResult> subscriber) {
        // getInstance also sets the shared base URL again before the request is built.
        return LoginApiClient.getInstance().getToken(new Subscriber<LoginResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // The error is logged first, so it is recorded even if handleError throws.
                LogUtils.e(throwable);
                subscriber.handleError(throwable);
            }

            @Override
            public void onNext(LoginResult userResult) {
                subscriber.onSuccess(userResult);
            }
        });
    }

    @Override
    public Subscription login(LoginBody body, final ResponseSubscriber<LoginResponse> subscriber) {
        return LoginApiClient.getInstance().login(body, new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e(throwable);
                subscriber.handleError(throwable);
            }

            @Override
            public void onNext(LoginResponse loginBean) {
                subscriber.onSuccess(loginBean);
            }
        });
    }

    @Override
    public Subscription requestVerification(int w, int h, int fsize, int length, final ResponseSubscriber<ResponseBody> subscriber) {
        // Width, height, font size and length go through unchanged as query parameters of the
        // image code request. The reply is a raw byte body for the caller to decode.
        return LoginApiClient.getInstance().getImageCode(w, h, fsize, length, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                subscriber.onSuccess(responseBody);
            }
        });
    }
}
