/*
 * Contract for the games home feed. fetchIndexInfo returns one GameIndexInfoBean, and the View has
 * separate show methods for the banner, latest news, special activities and the ordinary, image
 * and video game sections. fetchGames pages a GameListBean by page, limit and type, and the View
 * signals the result with hideLoading, showEmpty or showNoMore.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.home.game.GameIndexInfoBean;
import com.solrotra.client.app.app.home.game.GameListBean;
import com.solrotra.client.app.app.home.game.banner.GameBannerList;
import com.solrotra.client.app.app.home.game.gameimage.GameImageBean;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryBean;
import com.solrotra.client.app.app.home.game.gamevideo.GameVideoBean;
import com.solrotra.client.app.app.home.game.lastestnews.LatestNewsList;
import com.solrotra.client.app.app.home.game.specialactivity.SpecialActivityList;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface GameContract {

    interface View extends BaseView<Presenter> {

        void showNoMore();

        void hideLoading();

        void showEmpty();

        void showBanner(GameBannerList data);

        void showLatestNews(LatestNewsList data);

        void showSpecialActivities(SpecialActivityList data);

        void showGameOrdinary(GameOrdinaryBean data);

        void showGameImages(GameImageBean data);

        void showGameVideo(GameVideoBean data);

    }

    interface Presenter extends BasePresenter {

        void loadMoreGames();

        /**
         * This mirrors the page, limit and type of fetchGames. loadGames, refreshGames and
         * loadMoreGames take none of these, so any page or type they use comes from state the
         * implementer keeps.
         */
        void requestGames(int page, int limit, String type);

        void loadGames();

        void refreshGames();

        void loadIndexInfo();

    }

    interface Api {

        Subscription fetchGames(int page, int limit, String type, ResponseSubscriber<GameListBean> requestCallback);

        Subscription fetchIndexInfo(ResponseSubscriber<GameIndexInfoBean> requestCallback);

    }

}
