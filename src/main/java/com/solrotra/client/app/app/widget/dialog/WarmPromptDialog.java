/*
 * Shows a confirm-or-cancel prompt whose texts, colors, sizes and margins are set through a
 * Builder. The constructor is package-private, so callers build the dialog with Builder.create.
 * onCreate inflates the layout, initViews finds the three text views, and bindData copies the
 * builder's values onto them. Either button dismisses the dialog first and then calls the matching
 * Callback method if one was set.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ViewMarginUtils;

public class WarmPromptDialog extends Dialog implements View.OnClickListener {

    private TextView confirmView;
    private TextView cancelView;
    private TextView contentView;
    /**
     * The builder is kept by reference, so changing it after create but before the first show
     * changes what bindData applies.
     */
    private Builder builder;

    WarmPromptDialog(Builder builder) {
        super(builder.context, R.style.ThemeOverlay_AppCompat_Dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warm_prompt);
        // Back and outside touches close the dialog without invoking the callback, since only the
        // button clicks call it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        bindData();
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    private void bindData() {
        // Null or empty texts keep whatever the layout defines.
        if (!TextUtils.isEmpty(builder.contentText)) {
            contentView.setText(builder.contentText);
        }
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmView.setText(builder.confirmText);
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelView.setText(builder.cancelText);
        }
        // Cancel gets left and bottom margins, confirm gets right and bottom, and content gets
        // top; with the defaults, cancel is offset 50 from the left and 25 from the bottom.
        ViewMarginUtils.setMargins(cancelView, true, builder.cancelMarginLeft, 0, 0, builder.cancelMarginBottom);
        ViewMarginUtils.setMargins(confirmView, true, 0, 0, builder.confirmMarginRight, builder.confirmMarginBottom);
        ViewMarginUtils.setMargins(contentView, true, 0, builder.contentMarginTop, 0, 0);

        // Colors were already resolved to color values in the Builder, so they are applied
        // directly.
        contentView.setTextColor(builder.contentColor);
        confirmView.setTextColor(builder.confirmColor);
        cancelView.setTextColor(builder.cancelColor);

        // Sizes are in sp; the defaults give 14sp content and 15sp buttons.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.confirmSize);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.cancelSize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Dismisses before the callback, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (builder.callback != null) {
                    builder.callback.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (builder.callback != null) {
                    builder.callback.onCancel();
                }
                break;
        }
    }


    /**
     * Holds settings with usable defaults, so create can be called right after construction; every
     * setter returns the builder for chaining.
     */
    public static class Builder {

        private Context context;

        private CharSequence contentText;
        private CharSequence confirmText;
        private CharSequence cancelText;

        /**
         * Margin defaults, passed unchanged to ViewMarginUtils.setMargins in bindData.
         */
        private int confirmMarginRight = 50;
        private int confirmMarginBottom = 25;
        private int cancelMarginLeft = 50;
        private int cancelMarginBottom = 25;
        private int contentMarginTop = 50;

        /**
         * Resolved through ResourceUtils when the Builder is constructed, so the colors are fixed
         * at that moment unless a setter replaces them.
         */
        private int contentColor = ResourceUtils.getColor(R.color.body_main);
        private int confirmColor = ResourceUtils.getColor(R.color.page_second_import);
        private int cancelColor = ResourceUtils.getColor(R.color.body_second_supply);

        private int contentSize = 14;
        private int confirmSize = 15;
        private int cancelSize = 15;

        private Callback callback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public WarmPromptDialog create() {
            return new WarmPromptDialog(this);
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Takes a color resource id and resolves it immediately, so the field always holds a color
         * value rather than an id.
         */
        public Builder setContentColor(@ColorRes int contentColor) {
            this.contentColor = ResourceUtils.getColor(contentColor);
            return this;
        }

        public Builder setConfirmColor(@ColorRes int confirmColor) {
            this.confirmColor = ResourceUtils.getColor(confirmColor);
            return this;
        }

        public Builder setCancelColor(@ColorRes int cancelColor) {
            this.cancelColor = ResourceUtils.getColor(cancelColor);
            return this;
        }

        /**
         * Size in sp, applied in bindData.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setConfirmSize(int confirmSize) {
            this.confirmSize = confirmSize;
            return this;
        }

        public Builder setCancelSize(int cancelSize) {
            this.cancelSize = cancelSize;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCancelMarginLeft(int cancelMarginLeft) {
            this.cancelMarginLeft = cancelMarginLeft;
            return this;
        }

        public Builder setCancelMarginBottom(int cancelMarginBottom) {
            this.cancelMarginBottom = cancelMarginBottom;
            return this;
        }

        public Builder setConfirmMarginRight(int confirmMarginRight) {
            this.confirmMarginRight = confirmMarginRight;
            return this;
        }

        public Builder setConfirmMarginBottom(int confirmMarginBottom) {
            this.confirmMarginBottom = confirmMarginBottom;
            return this;
        }

        public Builder setContentMarginTop(int contentMarginTop) {
            this.contentMarginTop = contentMarginTop;
            return this;
        }

        /**
         * Only the confirm and cancel buttons call these; a back press or outside touch calls
         * neither.
         */
        public interface Callback {

            void onConfirm();

            void onCancel();
        }
    }
}
