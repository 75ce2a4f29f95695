// Stand-in for ScaleRatingBar (com.willy.ratingbar:ratingbar), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5: each star is the empty drawable with the filled one
 * drawn over it, clipped to the star's filled fraction. Stars are square, as high as the view
 * (or the filled drawable's intrinsic height, else 16dp, when the height is wrap_content).
 * A clickable view (android:clickable="true") takes the rating from touches, in whole stars.
 */
public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private float rating;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyDrawable = createStar(0xFFDDDDDD);
        filledDrawable = createStar(0xFFFFB400);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = filledDrawable.getIntrinsicHeight() > 0 ? filledDrawable.getIntrinsicHeight()
                : Math.round(16 * getResources().getDisplayMetrics().density);
        int width = size * NUM_STARS + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            int left = getPaddingLeft() + i * size;
            emptyDrawable.setBounds(left, top, left + size, top + size);
            emptyDrawable.draw(canvas);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * filled, top + size);
                filledDrawable.setBounds(left, top, left + size, top + size);
                filledDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        int size = starSize();
        int action = event.getActionMasked();
        if (size > 0 && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / size));
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    private int starSize() {
        int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / NUM_STARS;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(width, height));
    }

    /** A five-pointed star filled with the colour, drawn to whatever bounds it gets. */
    private static Drawable createStar(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.toRadians(-90 + 36 * i);
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (54 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable star = new ShapeDrawable(new PathShape(path, 100, 100));
        star.getPaint().setColor(color);
        return star;
    }
}
