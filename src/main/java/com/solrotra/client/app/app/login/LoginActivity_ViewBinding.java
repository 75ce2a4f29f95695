/*
 * Connects LoginActivity's annotated fields to the views of its layout and wires click handling.
 * The constructor looks each view up by id and stores it into the activity's package-visible
 * fields. For the seven clickable views it also keeps a private reference and installs a listener
 * that forwards to LoginActivity.onViewClicked. unbind reverses this: it nulls every activity
 * field, detaches each stored listener and drops the target, so a second call fails. The private
 * view fields exist only so unbind can reach the views whose listeners it must remove.
 */
package com.solrotra.client.app.app.login;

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
import com.solrotra.client.app.app.widget.TitleBar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, null afterwards.
   */
  protected T target;

  private View viewRegisterImmediately;

  private View viewForgetPassword;

  private View viewLogin;

  private View viewLoginWechat;

  private View viewLoginQq;

  private View viewLoginMore;

  private View viewVerifyCode;

  /**
   * Must run on the main thread once source holds the layout with all these ids. Each required
   * lookup throws, naming the field from the description string, when its id is absent, so a
   * layout missing any of these views cannot be bound.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.ivAuthCode = Utils.findRequiredViewAsType(source, R.id.iv_auth_code, "field 'ivAuthCode'", ImageView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
    // Reused for each clickable view: found once as a plain View, cast to the field's type,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_register_immediately, "field 'tvRegisterImmediately' and method 'onViewClicked'");
    target.tvRegisterImmediately = Utils.castView(view, R.id.tv_register_immediately, "field 'tvRegisterImmediately'", TextView.class);
    viewRegisterImmediately = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap triggers onViewClicked once. The constructor parameter is final so this anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'tvLoginWechat' and method 'onViewClicked'");
    target.tvLoginWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'tvLoginWechat'", TextView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "field 'tvLoginQq' and method 'onViewClicked'");
    target.tvLoginQq = Utils.castView(view, R.id.tv_login_qq, "field 'tvLoginQq'", TextView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_more, "field 'tvLoginMore' and method 'onViewClicked'");
    target.tvLoginMore = Utils.castView(view, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
    viewLoginMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has no click handler, so it is bound by type directly and never stored for
    // unbind.
    target.rlThirdPartyLogin = Utils.findRequiredViewAsType(source, R.id.rl_third_party_login, "field 'rlThirdPartyLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
    viewVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to the views so they are not used after unbinding.
    target.tbTitle = null;
    target.ivLogo = null;
    target.tvSlogan = null;
    target.ivAccount = null;
    target.etAccount = null;
    target.rlAccount = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.ivAuthCode = null;
    target.etAuthCode = null;
    target.rlAuthCode = null;
    target.tvRegisterImmediately = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.tvLoginWechat = null;
    target.tvLoginQq = null;
    target.tvLoginMore = null;
    target.rlThirdPartyLogin = null;
    target.ivVerifyCode = null;

    // Each listener is detached before its view reference is dropped. Each anonymous listener
    // holds the target, so a view that kept it would keep the activity reachable.
    viewRegisterImmediately.setOnClickListener(null);
    viewRegisterImmediately = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginMore.setOnClickListener(null);
    viewLoginMore = null;
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;

    // Cleared last, so the check at the top rejects any later unbind.
    this.target = null;
  }
}
