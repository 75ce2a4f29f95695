/*
 * Contract for a screen that pages through games and submits a chosen one. fetchGameList returns a
 * GameListBean, while uploadGameInfo returns a raw okhttp ResponseBody, which whoever consumes it
 * must read and close.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.home.game.GameListBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import okhttp3.ResponseBody;

import rx.Subscription;

public interface AddGameContract {

    interface View extends BaseView<Presenter> {

        void showNoGames();

        void hideLoading();

        void showGames(List<GameListBean.GameItem> data);

        void showNoMoreGames();

        void finishRefresh();

    }

    interface Presenter extends BasePresenter {

        /**
         * This method takes signKey while the Api's uploadGameInfo takes sign. All six arguments
         * are Strings, so the compiler cannot catch a swapped order between the two.
         */
        void submitGame(String appId, String cchId, String time, String xhU, String xhUCl, String signKey);

        void loadGames(int page, int pageSize);

        void refreshGames();

        void reloadGames();

        void loadMoreGames();

    }

    interface Api {

        Subscription uploadGameInfo(String appId, String cchId, String time, String xhU, String xhUCl, String sign, ResponseSubscriber<ResponseBody> callback);

        Subscription fetchGameList(int page, int limit, ResponseSubscriber<GameListBean> callback);

    }

}
