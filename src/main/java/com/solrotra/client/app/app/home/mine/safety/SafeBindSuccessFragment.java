/*
 * Shows the outcome of the binding flow and notifies a listener either on a confirm tap or when a
 * four-second countdown finishes. initViews fills the step labels and result text through
 * base-class helpers, then creates and starts the countdown, and initData registers this fragment
 * for its callbacks. Each tick rewrites the confirm label with the seconds left. The finish call
 * sets the label to 0 and calls onTimeout.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.AuthCodeCountdown;

import java.util.Locale;

/**
 * @desc 账号安全绑定邮箱或手机号成功
 */
public class SafeBindSuccessFragment extends SafetyBaseFragment implements AuthCodeCountdown.CountdownListener {

    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;
    @BindView(R.id.tv_bind_success)
    TextView tvBindSuccess;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Comes from the constructor or, if none was given, from a host implementing
     * BindSuccessListener in onAttach.
     */
    private BindSuccessListener listener;
    private AuthCodeCountdown countdownTimer;

    public SafeBindSuccessFragment() {
        super(bindPhoneType, true);
    }

    /**
     * Only this constructor needs the suppression. Recreation by the system uses the no-argument
     * one, which leaves the listener null until onAttach.
     */
    @SuppressLint("ValidFragment")
    public SafeBindSuccessFragment(int mode, BindSuccessListener listener) {
        super(mode, true);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof BindSuccessListener) {
            listener = (BindSuccessListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_bind_success;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateBindItem(tvSecondFlowPath, tvThirdFlowPath);
        showResultText(tvBindSuccess);
        // 4 * 1000 = 4000 ms, and with integer division the label counts down from at most 3.
        countdownTimer = new AuthCodeCountdown(4 * 1000);
        countdownTimer.start();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        countdownTimer.setCountdownListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling prevents further ticks and the onTimeout call once the view is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void retry() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        // Integer division: 2600 ms left shows 2.
        tvConfirm.setText(String.format(Locale.getDefault(), "确定 %ds...", millisUntilFinished / 1000));
    }

    @Override
    public void onCountdownFinish() {
        // Sets the label to 0 at finish whatever the last tick showed, then calls onTimeout only
        // if a listener exists.
        tvConfirm.setText(String.format(Locale.getDefault(), "确定 %ds...", 0));
        if (listener != null) {
            listener.onTimeout();
        }
    }


    /**
     * A confirm tap does not cancel the countdown, so onTimeout can still follow onConfirm unless
     * the view is destroyed first.
     */
    public interface BindSuccessListener {
        void onConfirm();

        void onTimeout();

    }
}
