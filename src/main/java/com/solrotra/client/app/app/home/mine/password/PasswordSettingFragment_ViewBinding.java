/*
 * Binds PasswordSettingFragment's fields to views in its layout with ButterKnife, and routes taps
 * on the next-step button to onViewClicked. unbind reverses this, once only. The focus and text
 * listeners on the two password fields are not set here; the fragment attaches them itself in
 * initData.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordSettingFragment_ViewBinding<T extends PasswordSettingFragment> implements Unbinder {
    /**
     * Null after unbind, and used as the marker that the bindings are already cleared.
     */
    protected T target;

    /**
     * The next-step button is kept apart from the fragment's field so its listener can still be
     * removed after that field is nulled.
     */
    private View viewTvNextStep;

    /**
     * Main thread only. Every id must exist under source, or the lookup fails with a message
     * naming the field.
     */
    @UiThread
    public PasswordSettingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.vLinePassword = Utils.findRequiredView(source, R.id.v_line_password, "field 'vLinePassword'");
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        target.ivPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.iv_password_repeat, "field 'ivPasswordRepeat'", ImageView.class);
        target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'etPasswordRepeat'", EditText.class);
        target.vLinePasswordRepeat = Utils.findRequiredView(source, R.id.v_line_password_repeat, "field 'vLinePasswordRepeat'");
        target.rlPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.rl_password_repeat, "field 'rlPasswordRepeat'", RelativeLayout.class);
        viewTvNextStep = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(viewTvNextStep, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        // The handler takes no view argument, so the forwarded click ignores v; debouncing drops
        // rapid repeat taps.
        viewTvNextStep.setOnClickListener(new DebouncingOnClickListener() {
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
        // Throws on a second call, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPassword = null;
        target.etPassword = null;
        target.vLinePassword = null;
        target.rlPassword = null;
        target.ivPasswordRepeat = null;
        target.etPasswordRepeat = null;
        target.vLinePasswordRepeat = null;
        target.rlPasswordRepeat = null;
        target.tvNextStep = null;
        target.tvSecondFlowPath = null;
        target.tvThirdFlowPath = null;

        // Detaches the click listener so the button no longer references the fragment.
        viewTvNextStep.setOnClickListener(null);
        viewTvNextStep = null;

        this.target = null;
    }
}
