/*
 * Screen with two tabs of game lists: the followed games in MyAttentionFragment and the recently
 * played games in PlayRecentlyFragment. initData does all the wiring. It sets the title, builds
 * the pager items, and links a SmartTabLayout to the ViewPager that hosts them.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

/**
 * 我的游戏
 */
public class MyGameActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.stl_tab)
    SmartTabLayout stlTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_game;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("我的游戏");

        // Tab order is page order: index 0 is the followed list and index 1 is the recent list.
        // Each fragment is created from its class when the pager needs it.
        FragmentPagerItems pages = FragmentPagerItems.with(activity)
                .add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("我的关注", MyAttentionFragment.class))
                .add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("最近在玩", PlayRecentlyFragment.class))
                .create();

        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit of 2 covers both pages, so the pager keeps both fragments alive when switching
        // tabs.
        vpPager.setOffscreenPageLimit(2);
        vpPager.setAdapter(adapter);
        // Called after setAdapter, because the tab strip reads its titles from the pager's
        // adapter.
        stlTab.setViewPager(vpPager);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void retry() {

    }

}
