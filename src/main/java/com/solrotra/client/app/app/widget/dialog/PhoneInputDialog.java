/*
 * Lets the user enter or edit a mobile number shown in a 3-4-4 hyphenated form, and returns the
 * bare digits to a ConfirmListener once they pass validation. The TextWatcher inserts hyphens as
 * digits are typed and toggles the clear button. lastLength keeps the previous text length so that
 * typing can be told from deleting. onClick strips the hyphens again before checking the number.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.PhoneUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

public class PhoneInputDialog extends Dialog implements TextWatcher, View.OnClickListener {

    private TextView titleView;
    private EditText phoneEdit;
    private FrameLayout clearButton;
    private TextView confirmView;

    private String phone;
    /**
     * Text length from the previous onTextChanged call; zero before any text is entered.
     */
    private int lastLength;
    private ConfirmListener listener;


    public PhoneInputDialog(@NonNull Context context, String phone, ConfirmListener confirmListener) {
        super(context, R.style.ThemeOverlay_AppCompat_Dialog);
        this.phone = phone;
        this.listener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_appointment);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        focusInput(phoneEdit);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        clearButton = (FrameLayout) findViewById(R.id.fl_clear);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        clearButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        if (!TextUtils.isEmpty(phone)) {
            // Needs at least 11 characters, since substring(7, 11) throws on shorter input;
            // 12345678901 becomes 123-4567-8901, and anything after the eleventh character is
            // dropped.
            phone = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11);
            // setText runs after the watcher is attached, so the clear button becomes visible for
            // the prefilled number.
            phoneEdit.setText(phone);
        }
    }

    public void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_clear:
                phoneEdit.setText("");
                break;
            case R.id.tv_confirm:
                phone = phoneEdit.getText().toString();
                if (phone.contains("-")) {
                    // Turns the displayed 123-4567-8901 back into 12345678901 before validation.
                    phone = phone.replaceAll("-", "");
                }
                if (phone.isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_empty_phone_number));
                    break;
                } else if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_error_phone_number));
                    break;
                }
                // Reached only for a valid number; on an empty or invalid one the breaks above
                // show a toast and keep the dialog open.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(phone);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() == 0) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            //输入到第3位和第7位时自动补上分隔符
            if (lastLength == 2 && charSequence.length() == 3 || lastLength == 7 && charSequence.length() == 8) {
                phoneEdit.setText(String.format("%s-", charSequence));
                // Moves the cursor after the inserted hyphen so typing continues at the end.
                phoneEdit.setSelection(phoneEdit.getText().toString().length());
            }
        }
        lastLength = charSequence.length();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public interface ConfirmListener {

        void onConfirm(String phone);
    }
}
