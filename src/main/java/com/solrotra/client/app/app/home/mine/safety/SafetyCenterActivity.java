/*
 * Security center screen: it sets the title bar text and opens the change-phone, change-email or
 * real-name authentication screen when the matching row is tapped. Each row starts its own
 * activity with a plain Intent carrying no extras.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

/**
 * 安全中心
 */
public class SafetyCenterActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.ll_encrypted_phone)
    LinearLayout llEncryptedPhone;
    @BindView(R.id.ll_encrypted_email)
    LinearLayout llEncryptedEmail;
    @BindView(R.id.ll_real_name_authentication)
    LinearLayout llRealNameAuthentication;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_center;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set in code, so the layout's own title text does not decide what is shown.
        tbTitle.setTitle("安全中心");
    }

    @Override
    public void retry() {

    }

    @OnClick({R.id.ll_encrypted_phone, R.id.ll_encrypted_email, R.id.ll_real_name_authentication})
    public void onViewClicked(View view) {
        // Only the three ids listed in the annotation reach this switch; any other id would fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.ll_encrypted_phone:
                startActivity(new Intent(activity, ChangePhoneActivity.class));
                break;
            case R.id.ll_encrypted_email:
                startActivity(new Intent(activity, ChangeEmailActivity.class));
                break;
            case R.id.ll_real_name_authentication:
                startActivity(new Intent(activity, RealNameAuthenticationActivity.class));
                break;
        }
    }

}
