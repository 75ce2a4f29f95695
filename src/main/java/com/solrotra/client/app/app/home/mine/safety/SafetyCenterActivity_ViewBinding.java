/*
 * Binds SafetyCenterActivity's title bar and its three row layouts by id, and makes each row pass
 * taps to onViewClicked. Each row is looked up, cast to LinearLayout and stored in a private field
 * so unbind can later remove its listener; the title bar gets no listener. unbind nulls the
 * activity's fields, then the stored views, then the target, so a second call throws.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class SafetyCenterActivity_ViewBinding<T extends SafetyCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on this same row view.
   */
  private View encryptedEmailView;

  private View encryptedPhoneView;

  private View realNameView;

  @UiThread
  public SafetyCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils throws when the id is absent or the view is not of the requested class, and names the
    // field in the message.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_encrypted_phone, "field 'llEncryptedPhone' and method 'onViewClicked'");
    target.llEncryptedPhone = Utils.castView(view, R.id.ll_encrypted_phone, "field 'llEncryptedPhone'", LinearLayout.class);
    encryptedPhoneView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_encrypted_email, "field 'llEncryptedEmail' and method 'onViewClicked'");
    target.llEncryptedEmail = Utils.castView(view, R.id.ll_encrypted_email, "field 'llEncryptedEmail'", LinearLayout.class);
    encryptedEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name_authentication, "field 'llRealNameAuthentication' and method 'onViewClicked'");
    target.llRealNameAuthentication = Utils.castView(view, R.id.ll_real_name_authentication, "field 'llRealNameAuthentication'", LinearLayout.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.llEncryptedPhone = null;
    target.llEncryptedEmail = null;
    target.llRealNameAuthentication = null;

    // Listeners are detached before the references are dropped, so the rows stop calling into the
    // activity.
    encryptedPhoneView.setOnClickListener(null);
    encryptedPhoneView = null;
    encryptedEmailView.setOnClickListener(null);
    encryptedEmailView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;

    this.target = null;
  }
}
