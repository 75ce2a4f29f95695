/*
 * Links the holder's nvpAdvertiseVideo field to the view with id nvp_advertise_video, cast to
 * NiceVideoPlayer, and releases it again on unbind.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class GameDetailAdvertiseVideoViewBinder$ViewHolder_ViewBinding<T extends GameDetailAdvertiseVideoViewBinder.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailAdvertiseVideoViewBinder$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row layout lacks that id or holds another view type, so a bad layout fails
        // as soon as the holder is built.
        target.nvpAdvertiseVideo = Utils.findRequiredViewAsType(source, R.id.nvp_advertise_video, "field 'nvpAdvertiseVideo'", NiceVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nvpAdvertiseVideo = null;

        this.target = null;
    }
}
