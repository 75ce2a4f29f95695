/*
 * Loads the activity list page by page for an ActivityContract.View. It keeps the current page and
 * the page size in fields that are shared by the initial load, refresh, load-more and their async
 * callbacks. The initial load and refresh reset to page 1 with size 10. Load-more raises the page
 * first and steps it back again if the request fails. Every request is registered through
 * addSubscription on the base presenter.
 */
package com.solrotra.client.app.app.home.activity;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.ActivityContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;

public class ActivityCenterPresenterImpl extends BasePresenter implements ActivityContract.Presenter {

    private ActivityContract.Api dataSource;

    private ActivityContract.View view;

    /**
     * Changed before each request and read again when the response arrives, so the callbacks see
     * its value at callback time, not the page that was requested.
     */
    private int currentPage;

    private int pageSize;


    public ActivityCenterPresenterImpl(BaseView view) {
        super(view);
        // The view passed in must also implement ActivityContract.View; any other BaseView fails
        // this cast with a ClassCastException.
        this.view = (ActivityContract.View) view;
        this.dataSource = new ActivityRemoteSource();
    }

    @Override
    public void loadActivities() {
        // Only the first load shows the loading state. Refresh skips it because the swipe spinner
        // is already showing.
        view.showLoading();
        currentPage = 1;
        pageSize = 10;
        requestActivities(currentPage, pageSize);
    }

    @Override
    public void refreshActivities() {
        currentPage = 1;
        pageSize = 10;
        this.addSubscription(dataSource.fetchActivities(currentPage, pageSize, new ResponseSubscriber<ActivityCenterBean>() {
            @Override
            public void onSuccess(ActivityCenterBean activityCenterBean) {
                if (activityCenterBean != null) {
                    // A refresh response with any code other than 200 adds no rows. The spinner
                    // still stops below, leaving the list empty, since the fragment cleared it
                    // before the call.
                    if (200 == activityCenterBean.getCode()) {
                        view.appendActivities(activityCenterBean.getData());
                    }
                }
                view.stopRefreshing();
            }

            @Override
            public void onErrorMessage(String msg) {

                view.stopRefreshing();
            }
        }));
    }

    @Override
    public void loadMoreActivities() {
        // pageSize is not reset here, so loadActivities or refreshActivities must run first.
        // Otherwise the request goes out with limit 0.
        currentPage++;
        requestActivities(currentPage, pageSize);
    }

    @Override
    public void requestActivities(int page, int limit) {
        this.addSubscription(dataSource.fetchActivities(page, limit, new ResponseSubscriber<ActivityCenterBean>() {
            @Override
            public void onSuccess(ActivityCenterBean activityCenterBean) {
                // The content state is shown only for page 1. A load-more response just appends
                // rows.
                if (currentPage == 1) {
                    view.showContent();
                }
                if (activityCenterBean != null) {
                    if (200 == activityCenterBean.getCode()) {
                        view.showActivities(activityCenterBean.getData());
                    }
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                // A failure on the first page switches the whole screen to the error state. Later
                // pages fail only inside the footer.
                if (currentPage == 1) {
                    view.showError();
                } else {
                    //加载失败：退回页码，底部停止加载，点击可重试本页
                    currentPage--;
                    view.showActivities(null);
                }
            }


        }));
    }

}
