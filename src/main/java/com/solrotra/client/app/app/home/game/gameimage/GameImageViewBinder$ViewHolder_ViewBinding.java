/*
 * Wires a game image card holder to its row layout. The constructor finds seven views by id inside
 * the inflated row and stores them in the holder's fields, and unbind clears them again. The two
 * calls must pair up, because unbind fails once the target has been released.
 */
package com.solrotra.client.app.app.home.game.gameimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class GameImageViewBinder$ViewHolder_ViewBinding<T extends GameImageViewBinder.ViewHolder> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public GameImageViewBinder$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws instead of leaving
    // the field null. The quoted field name only feeds that error message.
    target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", SimpleDraweeView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", GlideImageView.class);
    target.btnGameStatus = Utils.findRequiredViewAsType(source, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.rlGameImage = Utils.findRequiredViewAsType(source, R.id.rl_game_image, "field 'rlGameImage'", RelativeLayout.class);
    target.pbGameDownloading = Utils.findRequiredViewAsType(source, R.id.pb_game_downloading, "field 'pbGameDownloading'", RSCProgressBar.class);
  }

  /**
   * Subclasses that override this must call it, so these seven fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled the target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImage = null;
    target.ivGameIcon = null;
    target.btnGameStatus = null;
    target.tvGameName = null;
    target.tvGameDesc = null;
    target.rlGameImage = null;
    target.pbGameDownloading = null;

    this.target = null;
  }
}
