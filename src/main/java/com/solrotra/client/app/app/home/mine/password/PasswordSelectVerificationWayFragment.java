/*
 * Shows the step of the password flow where the user picks phone or e-mail verification, and
 * reports that choice to a WayChoiceListener. The listener comes from the two-argument constructor
 * or, failing that, from the host context in onAttach. A tap on either row reaches one shared
 * click handler, which calls onPhoneSelected or onEmailSelected. initViews hands the step labels
 * to the base class, and the data hooks are left empty.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;

/**
 * 选择验证方式页面
 */
public class PasswordSelectVerificationWayFragment extends BasePasswordFragment {

    // 流程第二步
    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    // 手机号验证方式
    @BindView(R.id.iv_encrypted_phone)
    ImageView ivEncryptedPhone;
    @BindView(R.id.tv_through_encrypted_phone)
    TextView tvThroughEncryptedPhone;
    @BindView(R.id.tv_encrypted_phone)
    TextView tvEncryptedPhone;
    @BindView(R.id.v_line_encrypted_phone)
    View vLineEncryptedPhone;
    @BindView(R.id.rl_encrypted_phone)
    RelativeLayout rlEncryptedPhone;
    // 邮箱验证方式
    @BindView(R.id.iv_encrypted_email)
    ImageView ivEncryptedEmail;
    @BindView(R.id.tv_through_encrypted_email)
    TextView tvThroughEncryptedEmail;
    @BindView(R.id.tv_encrypted_email)
    TextView tvEncryptedEmail;
    @BindView(R.id.v_line_encrypted_email)
    View vLineEncryptedEmail;
    @BindView(R.id.rl_encrypted_email)
    RelativeLayout rlEncryptedEmail;
    // 流程第三步
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;

    /**
     * Receives the choice. It stays null if neither the constructor nor the host supplies one, and
     * in that case taps on either row do nothing.
     */
    private WayChoiceListener listener;

    /**
     * No-argument form, which Android uses when it recreates the fragment. It fixes the mode at
     * MODE_SET_PASSWORD and leaves the listener to be found in onAttach.
     */
    public PasswordSelectVerificationWayFragment() {
        super(MODE_SET_PASSWORD);
    }

    /**
     * Passes the mode straight to the base class. The listener given here is lost if the system
     * later recreates the fragment through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public PasswordSelectVerificationWayFragment(int mode, WayChoiceListener listener) {
        super(mode);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills the listener when the constructor gave none, so an explicit listener wins
        // over a host that also implements the interface.
        if (listener == null && context instanceof WayChoiceListener) {
            listener = (WayChoiceListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_select_verification_way;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateLabels(tvSecondFlowPath, tvThirdFlowPath);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    @OnClick({R.id.rl_encrypted_phone, R.id.rl_encrypted_email})
    public void onViewClicked(View view) {
        // Both rows share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            // 手机号验证
            case R.id.rl_encrypted_phone:
                if (listener != null) {
                    listener.onPhoneSelected();
                }
                break;
            // 邮箱验证方式
            case R.id.rl_encrypted_email:
                if (listener != null) {
                    listener.onEmailSelected();
                }
                break;
        }
    }

    /**
     * Implemented by whoever drives the flow; each tap on a row calls at most one of these
     * methods.
     */
    public interface WayChoiceListener {

        void onPhoneSelected();

        void onEmailSelected();
    }
}
