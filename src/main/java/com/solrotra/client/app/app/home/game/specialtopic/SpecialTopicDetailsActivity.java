/*
 * Screen shell for a game special-topic detail page that only inflates its layout; retry, view
 * setup and data loading are empty, so nothing is fetched or bound.
 */
package com.solrotra.client.app.app.home.game.specialtopic;

import android.os.Bundle;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;

/**
 * 游戏-专题详情
 */

public class SpecialTopicDetailsActivity extends BaseActivity {

    @Override
    public void retry() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_topic;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
