/*
 * Shows the account-entry step of the forget-password flow, built in set-password mode. A focus
 * listener colors the account icon and underline red or gray. A text watcher enables next only
 * while the field holds text. Next is reported through PasswordInputAccountListener, which the
 * host uses to move to the verification-way page. The listener is supplied by the constructor or,
 * failing that, by the host activity in onAttach.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.ResourceUtils;

public class PasswordInputAccountFragment extends BasePasswordFragment implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.v_line_account)
    View vLineAccount;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    private PasswordInputAccountListener listener;

    /**
     * Needed for system recreation; without a constructor listener, the host must implement the
     * interface for clicks to do anything.
     */
    public PasswordInputAccountFragment() {
        super(BasePasswordFragment.MODE_SET_PASSWORD);
    }

    @SuppressLint("ValidFragment")
    public PasswordInputAccountFragment(PasswordInputAccountListener listener) {
        super(BasePasswordFragment.MODE_SET_PASSWORD);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The constructor's listener wins; the activity is cast only when none was given and it
        // implements the interface.
        if (listener == null && context instanceof PasswordInputAccountListener) {
            listener = (PasswordInputAccountListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_input_account;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Registers this fragment for focus and text changes on the account field after binding.
        etAccount.setOnFocusChangeListener(this);
        etAccount.addTextChangedListener(this);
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
            ivAccount.setImageResource(R.mipmap.ic_login_account_red);
            vLineAccount.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
        } else {
            ivAccount.setImageResource(R.mipmap.ic_login_account_gray);
            vLineAccount.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text enables next and uses the red background; an empty field disables it
        // and turns it gray.
        if (!TextUtils.isEmpty(etAccount.getText())) {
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

    /**
     * Tap on next; does nothing if no listener is available.
     */
    @OnClick(R.id.tv_next_step)
    public void onViewClicked() {
        if (listener != null) {
            listener.onAccountEntered();
        }
    }

    public interface PasswordInputAccountListener {
        void onAccountEntered();

        void onNoEncryptedBound();
    }
}
