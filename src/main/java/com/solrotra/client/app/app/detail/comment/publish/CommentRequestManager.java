/*
 * Lazily created singleton that turns the comment API calls into subscriptions. Each method
 * creates CommentApi from RetrofitClient's shared Retrofit, then passes the Observable and
 * subscriber to RxUtils.subscribe and returns the resulting Subscription. getInstance sets the
 * Retrofit base URL on every call, so anything reaching these methods through it has pointed
 * RetrofitClient at this host first.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class CommentRequestManager {

    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private static volatile CommentRequestManager instance;

    private CommentRequestManager() {

    }

    public static CommentRequestManager getInstance() {
        // Runs before the null check on every call, not just the first, and changes
        // RetrofitClient's shared base URL for every later request.
        RetrofitClient.setBaseUrl("https://m.gamestore.example");
        if (instance == null) {
            synchronized (CommentRequestManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CommentRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加评论
     */
    public Subscription addComment(ReplyRequest request, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(
                RetrofitClient.getRetrofit()
                        .create(CommentApi.class)
                        .addComment(request, accessToken),
                subscriber
        );
    }

    /**
     * 更新已发表的评论
     */
    public Subscription updateComment(String id, String content, int level, String accessToken, Subscriber<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(
                RetrofitClient.getRetrofit()
                        .create(CommentApi.class)
                        .updateComment(id, content, level, accessToken),
                subscriber
        );
    }
}
