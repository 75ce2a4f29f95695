/*
 * Registration screen: the user types a phone number, a password and an SMS code, asks for the
 * code with a 60-second resend countdown, and submits both actions through an
 * AccountContract.Presenter. Focus changes on the three fields switch that field's row to selected
 * and its icon to the red variant. Every text change recomputes whether the register button is
 * enabled. The generated binding fills the views, and initData builds the countdown, the request
 * body and the agreement link. initViews uses countDownTimer, so it relies on initData having run
 * first.
 */
package com.solrotra.client.app.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.contract.AccountContract;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.mine.password.ForgetPasswordActivity;
import com.solrotra.client.app.app.widget.AuthCodeCountdown;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.framework.utils.EncryptUtils;
import com.solrotra.client.framework.utils.PhoneUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.Locale;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener, AccountContract.View, AuthCodeCountdown.CountdownListener {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.iv_auth_code)
    ImageView ivAuthCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_login_immediately)
    TextView tvLoginImmediately;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register_immediately)
    TextView tvRegisterImmediately;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Holds the number last read from the account field; it is read again on each get-code or
     * register click.
     */
    private String mobile;
    /**
     * One body is reused for every request, so the password and code set by a register click stay
     * in it for later code requests.
     */
    private RegisterBody bodyBuilder;

    private AuthCodeCountdown countDownTimer;
    /**
     * Set only through setPresenter; onViewClicked dereferences it, so it must be set before the
     * first code or register click.
     */
    private AccountContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
        tbTitle.setBarBackgroundColor(R.color.bg_main);

        // 60 * 1000 = 60000 ms, so one minute passes before the get-code button comes back.
        countDownTimer = new AuthCodeCountdown(60 * 1000);
        bodyBuilder = new RegisterBody();
        initUserAgreement();

        // Assigned to the base class field; the local presenter field is filled separately through
        // setPresenter.
        basePresenter = new RegisterPresenter(this);
    }

    /**
     * 用户协议
     */
    private void initUserAgreement() {
        SpannableString spannableString = new SpannableString(tvUserAgreement.getText());
        int spanEnd = spannableString.length();
        // Styling starts at character index 9 and runs to the end, so the agreement text must have
        // at least 9 characters or setSpan throws.
        int spanStart = 9;

        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.page_second_import)), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // All three spans share one range, so the whole colored, underlined part is the tap target
        // that opens the agreement page in the web activity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, H5WebPageActivity.class);
                intent.putExtra("web_url", "https://mobile.example/dist/mine/protocol");
                startActivity(intent);
            }
        }, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(spannableString);
    }

    @Override
    public void initViews() {
        etAccount.setOnFocusChangeListener(this);
        etAccount.addTextChangedListener(this);
        etPassword.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
        etAuthCode.setOnFocusChangeListener(this);
        etAuthCode.addTextChangedListener(this);
        countDownTimer.setCountdownListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field toggles its own row's selected state and swaps its icon to red when focused
        // and to gray otherwise; other views are ignored.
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
    public void onCountdownTick(long millisUntilFinished) {
        // The button is disabled again on every tick, so it stays off for the whole countdown.
        tvGetAuthCode.setEnabled(false);
        // Shows whole seconds, truncated: 42500 ms left shows 42.
        tvGetAuthCode.setText(String.format(Locale.getDefault(), "%ds后重新获取", (millisUntilFinished / 1000)));
    }

    @Override
    public void onCountdownFinish() {
        tvGetAuthCode.setEnabled(true);
        tvGetAuthCode.setText("重新获取");
    }

    @Override
    public void retry() {

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops further ticks from touching views after the activity is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAuthCodeSent() {
        ToastUtils.show("发送成功");
    }

    @Override
    public void showRegisterSuccess() {
        ToastUtils.show("注册成功");
        // Closes the screen once registration succeeds.
        finish();
    }

    @Override
    public void showAuthCodeError(int code) {
        // Only code 1514 shows a toast. Every code still cancels the countdown and restores the
        // button so the user can ask again.
        if (code == 1514) {
            ToastUtils.show("该手机号码已注册\n请登录");
        }
        countDownTimer.cancel();
        tvGetAuthCode.setEnabled(true);
        tvGetAuthCode.setText("获取验证码");
    }

    @Override
    public void showRegisterError(int code) {

    }

    @OnClick({R.id.tv_get_auth_code, R.id.tv_forget_password, R.id.tv_register_immediately, R.id.tv_login_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                mobile = etAccount.getText().toString();
                if (!PhoneUtils.isMobileNumber(mobile)) {
                    ToastUtils.show("请输入正常的手机号码");
                } else {
                    // The countdown starts before the request, so the button locks even if sending
                    // fails; showAuthCodeError then unlocks it.
                    countDownTimer.start();
                    // This click passes false with only the mobile number freshly set. The
                    // register click passes true with the mobile number, password and code.
                    presenter.submit(false, bodyBuilder.setMobile(mobile));
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(activity, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register_immediately:
                mobile = etAccount.getText().toString();
                if (!PhoneUtils.isMobileNumber(mobile)) {
                    ToastUtils.show("请输入正常的手机号码");
                } else {
                    // The password goes through EncryptUtils before it enters the body; the SMS
                    // code is sent as typed.
                    String pwd = EncryptUtils.encrypt(etPassword.getText().toString());
                    String vcode = etAuthCode.getText().toString();
                    presenter.submit(true, bodyBuilder
                            .setMobile(mobile)
                            .setPwd(pwd)
                            .setVcode(vcode));
                }
                break;
            case R.id.tv_login_immediately:
                // Closing this screen returns to the previous screen in the back stack.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields share this watcher, so any edit re-evaluates the button. Account and
        // password must both be non-empty, and while the code row is visible the code must be too;
        // with the row hidden, account and password are enough.
        if (TextUtils.isEmpty(etAccount.getText()) || TextUtils.isEmpty(etPassword.getText())) {
            tvRegisterImmediately.setEnabled(false);
            tvRegisterImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        } else {
            if (rlAuthCode.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(etAuthCode.getText())) {
                    tvRegisterImmediately.setEnabled(true);
                    tvRegisterImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
                } else {
                    tvRegisterImmediately.setEnabled(false);
                    tvRegisterImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
                }
            } else {
                tvRegisterImmediately.setEnabled(true);
                tvRegisterImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
