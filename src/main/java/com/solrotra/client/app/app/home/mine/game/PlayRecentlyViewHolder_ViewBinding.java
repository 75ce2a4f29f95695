package com.solrotra.client.app.app.home.mine.game;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.solrotra.client.app.R;

public class PlayRecentlyViewHolder_ViewBinding<T extends PlayRecentlyViewHolder> implements Unbinder {
    protected T target;

    @an
    public PlayRecentlyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvGameSlogan = e.b(source, R.id.tv_game_slogan, "field 'tvGameSlogan'", TextView.class);
    }

    @Override
    @i
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGameSlogan = null;

        this.target = null;
    }
}
