/*
 * Shows the no-encrypted notice in the forget-password flow with a single return button. Tapping
 * return asks the listener to finish, and ForgetPasswordActivity answers by closing itself. The
 * listener comes from the constructor, or from the host activity in onAttach if none was given.
 */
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

public class PasswordNoEncryptedFragment extends BasePasswordFragment {
    private PasswordNoEncryptedListener listener;
    @BindView(R.id.tv_return)
    TextView tvReturn;

    /**
     * Used when the system recreates the fragment; the listener then has to come from onAttach.
     */
    public PasswordNoEncryptedFragment() {
        super(BasePasswordFragment.MODE_SET_PASSWORD);
    }

    @SuppressLint("ValidFragment")
    public PasswordNoEncryptedFragment(PasswordNoEncryptedListener listener) {
        super(BasePasswordFragment.MODE_SET_PASSWORD);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host activity only when no listener was passed in.
        if (listener == null && context instanceof PasswordNoEncryptedListener) {
            listener = (PasswordNoEncryptedListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_no_encrypted;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        // A missing listener makes the tap a no-op.
        if(listener != null){
            listener.onFinishRequested();
        }
    }

    public interface PasswordNoEncryptedListener {
        void onFinishRequested();
    }
}
