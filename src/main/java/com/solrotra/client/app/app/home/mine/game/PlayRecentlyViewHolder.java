/*
 * Row holder for the recently played list. The base class inflates item_play_recently, and the
 * constructor finds each child by id with $. Only tvGameSlogan carries a binding annotation, which
 * the matching binding class fills; the constructor also assigns it directly.
 */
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
public class PlayRecentlyViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<GameItem> {

    GlideImageView ivGameIcon;
    TextView tvGameName;
    @BindView(R.id.tv_game_slogan)
    TextView tvGameSlogan;
    TextView tvGameType;
    TextView tvGameStatus;
    RSCProgressBar pbDownloadProgress;
    RelativeLayout rlItem;

    public PlayRecentlyViewHolder(ViewGroup parent) {
        // Inflation happens in the base constructor, so the child lookups must come after this
        // call.
        super(parent, R.layout.item_play_recently);
        ivGameIcon = $(R.id.iv_game_icon);
        tvGameName = $(R.id.tv_game_name);
        tvGameSlogan = $(R.id.tv_game_slogan);
        tvGameType = $(R.id.tv_game_type);
        tvGameStatus = $(R.id.tv_game_status);
        pbDownloadProgress = $(R.id.pb_download_progress);
        rlItem = $(R.id.rl_item);
    }

    @Override
    public void setData(GameItem data) {

    }

}
