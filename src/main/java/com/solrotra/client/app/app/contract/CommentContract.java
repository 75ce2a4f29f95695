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

    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError(String error);

        void showEmpty();

        void showComment(UserInfoResponse comment);

        void showCommentUpdate(int likeCount, String status, UserInfoResponse comment);

        void showSubReplies(List<CommentAllReplyListBean.CommentReplyBean> replies);

        void onPublishSuccess();

        void showReplyUpdate(CommentAllReplyHeaderBean.DataBean message);

        void showAllReply(CommentAllReplyHeaderBean.DataBean message);

        void showMessage(String message);

    }

    interface Presenter extends BasePresenter {

        void loadComments(String appId, int page, String sort);

        void followComment(String appId, String commentId);

        // 点赞
        void likeComment(int commentId, String appId, String operation);

        // 回复评论
        void replyToComment(ReplyRequest message, String appId);

        void deleteComment(String commentId);

        void loadSubReplies(String commentId, int page, int pageSize, String sort);

        void likeReply(String replyId, String likeStatus);

        void replyToReply(String replyId, String content);

        void deleteReply(String replyId, String content);

        void reportComment(String commentId, String operation);

        void unfollowComment(String commentId, String operation);

    }

    interface Api {

        Subscription postComment(ReplyRequest message, String operation, ResponseSubscriber<HttpResponseBean> requestCallback);

        Subscription fetchSubReplies(String commentId, int page, int pageSize, String sort, ResponseSubscriber<CommentAllReplyListBean> callback);

        Subscription likeComment(String commentId, int type, String accessToken, ResponseSubscriber<LikeResult> callback);

        Subscription fetchUserInfo(String uid, ResponseSubscriber<UserInfoResponse> callback);

        Subscription fetchReplyInfo(String commentId, String accessToken, ResponseSubscriber<CommentAllReplyHeaderBean> callback);

        Subscription followGame(String gameId, String type, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

    }

}
