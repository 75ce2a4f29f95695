/*
 * Contract for the gift centre. fetchGiftGames returns a GiftCenterTabBean for a tab, fetchGifts
 * returns the overall gift list, and fetchGameGifts returns the gifts of one game, all keyed by
 * the access token. The View has three ways to present a gift list: showGifts replaces it,
 * appendGifts extends it and showUserGifts shows the user's own.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.home.gift.GiftCenterPagerBean;
import com.solrotra.client.app.app.home.gift.GiftCenterTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface GiftContract {

    interface View extends BaseView<Presenter> {

        void showGiftGames(List<GiftCenterTabBean.GiftCenterTabItem> data);

        void showLoading();

        void hideLoading();

        void showGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

        void appendGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

        void showUserGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

    }

    interface Presenter extends BasePresenter {

        void loadGiftGames(String accessToken);

        void loadGiftDetail(String gameId, String accessToken);

        void loadGifts(String accessToken);

        /**
         * This method takes a tab string as well as the token, while loadGiftGames takes only the
         * token. The tab that loadGiftGames uses therefore has to come from the implementer.
         */
        void requestGiftGames(String tab, String accessToken);

        void refreshGifts(String accessToken);

        void refreshGiftDetail(String gameId, String accessToken);

    }

    interface Api {

        Subscription fetchGifts(String accessToken, ResponseSubscriber<GiftCenterPagerBean> requestCallback);

        Subscription fetchGiftGames(String tab, String accessToken, ResponseSubscriber<GiftCenterTabBean> requestCallback);

        Subscription fetchGameGifts(String gameId, String accessToken, ResponseSubscriber<GiftCenterPagerBean> requestCallback);

    }

}
