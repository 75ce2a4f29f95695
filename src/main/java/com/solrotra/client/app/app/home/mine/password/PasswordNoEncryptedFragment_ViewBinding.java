/*
 * Binds PasswordNoEncryptedFragment's return button by id and routes its clicks through a
 * debounced listener to onViewClicked; unbind nulls the field and detaches the listener.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordNoEncryptedFragment_ViewBinding<T extends PasswordNoEncryptedFragment> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can remove the click listener it sets.
   */
  private View returnView;

  @UiThread
  public PasswordNoEncryptedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    returnView = view;
    // Debouncing keeps rapid repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReturn = null;

    // Clears the listener, which holds the fragment, before dropping the view.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
