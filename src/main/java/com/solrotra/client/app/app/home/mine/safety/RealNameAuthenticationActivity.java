/*
 * Runs the real-name form: two text fields, each with its own icon and underline, plus a
 * certification button. The activity is itself the focus and text listener for both fields. A
 * focus change swaps that field's icon and underline between a highlighted and a plain look. Every
 * text change re-reads both fields, so the button is enabled only while neither field is empty.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.KeyboardUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

public class RealNameAuthenticationActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_id_card_number)
    ImageView ivIdCardNumber;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.iv_user_avatar)
    GlideImageView ivUserAvatar;
    /**
     * Its enabled state is only set in onTextChanged, so until the first edit it is whatever the
     * layout declares.
     */
    @BindView(R.id.tv_certification_immediately)
    TextView tvCertificationImmediately;
    @BindView(R.id.v_line_real_name)
    View vLineRealName;
    @BindView(R.id.v_line_id_card_number)
    View vLineIdCardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("实名认证");
    }

    @Override
    public void initViews() {
        // One listener object serves both fields, so onFocusChange and onTextChanged tell them
        // apart by comparing or reading the fields themselves.
        etRealName.setOnFocusChangeListener(this);
        etRealName.addTextChangedListener(this);
        etIdCardNumber.setOnFocusChangeListener(this);
        etIdCardNumber.addTextChangedListener(this);
        KeyboardUtils.showSoftInput(activity, etRealName);
    }

    @Override
    public void retry() {

    }

    @OnClick(R.id.tv_certification_immediately)
    public void onViewClicked() {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // These are identity checks against the bound views; any other view passed in is ignored.
        if (v == etRealName) {
            if (hasFocus) {
                // A focused field gets the red icon and the page_import underline. Losing focus
                // restores the gray icon and the divider color.
                ivRealName.setImageResource(R.mipmap.ic_real_name_red);
                vLineRealName.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivRealName.setImageResource(R.mipmap.ic_real_name_gray);
                vLineRealName.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        } else if (v == etIdCardNumber) {
            if (hasFocus) {
                ivIdCardNumber.setImageResource(R.mipmap.ic_real_name_authentication_red);
                vLineIdCardNumber.setBackgroundColor(ResourceUtils.getColor(R.color.page_import));
            } else {
                ivIdCardNumber.setImageResource(R.mipmap.ic_real_name_authentication_gray);
                vLineIdCardNumber.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffcccccc));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read directly rather than s, because an edit to either field arrives
        // here. Example: a filled name and an empty ID give a disabled button with the gray
        // background; typing one ID character enables it with the red one.
        if (TextUtils.isEmpty(etRealName.getText()) || TextUtils.isEmpty(etIdCardNumber.getText())) {
            // Enabled state and background are always changed together, so the look matches
            // whether clicks get through.
            tvCertificationImmediately.setEnabled(false);
            tvCertificationImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornerstwenty));
        } else {
            tvCertificationImmediately.setEnabled(true);
            tvCertificationImmediately.setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_red_cornerstwenty));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
