/*
 * Binds the fragment's title bar and list fields to views found by id in its root view, and clears
 * those fields again on unbind.
 */
package com.solrotra.client.app.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class ActivityCenterFragment_ViewBinding<T extends ActivityCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityCenterFragment_ViewBinding(T target, View view) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change shows up here at bind time.
    target.tbTitle = Utils.findRequiredViewAsType(view, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvActivityCenter = Utils.findRequiredViewAsType(view, R.id.rv_activity_center, "field 'rvActivityCenter'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.rvActivityCenter = null;

    this.target = null;
  }
}
