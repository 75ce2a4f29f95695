/*
 * Shows the paged news list. initViews builds an EasyRecyclerView whose adapter creates
 * InformationItemViewHolder rows, then creates InformationPresenterImpl and asks it for page 1.
 * Pull-to-refresh clears the adapter and calls refreshInformation, and the load-more footer calls
 * loadMoreInformation. The presenter answers through appendInformation, showInformationList and
 * showLoading, which add rows and stop the refresh spinner. Scrolling hides or shows the bottom
 * bar when the host is MainActivity, and tapping the title jumps to the top.
 */
package com.solrotra.client.app.app.home.information;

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
import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.List;

public class InformationCenterFragment extends BaseFragment implements InformationContract.View {

    private InformationContract.Presenter presenter;
    /**
     * Created in initRecyclerView. The presenter callbacks, the refresh listener and the footer
     * listeners all write into this one adapter, so it must exist before any load is started.
     */
    private RecyclerArrayAdapter<InformationResponse.InformationItem> adapter;

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_information_center)
    EasyRecyclerView rvInformationCenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_center;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tbTitle.setup().setTitle("\u8d44\u8baf\u4e2d\u5fc3");

        // Runs before the presenter is created because the reply to loadInformation lands in
        // appendInformation, which needs the adapter.
        initRecyclerView();

        basePresenter = new InformationPresenterImpl(this);
        // Starts at page 1 through the presenter field, which only setPresenter assigns.
        presenter.loadInformation();
    }

    private void initRecyclerView() {
        rvInformationCenter.getSwipeToRefresh().setColorSchemeColors(ResourceUtils.getColor(R.color.page_import));
        rvInformationCenter.setLayoutManager(new LinearLayoutManager(activity));
        // Assigned inline so the refresh and footer listeners below can reach the adapter through
        // the field.
        rvInformationCenter.setAdapter(adapter = new RecyclerArrayAdapter<InformationResponse.InformationItem>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InformationItemViewHolder(parent);
            }
        });
        rvInformationCenter.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared first so that page 1 of the refresh replaces the old rows instead of
                // being appended after them.
                adapter.clear();
                presenter.refreshInformation();
            }
        });

        // 自定义加载更多样式
        adapter.setMore(R.layout.view_footer_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the footer scrolls into view. The presenter moves to the next page,
                // and its reply is appended.
                presenter.loadMoreInformation();
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.view_footer_no_more, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer puts the adapter back into load-more mode, so the
                // next time the footer is shown it fetches again.
                adapter.resumeMore();
            }
        });
    }

    @Override
    public void initData() {
        rvInformationCenter.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView != null && activity instanceof MainActivity) {
                    // Any downward scroll hides the bar, but showing it needs dy below -2. A dy of
                    // -1 or -2 leaves the bar as it is, while -3 shows it, so small upward jitter
                    // is ignored.
                    if(dy > 0) {
                        ((MainActivity)activity).hideBottomBar();
                    } else if(dy < -2) {
                        ((MainActivity)activity).showBottomBar();
                    }
                }
            }
        });

        tbTitle.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvInformationCenter.getRecyclerView().scrollToPosition(0);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // Starts over from page 1 with an empty list, matching the page reset in loadInformation.
        adapter.clear();
        presenter.loadInformation();
    }

    @Override
    public void setPresenter(InformationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNewsDetail(List<GameDetailNewsTabBean.TabItem> tabItems) {

    }

    @Override
    public void showInformation(int position, List<InformationResponse.InformationItem> items) {

    }

    @Override
    public void appendInformation(List<InformationResponse.InformationItem> items) {
        adapter.addAll(items);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showInformationList(List<InformationResponse.InformationItem> items) {
        appendInformation(items);
        // Rows are appended first, and the spinner is turned off only if a pull-to-refresh started
        // this load.
        if(rvInformationCenter.getSwipeToRefresh().isRefreshing())
            rvInformationCenter.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Shows no loading state. The presenter calls it when a refresh fails, and it only stops
        // the refresh spinner.
        if(rvInformationCenter.getSwipeToRefresh().isRefreshing())
            rvInformationCenter.setRefreshing(false);
    }
}
