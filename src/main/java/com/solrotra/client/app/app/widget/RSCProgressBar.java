/*
 * Draws a flat bar in onDraw. The whole view is painted in the background colour, then the
 * progress colour covers the fraction progress/max. Horizontal bars fill from the left; any other
 * orientation fills from the bottom. Every setter calls invalidate, so the next frame shows the
 * change.
 */
package com.solrotra.client.app.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar (download progress, web page loading, score distribution):
 * a background track and a progress part in two colours, horizontal (0) or vertical (1).
 */
public class RSCProgressBar extends View {

    /**
     * Only the horizontal value is named; any other value draws a vertical bar.
     */
    public static final int HORIZONTAL = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private int orientation = HORIZONTAL;
    private int progressBarBgColor = Color.LTGRAY;
    private int progressColor = Color.RED;

    public RSCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // The stored progress is not clamped again here. For example, progress 80 followed by
        // setMax(50) gives a fraction of 1.6, which draws a full bar.
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into 0..max: with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setProgressBarBgColor(int color) {
        progressBarBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(progressBarBgColor);
        canvas.drawRect(0, 0, width, height, paint);
        // A max of 0 draws an empty bar, with no division. For example, progress 30 of max 120
        // gives 0.25, so a 400 px wide bar fills 100 px.
        float fraction = max == 0 ? 0 : (float) progress / max;
        paint.setColor(progressColor);
        if (orientation == HORIZONTAL) {
            canvas.drawRect(0, 0, width * fraction, height, paint);
        } else {
            // A vertical bar grows upward: with height 200 and fraction 0.25, the fill runs from y
            // 150 to 200.
            canvas.drawRect(0, height * (1 - fraction), width, height, paint);
        }
    }
}
