/*
 * Adapts the app's ResponseSubscriber callbacks to the rx Subscriber that DetailApi expects, with
 * one method per detail-page request. Each wrapper logs an error through LogUtils and then passes
 * it to handleError. It hands each emitted response to onSuccess unchanged and ignores completion.
 * The Subscription from DetailApi is returned as is, so the presenter can register and cancel it.
 */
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
    public Subscription fetchDetail(String appId, String accessToken, final ResponseSubscriber<GameDetailsBean> subscriber) {
        // onNext is the only success path, so a request that completes without emitting a value
        // reaches neither onSuccess nor handleError.
        return DetailApi.getInstance().getGameDetail(appId, accessToken, new Subscriber<GameDetailsBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Logging comes before forwarding, so the error is recorded even if the
                // subscriber's handling throws.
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
    public Subscription followGame(String appId, String operate,String accessToken, final ResponseSubscriber<HttpResponseBean> subscriber) {
        // operate is passed straight through without a check here; the presenter supplies
        // TYPE_FOLLOW or TYPE_UNFOLLOW.
        return DetailApi.getInstance().followGame(appId, operate, accessToken, new Subscriber<HttpResponseBean>() {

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
    public Subscription makeAppointment(String appId, String mobile,String accessToken, final ResponseSubscriber<HttpResponseBean> subscriber) {
        // mobile and accessToken are forwarded exactly as given; nothing in this method inspects
        // them.
        return DetailApi.getInstance().makeAppointment(appId, mobile, accessToken, new Subscriber<HttpResponseBean>() {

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
    public Subscription fetchOwnComment(String appId, String accessToken, final ResponseSubscriber<HttpResponseBean> subscriber) {
        // The own-comment reply is typed only as the generic HttpResponseBean, so its data reaches
        // the presenter untyped and the presenter has to cast it.
        return DetailApi.getInstance().getOwnComment(appId, accessToken, new Subscriber<HttpResponseBean>() {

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
