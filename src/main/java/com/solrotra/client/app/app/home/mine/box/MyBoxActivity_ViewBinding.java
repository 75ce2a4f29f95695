/*
 * Assigns the title bar and recycler view fields of a MyBoxActivity from views found by id in
 * source; no click listeners are wired. unbind nulls both fields and clears target, so calling it
 * twice throws IllegalStateException.
 */
package com.solrotra.client.app.app.home.mine.box;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class MyBoxActivity_ViewBinding<T extends MyBoxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBoxActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvBox = Utils.findRequiredViewAsType(source, R.id.rv_box, "field 'rvBox'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only after both fields are cleared, so this check catches a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.rvBox = null;

    this.target = null;
  }
}
