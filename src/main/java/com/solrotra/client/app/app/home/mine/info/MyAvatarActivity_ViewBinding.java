/*
 * Binds MyAvatarActivity's title bar, avatar grid and save button, and routes save clicks to
 * onViewClicked. The save view is also kept in saveView so unbind can remove its click listener as
 * well as null the three fields.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class MyAvatarActivity_ViewBinding<T extends MyAvatarActivity> implements Unbinder {
    protected T target;

    private View saveView;

    @UiThread
    public MyAvatarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
        // The save view is looked up once and then cast, because the same instance serves as both
        // the tvSave field and the click source.
        View tvSave = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(tvSave, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = tvSave;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        tvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.rvAvatar = null;
        target.tvSave = null;

        // The listener holds the activity through the captured target. Removing it stops save taps
        // from reaching onViewClicked after unbind.
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
