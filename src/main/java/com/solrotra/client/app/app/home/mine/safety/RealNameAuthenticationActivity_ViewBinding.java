/*
 * Fills RealNameAuthenticationActivity's nine view fields from the inflated layout and routes
 * clicks on the certification button to onViewClicked. Each lookup is by id and throws if the view
 * is missing or of another type. unbind reverses this: it nulls the fields, removes the click
 * listener, and clears the target, after which a second unbind throws.
 */
package com.solrotra.client.app.app.home.mine.safety;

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
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class RealNameAuthenticationActivity_ViewBinding<T extends RealNameAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's field has been nulled.
   */
  private View certifyView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.ivIdCardNumber = Utils.findRequiredViewAsType(source, R.id.iv_id_card_number, "field 'ivIdCardNumber'", ImageView.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
    // Found once as a plain View, so the same object can be cast for the field, stored, and given
    // the listener.
    View view = Utils.findRequiredView(source, R.id.tv_certification_immediately, "field 'tvCertificationImmediately' and method 'onViewClicked'");
    target.tvCertificationImmediately = Utils.castView(view, R.id.tv_certification_immediately, "field 'tvCertificationImmediately'", TextView.class);
    certifyView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The target field is typed as View, so no cast is needed.
    target.vLineRealName = Utils.findRequiredView(source, R.id.v_line_real_name, "field 'vLineRealName'");
    target.vLineIdCardNumber = Utils.findRequiredView(source, R.id.v_line_id_card_number, "field 'vLineIdCardNumber'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.ivRealName = null;
    target.etRealName = null;
    target.ivIdCardNumber = null;
    target.etIdCardNumber = null;
    target.ivUserAvatar = null;
    target.tvCertificationImmediately = null;
    target.vLineRealName = null;
    target.vLineIdCardNumber = null;

    // Removing the listener drops its hold on the target, which it reaches through the captured
    // final parameter.
    certifyView.setOnClickListener(null);
    certifyView = null;

    this.target = null;
  }
}
