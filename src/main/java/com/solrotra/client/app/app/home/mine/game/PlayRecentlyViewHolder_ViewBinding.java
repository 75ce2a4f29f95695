/*
 * Binds tvGameSlogan, the one annotated field of PlayRecentlyViewHolder, from a source view and
 * clears it on unbind. A missing or mistyped view throws at bind time, and a repeated unbind
 * throws IllegalStateException.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PlayRecentlyViewHolder_ViewBinding<T extends PlayRecentlyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlayRecentlyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvGameSlogan = Utils.findRequiredViewAsType(source, R.id.tv_game_slogan, "field 'tvGameSlogan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the holder's reference to the slogan view.
        target.tvGameSlogan = null;

        this.target = null;
    }
}
