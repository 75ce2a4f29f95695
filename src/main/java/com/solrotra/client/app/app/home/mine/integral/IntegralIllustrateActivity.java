/*
 * Screen that shows the points explanation layout and sets its title bar text in initData. It has
 * no click handling and loads no data.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

public class IntegralIllustrateActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_illustrate;
    }

    /**
     * Bound by id before initData reads it.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @Override
    public void retry() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("积分说明");
    }
}
