/*
 * A single fragment page whose only runtime work is making the privilege text scroll its own
 * content. It takes its layout from getLayoutId, and its data, load and retry hooks are empty.
 * initViews relies on tvPrivilegeThat already being bound.
 */
package com.solrotra.client.app.app.home.mine.grade;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;

public class MemberMedalFragment extends BaseFragment {


    @BindView(R.id.nsv_nested_scroll)
    NestedScrollView nsvNestedScroll;
    @BindView(R.id.tv_privilege_that)
    TextView tvPrivilegeThat;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_medal;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ScrollingMovementMethod lets this text view scroll text taller than itself, separately
        // from the surrounding NestedScrollView.
        tvPrivilegeThat.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {

    }
}
