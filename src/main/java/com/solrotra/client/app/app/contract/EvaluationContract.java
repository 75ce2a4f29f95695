/*
 * Contract for the full list of a game's evaluations. The score summary comes from
 * fetchScoreDetail as a ScoreInfo, comments page in through fetchCommentList as
 * CommentListResponse.Comment items, and author details are fetched one uid at a time. The View
 * separates a list (showEvaluations), an empty result (showEmpty) and the end of paging
 * (showNoMore). fetchScoreDetail and fetchUserInfo are the only Api calls that take no access
 * token.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.detail.comment.CommentScoreResponse;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface EvaluationContract {

    interface View extends BaseView<Presenter> {

        void showNoMore();

        void onReplyPosted();

        void showEmpty();

        void showEvaluations(List<CommentListResponse.Comment> evaluations);

        void showMessage(String message);

        void showEvaluationDetail(CommentScoreResponse.ScoreInfo evaluationDetail);

        /**
         * This echoes the position, index and isUid given to loadReplyUserInfo, so a result can be
         * written to the right reply of the right comment.
         */
        void showReplyUserInfo(int position, int index, boolean isUid, UserInfoResponse data);

        void showCommentUserInfo(int position, UserInfoResponse data);

    }

    interface Presenter extends BasePresenter {

        void loadScoreDetail(String gameId);

        /**
         * This is the only Presenter method with explicit page and pageSize. refresh and loadMore
         * take just the game id and token, so their page cursor must be kept by the implementer.
         */
        void loadComments(String gameId, int page, int pageSize, String accessToken);

        void likeComment(String commentId, int type, String accessToken);

        void refresh(String gameId, String accessToken);

        void loadReplyUserInfo(int position, int index, boolean isUid, String uid);

        void loadCommentUserInfo(int position, String uid);

        void postReply(ReplyRequest request, String accessToken);

        void loadMore(String gameId, String accessToken);

    }

    interface Api {

        Subscription postComment(ReplyRequest request, String accessToken, ResponseSubscriber<HttpResponseBean> requestCallback);

        Subscription fetchCommentList(String gameId, int page, int pageSize, String accessToken, ResponseSubscriber<CommentListResponse> callback);

        Subscription likeComment(String commentId, int type, String accessToken, ResponseSubscriber<LikeResult> callback);

        Subscription fetchScoreDetail(String gameId, ResponseSubscriber<CommentScoreResponse> callback);

        Subscription fetchUserInfo(String uid, ResponseSubscriber<UserInfoResponse> callback);

    }

}
