package com.solrotra.client.app.app.detail;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.DetailContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 详情
 */
public class DetailModelImpl implements DetailContract.Api {

    @Override
    public Subscription fetchDetail(String appId, String gameId, final ResponseSubscriber<GameDetailsBean> subscriber) {
        return DetailApi.getInstance().getGameDetail(appId, gameId, new Subscriber<GameDetailsBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GameDetailsBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription postDetailReply(String appId, String operate,String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().followGame(appId, operate, gameId, new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }
    @Override
    public Subscription postDetailRemark(String appId, String mobile,String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().makeAppointment(appId, mobile, gameId, new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

    @Override
    public Subscription fetchDetailStatus(String appId, String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().getTopComment(appId, gameId, new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

}
