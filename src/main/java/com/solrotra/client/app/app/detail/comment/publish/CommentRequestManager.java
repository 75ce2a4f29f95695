package com.solrotra.client.app.app.detail.comment.publish;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.framework.net.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.n;
import rx.o;

public class CommentRequestManager {

    private static volatile CommentRequestManager instance;

    private CommentRequestManager() {

    }

    public static CommentRequestManager getInstance() {
        RetrofitClient.setBaseUrl("https://m.gamestore.example");
        if (instance == null) {
            synchronized (CommentRequestManager.class) {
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
    public o addComment(ReplyRequest request, String accessToken, n<HttpResponseBean> subscriber) {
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
    public o updateComment(String id, String content, int level, String accessToken, n<HttpResponseBean> subscriber) {
        return RxUtils.subscribe(
                RetrofitClient.getRetrofit()
                        .create(CommentApi.class)
                        .updateComment(id, content, level, accessToken),
                subscriber
        );
    }
}
