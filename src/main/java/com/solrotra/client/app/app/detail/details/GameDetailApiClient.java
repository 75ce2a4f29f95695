/*
 * Lazily created singleton that turns each game-detail request into a Retrofit call on
 * GameDetailService and subscribes the caller's RxJava Subscriber through RxUtils. Each method
 * returns the resulting Subscription so the caller can unsubscribe. Every getInstance call first
 * sets the shared RetrofitClient base URL, then returns the single instance.
 */
package com.solrotra.client.app.app.detail.details;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscription;
import rx.Subscriber;

public class GameDetailApiClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile GameDetailApiClient instance;

    private GameDetailApiClient() {}

    public static GameDetailApiClient getInstance() {
        // Runs on every call, not only the first, so the base URL is reapplied each time the
        // client is fetched.
        RetrofitClient.setBaseUrl("https://m.portal.example");
        if (instance == null) {
            synchronized (GameDetailApiClient.class) {
                if (instance == null) {
                    instance = new GameDetailApiClient();
                }
            }
        }
        return instance;
    }

    public Subscription fetchComments(String gameId, String accessToken, Subscriber<GameDetailPopularEvaluationBean> subscriber) {
        // A new service proxy is created from the current Retrofit object on each call instead of
        // being cached.
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameDetailService.class).fetchComments(gameId, accessToken), subscriber);
    }

    /**
     * 获取用户信息
     */
    public Subscription fetchUserInfo(String uid, Subscriber<UserInfoResponse> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameDetailService.class).fetchUserInfo(uid), subscriber);
    }

    public Subscription likeComment(String mainCommentId, int type, String accessToken, Subscriber<GameDetailLikeResult> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameDetailService.class).likeComment(mainCommentId, type, accessToken), subscriber);
    }

    public Subscription addComment(ReplyRequest request, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(GameDetailService.class).addComment(request, accessToken), subscriber);
    }
}
