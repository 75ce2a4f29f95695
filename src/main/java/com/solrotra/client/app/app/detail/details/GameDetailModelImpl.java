/*
 * Implements the contract's Api by forwarding each call to the GameDetailApiClient singleton and
 * adapting RxJava Subscriber callbacks to the app's ResponseSubscriber. All four methods follow
 * the same pattern. onNext passes the response to callback.onSuccess. onError logs the throwable
 * and then hands it to callback.handleError. onCompleted does nothing. The Subscription from the
 * client goes back to the caller, and the presenter registers it with addSubscription.
 */
package com.solrotra.client.app.app.detail.details;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.GameDetailContract;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscription;
import rx.Subscriber;

public class GameDetailModelImpl implements GameDetailContract.Api {

    @Override
    public Subscription fetchPopularEvaluations(String gameId, String accessToken, final ResponseSubscriber<GameDetailPopularEvaluationBean> callback) {
        // callback is final so the anonymous Subscriber can capture it and call it from its
        // callbacks.
        return GameDetailApiClient.getInstance().fetchComments(gameId, accessToken, new Subscriber<GameDetailPopularEvaluationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged here before delegation, so it is recorded whatever
                // handleError does with it.
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(GameDetailPopularEvaluationBean response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription fetchUserInfo(String uid, final ResponseSubscriber<UserInfoResponse> callback) {
        // Goes to the same endpoint for the commenter and for both sides of a reply; the presenter
        // tells the cases apart by the positions it captures.
        return GameDetailApiClient.getInstance().fetchUserInfo(uid, new Subscriber<UserInfoResponse>() {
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

    @Override
    public Subscription likeComment(String mainCommentId, int type, String accessToken, final ResponseSubscriber<GameDetailLikeResult> callback) {
        // type is passed through unchanged as a path segment of the like URL.
        return GameDetailApiClient.getInstance().likeComment(mainCommentId, type, accessToken, new Subscriber<GameDetailLikeResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                callback.handleError(e);
            }

            @Override
            public void onNext(GameDetailLikeResult response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription postGameComment(ReplyRequest request, String accessToken, final ResponseSubscriber<HttpResponseBean> callback) {
        // The contract's postGameComment maps to the client's addComment endpoint. The token
        // travels as the access_token query parameter.
        return GameDetailApiClient.getInstance().addComment(request, accessToken, new Subscriber<HttpResponseBean>() {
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
}
