/*
 * Binds and clears the banner pager field of GameBannerViewBinder.ViewHolder. The constructor
 * finds the required view by id and casts it to RSRollViewPager. unbind nulls that field and then
 * the target.
 */
package com.solrotra.client.app.app.home.game.banner;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.rollviewpager.RSRollViewPager;

public class GameBannerViewBinder$ViewHolder_ViewBinding<T extends GameBannerViewBinder.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public GameBannerViewBinder$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.rpvGameBanner = Utils.findRequiredViewAsType(source, R.id.rpv_game_banner, "field 'rpvGameBanner'", RSRollViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rpvGameBanner = null;

		this.target = null;
	}
}
