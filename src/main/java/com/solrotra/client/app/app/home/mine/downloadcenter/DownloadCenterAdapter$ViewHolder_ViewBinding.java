/*
 * Connects the ten views of one download-centre row (icon, name, version label and value, size,
 * progress text, download and install buttons, progress bar and row container) to the holder's
 * fields, looking each one up by id under the row's root view. unbind sets all of them back to
 * null. After that the holder must not touch its views, and a second unbind throws.
 */
package com.solrotra.client.app.app.home.mine.downloadcenter;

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

public class DownloadCenterAdapter$ViewHolder_ViewBinding<T extends DownloadCenterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the row layout lacks that id or the
   * view has another type, so layout and holder fields must stay in step.
   */
  @UiThread
  public DownloadCenterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", GlideImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_version, "field 'tvGameVersion'", TextView.class);
    target.tvGameApkSize = Utils.findRequiredViewAsType(source, R.id.tv_game_apk_size, "field 'tvGameApkSize'", TextView.class);
    target.tvGameDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_game_download_progress, "field 'tvGameDownloadProgress'", TextView.class);
    target.btnGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'btnGameDownload'", Button.class);
    target.btnGameInstall = Utils.findRequiredViewAsType(source, R.id.btn_game_install, "field 'btnGameInstall'", Button.class);
    target.pbGameDownloading = Utils.findRequiredViewAsType(source, R.id.pb_game_downloading, "field 'pbGameDownloading'", RSCProgressBar.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is nulled only at the end, so this check passes
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvVersion = null;
    target.tvGameVersion = null;
    target.tvGameApkSize = null;
    target.tvGameDownloadProgress = null;
    target.btnGameDownload = null;
    target.btnGameInstall = null;
    target.pbGameDownloading = null;
    target.rlItem = null;

    // Clearing the target is what makes the guard above fire on any later call.
    this.target = null;
  }
}
