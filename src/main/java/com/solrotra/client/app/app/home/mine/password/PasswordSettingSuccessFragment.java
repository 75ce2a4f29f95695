package com.solrotra.client.app.app.home.mine.password;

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
 * 设置成功页面
 */
public class PasswordSettingSuccessFragment extends BasePasswordFragment implements AuthCodeCountdown.CountdownListener {

    // 流程第二步
    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    // 我记住了
    @BindView(R.id.tv_i_remember)
    TextView tvIRemember;
    // 流程第三步
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;

    /**
     * Created for each view in initViews. Its callbacks write to tvIRemember, so it must not
     * outlive the view.
     */
    private AuthCodeCountdown countdownTimer;
    private PasswordSuccessListener listener;

    public PasswordSettingSuccessFragment() {
        super(MODE_SET_PASSWORD);
    }

    @SuppressLint("ValidFragment")
    public PasswordSettingSuccessFragment(int mode, PasswordSuccessListener listener) {
        super(mode);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof PasswordSuccessListener) {
            listener = (PasswordSuccessListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_setting_success;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateLabels(tvSecondFlowPath, tvThirdFlowPath);

        // 4000 ms is the total length of the countdown; the ticks below show it in whole seconds.
        countdownTimer = new AuthCodeCountdown(4000L);
        countdownTimer.start();
    }

    @Override
    public void initData() {
        // Until this runs, ticks from the already-started countdown have no listener here to
        // update the label.
        countdownTimer.setCountdownListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        // Integer division truncates, so 3500 ms left shows "3s" and 999 ms shows "0s".
        tvIRemember.setText(String.format(Locale.getDefault(), "我记住了 %ds...",
                millisUntilFinished / 1000));
    }

    @Override
    public void onCountdownFinish() {
        // Writes 0 explicitly rather than relying on a last tick, then notifies the host.
        tvIRemember.setText(String.format(Locale.getDefault(), "我记住了 %ds...",
                0));
        if (listener != null) {
            listener.onCountdownDone();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the base class tears down the view, because the countdown's callbacks
        // touch view fields.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tv_i_remember)
    public void onViewClicked() {
        if (listener != null) {
            listener.onRememberClicked();
        }
    }

    public interface PasswordSuccessListener {

        void onRememberClicked();

        void onCountdownDone();
    }
}
