/*
 * Drives registration in two steps: it first requests a token, then uses the token and tt from
 * that reply to either send an auth-code request or submit the registration. Each request goes
 * through the RegisterRepository created in the constructor. Each returned Subscription is handed
 * to the base presenter's addSubscription. Outcomes reach the screen through the view, cast once
 * to AccountContract.View, and only replies with code 200 count as success.
 */
package com.solrotra.client.app.app.login;

import com.solrotra.client.app.app.contract.AccountContract;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.LogUtils;

public class RegisterPresenter extends BasePresenter implements AccountContract.Presenter {

    private AccountContract.View accountView;
    private AccountContract.Api api;

    public RegisterPresenter(BaseView view) {
        super(view);

        // The cast requires the passed view to implement AccountContract.View; otherwise the
        // constructor throws ClassCastException.
        accountView = (AccountContract.View) view;
        api = new RegisterRepository();
    }

    /**
     * The register flag picks the follow-up: true submits the registration, false requests an auth
     * code with type "reg" and client "wap". Both paths write token and tt into the caller's body
     * in place.
     */
    @Override
    public void submit(final boolean register, final RegisterBody body) {
        addSubscription(api.fetchToken(new ResponseSubscriber<LoginResult>() {

            @Override
            public void onSuccess(LoginResult data) {
                // A null reply, a code other than 200 or missing data ends the flow here, with no
                // follow-up request and no view call.
                if (null != data && 200 == data.getCode() && null != data.getData()) {
                    if (register) {
                        register(body.setToken(data.getData().getToken()).setTt(data.getData().getTt()));
                    } else {
                        sendAuthCode(body.setType("reg").setClient("wap")
                                .setToken(data.getData().getToken()).setTt(data.getData().getTt()));
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {
            }
        }));

    }

    @Override
    public void sendAuthCode(RegisterBody body) {
        // The body is logged through RegisterBody.toString, which masks the password.
        LogUtils.e(body);
        addSubscription(api.sendAuthCode(body, new ResponseSubscriber<HttpResponseBean>() {

            @Override
            public void onSuccess(HttpResponseBean data) {
                if (null != data) {
                    // Any code other than 200 goes to the view unchanged; for example, a reply
                    // with code 500 leads to showAuthCodeError(500).
                    if (200 == data.getCode()) {
                        accountView.showAuthCodeSent();
                    } else {
                        accountView.showAuthCodeError(data.getCode());
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {
            }
        }));
    }

    @Override
    public void register(RegisterBody body) {
        LogUtils.e(body);
        addSubscription(api.register(body, new ResponseSubscriber<HttpResponseBean>() {

            @Override
            public void onSuccess(HttpResponseBean data) {

                if (null != data) {
                    // The same 200 rule as the auth-code request decides between
                    // showRegisterSuccess and showRegisterError with the raw code.
                    if (200 == data.getCode()) {
                        accountView.showRegisterSuccess();
                    } else {
                        accountView.showRegisterError(data.getCode());
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));

    }
}
