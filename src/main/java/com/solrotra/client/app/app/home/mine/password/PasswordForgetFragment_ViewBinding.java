/*
 * Binds PasswordForgetFragment's views by id. The forget-password link and the next-step button
 * are routed to onViewClicked through debounced click listeners. Those two views are kept in
 * fields so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class PasswordForgetFragment_ViewBinding<T extends PasswordForgetFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View forgetPasswordView;

  private View nextStepView;

  @UiThread
  public PasswordForgetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Bound as a plain View, so no type check is made.
    target.vLinePassword = Utils.findRequiredView(source, R.id.v_line_password, "field 'vLinePassword'");
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    View view;
    // Found as a plain View first so it can be both stored for unbind and cast into the fragment's
    // TextView field.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    // The debouncing wrapper suppresses rapid repeat taps before onViewClicked runs; the clicked
    // view is passed so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPassword = null;
    target.etPassword = null;
    target.vLinePassword = null;
    target.rlPassword = null;
    target.tvForgetPassword = null;
    target.tvNextStep = null;

    // Removes the listeners so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
