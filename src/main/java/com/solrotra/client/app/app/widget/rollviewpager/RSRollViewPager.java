/*
 * Hosts an inner ViewPager whose LoopAdapter repeats the real pages, starting in the middle copy
 * so the user can swipe either way. A posted Runnable advances one page per playDelay. Page
 * selection, touch release and resume each re-post it after removing the pending one, so at most
 * one advance waits. When a scroll settles on the first or last looped position, the pager jumps
 * without animation to the same real page in the middle copy. Positions reach the hint view
 * reduced modulo the real count.
 */
package com.solrotra.client.app.app.widget.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solrotra.client.app.app.widget.rollviewpager.adapter.RollPagerAdapter;
import com.solrotra.client.app.app.widget.rollviewpager.hintview.RollHintView;

/**
 * A ViewPager that loops over its pages and moves to the next one every play delay, with a hint view at the
 * bottom. Touching it holds the play; {@link #pause()} stops it until {@link #resume()}.
 */
public class RSRollViewPager extends RelativeLayout {

    /** Times the real pages are repeated, so the pager can scroll either way for long. */
    private static final int LOOPS = 1000;

    private final ViewPager viewPager;
    private RollPagerAdapter adapter;
    private RollHintView hintView;
    private int playDelay;
    private boolean paused;

    /**
     * Steps to the next looped position; with LoopAdapter this goes on past the last real page to
     * the first one, animated.
     */
    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };

    public RSRollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: three real pages give 3000 looped positions, so last is 2999 and
                // startPosition is 1500. Settling on 2999 jumps to 1500 + 2999 % 3 = 1502, the
                // same third page. last > 0 skips a single unrepeated page and an empty adapter.
                int last = viewPager.getAdapter().getCount() - 1;
                int current = viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && last > 0 && (current == 0 || current == last)) {
                    viewPager.setCurrentItem(startPosition() + current % adapter.getCount(), false);
                }
            }
        });
    }

    /**
     * The delay is in milliseconds, as postDelayed takes it, and zero or less stops automatic
     * play. The timer restarts with the new value.
     */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        play();
    }

    public void setHintView(RollHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, params);
        // Without an adapter, the dots are built later by setAdapter.
        if (adapter != null) {
            hintView.initView(adapter.getCount());
            showPage(viewPager.getCurrentItem());
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintView.setPadding(left, top, right, bottom);
    }

    public void setAdapter(RollPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(new LoopAdapter());
        if (hintView != null) {
            hintView.initView(adapter.getCount());
        }
        // Jumps without animation to the middle copy; showPage then marks the dot and starts the
        // timer for that page.
        viewPager.setCurrentItem(startPosition(), false);
        showPage(viewPager.getCurrentItem());
    }

    public void pause() {
        paused = true;
        // paused keeps later play calls, from page selection or touch release, from posting again
        // until resume.
        removeCallbacks(playNext);
    }

    public void resume() {
        paused = false;
        play();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger going down cancels the pending advance so the page does not move under
                // it. Release or cancel restarts a full delay unless paused.
                removeCallbacks(playNext);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                play();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The first page of the middle loop. */
    private int startPosition() {
        int real = adapter.getCount();
        // Three real pages give 3 * 500 = 1500; with one page or none nothing is repeated, so the
        // pager starts at 0.
        return real > 1 ? real * (LOOPS / 2) : 0;
    }

    private void showPage(int position) {
        if (hintView != null && adapter.getCount() > 0) {
            hintView.setCurrent(position % adapter.getCount());
        }
        // Each selection, swipes included, restarts the timer so the delay counts from the latest
        // page change.
        play();
    }

    private void play() {
        removeCallbacks(playNext);
        // Needs more than one real page, the same case in which LoopAdapter repeats the pages.
        if (!paused && playDelay > 0 && adapter != null && adapter.getCount() > 1) {
            postDelayed(playNext, playDelay);
        }
    }

    /** Repeats the real pages {@link #LOOPS} times. */
    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int real = adapter.getCount();
            // A single page is not repeated, so it cannot be swiped or looped.
            return real > 1 ? real * LOOPS : real;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The real adapter is asked with the real index; looped positions that share a real
            // page each get their own instantiate call.
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position % adapter.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }
    }
}
