package com.solrotra.client.app.app.home.mine.game;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.a.d;
import com.ogaclejapan.smarttablayout.utils.a.e;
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
        tbTitle.setTitleText("我的游戏");

        d pages = d.a(activity)
                .a(com.ogaclejapan.smarttablayout.utils.a.b_2.a("我的关注", MyAttentionFragment.class))
                .a(com.ogaclejapan.smarttablayout.utils.a.b_2.a("最近在玩", PlayRecentlyFragment.class))
                .a();

        e adapter = new e(j(), pages);
        vpPager.setOffscreenPageLimit(2);
        vpPager.setAdapter(adapter);
        stlTab.setViewPager(vpPager);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void retry() {

    }

}
