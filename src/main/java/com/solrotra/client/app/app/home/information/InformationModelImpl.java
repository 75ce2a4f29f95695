package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class InformationModelImpl implements InformationContract.Api {

    @Override
    public o fetchNewsDetail(String gameId, ResponseSubscriber<GameDetailNewsTabBean> responseSubscriber) {
        return InformationRepository.getInstance().getNewsCategories(gameId, new n<GameDetailNewsTabBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.onError(e);
            }

            @Override
            public void a(GameDetailNewsTabBean GameDetailNewsTabBean) {
                responseSubscriber.onSuccess(GameDetailNewsTabBean);
            }
        });
    }

    @Override
    public o fetchInformationList(String gameId, String categoryId, int pageNumber, int pageSize, ResponseSubscriber<InformationResponse> responseSubscriber) {
        return InformationRepository.getInstance().getGameNews(gameId, categoryId, pageNumber, pageSize, new n<InformationResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.onError(e);
            }

            @Override
            public void a(InformationResponse informationResponse) {
                responseSubscriber.onSuccess(informationResponse);
            }
        });
    }

    @Override
    public o fetchInformation(int pageNumber, int pageSize, ResponseSubscriber<InformationResponse> responseSubscriber) {
        return InformationRepository.getInstance().getNews(pageNumber, pageSize, new n<InformationResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.onError(e);
            }

            @Override
            public void a(InformationResponse informationResponse) {
                responseSubscriber.onSuccess(informationResponse);
            }
        });
    }
}
