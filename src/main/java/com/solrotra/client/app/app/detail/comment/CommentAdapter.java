/*
 * List adapter for a game's top-level comments; its only work is building
 * GameDetailCommentViewHolder rows from the game id, access token and color scheme it holds.
 */
package com.solrotra.client.app.app.detail.comment;

import android.content.Context;
import android.view.ViewGroup;

import com.solrotra.client.app.app.detail.GameDetailsBean;

/**
 * 评论
 */

public class CommentAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<CommentListResponse.Comment> {


    private String gameId;
    private String accessToken;
    private GameDetailsBean.GameDetailData.ColorConfBean colorScheme;

    public CommentAdapter(Context context, String gameId, String accessToken) {
        super(context);
        this.gameId = gameId;
        this.accessToken = accessToken;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder receives the scheme current when it is created, so setColorScheme reaches
        // only holders built afterwards.
        return new GameDetailCommentViewHolder(parent,gameId, accessToken, colorScheme);
    }

    public void setColorScheme(GameDetailsBean.GameDetailData.ColorConfBean colorScheme) {
        this.colorScheme = colorScheme;
    }
}
