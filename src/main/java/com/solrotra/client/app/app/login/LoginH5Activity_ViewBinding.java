/*
 * Binds LoginH5Activity's progress bar and WebView fields to their views by id and clears them on
 * unbind. Both lookups are required, so a layout missing either id fails at bind time, and unbind
 * throws if the bindings were already cleared.
 */
package com.solrotra.client.app.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class LoginH5Activity_ViewBinding<T extends LoginH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
    target.wvLogin = Utils.findRequiredViewAsType(source, R.id.wv_h5_web_page, "field 'wvLogin'", RSCWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbLoadingProgress = null;
    target.wvLogin = null;

    this.target = null;
  }
}
