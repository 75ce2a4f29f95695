/*
 * Points summary screen. initData titles the bar, gives the record list a linear layout, fills
 * records with twenty entries and hands them to an IntegralRecordAdapter. Both clickable texts
 * share onViewClicked, which switches on the view id. Clicking the explanation text opens
 * IntegralIllustrateActivity.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_xh_integral)
    TextView tvXhIntegral;
    @BindView(R.id.tv_for_goods)
    TextView tvForGoods;
    @BindView(R.id.tv_integral_illustrate)
    TextView tvIntegralIllustrate;
    @BindView(R.id.tv_recent_record)
    TextView tvRecentRecord;
    @BindView(R.id.rv_integral_record)
    RecyclerView rvIntegralRecord;


    /**
     * Filled in initData before the adapter is built, and that adapter is given this list.
     */
    private List<IntegralRecordItem> records = new ArrayList<>();
    private IntegralRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void retry() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("我的积分");
        // LinearLayoutManager lays out rows vertically by default.
        rvIntegralRecord.setLayoutManager(new LinearLayoutManager(activity));
        // Each pass appends the phrase again, so item 0 holds it once, item 1 twice and item 19
        // twenty times, giving rows of growing length.
        String descriptionText = "";
        for(int i = 0; i < 20; i++) {
            descriptionText += "平台每日签到";
            IntegralRecordItem item = new IntegralRecordItem();
            item.setDescription(descriptionText);
            records.add(item);
        }
        // Created after the loop, so the adapter starts with all 20 items.
        recordAdapter = new IntegralRecordAdapter(records);
        rvIntegralRecord.setAdapter(recordAdapter);
    }

    @OnClick({R.id.tv_for_goods, R.id.tv_integral_illustrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_integral_illustrate:
                // Uses the activity as the Intent's context.
                startActivity(new Intent(activity, IntegralIllustrateActivity.class));
                break;
        }
    }
}
