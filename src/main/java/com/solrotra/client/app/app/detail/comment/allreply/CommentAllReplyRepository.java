/*
 * Adapts the callbacks of AllReplyRepository to the presenter's ResponseSubscriber for each
 * request in CommentContract.Api. Every method passes its arguments to the object returned by
 * AllReplyRepository.getInstance() along with an RxJava Subscriber: onNext forwards the bean to
 * onSuccess, onError logs the throwable and forwards it to handleError, and onCompleted does
 * nothing. The Subscription that comes back is returned so the presenter can register it with
 * addSubscription.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.CommentContract;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 评论模块
 */

public class CommentAllReplyRepository implements CommentContract.Api {
    /**
     * onSuccess runs once for each item emitted; since onCompleted is empty, no completion signal
     * reaches the presenter.
     */
    @Override
    public Subscription fetchReplyInfo(String commentId, String token, final ResponseSubscriber<CommentAllReplyHeaderBean> responseSubscriber) {
        return AllReplyRepository.getInstance().getReplyInfo(commentId, token, new Subscriber<CommentAllReplyHeaderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is logged here in addition to whatever handleError does with it.
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(CommentAllReplyHeaderBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    /**
     * page and pageSize pass through unchanged; the presenter numbers pages from 1.
     */
    @Override
    public Subscription fetchSubReplies(String commentId, int page, int pageSize, String token, final ResponseSubscriber<CommentAllReplyListBean> responseSubscriber) {
        return AllReplyRepository.getInstance().getReplies(commentId,page, pageSize, token, new Subscriber<CommentAllReplyListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(CommentAllReplyListBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    /**
     * Serves both the main comment's author and every reply user; each call is its own request.
     */
    @Override
    public Subscription fetchUserInfo(String uid, final ResponseSubscriber<UserInfoResponse> responseSubscriber) {
        return AllReplyRepository.getInstance().getCommentUserInfo(uid, new Subscriber<UserInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(UserInfoResponse bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    /**
     * type is the presenter's TYPE_FOLLOW ("1") or TYPE_UNFOLLOW ("2"), so following and
     * unfollowing share this one call.
     */
    @Override
    public Subscription followGame(String gameId, String type, String token, final ResponseSubscriber<HttpResponseBean> responseSubscriber) {
        return AllReplyRepository.getInstance().followGame(gameId, type, token, new Subscriber<HttpResponseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    /**
     * type is an int here and reaches AllReplyRepository.likeComment unchanged; the presenter
     * treats 1 as a like.
     */
    @Override
    public Subscription likeComment(String commentId, int type, String token, final ResponseSubscriber<LikeResult> responseSubscriber) {
        return AllReplyRepository.getInstance().likeComment(commentId, type, token, new Subscriber<LikeResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(LikeResult bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    /**
     * Maps to AllReplyRepository.addComment; the presenter then checks the response's data map to
     * tell a published reply from a rejected one.
     */
    @Override
    public Subscription postComment(ReplyRequest replyRequest, String token, final ResponseSubscriber<HttpResponseBean> responseSubscriber) {
        return AllReplyRepository.getInstance().addComment(replyRequest, token, new Subscriber<HttpResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }
}
