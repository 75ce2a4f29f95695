/*
 * Adapts the CommentRepository singleton's RxJava Subscriber interface to the ResponseSubscriber
 * callbacks used by the presenter. Each of the five methods wraps the caller's callback in the
 * same way: onNext goes to onSuccess, onError is logged and passed to handleError, and onCompleted
 * does nothing. Each returns the repository's Subscription, so the presenter can register it
 * through addSubscription.
 */
package com.solrotra.client.app.app.detail.comment;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.EvaluationContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class CommentRemoteDataSource implements EvaluationContract.Api {
    @Override
    public Subscription fetchScoreDetail(String id, final ResponseSubscriber<CommentScoreResponse> callback) {
        // The Subscription returned here is the one the presenter registers.
        return CommentRepository.getInstance().fetchScoreDetail(id, new Subscriber<CommentScoreResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged here before being passed on, so failures appear in the log
                // even where the presenter's error callback is empty.
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(CommentScoreResponse response) {
                // Each emitted response goes to onSuccess, including a null one, which the
                // presenter's callbacks check for.
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription likeComment(String id, int likeFlag, String token, final ResponseSubscriber<LikeResult> callback) {
        return CommentRepository.getInstance().likeComment(id, likeFlag, token, new Subscriber<LikeResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(LikeResult response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription fetchCommentList(String id, int current, int size, String orderBy, final ResponseSubscriber<CommentListResponse> callback) {
        return CommentRepository.getInstance().fetchCommentList(id, current, size, orderBy, new Subscriber<CommentListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(CommentListResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription postComment(ReplyRequest request, String token, final ResponseSubscriber<HttpResponseBean> callback) {
        // The caller's token is forwarded with the request, and the raw HttpResponseBean is handed
        // back for the presenter to inspect.
        return CommentRepository.getInstance().postComment(request, token, new Subscriber<HttpResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription fetchUserInfo(String uid, final ResponseSubscriber<UserInfoResponse> callback) {
        // The presenter calls this once per commenter and per shown reply user, so it runs many
        // times in parallel for a page.
        return CommentRepository.getInstance().fetchUserInfo(uid, new Subscriber<UserInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(UserInfoResponse response) {
                callback.onSuccess(response);
            }
        });
    }
}
