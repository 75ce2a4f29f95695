/*
 * Shows an About screen: initData sets a fixed title and fills the app name and version text from
 * AppInstallUtils. Tapping the user agreement text opens H5WebPageActivity at a fixed URL passed
 * in the web_url extra. The view fields are assigned by AboutUsActivity_ViewBinding. The logo,
 * WeChat and email views are bound but never set here.
 */
package com.solrotra.client.app.app.home.mine.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.Locale;

public class AboutUsActivity extends BaseActivity {
    /**
     * The view fields are package-private so that the binding class in this package can assign
     * them directly.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_logo)
    GlideImageView ivLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.iv_wechat_official_accounts)
    ImageView ivWechatOfficialAccounts;
    @BindView(R.id.tv_wechat_official_accounts)
    TextView tvWechatOfficialAccounts;
    @BindView(R.id.ll_wechat_official_accounts)
    LinearLayout llWechatOfficialAccounts;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("关于");
        tvAppName.setText(AppInstallUtils.getAppName());
        // The version name is inserted at %s after the 版本： prefix, formatted with the device's
        // default locale.
        tvVersionName.setText(String.format(Locale.getDefault(), "版本：%s", AppInstallUtils.getVersionName()));
    }

    @Override
    public void retry() {

    }

    /**
     * The binding calls this through a debouncing click listener registered on tv_user_agreement.
     */
    @OnClick(R.id.tv_user_agreement)
    public void onViewClicked() {
        Intent intent = new Intent(activity, H5WebPageActivity.class);
        // H5WebPageActivity receives the page address under the key web_url, so both sides must
        // use the same key.
        intent.putExtra("web_url", "https://m.gamestore.example/dist/mine/protocol");
        startActivity(intent);
    }
}
