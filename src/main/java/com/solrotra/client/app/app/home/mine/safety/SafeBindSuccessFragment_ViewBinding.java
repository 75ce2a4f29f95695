/*
 * Connects SafeBindSuccessFragment's four view fields to a given root and routes taps on the
 * confirm view to the fragment's no-argument onViewClicked. unbind clears those fields, detaches
 * the confirm listener and drops the target, and a second call throws.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class SafeBindSuccessFragment_ViewBinding<T extends SafeBindSuccessFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the confirm view's click listener.
     */
    private View view2131624269;

    @UiThread
    public SafeBindSuccessFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvSecondFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_second_flow_path, "field 'tvSecondFlowPath'", TextView.class);
        target.tvThirdFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_third_flow_path, "field 'tvThirdFlowPath'", TextView.class);
        target.tvBindSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bind_success, "field 'tvBindSuccess'", TextView.class);
        // Looked up once for both the field and the handler, then cast to TextView. The lookup
        // throws if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131624269 = view;
        // The debouncing listener ignores further taps until the main thread re-enables clicks,
        // which damps double taps on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the parameterless handler, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // Throws when the bindings were already cleared. Otherwise the fields, the listener and
        // the target are nulled, so the binding keeps no hold on the fragment or its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSecondFlowPath = null;
        target.tvThirdFlowPath = null;
        target.tvBindSuccess = null;
        target.tvConfirm = null;

        view2131624269.setOnClickListener(null);
        view2131624269 = null;

        this.target = null;
    }
}
