package com.solrotra.client.app.app.home.mine.starnote;

import android.os.Bundle;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

/**
 * 星币充值: the page the Mine screen's star-coin entry opens. The recharge itself is not in this
 * code base (no endpoint, no payment), so the page shows its title only.
 */
public class StarNoteRechargeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_note_recharge;
    }

    @Override
    public void initViews() {

    }

    /**
     * The title is set in code through the title bar found by id, not a bound view.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBar) findViewById(R.id.tb_title)).setTitle("星币充值");
    }

    /**
     * Nothing is loaded here, so there is nothing to load again.
     */
    @Override
    public void retry() {

    }
}
