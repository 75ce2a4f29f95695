// Stand-in for GlideImageView (com.sunfusheng:GlideImageView 1.x), not served by Maven Central:
// only the members this app calls, written from its callers. Images load through Glide 4.0.0;
// the shape (rectangle with rounded corners, or circle) and the border are drawn here, as the
// library's ShapeImageView does.
package com.sunfusheng.glideimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageView extends ImageView {

    private static final int SHAPE_RECTANGLE = 0;
    private static final int SHAPE_CIRCLE = 1;

    private int shapeType = SHAPE_RECTANGLE;
    private float radius;
    private int borderColor = Color.TRANSPARENT;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public GlideImageView(Context context) {
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set is passed only to ImageView: unlike the library's view, this stub reads no
     * shape, radius or border attributes from XML, and the border width is fixed at 1dp.
     */
    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(1));
    }

    public GlideImageView loadImage(String url, int placeholderResId) {
        return load(url, placeholderResId, false);
    }

    public GlideImageView loadLocalImage(int resId, int placeholderResId) {
        return load(resId, placeholderResId, false);
    }

    public GlideImageView loadCircleImage(String url, int placeholderResId) {
        return load(url, placeholderResId, true);
    }

    public GlideImageView loadLocalCircleImage(int resId, int placeholderResId) {
        return load(resId, placeholderResId, true);
    }

    /** 0 = rectangle (corners rounded by {@link #setRadius}), 1 = circle. */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Corner radius in dp. */
    public void setRadius(int radiusDp) {
        this.radius = dpToPx(radiusDp);
        invalidate();
    }

    /** Border colour, given as a colour resource id. */
    public void setBorderColor(int colorResId) {
        this.borderColor = ContextCompat.getColor(getContext(), colorResId);
        invalidate();
    }

    private GlideImageView load(Object model, int placeholderResId, boolean circle) {
        RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
        if (circle) {
            options = options.circleCrop();
        }
        Glide.with(getContext()).load(model).apply(options).into(this);
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean circle = shapeType == SHAPE_CIRCLE;
        if (!circle && radius <= 0 && Color.alpha(borderColor) == 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (circle) {
            clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);

        if (Color.alpha(borderColor) != 0 && borderPaint.getStrokeWidth() > 0) {
            borderPaint.setColor(borderColor);
            float half = borderPaint.getStrokeWidth() / 2f;
            if (circle) {
                canvas.drawCircle(cx, cy, r - half, borderPaint);
            } else {
                rect.inset(half, half);
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
