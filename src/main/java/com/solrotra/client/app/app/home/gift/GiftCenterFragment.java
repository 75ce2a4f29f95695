/*
 * Gift center screen that fetches the user's game list through the presenter. It then builds one
 * recommended tab plus one tab per game, each a GiftCenterPagerFragment given its game id. The
 * list is reloaded whenever the access token may have changed: on retry, after login, after
 * returning from add-game, and when shown with a token different from the one last used.
 * selectedTabIndex survives rebuilds, so the user stays on the same tab while it still exists. The
 * add-game button opens the add-game page or login, depending on whether a token is stored.
 */
package com.solrotra.client.app.app.home.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.framework.account.AccountManager;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class GiftCenterFragment extends BaseFragment implements GiftContract.View {

    @BindView(R.id.stl_tab)
    SmartTabLayout stlTab;
    @BindView(R.id.iv_add_game)
    ImageView ivAddGame;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Set through setPresenter; every load call below relies on it having been set before it runs.
     */
    private GiftContract.Presenter giftPresenter;
    /**
     * Token used for the last game-list request; onHiddenChanged compares against it to notice a
     * login or logout.
     */
    private String accessToken;
    /**
     * Remembered across pager rebuilds so showGiftGames can restore the tab.
     */
    private int selectedTabIndex;
    /**
     * Last list shown; child pages read it to decide whether a fresh list differs.
     */
    private List<GiftCenterTabBean.GiftCenterTabItem> gameList;

    public List<GiftCenterTabBean.GiftCenterTabItem> getGameList() {
        return gameList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_center;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化Presenter
        presenter = new GiftCenterPresenter(this);

        // 获取token并发起请求
        accessToken = AccountManager.getInstance().getString("access_token");
        // Requires giftPresenter to have been set through setPresenter before this point.
        giftPresenter.loadGiftGames(accessToken);
    }

    @Override
    public void initData() {
        // 设置tab页切换监听
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes so a later rebuild returns to the page the user swiped to.
                selectedTabIndex = position;

                // Showing the bottom bar on each page change undoes any hiding the list pages did
                // while scrolling.
                if (activity instanceof MainActivity)
                    ((MainActivity) activity).showBottomBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // 获取token并重试请求
        accessToken = AccountManager.getInstance().getString("access_token");
        giftPresenter.loadGiftGames(accessToken);
    }

    @OnClick(R.id.iv_add_game)
    public void onViewClicked() {
        // 添加游戏跳转

        accessToken = AccountManager.getInstance().getString("access_token");
        // An empty or missing token means no login, so the user is sent to login instead of the
        // add-game page.
        if (!TextUtils.isEmpty(accessToken))
            startActivity(new Intent(activity, AddGameActivity.class));
        else
            startActivity(new Intent(activity, LoginH5Activity.class));
    }

    @Override
    public void setPresenter(GiftContract.Presenter presenter) {
        giftPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showGiftGames(List<GiftCenterTabBean.GiftCenterTabItem> gameList) {
        // A null list leaves the current tabs untouched.
        if (gameList != null) {
            this.gameList = gameList;

            // The first tab gets an empty game id, so its page requests gifts for all games; each
            // later tab gets one game's id and is titled with its name.
            FragmentPagerItems.Creator pagerItems = FragmentPagerItems.with(activity);

            // 动态添加tab页
            pagerItems.add(FragmentPagerItem.of("推荐", GiftCenterPagerFragment.class, new Bundler()
                    .putString("game_id", "")
                    .get()));
            // Tab i+1 corresponds to gameList[i], since index 0 is the recommended tab.
            for (int i = 0; i < gameList.size(); i++)
                pagerItems.add(FragmentPagerItem.of(gameList.get(i).getAppName(), GiftCenterPagerFragment.class, new Bundler()
                        .putString("game_id", gameList.get(i).getAppId())
                        .get()));

            com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter adapter =
                    new com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter(getChildFragmentManager(), pagerItems.create());
            // With n games there are n+1 pages, so a limit of n+1 keeps every page alive once
            // created instead of letting the pager destroy it off screen.
            vpPager.setOffscreenPageLimit(gameList.size() + 1);
            vpPager.setAdapter(adapter);
            // Valid indices run from 0 to gameList.size(), the extra one being the recommended
            // tab. Example: with 3 games there are 4 tabs; a saved index of 3 is kept, while 5,
            // left from a longer list, falls back to 0 and is stored as 0.
            if (selectedTabIndex <= gameList.size())
                vpPager.setCurrentItem(selectedTabIndex, false);
            else
                vpPager.setCurrentItem(selectedTabIndex = 0, false);
            // Attached after setAdapter so the tab strip reads the new pages.
            stlTab.setViewPager(vpPager);
            // Tab clicks also update selectedTabIndex and switch pages without animation.
            stlTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    selectedTabIndex = position;
                    vpPager.setCurrentItem(selectedTabIndex, false);
                }
            });
        }
    }

    @Override
    public void showUserGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {

    }

    @Override
    public void showGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {

    }

    @Override
    public void appendGifts(List<GiftCenterPagerBean.GiftPagerItem> gifts) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reloads when becoming visible and the stored token no longer equals the one last
        // used, so repeated show and hide with the same account costs no request.
        if (!hidden && !AccountManager.getInstance().getStringOrDefault("access_token", "").equals(accessToken)) {
            accessToken = AccountManager.getInstance().getString("access_token");
            giftPresenter.loadGiftGames(accessToken);
        }
    }

    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean isSkipped) {
        // A skipped login leaves the account unchanged, so no reload happens.
        if (!isSkipped) {
            accessToken = AccountManager.getInstance().getString("access_token");
            giftPresenter.loadGiftGames(accessToken);
        }
    }

    @Subscriber(tag = "addgame_return_giftlist")
    public void onAddGameReturn(boolean isAddGameReturn) {
        // Only a true flag reloads, which picks up games just added.
        if (isAddGameReturn) {
            accessToken = AccountManager.getInstance().getString("access_token");
            giftPresenter.loadGiftGames(accessToken);
        }
    }
}
