/*
 * Adapts the three account requests of RegisterApiClient to the app's ResponseSubscriber
 * callbacks. Each method wraps the callback in an RxJava Subscriber. That Subscriber forwards each
 * onNext value to onSuccess, and logs any error before passing it to handleError. The Subscription
 * returned by the client goes back to the caller, which can unsubscribe to stop the delivery.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.contract.AccountContract;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class RegisterRepository implements AccountContract.Api {

    @Override
    public Subscription fetchToken(final ResponseSubscriber<LoginResult> callback) {
        return RegisterApiClient.getInstance().getToken(new Subscriber<LoginResult>() {

            // Completion carries no value, so nothing is forwarded; the callback learns of success
            // only through onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logging here, before handleError, records the failure whatever the callback then
                // does with it.
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(LoginResult o) {
                callback.onSuccess(o);
            }

        });
    }

    @Override
    public Subscription sendAuthCode(RegisterBody body, final ResponseSubscriber<HttpResponseBean> callback) {
        // Same wrapping as fetchToken; the body is passed to the client untouched.
        return RegisterApiClient.getInstance().sendAuthCode(body, new Subscriber<HttpResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean o) {
                callback.onSuccess(o);
            }
        });
    }

    @Override
    public Subscription register(RegisterBody body, final ResponseSubscriber<HttpResponseBean> callback) {
        // Same wrapping again, for the registerAccount call of the client.
        return RegisterApiClient.getInstance().registerAccount(body, new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean o) {
                callback.onSuccess(o);
            }
        });
    }

}
