/*
 * Butter Knife binding that fills the activity's progress bar and web view fields from the
 * inflated layout and clears them again on unbind.
 */
package com.solrotra.client.app.app.home.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class AddGameActivity_ViewBinding<T extends AddGameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddGameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view id is absent or has another type, so a layout change fails at bind
    // time rather than later on first use.
    target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
    target.wvAddGame = Utils.findRequiredViewAsType(source, R.id.wv_add_game, "field 'wvAddGame'", RSCWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbLoadingProgress = null;
    target.wvAddGame = null;

    this.target = null;
  }
}
