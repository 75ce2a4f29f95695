/*
 * Feedback screen: it sets the title, raises the soft keyboard on the content box, and keeps a
 * character counter under that box current as the user types. The matching binding class fills the
 * view fields from the layout named by getLayoutId. The activity registers itself as the content
 * box's text watcher, so the counter depends only on onTextChanged; the other two watcher
 * callbacks are required by the interface and left empty.
 */
package com.solrotra.client.app.app.home.mine.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.KeyboardUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.Locale;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.tv_to_someone)
    TextView tvToSomeone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;

    @BindView(R.id.iv_user_avatar)
    GlideImageView ivUserAvatar;
    @BindView(R.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_input_length)
    TextView tvInputLength;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("意见反馈");

        // Focuses the content box and opens the keyboard, so the user can type at once without
        // tapping the field.
        KeyboardUtils.showSoftInput(activity, etContent);
    }

    @Override
    public void initViews() {
        // Every edit of the content box now reaches onTextChanged below, which is the only thing
        // that refreshes the counter.
        etContent.addTextChangedListener(this);
    }

    @Override
    public void retry() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int begin, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int begin, int before, int count) {
        // The trimmed text is counted, so leading and trailing spaces are ignored: typing "  hi "
        // shows 2/500.
        String content = s.toString().trim();
        // The 500 is fixed text in the label, and the count is formatted with the device's default
        // locale.
        String text = String.format(Locale.getDefault(), "%d/500", content.length());
        tvInputLength.setText(text);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
