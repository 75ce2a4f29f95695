/*
 * Check-in screen for earning points. The view fields are filled from their @BindView ids, and
 * initData then sets the title bar, so it relies on tbTitle already being bound. One click handler
 * serves two views. The sign-in record link opens a SignRecordDialog with a list of dates. The
 * sign-in button switches itself to a greyed, checked-in state.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.dialog.SignRecordDialog;

import java.util.ArrayList;

public class EarnIntegralActivity extends BaseActivity {

    /**
     * Each field is matched to a view by its id, and binding fails if the layout lacks that id or
     * holds a view of another type.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_signed_in_day)
    TextView tvSignedInDay;
    @BindView(R.id.tv_sign_in_record)
    TextView tvSignInRecord;
    @BindView(R.id.tv_add_up)
    TextView tvAddUp;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_sign_in_1day)
    ImageView ivSignIn1day;
    @BindView(R.id.iv_sign_in_7day)
    ImageView ivSignIn7day;
    @BindView(R.id.iv_sign_in_21day)
    ImageView ivSignIn21day;
    @BindView(R.id.iv_sign_in_everyday)
    ImageView ivSignInEveryday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn_integral;
    }

    @Override
    public void retry() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("赚取积分");
    }


    /**
     * Both ids route here, and the switch picks the branch by the clicked view's id. Any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.tv_sign_in_record, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in_record:
                // A new list is built on every click, so each dialog gets its own list in the
                // order the dates are added.
                ArrayList<String> signedDates = new ArrayList<>();
                signedDates.add("2018-03-11");
                signedDates.add("2018-03-18");
                signedDates.add("2018-03-27");
                signedDates.add("2018-03-20");

                new SignRecordDialog(activity).addSignedDates(signedDates).show();
                break;

            case R.id.tv_sign_in:
                tvSignIn.setText("已签到");
                tvSignIn.setBackgroundResource(R.drawable.shape_background_gray_cornersthirteen);
                // Disabling the view stops later clicks from reaching this handler, so the sign-in
                // branch runs at most once while the view stays disabled.
                tvSignIn.setEnabled(false);
                break;
        }
    }
}
