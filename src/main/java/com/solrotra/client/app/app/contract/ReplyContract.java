/*
 * Contract for publishing or editing a comment. publishComment sends a ReplyRequest, and
 * updateComment sends an id, new content and an int level, both with the access token. The View
 * gets the HttpResponseBean with a message on success, or an error or message string.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface ReplyContract {

    interface View extends BaseView<Presenter> {

        void showError(String error);

        void showPublishSuccess(HttpResponseBean response, String message);

        void showMessage(String message);

        void showUpdateSuccess(HttpResponseBean response, String message);

    }

    interface Presenter extends BasePresenter {

        void publishComment(ReplyRequest request, String accessToken);

        /**
         * Editing needs no ReplyRequest, only the comment id, the new text and an int level. The
         * values of level are not defined by this contract.
         */
        void updateComment(String id, String content, int level, String accessToken);

    }

    interface Api {

        Subscription addComment(ReplyRequest request, String accessToken, ResponseSubscriber<HttpResponseBean> requestCallback);

        Subscription updateComment(String id, String content, int level, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

    }

}
