/*
 * Draws a horizontal bar sized in density-independent units, optionally with a sweeping fill on
 * top. The constructors convert dp sizes to pixels and fall back to defaults for zero or unset
 * arguments, then build the paint. When animated, a repeating linear animator runs from 0 to 1 and
 * scales the fill width on each frame, redrawing the drawable each time. start and stop attach and
 * detach the update listener along with running the animator, so they are meant to be called in
 * pairs.
 */
package com.solrotra.client.app.app.widget.rollviewpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;

public class ProgressBarDrawable extends Drawable implements Animatable {
    private int color;
    private int secondaryColor;
    private float width;
    private float progressWidth;
    private float height;
    private Context context;
    private Paint paint;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private static final float DEFAULT_WIDTH = 50f;
    private static final float DEFAULT_HEIGHT = 2.5f;
    private static final int DEFAULT_COLOR = Color.RED;
    /**
     * Sentinel for color arguments. Because Color.WHITE is also -1, passing white as the primary
     * color yields the red default.
     */
    private static final int UNSET_VALUE = -1;
    private static final int DEFAULT_DURATION = 3000;
    private boolean animated;
    private int duration;

    public ProgressBarDrawable(Context context) {
        this(context, 0, 0, false);
    }

    public ProgressBarDrawable(Context context, boolean animated) {
        this(context, 0, 0, animated);
    }

    public ProgressBarDrawable(Context context, float width, float height, boolean animated) {
        this(context, width, height, UNSET_VALUE, UNSET_VALUE, 0, animated);
    }

    public ProgressBarDrawable(Context context, int color, int secondaryColor, int duration, boolean animated) {
        this(context, 0, 0, color, secondaryColor, duration, animated);
    }

    /**
     * Zero width or height selects 50dp or 2.5dp, and any other value is treated as dp. For
     * example, width 50 at density 2 gives 100px. A zero duration selects 3000 ms.
     */
    public ProgressBarDrawable(Context context, float width, float height, int color, int secondaryColor, int duration, boolean animated) {
        this.context = context;
        this.width = width == 0 ? dpToPx(DEFAULT_WIDTH) : dpToPx(width);
        this.height = height == 0 ? dpToPx(DEFAULT_HEIGHT) : dpToPx(height);
        this.color = color == UNSET_VALUE ? DEFAULT_COLOR : color;
        this.secondaryColor = secondaryColor == UNSET_VALUE ? Color.WHITE : secondaryColor;
        this.duration = duration == 0 ? DEFAULT_DURATION : duration;
        this.animated = animated;
        initAnimation();
    }

    /**
     * The paint is created on every path, because draw and setAlpha use it even when the bar is
     * not animated. The animator exists only when animated is true, and it starts at once.
     */
    private void initAnimation() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (animated) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(duration);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            updateListener =
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            updateWidth((Float) animator.getAnimatedValue());
                            invalidateSelf();
                        }
                    };
            this.start();
        }
    }

    /**
     * stop detaches the listener before end, so the final value does not update the fill width. A
     * duration of zero or less keeps the previous one. setDuration does not affect the running
     * animator, so this is the way to change its speed.
     */
    public void restartWithDuration(int duration) {
        stop();
        if (animator != null && duration > 0) {
            animator.setDuration(duration);
        }
        start();
    }


    @Override
    public void start() {
        if (animator != null) {
            // This is paired with the removal in stop so that each run has the listener attached.
            animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * The full bar is painted first, then the fill in secondaryColor is painted over it from the
     * left edge.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(new RectF(0, 0, width, height), paint);
        if (animated) {
            paint.setColor(secondaryColor);
            canvas.drawRect(new RectF(0, 0, progressWidth, height), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The intrinsic size truncates the pixel size, so 2.5dp at density 3 (7.5px) reports 7.
     */
    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    public float dpToPx(float dp) {
        Resources r = context.getResources();
        return dp * r.getDisplayMetrics().density;
    }

    /**
     * The animated fraction times the full width gives the fill width. With a width of 100px and a
     * value of 0.25, the fill is 25px.
     */
    private void updateWidth(float value) {
        this.progressWidth = width * value;
    }

    public float getWidth() {
        return width;
    }

    /**
     * This takes pixels, not dp, and it is not converted the way constructor arguments are.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
