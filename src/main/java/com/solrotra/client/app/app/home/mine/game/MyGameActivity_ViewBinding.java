/*
 * Binds the title bar, tab strip and pager of MyGameActivity by id when constructed, and nulls
 * them on unbind. Each lookup throws if its view is absent or of another type, and the message
 * names the field. unbind throws IllegalStateException once the binding is cleared, and clearing
 * target is what marks it so.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class MyGameActivity_ViewBinding<T extends MyGameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyGameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // These three lookups must succeed before initData uses the fields.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SmartTabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.stlTab = null;
        target.vpPager = null;

        this.target = null;
    }
}
