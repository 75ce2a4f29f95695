/*
 * Defines the MVP contract for sign-up. The View shows auth-code and registration outcomes, the
 * Presenter takes user actions carrying a RegisterBody, and the Api makes the requests. Each Api
 * call returns an rx Subscription that can be unsubscribed to drop a pending result, and it
 * delivers its outcome to the ResponseSubscriber it is given rather than as a return value.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.app.app.login.LoginResult;
import com.solrotra.client.app.app.login.RegisterBody;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface AccountContract {

    /** ----------------------------------------------- View -------------------------------------------------------*/
    interface View extends BaseView<Presenter> {

        void showAuthCodeSent();

        void showRegisterSuccess();

        void showAuthCodeError(int code);

        void showRegisterError(int code);

    }

    /** ---------------------------------------------- Api -----------------------------------------------------------*/
    interface Api {

        Subscription fetchToken(ResponseSubscriber<LoginResult> responseCallback);

        Subscription sendAuthCode(RegisterBody data, ResponseSubscriber<HttpResponseBean> responseCallback);

        Subscription register(RegisterBody registerBody, ResponseSubscriber<HttpResponseBean> responseCallback);

    }

    /** --------------------------------------------- Presenter ------------------------------------------------------*/
    interface Presenter extends BasePresenter {

        void sendAuthCode(RegisterBody data);

        /**
         * The boolean is the only thing separating this from sendAuthCode and register, which take
         * the same RegisterBody. What each value does is decided by the implementing Presenter.
         */
        void submit(boolean register, RegisterBody data);

        void register(RegisterBody data);

    }

}
