/*
 * Connects GameFragment's annotated view fields to the views in its inflated layout and sends
 * clicks on the H5 entry and the title bar to onViewClicked. The constructor fills the fields by
 * id and fails if a required view is missing or has another type. unbind reverses each of those
 * steps, so it must run once, after the constructor.
 */
package com.solrotra.client.app.app.home.game;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCRecyclerView;

public class GameFragment_ViewBinding<T extends GameFragment> implements Unbinder {
    protected T target;
    private View view2131624290;
    private View view2131624288;

    @UiThread
    public GameFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RSCRecyclerView.class);
        // Looked up once and kept in a field so unbind can detach the same listener that is set
        // here.
        View view3 = Utils.findRequiredView(source, R.id.tv_h5_only, "field 'tvH5Only' and method 'onViewClicked'");
        target.tvH5Only = Utils.castView(view3, R.id.tv_h5_only, "field 'tvH5Only'", TextView.class);
        view2131624290 = view3;
        // The debouncing listener forwards to the shared onViewClicked method, which tells the two
        // views apart by id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar' and method 'onViewClicked'");
        target.rlTitlebar = Utils.castView(view2, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        view2131624288 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvRastar = Utils.findRequiredViewAsType(source, R.id.tv_rastar, "field 'tvRastar'", ImageView.class);
        target.rlMainGame = Utils.findRequiredViewAsType(source, R.id.rl_main_game, "field 'rlMainGame'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws, so unbind is valid exactly once
        // per binding.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.rvMain = null;
        t.tvH5Only = null;
        t.rlTitlebar = null;
        t.srlRefresh = null;
        t.tvRastar = null;
        t.rlMainGame = null;

        // Clearing the listeners stops the views from calling back into the fragment after
        // unbinding.
        this.view2131624290.setOnClickListener(null);
        this.view2131624290 = null;
        this.view2131624288.setOnClickListener(null);
        this.view2131624288 = null;

        this.target = null;
    }
}
