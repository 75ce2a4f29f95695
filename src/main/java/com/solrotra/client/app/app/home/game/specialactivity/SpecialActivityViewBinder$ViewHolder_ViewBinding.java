/*
 * Fills the three view fields of a SpecialActivityViewBinder.ViewHolder from its item view, and
 * clears them again on unbind so the holder keeps no view references afterwards.
 */
package com.solrotra.client.app.app.home.game.specialactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class SpecialActivityViewBinder$ViewHolder_ViewBinding<T extends SpecialActivityViewBinder.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public SpecialActivityViewBinder$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the source view has no child with that id, or if that child is not
        // of the stated class; the quoted field name appears in that error.
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
        target.rvSpecialActivity = Utils.findRequiredViewAsType(source, R.id.rv_special_activity, "field 'rvSpecialActivity'", EasyRecyclerView.class);
    }

    @CallSuper @Override public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTypeTitle = null;
        target.tvViewMore = null;
        target.rvSpecialActivity = null;

        this.target = null;
    }
}
