package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.an;
import android.support.annotation.i;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class MyGameActivity_ViewBinding<T extends MyGameActivity> implements Unbinder {
    protected T target;

    @an
    public MyGameActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tbTitle = e.b(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.stlTab = e.b(source, R.id.stl_tab, "field 'stlTab'", SmartTabLayout.class);
        target.vpPager = e.b(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @i
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.stlTab = null;
        target.vpPager = null;

        this.target = null;
    }
}
