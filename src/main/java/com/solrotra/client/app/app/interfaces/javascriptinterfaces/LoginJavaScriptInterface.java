/*
 * Login page bridge. loginSuccess posts the fromMine flag on one of two event tags chosen by that
 * flag, and returnBack posts the hosting login activity's loginSuccessFromMine value instead of
 * closing the page.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;

import org.simple.eventbus.EventBus;

/**
 * 包含以下功能：
 * 1. 继承 {@link CommonJavaScriptInterface} 中的功能<br>
 * 2. 登录成功通知<br>
 * 3. 返回
 */
public class LoginJavaScriptInterface extends CommonJavaScriptInterface {
    private boolean fromMine;

    public LoginJavaScriptInterface(BaseActivity activity, boolean fromMine) {
        super(activity);
        this.fromMine = fromMine;
    }

    @JavascriptInterface
    public void loginSuccess() {
        // When fromMine is true the flag is posted on login_success_from_mine, otherwise on
        // login_success; the payload is the flag itself.
        if (fromMine) {
            EventBus.getDefault().post(fromMine, "login_success_from_mine");
        } else {
            EventBus.getDefault().post(fromMine, "login_success");
        }
    }

    @Override
    @JavascriptInterface
    public void returnBack() {
        // Casts activity to LoginH5Activity, so this bridge must only be built with that activity.
        // Unlike the base returnBack, it does not call finish.
        EventBus.getDefault().post(((LoginH5Activity) activity).loginSuccessFromMine, "login_click_back");
    }
}
