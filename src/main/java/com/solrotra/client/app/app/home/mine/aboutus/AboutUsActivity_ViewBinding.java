/*
 * Connects an AboutUsActivity to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the activity. It also routes taps on the user
 * agreement text to onViewClicked. unbind reverses all of this: it nulls the fields, removes the
 * click listener and clears target, so a second call throws IllegalStateException.
 */
package com.solrotra.client.app.app.home.mine.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the binding has
   * already been cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View userAgreementView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, findRequiredViewAsType fails, and the
    // quoted text names the field in the error.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", GlideImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.ivWechatOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.iv_wechat_official_accounts, "field 'ivWechatOfficialAccounts'", ImageView.class);
    target.tvWechatOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.tv_wechat_official_accounts, "field 'tvWechatOfficialAccounts'", TextView.class);
    target.llWechatOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.ll_wechat_official_accounts, "field 'llWechatOfficialAccounts'", LinearLayout.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    View view;
    // Fetched as a plain View first because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked does not start the
    // web page twice for a double tap.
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
    // Guards against a second unbind, since target is cleared only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.ivLogo = null;
    target.tvAppName = null;
    target.tvVersionName = null;
    target.ivWechatOfficialAccounts = null;
    target.tvWechatOfficialAccounts = null;
    target.llWechatOfficialAccounts = null;
    target.ivEmail = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvUserAgreement = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;

    this.target = null;
  }
}
