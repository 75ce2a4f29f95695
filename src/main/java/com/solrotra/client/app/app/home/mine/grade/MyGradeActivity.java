/*
 * Shows the member grade screen: a title bar, user and growth views, and a horizontal pager of
 * five MemberMedalFragment pages. setStatusBar styles the system bars on API 23 and up. initData
 * sets up the title bar and gives the pager its spacing and adapter. initViews connects the
 * surrounding container so that touches on it reach the pager and it redraws while pages scroll.
 * Views such as the avatar, name, progress bar and medal rows are bound here, but nothing in this
 * class writes to them.
 */
package com.solrotra.client.app.app.home.mine.grade;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.framework.utils.DensityUtils;
import com.sunfusheng.glideimageview.GlideImageView;

public class MyGradeActivity extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_user_avatar)
    GlideImageView ivUserAvatar;
    @BindView(R.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.tv_vip_next_grade)
    TextView tvVipNextGrade;
    @BindView(R.id.ll_growth_value_for_next_grade)
    LinearLayout llGrowthValueForNextGrade;
    @BindView(R.id.pb_user_grade)
    ProgressBar pbUserGrade;
    @BindView(R.id.tv_vip_current_grade)
    TextView tvVipCurrentGrade;
    @BindView(R.id.tv_vip_current_grade_percent)
    TextView tvVipCurrentGradePercent;
    @BindView(R.id.ll_left_medal)
    LinearLayout llLeftMedal;
    @BindView(R.id.ll_middle_medal)
    LinearLayout llMiddleMedal;
    @BindView(R.id.ll_right_medal)
    LinearLayout llRightMedal;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.rl_viewPager_container)
    RelativeLayout rlViewPagerContainer;

    @Override
    public void setStatusBar() {
        // The styling runs only on Android 6.0 (M) and newer, where the platform first supports a
        // dark status bar font. Older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.with(activity)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.page_import)
                    .navigationBarColor(R.color.page_import)
                    .fitsSystemWindows(false)
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_grade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("我的等级")
                .setTitleTextColor(R.color.bg_supply)
                .setBarBackgroundColor(R.color.page_import)
                .setBackIconColor(R.color.bg_supply);
        // Keeping two pages alive on each side of the current one means neighbouring fragments
        // already exist before they scroll into view.
        vpPager.setOffscreenPageLimit(2);
        // setPageMargin takes pixels, so the 15dp gap is converted through dp2px first.
        vpPager.setPageMargin(DensityUtils.dp2px(15.0F));
        // FragmentPagerAdapter keeps created fragments in the fragment manager and reuses them by
        // position. getItem is only called for a position that has no fragment yet.
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position gets an identical new MemberMedalFragment with no arguments, so
                // all pages show the same content.
                return new MemberMedalFragment();
            }

            @Override
            public int getCount() {
                // Fixed page count. Changing it changes how many pages the pager can reach.
                return 5;
            }
        });
    }

    @Override
    public void initViews() {
        // Forward touches on the container so swipes outside the pager's bounds still page it
        rlViewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the pager's result marks the touch as consumed when the pager handled
                // it. That lets the container keep receiving the rest of that gesture.
                return vpPager.dispatchTouchEvent(event);
            }
        });

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The null check covers a scroll callback that arrives after unbind has set this
                // field to null.
                if (rlViewPagerContainer != null) {
                    // Redraws the container on every scroll step so its own drawing stays in step
                    // with the pager's movement.
                    rlViewPagerContainer.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void retry() {

    }
}
