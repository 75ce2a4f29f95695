/*
 * Singleton front for the comment endpoints. Each method builds the CommentApi Retrofit proxy from
 * the shared RetrofitClient, calls one endpoint and passes that Observable, together with the
 * caller's Subscriber, to RxUtils.subscribe. The Subscription it gets back goes to the caller, who
 * can use it to unsubscribe.
 */
package com.solrotra.client.app.app.detail.comment;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class CommentRepository {

    // 单例模式
    private volatile static CommentRepository instance;

    private CommentRepository() {
    }

    public static CommentRepository getInstance() {
        // The base URL is set on the shared client on every getInstance call, before the instance
        // check, so getting the repository always points RetrofitClient at this host again.
        RetrofitClient.setBaseUrl("https://m.mobilegames.example");
        // Double-checked locking: the volatile field lets the unlocked first check see only a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 评分详情
     *
     * @param appId 游戏ID
     * @param subscriber
     * @return
     */
    public Subscription fetchScoreDetail(String appId, Subscriber<CommentScoreResponse> subscriber) {
        // The proxy is created afresh on each call from whatever Retrofit instance RetrofitClient
        // returns at that moment, so the base URL in force then is the one used.
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(CommentApi.class)
                .fetchScoreDetail(appId), subscriber);
    }

    /**
     * 评论列表
     *
     * @param appId 游戏ID
     * @param page
     * @param pageSize
     * @param accessToken
     * @param subscriber
     * @return
     */
    public Subscription fetchCommentList(String appId, int page, int pageSize, String accessToken, Subscriber<CommentListResponse> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(CommentApi.class)
                .fetchCommentList(appId, page, pageSize, accessToken), subscriber);
    }

    /**
     * 用户信息
     *
     * @param uid
     * @param subscriber
     * @return
     */
    public Subscription fetchUserInfo(String uid, Subscriber<UserInfoResponse> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(CommentApi.class)
                .fetchUserInfo(uid), subscriber);
    }

    /**
     * 点赞
     *
     * @param mainCommentId
     * @param type
     * @param accessToken
     * @param subscriber
     * @return
     */
    public Subscription likeComment(String mainCommentId, int type, String accessToken, Subscriber<LikeResult> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(CommentApi.class)
                .likeComment(mainCommentId, type, accessToken), subscriber);
    }

    /**
     * 发布评论
     * @param replyRequest
     * @param accessToken
     * @param subscriber
     * @return
     */
    public Subscription postComment(ReplyRequest replyRequest, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(CommentApi.class)
                .postComment(replyRequest, accessToken), subscriber);
    }
}
