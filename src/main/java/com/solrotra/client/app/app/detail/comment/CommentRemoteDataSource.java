package com.solrotra.client.app.app.detail.comment;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.EvaluationContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class CommentRemoteDataSource implements EvaluationContract.Api {
    @Override
    public o fetchEvaluationDetail(String id, final ResponseSubscriber<CommentScoreResponse> callback) {
        return CommentRepository.getInstance().fetchScoreDetail(id, new n<CommentScoreResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(CommentScoreResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public o fetchEvaluations(String id, int likeFlag, String token, final ResponseSubscriber<LikeResult> callback) {
        return CommentRepository.getInstance().likeComment(id, likeFlag, token, new n<LikeResult>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(LikeResult response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public o fetchEvaluationReplies(String id, int current, int size, String orderBy, final ResponseSubscriber<CommentListResponse> callback) {
        return CommentRepository.getInstance().fetchCommentList(id, current, size, orderBy, new n<CommentListResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(CommentListResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public o postEvaluation(ReplyRequest request, String token, final ResponseSubscriber<HttpResponseBean> callback) {
        return CommentRepository.getInstance().postComment(request, token, new n<HttpResponseBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(HttpResponseBean response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public o fetchUserEvaluations(String token, final ResponseSubscriber<UserInfoResponse> callback) {
        return CommentRepository.getInstance().fetchUserInfo(token, new n<UserInfoResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void a(UserInfoResponse response) {
                callback.onSuccess(response);
            }
        });
    }
}
