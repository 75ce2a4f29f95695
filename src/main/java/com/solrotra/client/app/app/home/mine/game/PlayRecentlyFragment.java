package com.solrotra.client.app.app.home.mine.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e;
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

    private e adapter;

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
        rvMyGame.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new e<GameItem>(activity) {
            @Override
            public com.jude.easyrecyclerview.a.a_2 b(ViewGroup parent, int viewType) {
                return new PlayRecentlyViewHolder(parent);
            }
        };
        rvMyGame.setAdapter(adapter);
        adapter.a(R.layout.view_footer_load_more, new e.g() {
            @Override
            public void a() {
                adapter.a(new ArrayList());
            }

            @Override
            public void b() {

            }
        });
        adapter.a(R.layout.view_footer_no_more, new e.h() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }
        });

        // 30 empty placeholder items
        List<GameItem> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(new GameItem());
        }

        adapter.a(list);
    }

}
