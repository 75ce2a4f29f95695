/*
 * Contract for a paged list of activity-centre items. The Api fetches a page by index and size,
 * and the View either replaces its list with showActivities or extends it with appendActivities.
 */
package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.home.activity.ActivityCenterBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface ActivityContract {

    interface View extends BaseView<Presenter> {

        void showActivities(List<ActivityCenterBean.ActivityCenterItemBean> activities);

        void appendActivities(List<ActivityCenterBean.ActivityCenterItemBean> activities);

        void stopRefreshing();

    }

    interface Presenter extends BasePresenter {

        /**
         * This is the only Presenter method taking explicit paging values. refreshActivities,
         * loadMoreActivities and loadActivities take none, so any page position they use has to be
         * kept by the implementer.
         */
        void requestActivities(int pageIndex, int pageSize);

        void refreshActivities();

        void loadMoreActivities();

        void loadActivities();

    }

    interface Api {

        Subscription fetchActivities(int pageIndex, int pageSize, ResponseSubscriber<ActivityCenterBean> requestCallback);

    }

}
