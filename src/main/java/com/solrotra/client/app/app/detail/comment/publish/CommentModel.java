/*
 * Adapts the request manager's RxJava callbacks to the app's ResponseSubscriber for both comment
 * calls. Each method builds a Subscriber that logs errors and forwards them to handleError, and
 * forwards each emitted response to onSuccess. It returns the Subscription so the caller can track
 * and cancel it. Completion is ignored, so the ResponseSubscriber hears only of values and errors.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.ReplyContract;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class CommentModel implements ReplyContract.Api {
    @Override
    public Subscription addComment(ReplyRequest request, String accessToken,
                                     final ResponseSubscriber<HttpResponseBean> subscriber) {
        // The returned Subscription is what the presenter registers through addSubscription.
        return CommentRequestManager.getInstance().addComment(
                request,
                accessToken,
                new Subscriber<HttpResponseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before handleError runs, so the error is recorded whatever
                        // handleError does with it.
                        LogUtils.e(e);
                        subscriber.handleError(e);
                    }

                    @Override
                    public void onNext(HttpResponseBean httpResponseBean) {
                        // The raw wrapper is passed on unchecked; judging its code is left to the
                        // ResponseSubscriber.
                        subscriber.onSuccess(httpResponseBean);
                    }
                }
        );
    }

    @Override
    public Subscription updateComment(String id, String content, int level, String accessToken,
                                        final ResponseSubscriber<HttpResponseBean> subscriber) {
        // Same wrapping as addComment, with the edit's id, text, level and token passed through
        // unchanged.
        return CommentRequestManager.getInstance().updateComment(
                id,
                content,
                level,
                accessToken,
                new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        subscriber.handleError(e);
                    }

                    @Override
                    public void onNext(HttpResponseBean httpResponseBean) {

                        subscriber.onSuccess(httpResponseBean);
                    }
                }
        );
    }

}
