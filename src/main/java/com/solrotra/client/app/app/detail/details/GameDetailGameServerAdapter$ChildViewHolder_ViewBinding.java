/*
 * Attaches the divider and the two text views of a child server row to a ChildViewHolder by
 * resource id, and nulls them on unbind; the target is held only from construction until the
 * single allowed unbind call.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class GameDetailGameServerAdapter$ChildViewHolder_ViewBinding<T extends GameDetailGameServerAdapter.ChildViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public GameDetailGameServerAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, so the child layout must
        // contain all three ids.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.vLine = null;
        target.tvTime = null;
        target.tvServer = null;

        this.target = null;
    }
}
