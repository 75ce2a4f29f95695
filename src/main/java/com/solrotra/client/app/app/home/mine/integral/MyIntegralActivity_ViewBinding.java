/*
 * Connects MyIntegralActivity's annotated fields to views in a source tree. It routes clicks on
 * the goods and explanation texts to the activity's onViewClicked. The constructor looks up all
 * seven views immediately and throws on the first one that is missing or of the wrong class.
 * unbind nulls those fields, detaches both listeners and then drops the target, so any call after
 * that throws.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields, and null once unbound.
     */
    protected T target;

    /**
     * Held separately because unbind nulls the activity's fields before it removes the listeners
     * from these views.
     */
    private View viewForGoods;

    private View viewIntegralIllustrate;

    @UiThread
    public MyIntegralActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description when the id is absent or the view is not the given
        // class.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvXhIntegral = Utils.findRequiredViewAsType(source, R.id.tv_xh_integral, "field 'tvXhIntegral'", TextView.class);
        // Fetched untyped once and then cast, so one reference serves the field, the listener and
        // viewForGoods.
        view = Utils.findRequiredView(source, R.id.tv_for_goods, "field 'tvForGoods' and method 'onViewClicked'");
        target.tvForGoods = Utils.castView(view, R.id.tv_for_goods, "field 'tvForGoods'", TextView.class);
        viewForGoods = view;
        // The debouncing listener drops a click that arrives too soon after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same sequence for the explanation text, whose click opens the explanation screen through
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_integral_illustrate, "field 'tvIntegralIllustrate' and method 'onViewClicked'");
        target.tvIntegralIllustrate = Utils.castView(view, R.id.tv_integral_illustrate, "field 'tvIntegralIllustrate'", TextView.class);
        viewIntegralIllustrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRecentRecord = Utils.findRequiredViewAsType(source, R.id.tv_recent_record, "field 'tvRecentRecord'", TextView.class);
        // Fails here if the layout's rv_integral_record is not a RecyclerView.
        target.rvIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rv_integral_record, "field 'rvIntegralRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.tvIntegral = null;
        target.tvXhIntegral = null;
        target.tvForGoods = null;
        target.tvIntegralIllustrate = null;
        target.tvRecentRecord = null;
        target.rvIntegralRecord = null;

        // Listeners are detached through the saved references, since the activity's fields were
        // just nulled.
        viewForGoods.setOnClickListener(null);
        viewForGoods = null;
        viewIntegralIllustrate.setOnClickListener(null);
        viewIntegralIllustrate = null;

        // Marks the binding cleared for the null check above.
        this.target = null;
    }
}
