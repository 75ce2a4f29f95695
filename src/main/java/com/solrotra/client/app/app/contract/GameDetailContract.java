/*
 * Contract for the popular evaluations on a game's detail page. The Presenter loads a list of
 * GameDetailPopularEvaluationDataBean for a game, likes a main comment, posts a reply, and
 * resolves commenter and reply-user details by uid. The View receives the list or
 * showNoEvaluations, a message string, and user info tagged with the positions it belongs to.
 */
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

        /**
         * Returns a GameDetailLikeResult, which is a different type from the LikeResult used by
         * CommentContract and EvaluationContract. A handler written for one cannot be passed
         * results from the other.
         */
        Subscription likeComment(String mainCommentId, int type, String accessToken, ResponseSubscriber<GameDetailLikeResult> requestCallback);

        Subscription fetchPopularEvaluations(String gameId, String accessToken, ResponseSubscriber<GameDetailPopularEvaluationBean> requestCallback);

        Subscription fetchUserInfo(String uid, ResponseSubscriber<UserInfoResponse> requestCallback);

        Subscription postGameComment(ReplyRequest request, String accessToken, ResponseSubscriber<HttpResponseBean> callback);
    }

    /** ------------------------------------- View -------------------------------------- */
    interface View extends BaseView<Presenter> {

        void showMessage(String message);

        void refreshEvaluations();

        void showPopularEvaluations(List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> evaluations);

        void showNoEvaluations();

        void showCommenterInfo(int position, UserInfoResponse userInfo);

        /**
         * Carries back the comment position, the reply position within it and the isAuthor flag
         * given to loadReplyUserInfo, so the View can place the info in the right reply of the
         * right comment.
         */
        void showReplyUserInfo(int position, int replyPosition, boolean isAuthor, UserInfoResponse userInfo);

    }

    /** -------------------------------- Presenter -----------------------------------*/
    interface Presenter extends BasePresenter {

        void loadPopularEvaluations(String gameId, String accessToken);

        void likeComment(String mainCommentId, int type, String accessToken);

        void loadReplyUserInfo(int position, int replyPosition, boolean isAuthor, String uid);

        void loadCommenterInfo(int position, String uid);

        void postGameReply(ReplyRequest request, String accessToken);

    }
}
