/*
 * Connects the two views of MemberMedalFragment to their fields and later clears them. The
 * constructor looks up each id under the given root view and writes the result into the fragment's
 * package-visible fields. unbind nulls those fields and the target. A second unbind throws,
 * because target is already null.
 */
package com.solrotra.client.app.app.home.mine.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class MemberMedalFragment_ViewBinding<T extends MemberMedalFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MemberMedalFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at once if the id is missing under source or the view has
        // another class. The quoted text names the field in that failure.
        target.nsvNestedScroll = Utils.findRequiredViewAsType(source, R.id.nsv_nested_scroll, "field 'nsvNestedScroll'", NestedScrollView.class);
        target.tvPrivilegeThat = Utils.findRequiredViewAsType(source, R.id.tv_privilege_that, "field 'tvPrivilegeThat'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.nsvNestedScroll = null;
        target.tvPrivilegeThat = null;
        this.target = null;
    }
}
