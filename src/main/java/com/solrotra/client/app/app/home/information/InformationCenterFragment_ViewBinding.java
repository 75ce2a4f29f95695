package com.solrotra.client.app.app.home.information;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class InformationCenterFragment_ViewBinding<T extends InformationCenterFragment> implements Unbinder {
    protected T target;

    @an
    public InformationCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tbTitle = butterknife.a.e.b(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.rvInformationCenter = butterknife.a.e.b(source, R.id.rv_information_center, "field 'rvInformationCenter'", EasyRecyclerView.class);
    }

    @Override
    @i
    public void unbind() {
        T target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.rvInformationCenter = null;

        this.target = null;
    }
}
