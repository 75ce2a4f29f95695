/*
 * Butter Knife binding for the gift center that fills the tab strip, add-game button and pager
 * fields, and routes button clicks to onViewClicked. It keeps its own reference to the button so
 * unbind can detach the listener after the fragment's fields are cleared.
 */
package com.solrotra.client.app.app.home.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solrotra.client.app.R;

public class GiftCenterFragment_ViewBinding<T extends GiftCenterFragment> implements Unbinder {
  protected T target;

  private View ivAddGameView;

  @UiThread
  public GiftCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SmartTabLayout.class);
    View view;
    // The button view is looked up once and reused both for the field, after a type-checked cast,
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_game, "field 'ivAddGame' and method 'onViewClicked'");
    target.ivAddGame = Utils.castView(view, R.id.iv_add_game, "field 'ivAddGame'", ImageView.class);
    ivAddGameView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTab = null;
    target.ivAddGame = null;
    target.vpPager = null;

    // Removing the listener drops its reference to the fragment.
    ivAddGameView.setOnClickListener(null);
    ivAddGameView = null;

    this.target = null;
  }
}
