/*
 * Butter Knife binding that fills the page's recycler field from the layout, throwing if the view
 * is missing or of another type, and clears it on unbind.
 */
package com.solrotra.client.app.app.home.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class GiftCenterPagerFragment_ViewBinding<T extends GiftCenterPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftCenterPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGift = null;

    this.target = null;
  }
}
