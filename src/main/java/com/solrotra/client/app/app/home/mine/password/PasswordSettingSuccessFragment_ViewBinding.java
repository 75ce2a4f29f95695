package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordSettingSuccessFragment_ViewBinding<T extends PasswordSettingSuccessFragment> implements Unbinder {
    protected T target;

    /**
     * The label is kept here so unbind can detach its listener after the fragment's field is
     * nulled.
     */
    private View viewTvIRemember;

    @UiThread
    public PasswordSettingSuccessFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // This lookup serves both the field and the click handler, so one missing id reports both.
        viewTvIRemember = Utils.findRequiredView(source, R.id.tv_i_remember, "field 'tvIRemember' and method 'onViewClicked'");
        target.tvIRemember = Utils.castView(viewTvIRemember, R.id.tv_i_remember, "field 'tvIRemember'", TextView.class);
        viewTvIRemember.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvSecondFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_second_flow_path, "field 'tvSecondFlowPath'", TextView.class);
        target.tvThirdFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_third_flow_path, "field 'tvThirdFlowPath'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIRemember = null;
        target.tvSecondFlowPath = null;
        target.tvThirdFlowPath = null;

        // Removing the listener ends the view's reference to the fragment.
        viewTvIRemember.setOnClickListener(null);
        viewTvIRemember = null;

        this.target = null;
    }
}
