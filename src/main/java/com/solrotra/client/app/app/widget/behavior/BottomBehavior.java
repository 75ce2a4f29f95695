package com.solrotra.client.app.app.widget.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Behavior of the game page's bottom bar while the header is not fully collapsed: the bar follows the
 * nested scrolling, sliding down out of sight by as much as the content scrolls up and back as it
 * scrolls down.
 */
public class BottomBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
                                  int[] consumed) {
        float translation = child.getTranslationY() + dy;
        child.setTranslationY(Math.max(0, Math.min(translation, child.getHeight())));
    }
}
