/*
 * Shows the phone-verification step of the password flow, where the user types a code and moves
 * on. initViews sets the step labels from the mode and builds a 60-second countdown. initData then
 * connects the code field and the countdown to this fragment. A tap on the get-code view only
 * starts the countdown, whose ticks disable that view and show the seconds left until it finishes.
 * Typing enables the next-step view and clearing the field disables it; tapping it notifies the
 * listener.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.AuthCodeCountdown;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.Locale;

public class PasswordVerificationPhoneFragment extends BasePasswordFragment implements TextWatcher, View.OnFocusChangeListener, AuthCodeCountdown.CountdownListener {


    @BindView(R.id.iv_encrypted_phone)
    ImageView ivEncryptedPhone;
    @BindView(R.id.tv_encrypted_phone)
    TextView tvEncryptedPhone;
    @BindView(R.id.v_line_encrypted_phone)
    View vLineEncryptedPhone;
    @BindView(R.id.rl_encrypted_phone)
    RelativeLayout rlEncryptedPhone;
    @BindView(R.id.iv_auth_code)
    ImageView ivAuthCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.v_line_auth_code)
    View vLineAuthCode;
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R.id.tv_encrypted_email)
    TextView tvEncryptedEmail;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;

    /**
     * Receives the next-step callback. It comes from the two-argument constructor, or from the
     * host context in onAttach when still null.
     */
    private PhoneVerificationListener listener;
    /**
     * Built in initViews and cancelled in onDestroyView. The click handler and the countdown
     * callbacks share it.
     */
    private AuthCodeCountdown countDownTimer;

    /**
     * 无参构造方法
     */
    public PasswordVerificationPhoneFragment() {
        // The system recreates fragments with this constructor, so the mode begins as
        // MODE_SET_PASSWORD until the base onCreate restores a saved value.
        super(MODE_SET_PASSWORD);
    }

    /**
     * 可传参构造方法
     */
    @SuppressLint("ValidFragment")
    public PasswordVerificationPhoneFragment(int mode, PhoneVerificationListener listener) {
        super(mode);
        // Stored only here, so recreation loses it and onAttach must find the listener on the
        // host.
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to the constructor is kept; the host is consulted only when none was
        // given.
        if (listener == null && context instanceof PhoneVerificationListener) {
            listener = (PhoneVerificationListener) context;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_verification_phone;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateLabels(tvSecondFlowPath, tvThirdFlowPath);
        // 60 * 1000 is 60000 ms. This must run before initData attaches this fragment as the
        // countdown listener.
        countDownTimer = new AuthCodeCountdown(60 * 1000);
    }

    @Override
    public void initData() {
        etAuthCode.setOnFocusChangeListener(this);
        etAuthCode.addTextChangedListener(this);
        // Depends on initViews having run, since countDownTimer is created there.
        countDownTimer.setCountdownListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused code field shows the red icon and page_import line colour. Losing focus
        // switches back to gray and the divider colour.
        if (hasFocus) {
            ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_red);
            vLineAuthCode.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
        } else {
            ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_gray);
            vLineAuthCode.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the field's own text, the same as s here. Clearing the field disables and greys the
        // next-step view so it ignores clicks.
        if (!TextUtils.isEmpty(etAuthCode.getText())) {
            tvNextStep.setEnabled(true);
            tvNextStep.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
        } else {
            tvNextStep.setEnabled(false);
            tvNextStep.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCountdownTick(long millisLeft) {
        // Keeps the get-code view disabled during the run so the countdown cannot restart.
        // Division truncates, so 1500 ms left shows 1.
        tvGetAuthCode.setEnabled(false);
        tvGetAuthCode.setText(String.format(Locale.getDefault(), "%ds后重新获取", millisLeft / 1000));
    }

    @Override
    public void onCountdownFinish() {
        // Re-enables the get-code view with its original label when time runs out.
        tvGetAuthCode.setEnabled(true);
        tvGetAuthCode.setText("获取验证码");
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops ticks from reaching views being torn down. The null check handles
        // destruction before initViews.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    @OnClick({R.id.tv_get_auth_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so it dispatches on the view id. Without a listener
        // the next step is skipped.
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                countDownTimer.start();
                break;
            case R.id.tv_next_step:
                if (listener != null)
                    listener.onPhoneVerified();
                break;
        }
    }

    /**
     * Implemented by whatever advances the flow past phone verification. It is invoked on each
     * next-step tap.
     */
    public interface PhoneVerificationListener {
        void onPhoneVerified();
    }
}
