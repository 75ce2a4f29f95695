/*
 * Drives the login screen. submitLogin first fetches a token, then either logs in directly or,
 * when the server asks for an image captcha, shows the captcha input and either logs in with the
 * typed code or loads a captcha picture. Every request is registered through BasePresenter's
 * addSubscription, and results go to the view cast from the constructor argument.
 */
package com.solrotra.client.app.app.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.LoginContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.DensityUtils;

import okhttp3.ResponseBody;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    private LoginContract.Api model;
    private LoginContract.View view;

    public LoginPresenter(BaseView view) {
        super(view);
        // The cast throws ClassCastException unless the view passed in also implements
        // LoginContract.View.
        this.view = (LoginContract.View) view;
        this.model = new LoginModel();
    }

    @Override
    public void submitLogin(final LoginBody body) {

        addSubscription(model.fetchToken(new ResponseSubscriber<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                // Only code 200 with non-null data goes on; any other reply, and onErrorMessage,
                // leave the screen unchanged.
                if (data != null && 200 == data.getCode()) {
                    if (data.getData() != null) {
                        // "1" 表示需要图片验证码
                        if ("1".equals(data.getData().getVcode())) {
                            view.showCaptchaInput();
                            // When a captcha is required, a typed code lets the login proceed with
                            // the fresh token and tt. An empty code only fetches a new picture,
                            // and no login is sent.
                            if (!TextUtils.isEmpty(body.getVcode())) {
                                login(body.setToken(data.getData().getToken()).setTt(data.getData().getTt()));
                            } else {
                                loadCaptcha();
                            }
                        } else {
                            view.hideCaptchaInput();
                            login(body.setToken(data.getData().getToken()).setTt(data.getData().getTt()));
                        }
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void login(LoginBody body) {
        addSubscription(model.login(body, new ResponseSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (data != null) {
                    if (200 == data.getCode()) {
                        view.showLoginResult(data.getData());
                    } else {
                        view.showLoginError(data.getCode());
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void loadCaptcha() {
        // Requests a picture 50 by 20 dp converted to pixels, with font size 20 and a code length
        // of 4.
        addSubscription(model.requestVerification(DensityUtils.dp2px(50.0F), DensityUtils.dp2px(20.0F), 20, 4, new ResponseSubscriber<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                if (data != null) {
                    // The stream is decoded before it is closed; decodeStream returns null for
                    // undecodable bytes, and that null is passed on to showCaptcha.
                    Bitmap bitmap = BitmapFactory.decodeStream(data.byteStream());
                    data.close();
                    view.showCaptcha(bitmap);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

}
