/*
 * Binds IntegralIllustrateActivity's single title bar field from the source view and clears it on
 * unbind. With no clickable views, there are no listeners to add or remove.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class IntegralIllustrateActivity_ViewBinding<T extends IntegralIllustrateActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IntegralIllustrateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws with the quoted description if the layout lacks tb_title or it is not a TitleBar.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;

        this.target = null;
    }
}
