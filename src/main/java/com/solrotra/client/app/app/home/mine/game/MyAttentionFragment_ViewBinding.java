/*
 * Binds the single list view of MyAttentionFragment by id when constructed and clears it on
 * unbind. A missing or wrongly typed view throws at bind time, and a repeated unbind throws
 * IllegalStateException.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class MyAttentionFragment_ViewBinding<T extends MyAttentionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyAttentionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvMyGame = Utils.findRequiredViewAsType(source, R.id.rv_my_game, "field 'rvMyGame'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the fragment's reference to the list view.
        target.rvMyGame = null;

        this.target = null;
    }
}
