/*
 * Collects a new password twice and reports to a PasswordSettingListener when both entries match.
 * The fragment is itself the focus and text watcher for both fields. Focus switches each field's
 * icon and underline between red and gray, and every text change re-checks that both fields are
 * non-empty to enable or disable the next-step button. Tapping next compares the two strings and
 * either shows a mismatch toast or calls onPasswordSet. The listener comes from the constructor
 * or, if none is given, from the host context in onAttach.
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
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

/**
 * 设置新密码页面
 */
public class PasswordSettingFragment extends BasePasswordFragment implements TextWatcher, View.OnFocusChangeListener {

    // 流程第二步
    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    // 设置新密码
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.v_line_password)
    View vLinePassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    // 重复输入密码
    @BindView(R.id.iv_password_repeat)
    ImageView ivPasswordRepeat;
    @BindView(R.id.et_password_repeat)
    EditText etPasswordRepeat;
    @BindView(R.id.v_line_password_repeat)
    View vLinePasswordRepeat;
    @BindView(R.id.rl_password_repeat)
    RelativeLayout rlPasswordRepeat;
    // 下一步
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    // 流程第三步
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;

    /**
     * Null when neither the constructor nor the host provides one; the final step then does
     * nothing after the strings match.
     */
    private PasswordSettingListener listener;

    /**
     * Used when the system recreates the fragment. The mode falls back to MODE_SET_PASSWORD and
     * the listener is left to onAttach.
     */
    public PasswordSettingFragment() {
        super(MODE_SET_PASSWORD);
    }

    /**
     * The listener given here does not survive recreation through the no-argument constructor;
     * onAttach then looks to the host instead.
     */
    @SuppressLint("ValidFragment")
    public PasswordSettingFragment(int mode, PasswordSettingListener listener) {
        super(mode);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The constructor's listener takes priority, and the host is consulted only when none was
        // given.
        if (listener == null && context instanceof PasswordSettingListener) {
            listener = (PasswordSettingListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_setting;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateLabels(tvSecondFlowPath, tvThirdFlowPath);
    }

    @Override
    public void initData() {
        // One instance serves both fields, so the callbacks below tell them apart by comparing the
        // view, or by reading both fields directly.
        etPassword.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
        etPasswordRepeat.setOnFocusChangeListener(this);
        etPasswordRepeat.addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Identity comparison picks which field's icon and underline to restyle; focus changes on
        // any other view are ignored.
        if (view == etPassword) {
            if (hasFocus) {
                ivPassword.setImageResource(R.mipmap.ic_login_password_red);
                vLinePassword.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivPassword.setImageResource(R.mipmap.ic_login_password_gray);
                vLinePassword.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        } else if (view == etPasswordRepeat) {
            if (hasFocus) {
                ivPasswordRepeat.setImageResource(R.mipmap.ic_login_password_red);
                vLinePasswordRepeat.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivPasswordRepeat.setImageResource(R.mipmap.ic_login_password_gray);
                vLinePasswordRepeat.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads both fields rather than the changed text, because the same watcher is attached to
        // each. For example, typing into the repeat field while the first is empty keeps the
        // button disabled and gray.
        if (!TextUtils.isEmpty(etPassword.getText()) && !TextUtils.isEmpty(etPasswordRepeat.getText())) {
            tvNextStep.setEnabled(true);
            tvNextStep.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
        } else {
            tvNextStep.setEnabled(false);
            tvNextStep.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick(R.id.tv_next_step)
    public void onViewClicked() {
        // Exact string comparison. "abc" against "abc " counts as a mismatch, shows the toast and
        // returns without notifying the listener.
        if (!etPassword.getText().toString().equals(etPasswordRepeat.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // onPasswordSet takes no arguments, so this method does not hand the entered password to
        // the listener.
        if (listener != null) {
            listener.onPasswordSet();
        }
    }

    /**
     * Implemented by the flow's host to move on once a matching password has been entered.
     */
    public interface PasswordSettingListener {

        void onPasswordSet();
    }
}
