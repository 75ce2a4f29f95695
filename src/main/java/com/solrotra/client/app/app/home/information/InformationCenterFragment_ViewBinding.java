/*
 * Binds and clears the two view fields of InformationCenterFragment. The constructor looks up
 * tb_title and rv_information_center in the source view and casts them, and unbind nulls both
 * fields and drops the target. unbind can run only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.solrotra.client.app.app.home.information;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class InformationCenterFragment_ViewBinding<T extends InformationCenterFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InformationCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name goes into that error.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.rvInformationCenter = Utils.findRequiredViewAsType(source, R.id.rv_information_center, "field 'rvInformationCenter'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.rvInformationCenter = null;

        this.target = null;
    }
}
