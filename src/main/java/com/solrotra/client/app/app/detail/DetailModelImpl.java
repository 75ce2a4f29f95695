package com.solrotra.client.app.app.detail;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.DetailContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

/**
 * 详情
 */
public class DetailModelImpl implements DetailContract.Api {

    @Override
    public o fetchDetail(String appId, String gameId, final ResponseSubscriber<GameDetailsBean> subscriber) {
        return DetailApi.getInstance().getGameDetail(appId, gameId, new n<GameDetailsBean>() {

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(GameDetailsBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

    @Override
    public o postDetailReply(String appId, String operate,String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().followGame(appId, operate, gameId, new n<HttpResponseBean>() {

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }
    @Override
    public o postDetailRemark(String appId, String mobile,String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().makeAppointment(appId, mobile, gameId, new n<HttpResponseBean>() {

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

    @Override
    public o fetchDetailStatus(String appId, String gameId, final ResponseSubscriber<HttpResponseBean> subscriber) {
        return DetailApi.getInstance().getTopComment(appId, gameId, new n<HttpResponseBean>() {

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(HttpResponseBean response) {
                subscriber.onSuccess(response);
            }
        });
    }

}
