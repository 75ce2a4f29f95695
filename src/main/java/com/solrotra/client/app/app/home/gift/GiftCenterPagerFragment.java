/*
 * One page of the gift center, showing gifts for all games when its game_id argument is empty, or
 * for a single game otherwise. It starts a refresh on creation and on retry. A pull-to-refresh
 * instead requests the game list again, and the answer arrives in showGiftGames. That method
 * either hands a changed list to the parent GiftCenterFragment to rebuild every tab, or clears
 * this page and loads its gifts again. All gift results are appended to one adapter, so each
 * reload clears it first, and scrolling hides or shows the host activity's bottom bar.
 */
package com.solrotra.client.app.app.home.gift;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.List;

public class GiftCenterPagerFragment extends BaseFragment implements GiftContract.View {

    @BindView(R.id.rv_gift)
    EasyRecyclerView rvGift;

    private GiftContract.Presenter giftPresenter;
    private String accessToken;
    private String gameId;
    /**
     * Raw-typed adapter holding GiftPagerItem rows; it is cleared before every reload because all
     * show methods append.
     */
    private RecyclerArrayAdapter giftAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_center_pager;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化礼包列表
        initRecyclerView();

        // 初始化Presenter
        presenter = new GiftCenterPresenter(this);

        // 获取token和游戏id，并发起礼包信息请求
        accessToken = AccountManager.getInstance().getString("access_token");
        // Read once here; an absent argument yields the empty default and so counts as the
        // all-games page.
        gameId = getArguments().getString("game_id", "");
        // Requires giftPresenter to have been set through setPresenter before this point.
        if (!TextUtils.isEmpty(gameId))
            giftPresenter.refreshGiftDetail(gameId, accessToken);
        else
            giftPresenter.refreshGifts(accessToken);
    }

    private void initRecyclerView() {
        // 初始化EasyRecyclerView
        rvGift.getSwipeToRefresh()
                .setColorSchemeColors(ResourceUtils.getColor(R.color.page_import));
        rvGift.setLayoutManager(new LinearLayoutManager(activity));
        // gameId is read when a row holder is created, not when the adapter is built, so the value
        // set later in initViews decides whether rows hide the game id.
        rvGift.setAdapter(giftAdapter = new RecyclerArrayAdapter<GiftCenterPagerBean.GiftPagerItem>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // 根据是否含游戏id来配置Item是否显示游戏名
                return TextUtils.isEmpty(gameId) ?
                        new GiftItemHolder(parent).setHideGameId(true)
                        : new GiftItemHolder(parent).setHideGameId(false);
            }
        });
        // Shown by the list view when the adapter ends up empty.
        rvGift.setEmptyView(R.layout.layout_empty_gift);
        // Shows the progress state until data first reaches the adapter.
        rvGift.showProgress();

        // 设置礼包刷新监听
        rvGift.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh asks for the game list first; its reply in showGiftGames decides
                // between a parent rebuild and reloading this page's gifts. The spinner is stopped
                // in showLoading or showUserGifts.
                giftPresenter.requestGiftGames("tab", accessToken);
            }
        });
    }

    @Override
    public void initData() {
        // 礼包列表上下滑动时通知MainActivity
        rvGift.getRecyclerView()
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView rv, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // dy is the vertical scroll change: any downward move hides the bar, while
                        // an upward move shows it only past 2 pixels, so a dy of -1 or -2 changes
                        // nothing and small jitter does not flicker the bar.
                        if (rv != null && activity instanceof MainActivity) {
                            if (dy > 0)
                                ((MainActivity) activity).hideBottomBar();
                            else if (dy < -2)
                                ((MainActivity) activity).showBottomBar();
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // 重新请求礼包数据
        giftAdapter.clear();
        // The adapter was just cleared because every show method appends; the request then makes
        // the same game-id choice as initViews.
        if (!TextUtils.isEmpty(gameId))
            giftPresenter.refreshGiftDetail(gameId, accessToken);
        else
            giftPresenter.refreshGifts(accessToken);
    }

    @Override
    public void setPresenter(GiftContract.Presenter presenter) {
        giftPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Stops the pull-refresh spinner if one is running; no indicator is started here.
        if (rvGift.getSwipeToRefresh().isRefreshing())
            rvGift.setRefreshing(false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showGiftGames(List<GiftCenterTabBean.GiftCenterTabItem> gameList) {
        if (gameList != null) {
            // Only a page hosted by GiftCenterFragment compares lists; any other page goes
            // straight to reloading its gifts.
            if (getParentFragment() instanceof GiftCenterFragment) {
                List<GiftCenterTabBean.GiftCenterTabItem> currentList = ((GiftCenterFragment) getParentFragment()).getGameList();
                // A different count means games were added or removed, so the parent rebuilds
                // every tab instead of this page reloading itself.
                if (currentList.size() != gameList.size()) {
                    // 新旧数据数量不同时由父Fragment重新显示数据
                    ((GiftCenterFragment) getParentFragment()).showGiftGames(gameList);
                    return;
                } else {
                    // 判断新数据中是否有旧数据里不存在的id，如果有则由父Fragment重新显示数据
                    SparseBooleanArray sparseArray = new SparseBooleanArray(gameList.size());
                    // Marks each new game whose id appears nowhere in the current list. Example:
                    // current A,B and new A,C marks C, so the parent rebuilds; new B,A marks
                    // nothing, since order is ignored, and only this page reloads.
                    for (int i = 0; i < gameList.size(); i++) {
                        boolean isDiff = true;
                        for (int j = 0; j < currentList.size(); j++)
                            if (gameList.get(i).getAppId().equals(currentList.get(j).getAppId()))
                                isDiff = false;
                        sparseArray.put(i, isDiff);
                    }
                    // indexOfValue(true) is -1 only when no entry was marked.
                    if (sparseArray.indexOfValue(true) != -1) {
                        ((GiftCenterFragment) getParentFragment()).showGiftGames(gameList);
                        return;
                    }
                }
            }

            // 重新请求礼包数据
            giftAdapter.clear();
            // Uses the load calls, not the refresh calls used at start and on retry.
            if (!TextUtils.isEmpty(gameId))
                giftPresenter.loadGiftDetail(gameId, accessToken);
            else
                giftPresenter.loadGifts(accessToken);
        }
    }

    @Override
    public void showUserGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {
        // 添加礼包数据到列表中
        giftAdapter.addAll(gifts);
        // Stops a pull-refresh spinner once the gifts have been added.
        if (rvGift.getSwipeToRefresh().isRefreshing())
            rvGift.setRefreshing(false);

    }

    /**
     * Appends without clearing; a fresh list depends on the clear done before each reload in this
     * class.
     */
    @Override
    public void showGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {
        // 添加礼包数据到列表中
        giftAdapter.addAll(gifts);
    }

    @Override
    public void appendGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {
        // 添加礼包数据到列表中
        giftAdapter.addAll(gifts);
    }
}
