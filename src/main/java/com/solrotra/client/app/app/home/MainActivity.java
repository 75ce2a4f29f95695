/*
 * Hosts five tab fragments in one container and switches among them by hiding the current fragment
 * and then adding or showing the chosen one. Tab views, fragments and titles are kept aligned by
 * index 0 to 4. initData builds those lists, removes fragments restored after recreation, selects
 * the first tab and may show an advertisement dialog at most once per 24 hours. initViews sets up
 * the bottom bar animator, whose listener and two flags gate showBottomBar and hideBottomBar. Tab
 * clicks, tagged subscribers and onResume all go through selectTab or reapply the status bar
 * colour.
 */
package com.solrotra.client.app.app.home;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.home.activity.ActivityCenterFragment;
import com.solrotra.client.app.app.home.game.GameFragment;
import com.solrotra.client.app.app.home.gift.GiftCenterFragment;
import com.solrotra.client.app.app.home.information.InformationCenterFragment;
import com.solrotra.client.app.app.home.mine.MineH5Fragment;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.app.app.widget.dialog.AdvertisementDialog;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Main主页，启动Fragment管理
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.ll_tab_game)
    LinearLayout llTabGame;
    @BindView(R.id.ll_tab_gift)
    LinearLayout llTabGift;
    @BindView(R.id.ll_tab_activity)
    LinearLayout llTabActivity;
    @BindView(R.id.ll_tab_information)
    LinearLayout llTabInformation;
    @BindView(R.id.ll_tab_mine)
    LinearLayout llTabMine;
    /**
     * The bar is slid in and out by translationY through bottomBarAnimator. bottomBarShown starts
     * false, so the first onResume calls showBottomBar even though the bar was never moved.
     */
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;

    //所有界面
    private List<Fragment> fragments = new ArrayList<>(5);

    //当前显示界面
    private Fragment currentFragment;

    //当前切换View
    private List<View> tabViews = new ArrayList<>(5);

    //标题数组
    private String[] tabTitles;

    //当前tab
    private int currentTabIndex;

    //上次点击返回按钮的时间
    private long lastBackPressTime;

    private ViewPropertyAnimator bottomBarAnimator;
    /**
     * Set by the animator listener while a translation runs. showBottomBar and hideBottomBar
     * ignore calls made during that time instead of queueing them.
     */
    private boolean bottomBarAnimating;
    private boolean bottomBarShown;

    /**
     * 获取当前Activity的布局 ID
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    //设置状态栏和文字图标颜色
    public void setStatusBarColor(int statsBarColor, boolean useDarkFont) {
        // Styling is applied only on API 23 and above. On older versions the call leaves the
        // status bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.with(activity)
                    .fitsSystemWindows(true)
                    .statusBarColor(statsBarColor)
                    .toolbarColor(statsBarColor)
                    .statusBarDarkFont(useDarkFont)
                    .init();
        }
    }

    /**
     * 初始化界面，默认显示游戏界面
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The order of these adds fixes the tab indices: 0 GameFragment, 1 GiftCenterFragment, 2
        // ActivityCenterFragment, 3 InformationCenterFragment, 4 MineH5Fragment. tabViews below
        // must use the same order, because selectTab uses one index for both lists.
        fragments.add(new GameFragment());
        fragments.add(new GiftCenterFragment());
        fragments.add(new ActivityCenterFragment());
        fragments.add(new InformationCenterFragment());
        fragments.add(new MineH5Fragment());

        //设置底下切换TAB的View数组
        tabViews.add(llTabGame);
        tabViews.add(llTabGift);
        tabViews.add(llTabActivity);
        tabViews.add(llTabInformation);
        tabViews.add(llTabMine);

        //加载标题数组
        tabTitles = ResourceUtils.getStringArray(R.array.MainActivityTab);

        //界面重建时移除系统恢复的Fragment，避免与新建的重叠
        if (savedInstanceState != null) {
            // After recreation, the FragmentManager restores earlier fragments under their title
            // tags. Removing them with commitNow, which runs synchronously, before selectTab adds
            // fresh instances keeps two copies from stacking in fl_container. The titles also
            // serve as tags in switchFragment, so the array needs at least five entries.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (String tabTitle : tabTitles) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(tabTitle);
                if (restored != null) {
                    fragmentTransaction.remove(restored);
                }
            }
            fragmentTransaction.commitNow();
        }

        //默认显示游戏界面
        selectTab(0);

        // This check runs after selectTab, so the game tab is already being shown when an
        // advertisement dialog appears over it.
        if (getIntent().getExtras() != null) {
            SplashBean.DataBean.WinBean advertisement = getIntent().getExtras().getParcelable("advertisement");
            if (advertisement != null && !TextUtils.isEmpty(advertisement.getImgUrl())) {
                // The last display time is stored through AccountManager and defaults to 0, so the
                // first launch that carries an advertisement with an image URL always shows it.
                long lastTime = AccountManager.getInstance().getLong("advertisement_lasttime", 0L);
                long current = System.currentTimeMillis();
                //每24小时最多显示一次广告
                if ((current - lastTime) > 24 * 60 * 60 * 1000) {
                    // The window is 24*60*60*1000 = 86,400,000 ms, and the test is strictly
                    // greater than. Example: if the dialog was last shown at 10:00, an intent at
                    // 09:59 the next day is skipped, while one at 10:01 shows it. The new time is
                    // stored before the dialog is shown.
                    AccountManager.getInstance().putLong("advertisement_lasttime", current);

                    AdvertisementDialog dialog = new AdvertisementDialog(activity, advertisement);
                    dialog.show();
                }
            }
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment fragmentPrevious, Fragment fragmentNew, int position) {
        // A null new fragment leaves everything unchanged, including currentFragment.
        if (fragmentNew != null) {
            //开启Fragment事务
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            //判断Fragment是否添加过
            if (!fragmentNew.isAdded()) {
                // The first visit to a tab adds its fragment with its title tag. Later visits only
                // toggle visibility, so each fragment keeps its views while hidden.
                if (fragmentPrevious != null) {
                    fragmentTransaction.hide(fragmentPrevious).add(R.id.fl_container, fragmentNew, tabTitles[position]).show(fragmentNew).commit();
                } else {
                    fragmentTransaction.add(R.id.fl_container, fragmentNew, tabTitles[position]).show(fragmentNew).commit();
                }
            } else {
                if (fragmentPrevious != null) {
                    fragmentTransaction.hide(fragmentPrevious).show(fragmentNew).commit();
                } else {
                    fragmentTransaction.show(fragmentNew).commit();
                }
            }

            //切换当前Fragment
            currentFragment = fragmentNew;
        }
    }

    /**
     * 设置选中的TAB
     *
     * @param index
     */
    private void selectTab(int index) {
        // The index is not range-checked. A value outside 0 to 4 throws from tabViews.get or
        // fragments.get.
        currentTabIndex = index;
        updateTabSelection(index);

        //切换Fragment
        switchFragment(currentFragment, fragments.get(index), index);
    }

    /**
     * 更新选中TAB
     *
     * @param index
     */
    private void updateTabSelection(int index) {
        //重置所有TAB状态
        for (View view : tabViews) {
            // Every tab is cleared first so that only the chosen one ends up selected.
            view.setSelected(false);
        }

        tabViews.get(index).setSelected(true);
    }

    @OnClick({R.id.ll_tab_game, R.id.ll_tab_gift, R.id.ll_tab_activity, R.id.ll_tab_information, R.id.ll_tab_mine})
    public void onViewClicked(View view) {
        // Every tab except the game tab releases the shared video player after switching. The mine
        // tab uses page_import with light status bar text, and all the others use bg_supply with
        // dark text.
        switch (view.getId()) {
            case R.id.ll_tab_game:
                setStatusBarColor(R.color.bg_supply, true);
                selectTab(0);
                break;
            case R.id.ll_tab_gift:
                setStatusBarColor(R.color.bg_supply, true);
                selectTab(1);
                releaseVideoPlayer();
                break;
            case R.id.ll_tab_activity:
                setStatusBarColor(R.color.bg_supply, true);
                selectTab(2);
                releaseVideoPlayer();
                break;
            case R.id.ll_tab_information:
                setStatusBarColor(R.color.bg_supply, true);
                selectTab(3);
                releaseVideoPlayer();
                break;
            case R.id.ll_tab_mine:
                setStatusBarColor(R.color.page_import, false);
                selectTab(4);
                releaseVideoPlayer();
                break;
        }
    }

    /**
     * 初始化底部栏的动画
     */
    @Override
    public void initViews() {
        // animate() returns the view's ViewPropertyAnimator, and this one reference is reused. The
        // listener set here therefore covers every later show and hide animation.
        bottomBarAnimator = llBottomBar.animate();
        bottomBarAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomBarAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomBarAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void retry() {

    }

    //显示底部栏
    public void showBottomBar() {
        // bottomBarShown flips as soon as the animation starts, not when it ends. A show request
        // during a running hide is dropped.
        if (!bottomBarAnimating && !bottomBarShown) {
            bottomBarAnimator.setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .translationY(0)
                    .start();
            bottomBarShown = true;
        }
    }

    //隐藏底部栏
    public void hideBottomBar() {
        if (!bottomBarAnimating && bottomBarShown) {
            // Moving the bar down by its own height slides it fully past the bottom edge.
            // showBottomBar returns it to 0.
            bottomBarAnimator.setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .translationY(llBottomBar.getHeight())
                    .start();
            bottomBarShown = false;
        }
    }

    //恢复状态栏颜色并显示底部栏
    @Override
    protected void onResume() {
        super.onResume();
        // The status bar colour is set again on every resume from the stored tab index, using the
        // same colour mapping as the tab clicks.
        switch (currentTabIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                setStatusBarColor(R.color.bg_supply, true);
                break;
            case 4:
                setStatusBarColor(R.color.page_import, false);
                break;
        }

        if (!bottomBarShown) {
            showBottomBar();
        }
    }

    @Override
    protected void onDestroy() {
        // The animator is null if initViews has not run. Cancelling stops any running translation
        // before the activity is torn down.
        if (bottomBarAnimator != null) {
            bottomBarAnimator.cancel();
        }

        //释放视频播放器
        releaseVideoPlayer();

        super.onDestroy();
    }

    private void releaseVideoPlayer() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 2次返回按钮推出APP
     */
    @Override
    public void onBackPressed() {
        //视频播放器已处理返回键
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            // When the video player consumes the back press, the exit timing below is neither
            // checked nor reset.
            return;
        }

        long currentTime = System.currentTimeMillis();

        //判断2次返回按钮点击间隔
        if (currentTime - lastBackPressTime > 2000) {
            // Example: a press at time t shows the hint, and a second press at t+1500 exits
            // through super.onBackPressed. A press at t+2500 shows the hint again and restarts the
            // window. lastBackPressTime starts at 0, so the first press always shows the hint.
            lastBackPressTime = currentTime;
            ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_exit_app));
        } else {
            super.onBackPressed();
        }
    }

    //切换到活动中心
    @Subscriber(tag = "game_view_more_activity")
    public void onViewMoreActivity(int i) {
        // The event's int value is not used. Unlike onViewClicked, these handlers change tabs
        // without setting the status bar colour or releasing the video player.
        selectTab(2);
        showBottomBar();
    }

    //切换到新闻中心
    @Subscriber(tag = "game_view_more_news")
    public void onViewMoreNews(int index) {
        selectTab(3);
        showBottomBar();
    }

    //从个人中心登陆成功切换界面
    @Subscriber(tag = "login_success_from_mine")
    public void onLoginSuccessFromMine(boolean success) {
        // Only a true payload switches to the mine tab and shows the bar.
        if (success) {
            selectTab(4);
            showBottomBar();
        }
    }

    //点击返回按钮，切换界面
    @Subscriber(tag = "login_click_back")
    public void onLoginClickBack(boolean back) {
        if (back) {
            selectTab(4);
            showBottomBar();
        }
    }
}
