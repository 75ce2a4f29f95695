/*
 * Builds all its children in code, in the constructor: a back icon, a single-line centred title, a
 * right-hand text that stays hidden until given text, and a one-pixel bottom line. Their sizes all
 * derive from one 48 dp bar height. Colours come from resource ids through ResourceUtils. The
 * setters that return the bar chain; setTitleBarColor, setRightTextColor, setRightTextColorRes and
 * the two listener setters return nothing and so end a chain.
 */
package com.solrotra.client.app.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * The screens' title bar: a back icon that finishes the host activity, a centred title, an optional
 * text button on the right and a bottom line. The setters that return the bar can be chained.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView leftImageView;
    private final TextView titleView;
    private final TextView rightView;
    private final View bottomLine;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels; at density 3 this is 144 px. The same value sizes the square back icon,
        // the height of the title and the right text, the title's side margins and the line's
        // position.
        int barHeight = DensityUtils.dp2px(48.0F);
        setBackgroundColor(ResourceUtils.getColor(R.color.bg_supply));

        leftImageView = new ImageView(context);
        leftImageView.setScaleType(ImageView.ScaleType.CENTER);
        // AppCompatResources.getDrawable can inflate vector drawables on platform versions without
        // native vector support.
        leftImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        // Tinted to body_main; setBackIconColor tints it again later.
        DrawableUtils.tintImageView(leftImageView, ResourceUtils.getColor(R.color.body_main));
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar's context can be a wrapper around the activity, so it is unwrapped
                // first. If no activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(barHeight, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftImageView, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(ResourceUtils.getColor(R.color.body_main));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_HORIZONTAL);
        // Margins equal to the bar height on both sides keep the centred title clear of the square
        // icon; a longer title is cut with an ellipsis.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
        rightView.setTextColor(ResourceUtils.getColor(R.color.body_main));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        // Stays hidden until setRightText gives it text.
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(ResourceUtils.getColor(R.color.divider_Oxffededed));
        // The height is 1 pixel, not 1 dp.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // The top margin puts the line on the bar's last pixel row: 143 for a 144 px bar.
        lineParams.topMargin = barHeight - 1;
        addView(bottomLine, lineParams);
    }

    /**
     * Follows getBaseContext until it reaches an Activity. It returns null once the chain reaches
     * a context that is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Starts the chain for the title bar of a main tab, which has nothing to go back to: the back icon is hidden. */
    public TitleBar setup() {
        // Hiding the icon keeps the title's margins, so the title stays centred.
        leftImageView.setVisibility(GONE);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Takes a colour resource id, as the other chained colour setters do. setTitleBarColor and
     * setRightTextColor take a colour value.
     */
    public TitleBar setTitleTextColor(@ColorRes int colorRes) {
        titleView.setTextColor(ResourceUtils.getColor(colorRes));
        return this;
    }

    /** Title size in sp. */
    public TitleBar setTitleTextSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBar setBarBackgroundColor(@ColorRes int colorRes) {
        setBackgroundColor(ResourceUtils.getColor(colorRes));
        return this;
    }

    /** The bar's background as a colour value (not a resource id). */
    public void setTitleBarColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * Recolours the one-pixel line; give it the bar's own colour to make the line disappear.
     */
    public TitleBar bottomLineColor(@ColorRes int colorRes) {
        bottomLine.setBackgroundColor(ResourceUtils.getColor(colorRes));
        return this;
    }

    public TitleBar setBackIconColor(@ColorRes int colorRes) {
        DrawableUtils.tintImageView(leftImageView, ResourceUtils.getColor(colorRes));
        return this;
    }

    /**
     * Giving text also shows the view. Nothing in the bar hides it again.
     */
    public TitleBar setRightText(String text) {
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
        return this;
    }

    public void setRightTextColor(@ColorInt int color) {
        rightView.setTextColor(color);
    }

    public void setRightTextColorRes(@ColorRes int colorRes) {
        rightView.setTextColor(ResourceUtils.getColor(colorRes));
    }

    /**
     * Only the right text gets this listener; without one, tapping it does nothing.
     */
    public void setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /** Called when the title is tapped (the screens scroll their content back to the top). */
    public void setOnTitleClickListener(OnClickListener listener) {
        // Setting a listener also makes the title clickable, which it is not by default.
        titleView.setOnClickListener(listener);
    }

    /**
     * A caller can replace the icon's listener through this; doing so replaces the default action
     * of finishing the activity.
     */
    public ImageView getLeftImageView() {
        return leftImageView;
    }
}
