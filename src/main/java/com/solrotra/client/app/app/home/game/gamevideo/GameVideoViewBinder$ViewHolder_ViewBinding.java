/*
 * Binds the views of a game video row to the holder's fields when the constructor runs, and clears
 * them again in unbind. Each lookup is a required find-and-cast by id, so a layout that lacks one
 * of these ids or has the wrong view type fails during construction.
 */
package com.solrotra.client.app.app.home.game.gamevideo;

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
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Keeps a reference to the holder only until unbind, so the holder's views can be released.
 */
public class GameVideoViewBinder$ViewHolder_ViewBinding<T extends GameVideoViewBinder.ViewHolder> implements Unbinder
{
    protected T target;

    /**
     * Must run on the UI thread. It fills all seven holder fields from the inflated row view.
     */
    @UiThread
    public GameVideoViewBinder$ViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        target.nvpGameVideo = Utils.findRequiredViewAsType(source, R.id.nvp_game_video, "field 'nvpGameVideo'", NiceVideoPlayer.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", GlideImageView.class);
        target.btnGameStatus = Utils.findRequiredViewAsType(source, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
        target.rlGameVideo = Utils.findRequiredViewAsType(source, R.id.rl_game_video, "field 'rlGameVideo'", RelativeLayout.class);
        target.pbGameDownloading = Utils.findRequiredViewAsType(source, R.id.pb_game_downloading, "field 'pbGameDownloading'", RSCProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nvpGameVideo = null;
        target.ivGameIcon = null;
        target.btnGameStatus = null;
        target.tvGameName = null;
        target.tvGameDesc = null;
        target.rlGameVideo = null;
        target.pbGameDownloading = null;

        // Dropping the target is what makes any later unbind fail.
        this.target = null;
    }
}
