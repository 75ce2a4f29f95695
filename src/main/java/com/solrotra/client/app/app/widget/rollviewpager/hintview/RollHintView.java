package com.solrotra.client.app.app.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solrotra.client.framework.utils.DensityUtils;

/**
 * The page dots of an RSRollViewPager: one dot per page, the current one in the selected colour.
 */
public class RollHintView extends LinearLayout {

    private final int selectedColor;
    private final int normalColor;

    /**
     * @param playDelay the pager's play delay, which the caller passes too; the dots don't animate, so it is unused
     */
    public RollHintView(Context context, @ColorInt int selectedColor, @ColorInt int normalColor, int playDelay) {
        super(context);
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** One dot per page. */
    public void initView(int count) {
        removeAllViews();
        int size = DensityUtils.dp2px(6.0F);
        int margin = DensityUtils.dp2px(3.0F);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(normalColor);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dotView, params);
        }
    }

    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == current ? selectedColor : normalColor);
        }
    }
}
