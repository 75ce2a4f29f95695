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
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.ActivityContract;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.List;

public class ActivityCenterFragment extends BaseFragment implements ActivityContract.View2 {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_activity_center)
    EasyRecyclerView rvActivityCenter;

    private e<ActivityCenterBean.ActivityCenterItemBean> adapter;

    private ActivityContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_center;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tbTitle.setup().setTitle("活动中心");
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
        rvActivityCenter.setAdapter(adapter = new e<ActivityCenterBean.ActivityCenterItemBean>(activity) {
            @Override
            public a_2 b(ViewGroup viewGroup, int viewType) {
                return new ActivityCenterViewHolder(viewGroup);
            }
        });

        rvActivityCenter.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.k();
                presenter.refreshActivities();
            }
        });

        this.adapter.a(R.layout.view_footer_load_more, new e.g() {

            @Override
            public void a() {
                presenter.loadMoreActivities();
            }

            @Override
            public void b() {

            }
        });

        this.adapter.a(R.layout.view_footer_no_more, new e.h() {

            @Override
            public void a() {

            }

            @Override
            public void b() {
                adapter.c();
            }

        });
    }

    @Override
    public void initData() {
        rvActivityCenter.getRecyclerView().a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView != null) {
                    if (activity instanceof MainActivity) {
                        if (dy > 0) {
                            //向下滑动
                            ((MainActivity) activity).onListScrollDown();
                        } else if (dy < -2) {
                            //向上滑动
                            ((MainActivity) activity).onListScrollUp();
                        }
                    }
                }
            }
        });

        tbTitle.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvActivityCenter.getRecyclerView().c(0);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        adapter.k();
        presenter.loadActivities();
    }

    @Override
    public void setPresenter(ActivityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showActivities(List<ActivityCenterBean.ActivityCenterItemBean> activityCenterItemBeans) {
        adapter.a(activityCenterItemBeans);
    }

    @Override
    public void appendActivities(List<ActivityCenterBean.ActivityCenterItemBean> activityCenterItemBeans) {
        showActivities(activityCenterItemBeans);
        if (rvActivityCenter.getSwipeToRefresh().b()) {
            rvActivityCenter.setRefreshing(false);
        }
    }

    @Override
    public void stopRefreshing() {
        if (rvActivityCenter.getSwipeToRefresh().b()) {
            rvActivityCenter.setRefreshing(false);
        }
    }
}
