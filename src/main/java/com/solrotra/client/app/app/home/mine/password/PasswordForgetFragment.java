/*
 * Shows the current-password step of the change-password flow. A focus listener turns the lock
 * icon and underline red or gray. A text watcher enables the next button only while the field
 * holds text. Taps on the forget-password link and on next are forwarded to a
 * PasswordForgetListener. That listener comes from the constructor, or from the host activity in
 * onAttach.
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

public class PasswordForgetFragment extends BasePasswordFragment implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.v_line_password)
    View vLinePassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    private PasswordForgetListener listener;

    /**
     * Public no-argument constructor, needed when the system recreates the fragment; the listener
     * is then taken from the host in onAttach.
     */
    public PasswordForgetFragment() {
        super(BasePasswordFragment.MODE_CHANGE_PASSWORD);
    }

    @SuppressLint("ValidFragment")
    public PasswordForgetFragment(PasswordForgetListener listener){
        super(BasePasswordFragment.MODE_CHANGE_PASSWORD);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener from the constructor takes priority; the host activity is used only as a
        // fallback if it implements the interface.
        if (listener == null && context instanceof PasswordForgetListener) {
            listener = (PasswordForgetListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_forget;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Wires this fragment as both focus and text listener once the views are bound.
        etPassword.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ivPassword.setImageResource(R.mipmap.ic_login_password_red);
            vLinePassword.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
        } else {
            ivPassword.setImageResource(R.mipmap.ic_login_password_gray);
            vLinePassword.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s; any non-empty text, even spaces, enables next, and
        // clearing the field disables it again.
        if (!TextUtils.isEmpty(etPassword.getText())) {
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

    @OnClick({R.id.tv_forget_password, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // Clicks are dropped silently when no listener was supplied or found.
        switch (view.getId()) {
            case R.id.tv_forget_password:
                if(listener != null){
                    listener.onForgetPasswordRequested();
                }
                break;
            case R.id.tv_next_step:
                if(listener != null){
                    listener.onPasswordEntered();
                }
                break;
        }
    }

    public interface PasswordForgetListener {
        void onPasswordEntered();

        void onForgetPasswordRequested();
    }
}
