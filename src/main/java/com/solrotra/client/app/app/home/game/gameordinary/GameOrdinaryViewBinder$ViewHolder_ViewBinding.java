/*
 * Butter Knife view binding for GameOrdinaryViewBinder.ViewHolder: the constructor looks up eight
 * child views of a row by resource id and stores them in the holder's fields, and unbind sets
 * those fields back to null. The holder is kept in target between the two calls, and a null target
 * marks bindings already cleared.
 */
package com.solrotra.client.app.app.home.game.gameordinary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class GameOrdinaryViewBinder$ViewHolder_ViewBinding<T extends GameOrdinaryViewBinder.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameOrdinaryViewBinder$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name only feeds that error message.
    target.rlGameOrdinary = Utils.findRequiredViewAsType(source, R.id.rl_game_ordinary, "field 'rlGameOrdinary'", RelativeLayout.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", GlideImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvGameApkSize = Utils.findRequiredViewAsType(source, R.id.tv_game_apk_size, "field 'tvGameApkSize'", TextView.class);
    target.btnGameStatus = Utils.findRequiredViewAsType(source, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
    target.pbGameDownloading = Utils.findRequiredViewAsType(source, R.id.pb_game_downloading, "field 'pbGameDownloading'", RSCProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the last step below cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the holder's references so it no longer keeps the row's views reachable after
    // unbinding.
    target.rlGameOrdinary = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameDesc = null;
    target.tvGameType = null;
    target.tvGameApkSize = null;
    target.btnGameStatus = null;
    target.pbGameDownloading = null;

    this.target = null;
  }
}
