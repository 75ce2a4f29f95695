package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class MyAttentionFragment_ViewBinding<T extends MyAttentionFragment> implements Unbinder {
    protected T target;

    @an
    public MyAttentionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvMyGame = e.b(source, R.id.rv_my_game, "field 'rvMyGame'", EasyRecyclerView.class);
    }

    @Override
    @i
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMyGame = null;

        this.target = null;
    }
}
