package com.solrotra.client.app.app.splash;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.solrotra.client.app.R;
import com.sunfusheng.glideimageview.GlideImageView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {

    protected T target;

    private View ivSplashView;
    private View tvCountDownView;

    @an
    public SplashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = e.a(source, R.id.iv_splash, "field 'ivSplash' and method 'onViewClicked'");
        target.ivSplash = e.c(view, R.id.iv_splash, "field 'ivSplash'",
                GlideImageView.class);
        ivSplashView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        view = e.a(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onTvCountDownClicked'");
        target.tvCountDown = e.c(view, R.id.tv_count_down, "field 'tvCountDown'",
                TextView.class);
        tvCountDownView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onTvCountDownClicked();
            }
        });
    }

    @Override
    @i
    public void unbind() {
        T target = this.target;
        if (target == null) {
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
