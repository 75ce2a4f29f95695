package com.solrotra.client.app.app.home.information;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;

import butterknife.Unbinder;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
    protected T target;

    @an
    public InformationDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.pbLoadingProgress = butterknife.a.e.b(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
        target.wvInformationDetails = butterknife.a.e.b(source, R.id.wv_information_details, "field 'wvInformationDetails'", RSCWebView.class);
    }

    @Override
    @i
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.pbLoadingProgress = null;
        target.wvInformationDetails = null;

        this.target = null;
    }
}
