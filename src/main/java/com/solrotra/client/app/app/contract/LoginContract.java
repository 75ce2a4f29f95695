/*
 * Contract for login with an optional image captcha. The View can show or hide a captcha input and
 * display a Bitmap. login sends a LoginBody, and the View receives either a
 * LoginResponse.LoginData through showLoginResult or an int code through showLoginError.
 */
package com.solrotra.client.app.app.contract;

import android.graphics.Bitmap;

import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.app.app.login.LoginBody;
import com.solrotra.client.app.app.login.LoginResponse;
import com.solrotra.client.app.app.login.LoginResult;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import okhttp3.ResponseBody;

import rx.Subscription;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void showCaptchaInput();

        void showLoginResult(LoginResponse.LoginData result);

        void showCaptcha(Bitmap captcha);

        void hideCaptchaInput();

        void showLoginError(int code);

    }

    interface Presenter extends BasePresenter {

        void submitLogin(LoginBody data);

        void loadCaptcha();

        void login(LoginBody data);

    }

    interface Api {

        /**
         * Asks for a captcha image of the given width, height, font size and length and returns
         * the raw okhttp ResponseBody. Its bytes have to be decoded into the Bitmap that
         * showCaptcha takes, and the body must be closed.
         */
        Subscription requestVerification(int width, int height, int fontSize, int length, ResponseSubscriber<ResponseBody> requestCallback);

        Subscription fetchToken(ResponseSubscriber<LoginResult> requestCallback);

        Subscription login(LoginBody body, ResponseSubscriber<LoginResponse> requestCallback);

    }

}
