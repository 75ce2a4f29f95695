package com.solrotra.client.app.app.detail.comment.allreply;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.CommentContract;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

/**
 * 评论模块
 */

public class CommentAllReplyRepository implements CommentContract.Api {
    @Override
    public o fetchAllReplies(String commentId, String token, final ResponseSubscriber<CommentAllReplyHeaderBean> responseSubscriber) {
        return AllReplyRepository.getInstance().getReplyInfo(commentId, token, new n<CommentAllReplyHeaderBean>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(CommentAllReplyHeaderBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    @Override
    public o fetchSubReplies(String commentId, int page, int pageSize, String token, final ResponseSubscriber<CommentAllReplyListBean> responseSubscriber) {
        return AllReplyRepository.getInstance().getReplies(commentId,page, pageSize, token, new n<CommentAllReplyListBean>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(CommentAllReplyListBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    @Override
    public o fetchCommentDetail(String replyId, final ResponseSubscriber<UserInfoResponse> responseSubscriber) {
        return AllReplyRepository.getInstance().getCommentUserInfo(replyId, new n<UserInfoResponse>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(UserInfoResponse bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    @Override
    public o postReply(String gameId, String type, String token, final ResponseSubscriber<HttpResponseBean> responseSubscriber) {
        return AllReplyRepository.getInstance().followGame(gameId, type, token, new n<HttpResponseBean>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(HttpResponseBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    @Override
    public o fetchComments(String followType, int likeId, String token, final ResponseSubscriber<LikeResult> responseSubscriber) {
        return AllReplyRepository.getInstance().likeComment(followType, likeId, token, new n<LikeResult>() {
            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(LikeResult bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }

    @Override
    public o postComment(ReplyRequest replyRequest, String token, final ResponseSubscriber<HttpResponseBean> responseSubscriber) {
        return AllReplyRepository.getInstance().addComment(replyRequest, token, new n<HttpResponseBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void a(HttpResponseBean bean) {
                responseSubscriber.onSuccess(bean);
            }
        });
    }
}
