package com.solrotra.client.app.app.home.game.banner;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.rollviewpager.RSRollViewPager;

public class GameBannerViewBinder$ViewHolder_ViewBinding<T extends GameBannerViewBinder.ViewHolder> implements Unbinder {
	protected T target;

	@an
	public GameBannerViewBinder$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.rpvGameBanner = e.b(source, R.id.rpv_game_banner, "field 'rpvGameBanner'", RSRollViewPager.class);
	}

	@Override
	@i
	public void a() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rpvGameBanner = null;

		this.target = null;
	}
}
