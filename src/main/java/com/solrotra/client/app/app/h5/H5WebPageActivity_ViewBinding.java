/*
 * Sets the progress bar and web view fields of an H5WebPageActivity from its view tree when
 * constructed, and nulls them in unbind.
 */
package com.solrotra.client.app.app.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class H5WebPageActivity_ViewBinding<T extends H5WebPageActivity> implements Unbinder {
  protected T target;

  @UiThread public H5WebPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The call throws if the id is missing or the view has another type. The quoted field name
    // appears in that error's message.
    target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
    target.wvH5WebPage = Utils.findRequiredViewAsType(source, R.id.wv_h5_web_page, "field 'wvH5WebPage'", RSCWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbLoadingProgress = null;
    target.wvH5WebPage = null;

    this.target = null;
  }
}
