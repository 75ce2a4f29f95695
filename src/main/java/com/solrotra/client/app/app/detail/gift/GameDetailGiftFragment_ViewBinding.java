/*
 * Binds GameDetailGiftFragment's list, empty image, empty text and empty layout fields to views
 * looked up by id, and sets those fields to null again on unbind.
 */
package com.solrotra.client.app.app.detail.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class GameDetailGiftFragment_ViewBinding<T extends GameDetailGiftFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailGiftFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", EasyRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared last, so a repeated unbind finds it null and fails with the exception
        // instead of running again; subclasses that override this must call it because of
        // @CallSuper.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvGift = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;
        this.target = null;
    }
}
