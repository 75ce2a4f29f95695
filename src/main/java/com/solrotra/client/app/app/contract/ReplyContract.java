package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface ReplyContract {

    interface View2 extends BaseView<Presenter> {

        void showError(String error);

        void showReplySuccess(HttpResponseBean action, String body);

        void showMessage(String message);

        void showSubReplySuccess(HttpResponseBean action, String body);

    }

    interface Presenter extends BasePresenter {

        void replyToComment(ReplyRequest message, String body);

        void replyToSubComment(String action, String subComment, int like, String body);

    }

    interface Api {

        Subscription postReply(ReplyRequest message, String subComment, ResponseSubscriber<HttpResponseBean> requestCallback);

        Subscription postSubReply(String action, String subComment, int like, String body, ResponseSubscriber<HttpResponseBean> callback);

    }

}
