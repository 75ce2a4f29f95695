/*
 * Collects a reply to a comment in a top-anchored input dialog, shows a live character count
 * against a 500 limit, and hands the escaped text to a ReplyListener. onCreate must run
 * setupWindow first because it sets the content view that initViews then searches, and the title
 * and focus steps need those views. Text changes feed the counter through the TextWatcher
 * callbacks, while the reply and cancel buttons end the dialog through onClick.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.Locale;

public class CommentReplyDialog extends Dialog implements TextWatcher, View.OnClickListener {

    private Context context;
    private TextView titleView;
    private EditText contentEdit;
    private TextView countView;
    private Button replyButton;
    private Button cancelButton;
    private String replyTo;
    private ReplyListener listener;

    public CommentReplyDialog(@NonNull Context context, @NonNull String replyTo, ReplyListener listener) {
        super(context);
        this.context = context;
        this.replyTo = replyTo;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initViews();
        showReplyTitle();
        // Soft input mode ALWAYS_VISIBLE makes the keyboard open together with the dialog.
        focusInput(contentEdit);
    }

    public void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void showReplyTitle() {
        // For a replyTo of "abc" the title reads 回复abc...
        titleView.setText(String.format(Locale.getDefault(), "回复%s...", replyTo));
    }

    private void setupWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.color_black_translucent50)));
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_game_comment_reply);
        // setLayout comes after setContentView so the window spans the full width with its height
        // fitted to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentEdit = (EditText) findViewById(R.id.et_reply_content);
        contentEdit.addTextChangedListener(this);
        countView = (TextView) findViewById(R.id.tv_current_num);
        replyButton = (Button) findViewById(R.id.btn_reply);
        replyButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reply:
                if (listener != null) {
                    String content = contentEdit.getText().toString().trim();
                    // The limit applies to the trimmed text, matching the counter; 501 characters
                    // show a toast, and the break skips dismiss so the dialog stays open for
                    // editing.
                    if (content.length() > 500) {
                        ToastUtils.show("回复内容请控制在500字以内！");
                        break;
                    }
                    //转义
                    String target = content;
                    for (int i = 0; i < content.length(); i++) {
                        if (StringUtils.needsEscape(content.charAt(i))) {
                            String c = String.valueOf(content.charAt(i));
                            target = target.replace(c, StringUtils.escape(c));
                        }
                    }
                    listener.onReply(target);
                }
                // Also reached with a null listener, so the dialog closes without delivering
                // anything.
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Counts the trimmed text, so leading and trailing spaces are left out; "  hi " shows
        // 2/500.
        countView.setText(String.format(Locale.getDefault(), "%d/500",  charSequence.toString().trim().length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Receives the escaped reply text or a cancel notice; the dialog dismisses itself after either
     * call.
     */
    public interface ReplyListener {

        void onReply(String content);

        void onCancel();
    }
}
