/*
 * Presents a choice between verifying by phone and by email: tapping the phone row calls
 * onPhoneSelected and tapping the email row calls onEmailSelected on a WayChoiceListener, and
 * nothing else happens here. The listener comes from the two-argument constructor, or from the
 * host context in onAttach when none was passed. The only other work is handing the second and
 * third flow-step labels to the base class in initViews.
 */
package com.solrotra.client.app.app.home.mine.safety;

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

public class SafeSelectVerificationWayFragment extends SafetyBaseFragment {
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

    @BindView(R.id.tv_second_flow_path)
    TextView tvSecondFlowPath;
    @BindView(R.id.tv_third_flow_path)
    TextView tvThirdFlowPath;
    /**
     * Null when no listener was supplied; row taps are then ignored.
     */
    private WayChoiceListener choiceListener;


    /**
     * Default mode bindPhoneType with no listener; this is the constructor used when Android
     * recreates the fragment.
     */
    public SafeSelectVerificationWayFragment() {
        super(bindPhoneType, false);
    }

    @SuppressLint("ValidFragment")
    public SafeSelectVerificationWayFragment(int mode, WayChoiceListener choiceListener) {
        super(mode, false);
        this.choiceListener = choiceListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to the constructor takes priority over the host context.
        if (choiceListener == null && context instanceof WayChoiceListener) {
            choiceListener = (WayChoiceListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_select_verification_way;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires tvSecondFlowPath and tvThirdFlowPath to be bound already.
        updateBindItem(tvSecondFlowPath, tvThirdFlowPath);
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

    /**
     * The whole rows, not their icons or texts, are the click targets; the switch tells them apart
     * by id.
     */
    @OnClick({R.id.rl_encrypted_phone,R.id.rl_encrypted_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_encrypted_phone:
                if (choiceListener != null){
                    choiceListener.onPhoneSelected();
                }
                break;
            case R.id.rl_encrypted_email:
                if (choiceListener != null){
                    choiceListener.onEmailSelected();
                }
                break;
        }
    }

    /**
     * Each tap on a row fires one of these two methods.
     */
    public interface WayChoiceListener{
        void onPhoneSelected();
        void onEmailSelected();
    }
}
