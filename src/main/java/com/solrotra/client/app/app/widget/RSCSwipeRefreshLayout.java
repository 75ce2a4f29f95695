/*
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children and takes its refresh
 * indicator color from an app color resource. The touch position from ACTION_DOWN is compared with
 * each ACTION_MOVE; once the drag is wider than 10 pixels and wider than it is tall, the move is
 * not intercepted. Any other event goes to SwipeRefreshLayout's own logic.
 */
package com.solrotra.client.app.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * <p/>
 * Does not intercept touch moves that are mainly horizontal, so children can handle them
 */
public class RSCSwipeRefreshLayout extends SwipeRefreshLayout {
    private float lastX;
    private float lastY;
    private float touchSlop = 10;

    public RSCSwipeRefreshLayout(Context context) {
        // Chains to the two-argument constructor so the indicator color is set either way.
        this(context, null);
    }

    public RSCSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ResourceUtils.getColor(R.color.page_import));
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
                // Example: down at (50,50), move to (58,90): xDelta 8 is within the threshold, so
                // the parent's normal intercept decides.
                if (xDelta > touchSlop && xDelta > yDelta) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
