package com.solrotra.client.app.app.home.mine.game;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * 最近在玩 ViewHolder
 */
public class PlayRecentlyViewHolder extends com.jude.easyrecyclerview.a.a_2<GameItem> {

    GlideImageView ivGameIcon;
    TextView tvGameName;
    @BindView(R.id.tv_game_slogan)
    TextView tvGameSlogan;
    TextView tvGameType;
    TextView tvGameStatus;
    RSCProgressBar pbDownloadProgress;
    RelativeLayout rlItem;

    public PlayRecentlyViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_play_recently);
        ivGameIcon = (GlideImageView) a(R.id.iv_game_icon);
        tvGameName = (TextView) a(R.id.tv_game_name);
        tvGameSlogan = (TextView) a(R.id.tv_game_slogan);
        tvGameType = (TextView) a(R.id.tv_game_type);
        tvGameStatus = (TextView) a(R.id.tv_game_status);
        pbDownloadProgress = (RSCProgressBar) a(R.id.pb_download_progress);
        rlItem = (RelativeLayout) a(R.id.rl_item);
    }

    @Override
    public void a(GameItem data) {

    }

}
