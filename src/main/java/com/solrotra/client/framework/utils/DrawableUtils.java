package com.solrotra.client.framework.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** Tints the image view's drawable with a colour value. */
    public static void tintImageView(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable = mutate(drawable);
            DrawableCompat.setTint(drawable, color);
            imageView.setImageDrawable(drawable);
        }
    }

    public static void setTintedImage(ImageView imageView, int drawableRes, int color) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), drawableRes));
        tintImageView(imageView, color);
    }

    /** A tintable wrapper of the drawable. */
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** A tintable wrapper that does not share its state with other users of the drawable. */
    public static Drawable mutate(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    public static Bitmap decodeResource(Resources resources, int drawableRes) {
        return BitmapFactory.decodeResource(resources, drawableRes);
    }
}
