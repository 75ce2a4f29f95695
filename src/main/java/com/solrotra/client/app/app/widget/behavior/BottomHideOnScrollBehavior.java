package com.solrotra.client.app.app.widget.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Behavior of the game page's bottom bar once the header is fully collapsed: when the content scrolls
 * up the bar slides away, when it scrolls down the bar slides back (each as a short animation).
 */
public class BottomHideOnScrollBehavior extends CoordinatorLayout.Behavior<View> {

    private static final long DURATION = 200;

    private boolean hidden;

    public BottomHideOnScrollBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Picks up a bar already fully off screen, so the next downward scroll brings it back. A
        // bar of zero height is not counted. Only onNestedPreScroll sets it back to false.
        hidden = hidden || child.getTranslationY() >= child.getHeight() && child.getHeight() > 0;
        // Only vertical nested scrolls are followed; false here means no pre-scroll calls.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
                                  int[] consumed) {
        // The state flips before animating, so a run of pre-scrolls in one direction starts one
        // slide. cancel stops a running slide so the new one starts from the current position.
        if (dy > 0 && !hidden) {
            hidden = true;
            child.animate().cancel();
            child.animate().translationY(child.getHeight()).setDuration(DURATION).start();
        } else if (dy < 0 && hidden) {
            hidden = false;
            child.animate().cancel();
            child.animate().translationY(0).setDuration(DURATION).start();
        }
    }
}
