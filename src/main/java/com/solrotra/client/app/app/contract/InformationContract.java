/*
 * Contract for news lists. It covers a general paged feed via fetchInformation and per-game news,
 * where fetchNewsDetail returns the category tabs and fetchInformationList returns one page of
 * items for a game and category. The View shows tabs with showNewsDetail, and it shows items with
 * showInformation for one category position or with showInformationList and appendInformation.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.home.information.InformationResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface InformationContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showNewsDetail(List<GameDetailNewsTabBean.TabItem> data);

        void showInformation(int position, List<InformationResponse.InformationItem> data);

        void appendInformation(List<InformationResponse.InformationItem> data);

        void showInformationList(List<InformationResponse.InformationItem> data);

    }

    interface Presenter extends BasePresenter {

        /**
         * categoryIndex has no counterpart in the Api's fetchInformationList, which takes
         * categoryId. Its counterpart is the position parameter of showInformation, which
         * identifies the tab the items belong to.
         */
        void loadInformationPage(String gameId, int categoryIndex, String categoryId, int page, int limit);

        void requestInformation(int page, int limit);

        void loadInformation();

        void loadNewsDetail(String gameId);

        void refreshInformation();

        void loadMoreInformation();

    }

    interface Api {

        Subscription fetchInformationList(String gameId, String categoryId, int page, int limit, ResponseSubscriber<InformationResponse> requestCallback);

        Subscription fetchInformation(int page, int limit, ResponseSubscriber<InformationResponse> requestCallback);

        Subscription fetchNewsDetail(String gameId, ResponseSubscriber<GameDetailNewsTabBean> requestCallback);

    }

}
