package com.solrotra.client.app.app.detail.comment.publish;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.ReplyContract;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class CommentModel implements ReplyContract.Api {
    @Override
    public o postReply(ReplyRequest request, String accessToken,
                                     final ResponseSubscriber<HttpResponseBean> subscriber) {
        return CommentRequestManager.getInstance().addComment(
                request,
                accessToken,
                new n<HttpResponseBean>() {

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {
                        LogUtils.e(e);
                        subscriber.handleError(e);
                    }

                    @Override
                    public void a(HttpResponseBean httpResponseBean) {
                        subscriber.onSuccess(httpResponseBean);
                    }
                }
        );
    }

    @Override
    public o postSubReply(String id, String content, int level, String accessToken,
                                        final ResponseSubscriber<HttpResponseBean> subscriber) {
        return CommentRequestManager.getInstance().updateComment(
                id,
                content,
                level,
                accessToken,
                new n<HttpResponseBean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {
                        LogUtils.e(e);
                        subscriber.handleError(e);
                    }

                    @Override
                    public void a(HttpResponseBean httpResponseBean) {

                        subscriber.onSuccess(httpResponseBean);
                    }
                }
        );
    }

}
