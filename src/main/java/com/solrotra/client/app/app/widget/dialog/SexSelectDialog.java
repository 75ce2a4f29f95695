/*
 * Presents a bottom sheet with male and female options, pre-highlights the value given through
 * setSex, and reports the chosen option's label to a SexListener before closing. setSex must be
 * called before the dialog is first shown, since updateSelection reads sex only during onCreate.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrotra.client.app.R;

public class SexSelectDialog extends Dialog implements View.OnClickListener {

    private TextView maleView;
    private TextView femaleView;

    private SexListener listener;
    /**
     * 1 selects male and 2 selects female; anything else, including the default 0, selects
     * neither.
     */
    private int sex;

    public SexSelectDialog(@NonNull Context context, SexListener listener) {
        super(context, R.style.ThemeOverlay_AppCompat_Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initViews();
        updateSelection();
    }

    private void setupWindow() {
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_sex);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initViews() {
        maleView = (TextView) findViewById(R.id.tv_male);
        maleView.setOnClickListener(this);
        femaleView = (TextView) findViewById(R.id.tv_female);
        femaleView.setOnClickListener(this);
    }

    private void updateSelection() {
        if (sex == 1) {
            maleView.setSelected(true);
            femaleView.setSelected(false);
        } else if (sex == 2) {
            femaleView.setSelected(true);
            maleView.setSelected(false);
        } else {
            maleView.setSelected(false);
            femaleView.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_male:
                if (listener != null) {
                    maleView.setSelected(true);
                    femaleView.setSelected(false);
                    // The listener receives the view's displayed text, not the numeric code.
                    listener.onSexSelected(maleView.getText().toString());
                }
                // Dismisses even with a null listener, in which case the selection is neither
                // changed nor reported.
                dismiss();
                break;
            case R.id.tv_female:
                if (listener != null) {
                    femaleView.setSelected(true);
                    maleView.setSelected(false);
                    listener.onSexSelected(femaleView.getText().toString());
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained between construction and show.
     */
    public SexSelectDialog setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public interface SexListener {

        void onSexSelected(String sex);
    }
}
