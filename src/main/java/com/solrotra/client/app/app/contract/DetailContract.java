/*
 * Contract for the game detail screen. The View shows a GameDetailData on first load through
 * showDetail and after a refresh through showRefreshedDetail, with showRefreshFailed for a failed
 * refresh. Separate calls fetch the user's own comment, follow or unfollow the game, and book an
 * appointment with a phone number. Every Api call takes the access token and reports through a
 * ResponseSubscriber.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface DetailContract {

    /** -------------------------------------- Api -------------------------------------- */
    interface Api {

        Subscription fetchDetail(String gameId, String accessToken, ResponseSubscriber<GameDetailsBean> requestCallback);

        Subscription fetchOwnComment(String gameId, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

        /**
         * The Presenter exposes followGame and unfollowGame as two actions, while the Api has only
         * this call with a String type. The View reports the two outcomes with showFollowed and
         * showUnfollowed.
         */
        Subscription followGame(String gameId, String type, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

        Subscription makeAppointment(String gameId, String phone, String accessToken, ResponseSubscriber<HttpResponseBean> callback);
    }

    /** ----------------------------------- View ------------------------------------ */
    interface View extends BaseView<Presenter> {

        void showRefreshFailed();

        void showDetail(GameDetailsBean.GameDetailData data);

        void showRefreshedDetail(GameDetailsBean.GameDetailData detailData);

        void showUnfollowed(String message);

        /**
         * Receives the phone number back together with a message, so the View can show which
         * number was booked without keeping it from the request.
         */
        void showAppointed(String phone, String message);

        /**
         * Takes a reviewed flag alongside a typed Comment, while fetchOwnComment yields only a
         * generic HttpResponseBean. Both values therefore have to be extracted from that response
         * before this is called.
         */
        void showOwnComment(boolean reviewed, CommentListResponse.Comment comment);

        void showFollowed(String message);
    }

    /** ------------------------------------- Presenter ------------------------------------- */
    interface Presenter extends BasePresenter {

        void loadDetail(String gameId, String accessToken);

        void makeAppointment(String gameId, String phone, String accessToken);

        void refreshDetail(String gameId, String accessToken);

        void requestDetail(String gameId, String accessToken);

        void unfollowGame(String gameId, String accessToken);

        void followGame(String gameId, String accessToken);

        void loadOwnComment(String gameId, String accessToken);
    }

}
