/*
 * Connects EarnIntegralActivity's annotated fields to views in a source tree. It routes clicks on
 * the record and sign-in views to the activity's onViewClicked. The constructor looks up every
 * view at once and throws if any is missing or of the wrong class. unbind reverses this: it nulls
 * the fields, removes the two click listeners and drops the target. After that, a second unbind
 * only throws.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class EarnIntegralActivity_ViewBinding<T extends EarnIntegralActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields, and set to null once unbound.
     */
    protected T target;

    /**
     * Separate references to the clickable views are needed because unbind nulls the activity's
     * fields before it removes the listeners.
     */
    private View viewSignInRecord;

    private View viewSignIn;

    /**
     * Must run on the main thread, since it reads views and attaches listeners to them.
     */
    @UiThread
    public EarnIntegralActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description when the id is absent or the
        // view is not the given class.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.tvSignedInDay = Utils.findRequiredViewAsType(source, R.id.tv_signed_in_day, "field 'tvSignedInDay'", TextView.class);
        // The view is fetched untyped once and then cast, so one reference serves the field, the
        // listener and viewSignInRecord.
        view = Utils.findRequiredView(source, R.id.tv_sign_in_record, "field 'tvSignInRecord' and method 'onViewClicked'");
        target.tvSignInRecord = Utils.castView(view, R.id.tv_sign_in_record, "field 'tvSignInRecord'", TextView.class);
        viewSignInRecord = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped view so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvAddUp = Utils.findRequiredViewAsType(source, R.id.tv_add_up, "field 'tvAddUp'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // Same pattern as the record view: fetch once, cast into the field, keep the reference,
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
        target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        viewSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivSignIn1day = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_1day, "field 'ivSignIn1day'", ImageView.class);
        target.ivSignIn7day = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_7day, "field 'ivSignIn7day'", ImageView.class);
        target.ivSignIn21day = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_21day, "field 'ivSignIn21day'", ImageView.class);
        target.ivSignInEveryday = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_everyday, "field 'ivSignInEveryday'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.tvSignedInDay = null;
        target.tvSignInRecord = null;
        target.tvAddUp = null;
        target.tvIntegral = null;
        target.tvSignIn = null;
        target.ivSignIn1day = null;
        target.ivSignIn7day = null;
        target.ivSignIn21day = null;
        target.ivSignInEveryday = null;

        // Removing the listeners lets the views stop calling into the activity once bindings are
        // cleared.
        viewSignInRecord.setOnClickListener(null);
        viewSignInRecord = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;

        // Marks the binding as cleared, which the null check above tests.
        this.target = null;
    }
}
