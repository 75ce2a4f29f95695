package com.solrotra.client.app.app.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports vertical drags on a view by comparing each move's Y with the Y recorded at the last
 * press, calling onSwipeDown or onSwipeUp.
 */
public abstract class SwipeListener implements View.OnTouchListener {
    private float threshold = 0;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // lastY is only set on ACTION_DOWN, so every move is measured from the press
                // point. With threshold 0, any downward offset fires onSwipeDown on each move
                // event, and zero offset fires neither callback.
                if (y - lastY > threshold) {
                    onSwipeDown();
                } else if (y - lastY < threshold) {
                    onSwipeUp();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public abstract void onSwipeDown();

    public abstract void onSwipeUp();
}
