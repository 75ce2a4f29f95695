/*
 * Binds PasswordInputAccountFragment's icon, account field, underline and next button by id. The
 * next button's click goes through a debounced listener to onViewClicked. unbind nulls the
 * fragment's fields and detaches that listener.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordInputAccountFragment_ViewBinding<T extends PasswordInputAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the click listener on the next button.
   */
  private View nextStepView;

  @UiThread
  public PasswordInputAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // Bound without a type check as a plain View.
    target.vLineAccount = Utils.findRequiredView(source, R.id.v_line_account, "field 'vLineAccount'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    // Debounced so quick repeated taps do not call onViewClicked several times.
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
    // Throws if unbind already ran, since target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAccount = null;
    target.etAccount = null;
    target.vLineAccount = null;
    target.tvNextStep = null;

    // Detaches the listener that references the fragment before dropping the view reference.
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
