/*
 * Connects SafeVerificationPhoneFragment's @BindView fields to views in the inflated layout and
 * sends clicks on the get-code and next-step buttons to onViewClicked. The constructor looks up
 * every field by id and casts it to the declared type; a missing view or a wrong type makes Utils
 * throw with the description string naming the field. The two clickable views are also kept here
 * so unbind can detach their listeners. After unbind every field on the target is null and this
 * binder cannot be used again.
 */
package com.solrotra.client.app.app.home.mine.safety;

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

public class SafeVerificationPhoneFragment_ViewBinding<T extends SafeVerificationPhoneFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this same view object.
   */
  private View getAuthCodeView;

  private View nextStepView;

  @UiThread
  public SafeVerificationPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, since each needs both a field assignment and a listener.
    View view;
    target.ivEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.iv_encrypted_phone, "field 'ivEncryptedPhone'", ImageView.class);
    target.tvEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.tv_encrypted_phone, "field 'tvEncryptedPhone'", TextView.class);
    target.vLineEncryptedPhone = Utils.findRequiredView(source, R.id.v_line_encrypted_phone, "field 'vLineEncryptedPhone'");
    target.rlEncryptedPhone = Utils.findRequiredViewAsType(source, R.id.rl_encrypted_phone, "field 'rlEncryptedPhone'", RelativeLayout.class);
    target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.iv_auth_code, "field 'ivAuthCode'", ImageView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // The description names both the field and the method, so an error for a missing id reports
    // every use of it.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onViewClicked'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vLineAuthCode = Utils.findRequiredView(source, R.id.v_line_auth_code, "field 'vLineAuthCode'");
    target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
    target.tvEncryptedEmail = Utils.findRequiredViewAsType(source, R.id.tv_encrypted_email, "field 'tvEncryptedEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSecondFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_second_flow_path, "field 'tvSecondFlowPath'", TextView.class);
    target.tvThirdFlowPath = Utils.findRequiredViewAsType(source, R.id.tv_third_flow_path, "field 'tvThirdFlowPath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails at once instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here the fragment must not touch its bound views, because any late callback would find
    // these fields null.
    target.ivEncryptedPhone = null;
    target.tvEncryptedPhone = null;
    target.vLineEncryptedPhone = null;
    target.rlEncryptedPhone = null;
    target.ivAuthCode = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.vLineAuthCode = null;
    target.rlAuthCode = null;
    target.tvEncryptedEmail = null;
    target.tvNextStep = null;
    target.tvSecondFlowPath = null;
    target.tvThirdFlowPath = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
