/*
 * Binds RegisterActivity's view fields to the views in the inflated layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each id in source and assigns it to the
 * matching field on target. The four clickable views are also kept here so unbind can later remove
 * their listeners. unbind nulls every field it set and drops the target, after which the binding
 * cannot be used again.
 */
package com.solrotra.client.app.app.login;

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
import com.solrotra.client.app.app.widget.TitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * unbind sets this to null; a non-null target means the binding is still live.
     */
    protected T target;
    /**
     * This field and the three below hold the views that got click listeners in the constructor;
     * they are kept only so unbind can detach them.
     */
    private View loginView;
    private View getCodeView;
    private View forgetPasswordView;
    private View registerView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type. A layout change therefore shows up at bind time
        // instead of as a later null.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.iv_auth_code, "field 'ivAuthCode'", ImageView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // A view that is both a field and a click target is found once and cast separately, and
        // the same instance receives the listener. The description names both uses, so an error
        // points at either one.
        View viewSource = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onViewClicked'");
        target.tvGetAuthCode = Utils.castView(viewSource, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        getCodeView = viewSource;
        // DebouncingOnClickListener drops a second click that comes in right after the first, so a
        // quick double tap calls onViewClicked once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        // viewSource is reused for each clickable view; its value is copied into the view's own
        // field before it is overwritten.
        viewSource = Utils.findRequiredView(source, R.id.tv_login_immediately, "field 'tvLoginImmediately' and method 'onViewClicked'");
        target.tvLoginImmediately = Utils.castView(viewSource, R.id.tv_login_immediately, "field 'tvLoginImmediately'", TextView.class);
        loginView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(viewSource, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.tv_register_immediately, "field 'tvRegisterImmediately' and method 'onViewClicked'");
        target.tvRegisterImmediately = Utils.castView(viewSource, R.id.tv_register_immediately, "field 'tvRegisterImmediately'", TextView.class);
        registerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the null check guard against a second unbind, which
        // throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tbTitle = null;
        target.ivLogo = null;
        target.ivAccount = null;
        target.etAccount = null;
        target.rlAccount = null;
        target.ivAuthCode = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.rlAuthCode = null;
        target.ivPassword = null;
        target.etPassword = null;
        target.rlPassword = null;
        target.tvLoginImmediately = null;
        target.tvForgetPassword = null;
        target.tvRegisterImmediately = null;
        target.tvUserAgreement = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // target.
        getCodeView.setOnClickListener(null);
        getCodeView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        registerView.setOnClickListener(null);
        registerView = null;

        // This is cleared last, so a later unbind call hits the check above.
        this.target = null;
    }
}
