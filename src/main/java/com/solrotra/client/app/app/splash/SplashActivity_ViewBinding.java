/*
 * Connects the splash layout's image and skip label to SplashActivity's fields and routes their
 * clicks to onViewClicked and onTvCountDownClicked. The constructor must run before those fields
 * are used; unbind clears the fields and listeners and may be called only once.
 */
package com.solrotra.client.app.app.splash;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.sunfusheng.glideimageview.GlideImageView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {

    protected T target;

    private View ivSplashView;
    private View tvCountDownView;

    @UiThread
    public SplashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onViewClicked'");
        target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'",
                GlideImageView.class);
        // The raw views are kept so unbind can detach their listeners.
        ivSplashView = view;
        // The debouncing listener drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onTvCountDownClicked'");
        target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'",
                TextView.class);
        tvCountDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCountDownClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind is an error because the first one nulls target at its end.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivSplash = null;
        target.tvCountDown = null;

        ivSplashView.setOnClickListener(null);
        ivSplashView = null;
        tvCountDownView.setOnClickListener(null);
        tvCountDownView = null;

        this.target = null;
    }
}
