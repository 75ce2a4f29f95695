/*
 * A RecyclerView that leaves mostly horizontal drags to its children instead of intercepting them.
 * The position recorded on ACTION_DOWN is the reference for every later ACTION_MOVE in the
 * gesture, so the deltas add up from the start of the touch. Every other case falls through to
 * RecyclerView's own intercept logic.
 */
package com.solrotra.client.app.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p/>
 * Does not intercept touch moves that are mainly horizontal, so children can handle them
 */
public class RSCRecyclerView extends RecyclerView {
    private float lastX;
    private float lastY;
    /**
     * A fixed threshold in pixels, since MotionEvent coordinates are in pixels.
     */
    private float touchSlop = 10;

    public RSCRecyclerView(Context context) {
        super(context);
    }

    public RSCRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RSCRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = ev.getY();
                float xDelta = Math.abs(ev.getX() - lastX);
                float yDelta = Math.abs(nowY - lastY);
                // Example: down at (100,100), move to (130,110): xDelta 30 exceeds 10 and yDelta
                // 10, so the move is not intercepted.
                if (xDelta > touchSlop && xDelta > yDelta) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
