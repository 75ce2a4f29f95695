/*
 * List page for the recently played tab. It is built like the followed-games page but draws each
 * GameItem with PlayRecentlyViewHolder. setupRecyclerView, called from initViews, sets a vertical
 * layout, attaches the adapter, installs the load-more and no-more footers, and adds placeholder
 * rows.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近在玩
 */
public class PlayRecentlyFragment extends BaseFragment {

    @BindView(R.id.rv_my_game)
    EasyRecyclerView rvMyGame;

    /**
     * Assigned in setupRecyclerView and used later by the load-more callback through this field.
     */
    private RecyclerArrayAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_game;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }

    private void setupRecyclerView() {
        // Vertical list that takes the host activity as its context.
        rvMyGame.setLayoutManager(new LinearLayoutManager(activity));
        // Only the row view is chosen here, and every view type gets a PlayRecentlyViewHolder.
        adapter = new RecyclerArrayAdapter<GameItem>(activity) {
            @Override
            public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlayRecentlyViewHolder(parent);
            }
        };
        rvMyGame.setAdapter(adapter);
        // When the load-more footer shows, an empty list is appended, so the row count stays the
        // same.
        adapter.setMore(R.layout.view_footer_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                adapter.addAll(new ArrayList());
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Footer layout for the no-more state; neither of its callbacks does anything.
        adapter.setNoMore(R.layout.view_footer_no_more, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {

            }
        });

        // 30 empty placeholder items
        List<GameItem> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(new GameItem());
        }

        // All 30 rows go in through one addAll after the adapter is attached, so they show once
        // setup returns.
        adapter.addAll(list);
    }

}
