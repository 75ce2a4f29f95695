/*
 * Native login screen: it tracks three input fields, enables the login button only when the
 * required fields are filled, and on click validates the account, encrypts the password and hands
 * a LoginBody to the presenter. The presenter answers through the LoginContract.View callbacks.
 * showLoginResult stores both tokens and posts an event tagged by where the login started.
 * showLoginError clears fields by error code and reloads the captcha. showCaptchaInput and
 * hideCaptchaInput toggle the auth-code row, which onTextChanged takes into account. Clicks and
 * errors call the presenter, so setPresenter must have run before the user can submit.
 */
package com.solrotra.client.app.app.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.contract.LoginContract;
import com.solrotra.client.app.app.home.mine.password.ForgetPasswordActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.EncryptUtils;
import com.solrotra.client.framework.utils.PhoneUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener, LoginContract.View {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.iv_auth_code)
    ImageView ivAuthCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R.id.tv_register_immediately)
    TextView tvRegisterImmediately;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_wechat)
    TextView tvLoginWechat;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.rl_third_party_login)
    RelativeLayout rlThirdPartyLogin;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    /**
     * Set only by setPresenter; onViewClicked and showLoginError dereference it without a check.
     */
    private LoginContract.Presenter presenter;
    /**
     * Read from the launching Intent, false when the extra is absent. It chooses which event tag
     * showLoginResult posts and is also that event's payload.
     */
    public boolean loginSuccessFromMine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_main)
                .navigationBarColor(R.color.bg_main)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setBarBackgroundColor(R.color.bg_main)
                .bottomLineColor(R.color.bg_supply);
        loginSuccessFromMine = getIntent().getBooleanExtra("login_success_from_mine", false);
        basePresenter = new LoginPresenter(this);

    }

    @Override
    public void initViews() {
        // One listener instance serves all three fields, so onFocusChange tells them apart by
        // comparing views and onTextChanged re-reads every field.
        etAccount.setOnFocusChangeListener(this);
        etAccount.addTextChangedListener(this);
        etPassword.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
        etAuthCode.setOnFocusChangeListener(this);
        etAuthCode.addTextChangedListener(this);
    }

    /**
     * Highlights the row of the focused field and swaps its icon between red and gray; focus
     * changes from any other view match no branch and are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == etAccount) {
            if (hasFocus) {
                rlAccount.setSelected(true);
                ivAccount.setImageResource(R.mipmap.ic_login_account_red);
            } else {
                rlAccount.setSelected(false);
                ivAccount.setImageResource(R.mipmap.ic_login_account_gray);
            }
        } else if (v == etPassword) {
            if (hasFocus) {
                rlPassword.setSelected(true);
                ivPassword.setImageResource(R.mipmap.ic_login_password_red);
            } else {
                rlPassword.setSelected(false);
                ivPassword.setImageResource(R.mipmap.ic_login_password_gray);
            }
        } else if (v == etAuthCode) {
            if (hasFocus) {
                rlAuthCode.setSelected(true);
                ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_red);
            } else {
                rlAuthCode.setSelected(false);
                ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_gray);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Ignores its arguments and recomputes the login button from all three fields, so an edit in
     * any one of them updates it. The button is enabled when account and password are non-empty
     * and, only while the auth-code row is visible, the code is non-empty too. For example,
     * account and password filled with the row visible but an empty code gives a disabled gray
     * button, while the same input with the row hidden gives an enabled red one.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(etAccount.getText())
                && !TextUtils.isEmpty(etPassword.getText())) {
            if (rlAuthCode.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(etAuthCode.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
                }
            }else {
                tvLogin.setEnabled(true);
                tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
            }
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void retry() {

    }

    /**
     * Every bound clickable view lands here and is dispatched by its view id.
     */
    @OnClick({R.id.iv_verify_code, R.id.tv_register_immediately, R.id.tv_forget_password, R.id.tv_login
            , R.id.tv_login_wechat, R.id.tv_login_qq, R.id.tv_login_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_code:
                // Tapping the captcha image asks the presenter for a fresh one, which comes back
                // through showCaptcha.
                presenter.loadCaptcha();
                break;
            case R.id.tv_register_immediately:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(activity, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login:
                String _account = etAccount.getText().toString();
                // Only all-digit input is treated as a phone number and must pass the mobile
                // check. "alice01" goes straight through, while "12345" is checked and, if
                // rejected, a toast is shown and nothing is submitted.
                if (TextUtils.isDigitsOnly(_account)) {
                    if (!PhoneUtils.isMobileNumber(_account)) {
                        ToastUtils.show("您输入的手机号码有误\n请重新输入");
                        return;
                    }
                }
                // Only the password is encrypted; account and auth code go out as typed, and the
                // code is sent even while its row is hidden, possibly empty.
                String _password = EncryptUtils.encrypt(etPassword.getText().toString());
                String _authCode = etAuthCode.getText().toString();
                presenter.submitLogin(new LoginBody()
                        .setVname(_account)
                        .setPwd(_password)
                        .setVcode(_authCode));
                break;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Saves the access token and the second token under fixed keys in AccountManager before
     * posting, so subscribers of either tag can already read them, then closes this screen.
     */
    @Override
    public void showLoginResult(LoginResponse.LoginData loginResult) {
        AccountManager.getInstance().put("access_token", loginResult.getToken());
        AccountManager.getInstance().put("xh_u_cl", loginResult.getSecondToken());
        if (loginSuccessFromMine) {
            // LoginH5Activity subscribes to both tags and finishes itself on either one.
            EventBus.getDefault().post(loginSuccessFromMine, "login_success_from_mine");
        } else {
            EventBus.getDefault().post(loginSuccessFromMine, "login_success");
        }
        finish();
    }

    @Override
    public void showLoginError(int code) {
        // 3503 clears only the auth code and 1011 clears password and auth code. Any other code
        // shows no toast and clears nothing, but every code still ends by requesting a new captcha
        // image.
        if (code == 3503) {
            ToastUtils.show("验证码不正确");
            etAuthCode.setText("");
        } else if (code == 1011) {
            ToastUtils.show("您输入的账号或密码有误\n请重新输入");
            etPassword.setText("");
            etAuthCode.setText("");
        }
        presenter.loadCaptcha();
    }

    /**
     * Showing the row makes the code count toward the button rule, so the button is recomputed at
     * once from the code field instead of waiting for the next keystroke.
     */
    @Override
    public void showCaptchaInput() {
        rlAuthCode.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(etAuthCode.getText())) {
            tvLogin.setEnabled(true);
            tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        }
    }

    @Override
    public void hideCaptchaInput() {
        // GONE frees the row's space; from the next edit on, onTextChanged no longer requires a
        // code.
        rlAuthCode.setVisibility(View.GONE);
    }

    @Override
    public void showCaptcha(Bitmap captcha) {
        ivVerifyCode.setImageBitmap(captcha);
    }
}
