/*
 * Shows the activity list with a title bar, pull-to-refresh and a footer that loads more pages.
 * initViews sets up the list first and then creates the presenter and asks it for page 1. The
 * presenter calls back into showActivities, appendActivities, stopRefreshing and the inherited
 * loading, content and error states. Each of these only appends rows, so the refresh and retry
 * paths clear the adapter before they ask for page 1 again. Scrolling hides or shows the host's
 * bottom bar when the host is MainActivity.
 */
package com.solrotra.client.app.app.home.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.ActivityContract;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.List;

public class ActivityCenterFragment extends BaseFragment implements ActivityContract.View {

    /**
     * Filled in by the view-binding class, which assigns these fields directly, so they must not
     * become private.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_activity_center)
    EasyRecyclerView rvActivityCenter;

    /**
     * Assigned inside initRecyclerView. The refresh listener, the footer listeners, retry and
     * showActivities all go through this one instance.
     */
    private RecyclerArrayAdapter<ActivityCenterBean.ActivityCenterItemBean> adapter;

    /**
     * Created in initViews; setPresenter replaces it when called.
     */
    private ActivityContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_center;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tbTitle.setup().setTitle("活动中心");
        // The list must be set up before the first request. Otherwise results arriving in
        // showActivities would find the adapter still null.
        initRecyclerView();
        presenter = new ActivityCenterPresenterImpl(this);
        presenter.loadActivities();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvActivityCenter.getSwipeToRefresh().setColorSchemeColors(ResourceUtils.getColor(R.color.page_import));
        rvActivityCenter.setLayoutManager(new LinearLayoutManager(activity));
        // There is only one row type, so every viewType gets an ActivityCenterViewHolder.
        rvActivityCenter.setAdapter(adapter = new RecyclerArrayAdapter<ActivityCenterBean.ActivityCenterItemBean>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new ActivityCenterViewHolder(viewGroup);
            }
        });

        rvActivityCenter.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because appendActivities only adds rows. Without it, the
                // refreshed page 1 would be appended under the old rows.
                adapter.clear();
                presenter.refreshActivities();
            }
        });

        // When the footer scrolls into view, the presenter raises its page counter and fetches the
        // next page. For example, after page 1 the first footer shows page 2 with limit 10.
        this.adapter.setMore(R.layout.view_footer_load_more, new RecyclerArrayAdapter.OnMoreListener() {

            @Override
            public void onMoreShow() {
                presenter.loadMoreActivities();
            }

            @Override
            public void onMoreClick() {

            }
        });

        this.adapter.setNoMore(R.layout.view_footer_no_more, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer restores the load-more footer, so reaching the end
                // again asks the presenter for another page.
                adapter.resumeMore();
            }

        });
    }

    @Override
    public void initData() {
        rvActivityCenter.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView != null) {
                    if (activity instanceof MainActivity) {
                        // The thresholds are not symmetric: any downward movement hides the bar,
                        // but only an upward step of more than 2 pixels shows it. A dy of -1 or -2
                        // leaves the bar as it is.
                        if (dy > 0) {
                            //向下滑动
                            ((MainActivity) activity).hideBottomBar();
                        } else if (dy < -2) {
                            //向上滑动
                            ((MainActivity) activity).showBottomBar();
                        }
                    }
                }
            }
        });

        tbTitle.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title jumps back to the first row without reloading anything.
                rvActivityCenter.getRecyclerView().scrollToPosition(0);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // Same order as a refresh: clear, then reload from page 1. This path also goes through the
        // presenter's loading state.
        adapter.clear();
        presenter.loadActivities();
    }

    @Override
    public void setPresenter(ActivityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showActivities(List<ActivityCenterBean.ActivityCenterItemBean> activityCenterItemBeans) {
        // Appends rather than replaces. A null list is passed through unchanged; the presenter
        // uses that on a failed load-more.
        adapter.addAll(activityCenterItemBeans);
    }

    @Override
    public void appendActivities(List<ActivityCenterBean.ActivityCenterItemBean> activityCenterItemBeans) {
        showActivities(activityCenterItemBeans);
        // Used on the refresh path. Adding the rows also ends the spinner, which is turned off
        // only if it is still running.
        if (rvActivityCenter.getSwipeToRefresh().isRefreshing()) {
            rvActivityCenter.setRefreshing(false);
        }
    }

    @Override
    public void stopRefreshing() {
        if (rvActivityCenter.getSwipeToRefresh().isRefreshing()) {
            rvActivityCenter.setRefreshing(false);
        }
    }
}
