/*
 * Fills SafeBindEmailFragment's annotated fields with views found under a given root and routes
 * taps on the get-code and next-step views to onViewClicked. The constructor looks up each
 * required view and keeps the two clickable ones so their listeners can be detached later. unbind
 * clears every target field, removes both listeners and forgets the target, so it may run once per
 * binding.
 */
package com.solrotra.client.app.app.home.mine.safety;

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

public class SafeBindEmailFragment_ViewBinding<T extends SafeBindEmailFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Holds the get-code view solely so unbind can clear its click listener.
     */
    private View view2131624217;
    /**
     * Holds the next-step view solely so unbind can clear its click listener.
     */
    private View view2131624386;

    @UiThread
    public SafeBindEmailFragment_ViewBinding(final T target, View source) {
        // Each required lookup throws if the id is missing, and typed lookups also throw if the
        // view has another class. The quoted text names the field in that error.
        this.target = target;

        target.tvSecondFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_second_flow_path, "field 'tvSecondFlowPath'", TextView.class);
        target.tvThirdFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_third_flow_path, "field 'tvThirdFlowPath'", TextView.class);
        target.ivEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.iv_encrypted_email, "field 'ivEncryptedEmail'", ImageView.class);
        target.etEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.et_encrypted_email, "field 'etEncryptedEmail'", EditText.class);
        // Plain View fields use the untyped lookup, which checks only that the view exists.
        target.vLineEncryptedEmail = Utils.findRequiredView(source, R.id.v_line_encrypted_email, "field 'vLineEncryptedEmail'");
        target.rlEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.rl_encrypted_email, "field 'rlEncryptedEmail'", RelativeLayout.class);
        target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.iv_auth_code, "field 'ivAuthCode'", ImageView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // One lookup serves both the field and the click handler: the view is found once, then
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onViewClicked'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        view2131624217 = view;
        // The debouncing listener ignores further taps until the main thread has run its re-enable
        // step, which damps double taps on get-code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.vLineAuthCode = Utils.findRequiredView(source, R.id.v_line_auth_code, "field 'vLineAuthCode'");
        target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
        target.tvJustSafe = Utils.findRequiredViewAsType(source, R.id.tv_just_safe, "field 'tvJustSafe'", TextView.class);

        // Same pattern as the get-code view: found once, cast, stored for unbind and given a
        // debouncing listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view2, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        view2131624386 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy, so the check and the clearing use the same reference.
        final T target = this.target;
        // A second call fails fast rather than dereferencing the already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling drops the fragment's references to a view hierarchy that is being destroyed.
        target.tvSecondFlowPath = null;
        target.tvThirdFlowPath = null;
        target.ivEncryptedEmail = null;
        target.etEncryptedEmail = null;
        target.vLineEncryptedEmail = null;
        target.rlEncryptedEmail = null;
        target.ivAuthCode = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.vLineAuthCode = null;
        target.rlAuthCode = null;
        target.tvJustSafe = null;
        target.tvNextStep = null;

        // Removing the listeners breaks the path from the views back to the target through the
        // anonymous listener classes.
        view2131624217.setOnClickListener(null);
        view2131624217 = null;
        view2131624386.setOnClickListener(null);
        view2131624386 = null;

        // Marks this binding as spent for the check above.
        this.target = null;
    }
}
