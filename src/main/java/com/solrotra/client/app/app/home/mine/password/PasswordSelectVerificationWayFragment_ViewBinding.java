/*
 * Connects PasswordSelectVerificationWayFragment to its inflated layout with ButterKnife. The
 * constructor finds each required view by id, stores it in the fragment's field and wires both
 * verification rows to onViewClicked. unbind undoes this by nulling every field, detaching the two
 * click listeners and dropping the target, and it may run only once per binding. The two rows are
 * also kept in private fields so unbind can still reach them after the fragment's own fields are
 * cleared.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordSelectVerificationWayFragment_ViewBinding<T extends PasswordSelectVerificationWayFragment> implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Phone row kept here so that unbind can remove its click listener.
     */
    private View viewRlEncryptedPhone;

    /**
     * E-mail row, held for the same reason as the phone row.
     */
    private View viewRlEncryptedEmail;

    /**
     * Must run on the main thread. source is the root view searched for each id, and a missing
     * view makes the lookup fail rather than leave a null field.
     */
    @UiThread
    public PasswordSelectVerificationWayFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.iv_encrypted_phone, "field 'ivEncryptedPhone'", ImageView.class);
        target.tvThroughEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.tv_through_encrypted_phone, "field 'tvThroughEncryptedPhone'", TextView.class);
        target.tvEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.tv_encrypted_phone, "field 'tvEncryptedPhone'", TextView.class);
        target.vLineEncryptedPhone = Utils.findRequiredView(source, R.id.v_line_encrypted_phone, "field 'vLineEncryptedPhone'");
        viewRlEncryptedPhone = Utils.findRequiredView(source, R.id.rl_encrypted_phone, "field 'rlEncryptedPhone' and method 'onViewClicked'");
        target.rlEncryptedPhone = Utils.castView(viewRlEncryptedPhone, R.id.rl_encrypted_phone, "field 'rlEncryptedPhone'", RelativeLayout.class);
        // The debounced listener forwards the clicked view itself, so onViewClicked can switch on
        // its id; rapid repeat taps are dropped.
        viewRlEncryptedPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.iv_encrypted_email, "field 'ivEncryptedEmail'", ImageView.class);
        target.tvThroughEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.tv_through_encrypted_email, "field 'tvThroughEncryptedEmail'", TextView.class);
        target.tvEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.tv_encrypted_email, "field 'tvEncryptedEmail'", TextView.class);
        target.vLineEncryptedEmail = Utils.findRequiredView(source, R.id.v_line_encrypted_email, "field 'vLineEncryptedEmail'");
        // The description names both the field and the handler, so a lookup failure points to
        // both.
        viewRlEncryptedEmail = Utils.findRequiredView(source, R.id.rl_encrypted_email, "field 'rlEncryptedEmail' and method 'onViewClicked'");
        target.rlEncryptedEmail = Utils.castView(viewRlEncryptedEmail, R.id.rl_encrypted_email, "field 'rlEncryptedEmail'", RelativeLayout.class);
        viewRlEncryptedEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSecondFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_second_flow_path, "field 'tvSecondFlowPath'", TextView.class);
        target.tvThirdFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_third_flow_path, "field 'tvThirdFlowPath'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of touching fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivEncryptedPhone = null;
        target.tvThroughEncryptedPhone = null;
        target.tvEncryptedPhone = null;
        target.vLineEncryptedPhone = null;
        target.rlEncryptedPhone = null;
        target.ivEncryptedEmail = null;
        target.tvThroughEncryptedEmail = null;
        target.tvEncryptedEmail = null;
        target.vLineEncryptedEmail = null;
        target.rlEncryptedEmail = null;
        target.tvSecondFlowPath = null;
        target.tvThirdFlowPath = null;

        // Removing the listeners drops the anonymous classes that hold target, so the rows no
        // longer keep the fragment reachable.
        viewRlEncryptedPhone.setOnClickListener(null);
        viewRlEncryptedPhone = null;
        viewRlEncryptedEmail.setOnClickListener(null);
        viewRlEncryptedEmail = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
