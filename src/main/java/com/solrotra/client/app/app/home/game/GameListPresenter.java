package com.solrotra.client.app.app.home.game;

import com.google.gson.Gson;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.GameContract;
import com.solrotra.client.app.app.home.game.gameimage.GameImageBean;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryBean;
import com.solrotra.client.app.app.home.game.gamevideo.GameVideoBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.List;

/**
 * Requests index info and a page of games in parallel, and draws only once both have arrived.
 */
public class GameListPresenter extends BasePresenter implements GameContract.Presenter {

    public static final int PAGE_SIZE = 15;

    private GameContract.View view;
    private GameContract.Api dataSource;
    private int page;
    private GameIndexInfoBean homeData;
    private List<GameListBean.GameItem> games;
    private boolean pageLoaded;
    private boolean dataLoaded;
    private boolean bannerPending;
    private boolean showLoading;

    public GameListPresenter(BaseView view) {
        super(view);
        this.view = (GameContract.View) view;
        this.dataSource = new GameRemoteDataSource();
    }

    @Override
    public void loadGames() {
        view.showContent();
        // bannerPending marks the next combined render as a first page, which mixes banner,
        // activities and news in among the games.
        bannerPending = true;
        dataLoaded = false;
        pageLoaded = false;
        loadIndexInfo();
        page = 1;
        requestGames(1, PAGE_SIZE, "all");
    }

    @Override
    public void refreshGames() {
        bannerPending = true;
        showLoading = true;
        dataLoaded = false;
        pageLoaded = false;
        loadIndexInfo();
        page = 1;
        requestGames(1, PAGE_SIZE, "all");
    }

    @Override
    public void loadMoreGames() {
        page ++;
        requestGames(page, PAGE_SIZE, "all");
    }

    @Override
    public void loadIndexInfo() {
        addSubscription(dataSource.fetchIndexInfo(new ResponseSubscriber<GameIndexInfoBean>() {

            @Override
            public void onSuccess(GameIndexInfoBean indexBean) {
                dataLoaded = true;
                homeData = indexBean;
                updateView();
            }

            @Override
            public void onErrorMessage(String error) {
                view.showError();
                // showLoading is only set by refreshGames, so the empty state is shown once per
                // refresh and then the flag is cleared.
                if (showLoading) {
                    view.showEmpty();
                    showLoading = false;
                }
            }
        }));
    }

    @Override
    public void requestGames(int page, int size, String type) {

        addSubscription(dataSource.fetchGames(page, size, type, new ResponseSubscriber<GameListBean>() {

            @Override
            public void onSuccess(GameListBean listBean) {
                pageLoaded = true;
                games = listBean.getData();
                updateView();
            }

            @Override
            public void onErrorMessage(String error) {
                if (showLoading) {
                    view.showEmpty();
                    showLoading = false;
                }
            }
        }));
    }

    private void updateView() {
        // Called by both responses, so whichever arrives second does the drawing. For a first page
        // of 15 games the order is banner, games 0-4, activities, games 5-9, news, games 10-14.
        if (dataLoaded && pageLoaded) {
            view.showLoaded();
            if (bannerPending) {
                if (showLoading) {
                    view.hideLoading();
                    showLoading = false;
                }
                view.showBanner(homeData.getData().getBanner());
                addItems(0, 5);
                view.showSpecialActivities(homeData.getData().getActivity());
                addItems(5, 10);
                view.showLatestNews(homeData.getData().getNews());
                addItems(10, 15);
                bannerPending = false;
            } else {
                if (!games.isEmpty()) {
                    addItems(0, games.size());
                }
                // A page with fewer than PAGE_SIZE (15) items means there are no more pages.
                if (games.size() < PAGE_SIZE) {
                    view.showNoMore();
                }
            }
            // dataLoaded stays true, so later load-more pages draw as soon as their own page
            // arrives. pageLoaded is cleared so nothing draws until the next page comes.
            dataLoaded = true;
            pageLoaded = false;
        }
    }

    private void addItems(int start, int end) {
        // A start past the list size draws nothing. end is clamped below, so a short page just
        // draws fewer items.
        if (start < 0 || start > games.size()) {
            return;
        }
        try {
            Gson gson = new Gson();
            for (GameListBean.GameItem gameItem : games.subList(start, Math.min(end, games.size()))) {
                // Each item is turned into its typed bean by writing it to JSON and parsing it
                // back. Types other than 0, 1 and 2 are skipped.
                switch (gameItem.getType()) {
                    case 0:
                        GameOrdinaryBean gameOrdinaryBean = gson.fromJson(gson.toJson(gameItem), GameOrdinaryBean.class);
                        view.showGameOrdinary(gameOrdinaryBean);
                        break;
                    case 1:
                        GameImageBean gameImageBean = gson.fromJson(gson.toJson(gameItem), GameImageBean.class);
                        view.showGameImages(gameImageBean);
                        break;
                    case 2:
                        GameVideoBean gameVideoBean = gson.fromJson(gson.toJson(gameItem), GameVideoBean.class);
                        view.showGameVideo(gameVideoBean);
                        break;
                }
            }
        } catch (Exception e) {
            // A failure is only logged, and the remaining items of this slice are not drawn.
            LogUtils.e(e);
        }
    }
}
