package com.solrotra.client.app.app.h5;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.home.game.GameListBean;
import com.solrotra.client.app.app.home.game.GameListPresenter;
import com.solrotra.client.app.app.home.game.GameRemoteDataSource;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryBean;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryViewBinder;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.app.app.widget.TitleBar;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The H5 games (the games tab's "H5游戏"): the games of the game list that are played as a web page, each on an
 * ordinary game card, whose "进入" button opens the game.
 */
public class H5GameActivity extends BaseActivity {

    private final GameRemoteDataSource dataSource = new GameRemoteDataSource();
    private final Gson gson = new Gson();
    private Items items;
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_game;
    }

    @Override
    public void initViews() {
        ((TitleBar) findViewById(R.id.tb_title)).setTitle("H5游戏");
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_h5_game);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiTypeAdapter(items = new Items());
        adapter.register(GameOrdinaryBean.class, new GameOrdinaryViewBinder());
        list.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void retry() {
        items.clear();
        loadPage(1);
    }

    /** Reads the game list page by page, up to its first short page, and keeps the games that have an H5 address. */
    private void loadPage(final int page) {
        dataSource.fetchGames(page, GameListPresenter.PAGE_SIZE, "all", new ResponseSubscriber<GameListBean>() {
            @Override
            public void onSuccess(GameListBean games) {
                for (GameListBean.GameItem game : games.getData()) {
                    if (!TextUtils.isEmpty(game.getH5DstUrl())) {
                        items.add(gson.fromJson(gson.toJson(game), GameOrdinaryBean.class));
                    }
                }
                adapter.notifyDataSetChanged();
                if (games.getData().size() == GameListPresenter.PAGE_SIZE) {
                    loadPage(page + 1);
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
            }
        });
    }
}
