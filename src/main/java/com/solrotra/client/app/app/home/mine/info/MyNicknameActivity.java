/*
 * Edits the nickname. The field starts with the "user_nickname" extra. Save posts the trimmed text
 * on the default EventBus under the tag "user_nickname_modify_success", then closes the screen.
 * Nothing is sent from here; the subscriber of that tag acts on it.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

import org.simple.eventbus.EventBus;

/**
 * 修改昵称: shows the nickname of the extra "user_nickname"; saving hands the new one back to the
 * info page through the "user_nickname_modify_success" event.
 */
public class MyNicknameActivity extends BaseActivity {

    private EditText etNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_nickname;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBar) findViewById(R.id.tb_title)).setTitle("修改昵称");
        etNickname = (EditText) findViewById(R.id.et_nickname);
        etNickname.setText(getIntent().getStringExtra("user_nickname"));
        // Puts the cursor after the last character. A missing extra shows an empty field and gives
        // position 0.
        etNickname.setSelection(etNickname.length());
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed but not checked, so a blank entry is posted as an empty
                // string.
                EventBus.getDefault().post(etNickname.getText().toString().trim(), "user_nickname_modify_success");
                finish();
            }
        });
    }

    @Override
    public void retry() {

    }
}
