/*
 * Links the holder's ivAdvertiseImage field to the view with id iv_advertise_image as a
 * GlideImageView, and unlinks it again on unbind.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.sunfusheng.glideimageview.GlideImageView;

public class GameDetailAdvertiseImageViewBinder$ViewHolder_ViewBinding<T extends GameDetailAdvertiseImageViewBinder.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailAdvertiseImageViewBinder$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivAdvertiseImage = Utils.findRequiredViewAsType(source, R.id.iv_advertise_image, "field 'ivAdvertiseImage'", GlideImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAdvertiseImage = null;

        // Cleared last, which is what makes the check above fail on a repeat call.
        this.target = null;
    }
}
