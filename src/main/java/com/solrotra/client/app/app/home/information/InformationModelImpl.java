/*
 * Adapts the repository's rx calls to the presenter's ResponseSubscriber callbacks. Each method
 * passes its arguments to InformationRepository and wraps the caller's ResponseSubscriber in an rx
 * Subscriber. onNext forwards the parsed response to onSuccess, onError logs the throwable and
 * hands it to handleError, and onCompleted does nothing. The Subscription is returned so the
 * presenter can register it with addSubscription.
 */
package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class InformationModelImpl implements InformationContract.Api {

    @Override
    public Subscription fetchNewsDetail(String gameId, ResponseSubscriber<GameDetailNewsTabBean> responseSubscriber) {
        // Fetches the news categories for one game id. The body reaches onSuccess unchanged, even
        // with a non-200 code, and the presenter is the one that checks the code.
        return InformationRepository.getInstance().getNewsCategories(gameId, new Subscriber<GameDetailNewsTabBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(GameDetailNewsTabBean tabBean) {
                responseSubscriber.onSuccess(tabBean);
            }
        });
    }

    @Override
    public Subscription fetchInformationList(String gameId, String categoryId, int pageNumber, int pageSize, ResponseSubscriber<InformationResponse> responseSubscriber) {
        // Uses the same wrapping for one page of one category. gameId goes into the request path
        // and categoryId into the c_id query.
        return InformationRepository.getInstance().getGameNews(gameId, categoryId, pageNumber, pageSize, new Subscriber<InformationResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(InformationResponse informationResponse) {
                responseSubscriber.onSuccess(informationResponse);
            }
        });
    }

    @Override
    public Subscription fetchInformation(int pageNumber, int pageSize, ResponseSubscriber<InformationResponse> responseSubscriber) {
        // Fetches an unfiltered page of news, where pageNumber is 1-based as the presenter sets it
        // and pageSize is the number of items asked for.
        return InformationRepository.getInstance().getNews(pageNumber, pageSize, new Subscriber<InformationResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                responseSubscriber.handleError(e);
            }

            @Override
            public void onNext(InformationResponse informationResponse) {
                responseSubscriber.onSuccess(informationResponse);
            }
        });
    }
}
