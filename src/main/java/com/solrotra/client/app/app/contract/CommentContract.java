/*
 * Contract for the all-replies view of one game comment. Header data arrives as
 * CommentAllReplyHeaderBean.DataBean, sub-replies page in as CommentAllReplyListBean entries, and
 * the authors of the comment and of each reply are looked up one uid at a time through
 * fetchUserInfo. Like, follow and reply actions each have a matching success callback on the View.
 * The Api offers a single followGame with a String type, while the Presenter exposes followGame
 * and unfollowGame separately.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.detail.comment.allreply.CommentAllReplyHeaderBean;
import com.solrotra.client.app.app.detail.comment.allreply.CommentAllReplyListBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface CommentContract {

    interface View extends BaseView<Presenter> {

        void stopRefreshing();

        void onUnfollowGameSuccess();

        void showPrompt(String prompt);

        void onUnlikeSuccess();

        void showCommentUserInfo(UserInfoResponse userInfo);

        /**
         * This mirrors the position and type parameters of loadReplyUserInfo, so a result can be
         * matched to the row that asked for it when several lookups are in flight.
         */
        void showReplyUserInfo(int position, String type, UserInfoResponse userInfo);

        void showSubReplies(List<CommentAllReplyListBean.CommentReplyBean> replies);

        void onPublishSuccess();

        void showReplyUpdate(CommentAllReplyHeaderBean.DataBean message);

        void showAllReply(CommentAllReplyHeaderBean.DataBean message);

        void onFollowGameSuccess(String message);

    }

    interface Presenter extends BasePresenter {

        void likeComment(String commentId, int type, String accessToken);

        void refresh(String commentId, String accessToken);

        void loadReplyUserInfo(int position, String type, String uid);

        // 回复评论
        void replyToComment(ReplyRequest message, String appId);

        void loadCommentUserInfo(String uid);

        /**
         * This is the only Presenter method with explicit page and pageSize. refresh, swipeRefresh
         * and loadMore take only the comment id and token, so the page they use must be tracked by
         * the implementer.
         */
        void loadSubReplies(String commentId, int page, int pageSize, String accessToken);

        void swipeRefresh(String commentId, String accessToken);

        void loadReplyInfo(String commentId, String accessToken);

        void loadMore(String commentId, String accessToken);

        void followGame(String gameId, String accessToken);

        void unfollowGame(String gameId, String accessToken);

    }

    interface Api {

        /**
         * Unlike the other Api calls, this one takes an operation String in place of an access
         * token. The Presenter's replyToComment takes an appId instead, so the two signatures do
         * not line up one to one.
         */
        Subscription postComment(ReplyRequest message, String operation, ResponseSubscriber<HttpResponseBean> requestCallback);

        Subscription fetchSubReplies(String commentId, int page, int pageSize, String accessToken, ResponseSubscriber<CommentAllReplyListBean> callback);

        Subscription likeComment(String commentId, int type, String accessToken, ResponseSubscriber<LikeResult> callback);

        Subscription fetchUserInfo(String uid, ResponseSubscriber<UserInfoResponse> callback);

        Subscription fetchReplyInfo(String commentId, String accessToken, ResponseSubscriber<CommentAllReplyHeaderBean> callback);

        Subscription followGame(String gameId, String type, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

    }

}
