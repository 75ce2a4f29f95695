/*
 * Collects an email address and a verification code, then reports a submission to a listener. The
 * binding class fills the view fields. initViews creates a 60-second countdown, and initData
 * registers this fragment as the focus listener and text watcher of both inputs and as the
 * countdown's listener. Tapping the get-code view starts the countdown, whose ticks disable and
 * relabel that view until it finishes. The next-step view is enabled only while both inputs hold
 * text, and the countdown is cancelled when the view is destroyed.
 */
package com.solrotra.client.app.app.home.mine.safety;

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

/**
 * @desc 账号安全填写邮箱
 */
@SuppressLint("ValidFragment")
public class SafeBindEmailFragment extends SafetyBaseFragment implements TextWatcher, View.OnFocusChangeListener, AuthCodeCountdown.CountdownListener {

    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;
    @BindView(R.id.iv_encrypted_email)
    ImageView ivEncryptedEmail;
    @BindView(R.id.et_encrypted_email)
    EditText etEncryptedEmail;
    @BindView(R.id.v_line_encrypted_email)
    View vLineEncryptedEmail;
    @BindView(R.id.rl_encrypted_email)
    RelativeLayout rlEncryptedEmail;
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
    @BindView(R.id.tv_just_safe)
    TextView tvJustSafe;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Notified on next-step taps. It is set by the two-argument constructor or, if that gave none,
     * taken from the host in onAttach; while null, next-step taps do nothing.
     */
    private OnNextStepListener nextStepListener;
    private AuthCodeCountdown authCodeTimer;

    /**
     * The framework recreates fragments through this no-argument constructor, so a recreated
     * instance gets the base class's bindPhoneType mode and no listener until onAttach runs.
     */
    public SafeBindEmailFragment() {
        super(bindPhoneType, true);
    }

    /**
     * This non-default constructor is why ValidFragment is suppressed. The listener passed here is
     * lost if the system recreates the fragment.
     */
    public SafeBindEmailFragment(int mode, OnNextStepListener nextStepListener) {
        super(mode, true);
        this.nextStepListener = nextStepListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when no listener was passed in, so a constructor-supplied
        // listener always wins. A host that does not implement the interface leaves it null.
        if (nextStepListener == null && context instanceof OnNextStepListener) {
            nextStepListener = (OnNextStepListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_bind_email;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 60 * 1000 = 60000 ms, so the get-code view stays locked for about a minute after each
        // request.
        authCodeTimer = new AuthCodeCountdown(60 * 1000);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // One instance serves both inputs. onFocusChange tells them apart by view identity, while
        // onTextChanged rereads both fields whichever one fired.
        etEncryptedEmail.setOnFocusChangeListener(this);
        etAuthCode.setOnFocusChangeListener(this);
        etEncryptedEmail.addTextChangedListener(this);
        etAuthCode.addTextChangedListener(this);
        // Until this runs, onCountdownTick and onCountdownFinish receive no calls.
        authCodeTimer.setCountdownListener(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // Both bound views arrive here through the binding's debouncing listeners, and the branch
        // picks the action by id.
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // onCountdownTick then disables this same view, so repeated requests are blocked
                // until the countdown finishes.
                authCodeTimer.start();
                break;
            case R.id.tv_next_step:
                if (nextStepListener != null) {
                    nextStepListener.onBindSubmitted();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus switches the matching icon and underline to the highlight colour, and blur
        // restores the gray icon and the divider colour. Views other than the two inputs are
        // ignored.
        if (view == etEncryptedEmail) {
            if (hasFocus) {
                ivEncryptedEmail.setImageResource(R.mipmap.ic_encrypted_email_red);
                vLineEncryptedEmail.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivEncryptedEmail.setImageResource(R.mipmap.ic_encrypted_email_gray);
                vLineEncryptedEmail.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        } else if (view == etAuthCode) {
            if (hasFocus) {
                ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_red);
                vLineAuthCode.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivAuthCode.setImageResource(R.mipmap.ic_login_auth_code_gray);
                vLineAuthCode.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both inputs are checked on every change in either one, so clearing either field disables
        // the button again. For example, with email "a@b" and an empty code, the button stays
        // disabled with the gray background.
        if (!TextUtils.isEmpty(etEncryptedEmail.getText()) && !TextUtils.isEmpty(etAuthCode.getText())) {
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
    public void onCountdownTick(long millisUntilFinished) {
        // Disabling on every tick keeps the view unclickable for the whole countdown.
        tvGetAuthCode.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows 59 and a final tick under 1000 ms
        // shows 0.
        tvGetAuthCode.setText(String.format(Locale.getDefault(), "%ds后重新获取", millisUntilFinished / 1000));
    }

    @Override
    public void onCountdownFinish() {
        // Makes the view clickable again and restores the default prompt, so the next tap restarts
        // the countdown.
        tvGetAuthCode.setEnabled(true);
        tvGetAuthCode.setText("获取验证码");
    }

    @Override
    public void onDestroyView() {
        // The timer is null if initViews never ran. Cancelling before the views are released stops
        // later ticks from writing to them.
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void retry() {

    }


    /**
     * The host implements this, or it is passed to the constructor. onBindSubmitted takes no
     * arguments, so the entered values are not handed over with it.
     */
    public interface OnNextStepListener {
        void onBindSubmitted();

    }
}
