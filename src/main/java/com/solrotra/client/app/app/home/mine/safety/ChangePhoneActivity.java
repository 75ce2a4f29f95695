/*
 * Drives the phone-change flow in one activity, with five pages taking turns in the fl_container
 * frame under a fixed title bar. onPhoneSelected and onEmailSelected go from page 0 to page 1 or
 * page 2. onNextStep and onNextStepClicked both go to page 3, then onBindSubmitted goes to page 4.
 * Every step passes currentFragment and the chosen page to switchFragment, leaving earlier pages
 * added but hidden. Confirm and timeout finish the activity.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChangePhoneActivity extends BaseActivity implements SafeBindPhoneFragment.OnPhoneNextStepListener, SafeBindSuccessFragment.BindSuccessListener, SafeSelectVerificationWayFragment.WayChoiceListener, SafeVerificationEmailFragment.EmailVerifyListener, SafeVerificationPhoneFragment.NextStepListener {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private Fragment currentFragment;

    /**
     * The callbacks rely on this order: 0 SafeSelectVerificationWayFragment, 1
     * SafeVerificationPhoneFragment, 2 SafeVerificationEmailFragment, 3 SafeBindPhoneFragment, 4
     * SafeBindSuccessFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("改绑手机");
        fragments.add(new SafeSelectVerificationWayFragment(SafetyBaseFragment.changePhoneType, this));
        fragments.add(new SafeVerificationPhoneFragment(SafetyBaseFragment.changePhoneType, this));
        fragments.add(new SafeVerificationEmailFragment(SafetyBaseFragment.changePhoneType, this));
        fragments.add(new SafeBindPhoneFragment(SafetyBaseFragment.changePhoneType, this));
        fragments.add(new SafeBindSuccessFragment(SafetyBaseFragment.changePhoneType, ChangePhoneActivity.this));

        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container); // 重建后沿用系统恢复的当前页面
        // Only a start with nothing restored reaches this, so page 0 is added and shown with
        // nothing to hide.
        if (currentFragment == null) {
            switchFragment(currentFragment, fragments.get(0));
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * A null target leaves everything as is. Otherwise it hides from when present, adds to only if
     * it is not already added, shows it, commits, and records it as current straight away.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (to != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                if (from != null) {
                    fragmentTransaction.hide(from).add(R.id.fl_container, to, null).show(to).commit();
                } else {
                    fragmentTransaction.add(R.id.fl_container, to, null).show(to).commit();
                }
            } else {
                if (from != null) {
                    fragmentTransaction.hide(from).show(to).commit();
                } else {
                    fragmentTransaction.show(to).commit();
                }
            }

            currentFragment = to;
        }
    }

    @Override
    public void onPhoneSelected() {
        switchFragment(currentFragment, fragments.get(1));
    }

    @Override
    public void onEmailSelected() {
        switchFragment(currentFragment, fragments.get(2));
    }

    @Override
    public void onNextStep() {
        switchFragment(currentFragment, fragments.get(3));
    }

    @Override
    public void onNextStepClicked() {
        // Both next-step callbacks land on page 3 from whichever verification page is current, so
        // the other verification page is never added.
        switchFragment(currentFragment, fragments.get(3));
    }

    @Override
    public void onBindSubmitted() {
        switchFragment(currentFragment, fragments.get(4));
    }

    @Override
    public void retry() {

    }

    @Override
    public void onConfirm() {
        finish();
    }

    @Override
    public void onTimeout() {
        finish();
    }
}
