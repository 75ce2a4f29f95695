package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.detail.details.GameDetailLikeResult;
import com.solrotra.client.app.app.detail.details.GameDetailPopularEvaluationBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface GameDetailContract {

    /** ------------------------------------- Api ------------------------------------- */
    interface Api {

        Subscription fetchGameDetail(String appId, int id, String body, ResponseSubscriber<GameDetailLikeResult> requestCallback);

        Subscription fetchGameInfo(String appId, String extras, ResponseSubscriber<GameDetailPopularEvaluationBean> requestCallback);

        Subscription fetchGameComments(String appId, ResponseSubscriber<UserInfoResponse> requestCallback);

        Subscription postGameComment(ReplyRequest message, String body, ResponseSubscriber<HttpResponseBean> callback);
    }

    /** ------------------------------------- View2 ------------------------------------- */
    interface View2 extends BaseView<Presenter> {

        void showMessage(String message);

        void showLoading();

        void showGameInfo(List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> gameData);

        void hideLoading3();

        void showGameComment(int page, UserInfoResponse value);

        void showGameStatus(int followCount, int likeCount, boolean like, UserInfoResponse message);

    }

    /** -------------------------------- Presenter -----------------------------------*/
    interface Presenter extends BasePresenter {

        void loadGameInfo(String action, String extras);

        void loadGameDetail(String appId, int id, String subject);

        void updateGameStatus(int eid, int whoHasLiked, boolean isLike, String operation);

        void deleteGame(int eid, String operation);

        void postGameReply(ReplyRequest content, String operation);

    }
}
