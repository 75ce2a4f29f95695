package com.solrotra.client.app.app.widget.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solrotra.client.app.app.widget.rollviewpager.RSRollViewPager;

/**
 * The pages of an {@link RSRollViewPager}: one view per real item, made by {@link #createItemView}.
 * The pager itself loops over them, so {@link #getCount()} is the real count.
 */
public abstract class RollPagerAdapter extends PagerAdapter {

    /** The pager the pages are for (the caller passes it; the looping is done in the pager). */
    public RollPagerAdapter(RSRollViewPager rollViewPager) {
    }

    protected abstract int getRealCount();

    public abstract View createItemView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = createItemView(container, position);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
