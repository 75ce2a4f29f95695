package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface DetailContract {

    /** -------------------------------------- Api -------------------------------------- */
    interface Api {

        Subscription fetchDetail(String appId, String action, ResponseSubscriber<GameDetailsBean> requestCallback);

        Subscription fetchDetailStatus(String appId, String accessToken, ResponseSubscriber<HttpResponseBean> callback);

        Subscription postDetailReply(String appId, String secret, String body, ResponseSubscriber<HttpResponseBean> callback);

        Subscription postDetailRemark(String appId, String body, String accessToken, ResponseSubscriber<HttpResponseBean> callback);
    }

    /** ----------------------------------- View2 ----------------------------------- */
    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void showDetail(GameDetailsBean.GameDetailData data);

        void showDetailError(GameDetailsBean.GameDetailData detailData);

        void showError(String error);

        void showDetailUpdate(String name, String status);

        void showFollowState(boolean status, CommentListResponse.Comment data);

        void showMessage(String message);
    }

    /** ------------------------------------- Presenter ------------------------------------- */
    interface Presenter extends BasePresenter {

        void loadDetail(String name, String status);

        void submitDetail(String appId, String secret, String body);

        void followDetail(String appId, String secret);

        void unfollowDetail(String appId, String secret);

        void reportDetail(String remark, String secret);

        void likeDetail(String remark, String secret);

        void shareDetail(String action, String secret);
    }

}
