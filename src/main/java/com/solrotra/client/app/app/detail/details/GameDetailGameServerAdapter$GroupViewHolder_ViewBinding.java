/*
 * Attaches the two icons and two text views of a group server row to a GroupViewHolder by resource
 * id and nulls them on unbind, after which target is null and a second unbind throws.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class GameDetailGameServerAdapter$GroupViewHolder_ViewBinding<T extends GameDetailGameServerAdapter.GroupViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public GameDetailGameServerAdapter$GroupViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id in source and also checks the view's class, so a layout with
        // iv_time as something other than an ImageView fails here rather than at first use.
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivTime = null;
        target.tvTime = null;
        target.tvServer = null;
        target.ivArrow = null;

        this.target = null;
    }
}
