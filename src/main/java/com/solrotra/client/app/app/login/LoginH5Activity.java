/*
 * Login screen backed by a web page: it binds a WebView and its progress bar, exposes a
 * LoginJavaScriptInterface to the page as "RSStarClient" carrying the launch flag, and loads the
 * login URL. It closes itself when an event with any of three tags arrives, including the two that
 * LoginActivity.showLoginResult posts.
 */
package com.solrotra.client.app.app.login;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.LoginJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

import org.simple.eventbus.Subscriber;

/**
 * 登录
 */
public class LoginH5Activity extends BaseActivity {


    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_h5_web_page)
    RSCWebView wvLogin;
    public boolean loginSuccessFromMine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_web_page;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        bindWebView(wvLogin, pbLoadingProgress);
        loginSuccessFromMine = getIntent().getBooleanExtra("login_success_from_mine", false);
        // Registered before loadUrl so the object is present in the page that is loaded next.
        wvLogin.addJavascriptInterface(new LoginJavaScriptInterface(activity, loginSuccessFromMine), "RSStarClient");
        wvLogin.loadUrl("https://m.portal.example/android/#/login");
    }

    @Override
    public void initViews() {
        wvLogin.setup(this, this);
    }

    /**
     * Reloads the same login URL from the start.
     */
    @Override
    public void retry() {
        wvLogin.loadUrl("https://m.portal.example/android/#/login");
    }

    /**
     * Each of the three handlers ignores the boolean payload and just finishes, whichever screen
     * started the login.
     */
    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean isFromMine) {
        finish();
    }

    @Subscriber(tag = "login_success_from_mine")
    public void onLoginSuccessFromMine(boolean isFromMine) {
        finish();
    }

    @Subscriber(tag = "login_click_back")
    public void onLoginClickBack(boolean isFromMine) {
        finish();
    }
}
