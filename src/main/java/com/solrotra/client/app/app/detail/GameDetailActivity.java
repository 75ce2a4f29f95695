/*
 * Shows one game's detail page: a collapsing header with a cover image or auto-playing video,
 * download, install, start, H5 and appointment actions, and a tabbed pager of detail fragments,
 * all recolored from the game's own color settings. initData reads the game id and login token and
 * asks the presenter for the detail. The presenter answers through the DetailContract.View
 * callbacks, chiefly showDetail, which stores gameDetail and builds the rest of the screen from
 * it. Download state lives in an OkDownload task whose listener pushes each progress update into
 * updateDownloadProgress, and that method decides which action button is visible. App-bar
 * scrolling drives the toolbar swap, the status-bar icon color, video pause and resume, and
 * whether pull-to-refresh may start, while tagged EventBus events adjust the shown state in place.
 */
package com.solrotra.client.app.app.detail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.contract.DetailContract;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.detail.comment.GameDetailCommentFragment;
import com.solrotra.client.app.app.detail.comment.publish.GameDetailCommentPublishActivity;
import com.solrotra.client.app.app.detail.details.GameDetailDetailsFragment;
import com.solrotra.client.app.app.detail.forum.GameDetailForumFragment;
import com.solrotra.client.app.app.detail.gift.GameDetailGiftFragment;
import com.solrotra.client.app.app.detail.news.GameDetailNewsFragment;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.UnScrollViewPager;
import com.solrotra.client.app.app.widget.behavior.BottomBehavior;
import com.solrotra.client.app.app.widget.behavior.BottomHideOnScrollBehavior;
import com.solrotra.client.app.app.widget.dialog.PhoneInputDialog;
import com.solrotra.client.app.app.widget.statusbar.BarHide;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.solrotra.client.app.function.download.ApkUtils;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.app.function.video.ProxyCacheManager;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.solrotra.client.framework.utils.ColorContrastUtils;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The detail contract's view and the listener for app-bar offsets. Most action widgets exist
 * twice, once in the header and once in the bottom bar, and the state changes below set both
 * copies together so the two stay in step.
 */
public class GameDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, DetailContract.View {

    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.pfl_pull_to_refresh)
    PtrFrameLayout pflPullToRefresh;
    @BindView(R.id.iv_game_image)
    GlideImageView ivGameImage;
    @BindView(R.id.nvp_game_video)
    NiceVideoPlayer nvpGameVideo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_play_right_now)
    ImageView ivPlayRightNow;
    @BindView(R.id.tv_play_right_now)
    TextView tvPlayRightNow;
    @BindView(R.id.ll_play_right_now)
    LinearLayout llPlayRightNow;
    @BindView(R.id.ctl_collapsing_toolbar)
    CollapsingToolbarLayout ctlCollapsingToolbar;
    @BindView(R.id.iv_game_icon)
    GlideImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.tv_game_apk_size)
    TextView tvGameApkSize;
    @BindView(R.id.tv_game_time)
    TextView tvGameTime;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_followed)
    TextView tvFollowed;
    @BindView(R.id.pb_game_downloading)
    RSCProgressBar pbGameDownloading;
    @BindView(R.id.iv_game_download)
    ImageView ivGameDownload;
    @BindView(R.id.tv_game_download)
    TextView tvGameDownload;
    @BindView(R.id.ll_game_download)
    LinearLayout llGameDownload;
    @BindView(R.id.iv_game_install)
    ImageView ivGameInstall;
    @BindView(R.id.tv_game_install)
    TextView tvGameInstall;
    @BindView(R.id.ll_game_install)
    LinearLayout llGameInstall;
    @BindView(R.id.iv_game_start)
    ImageView ivGameStart;
    @BindView(R.id.tv_game_start)
    TextView tvGameStart;
    @BindView(R.id.ll_game_start)
    LinearLayout llGameStart;
    @BindView(R.id.iv_game_enter)
    ImageView ivGameEnter;
    @BindView(R.id.tv_game_enter)
    TextView tvGameEnter;
    @BindView(R.id.ll_game_enter)
    LinearLayout llGameEnter;
    @BindView(R.id.iv_game_appointment)
    ImageView ivGameAppointment;
    @BindView(R.id.tv_game_appointment)
    TextView tvGameAppointment;
    @BindView(R.id.ll_game_appointment)
    LinearLayout llGameAppointment;
    @BindView(R.id.rl_game_info)
    RelativeLayout rlGameInfo;
    @BindView(R.id.stl_game_detail)
    SmartTabLayout stlGameDetail;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.vp_game_detail)
    UnScrollViewPager vpGameDetail;
    @BindView(R.id.tv_bottom_follow)
    TextView tvBottomFollow;
    @BindView(R.id.tv_bottom_followed)
    TextView tvBottomFollowed;
    @BindView(R.id.tv_bottom_comment)
    TextView tvBottomComment;
    @BindView(R.id.fl_bottom_game_download)
    FrameLayout flBottomGameDownload;
    @BindView(R.id.fl_bottom_game_downloading)
    FrameLayout flBottomGameDownloading;
    @BindView(R.id.pb_bottom_game_downloading)
    RSCProgressBar pbBottomGameDownloading;
    @BindView(R.id.fl_bottom_game_enter)
    FrameLayout flBottomGameEnter;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.iv_game_image_collapsing)
    GlideImageView ivGameImageCollapsing;
    @BindView(R.id.iv_game_icon_collapsing)
    GlideImageView ivGameIconCollapsing;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_bottom_game_enter)
    ImageView ivBottomGameEnter;
    @BindView(R.id.tv_bottom_game_enter)
    TextView tvBottomGameEnter;
    @BindView(R.id.ll_bottom_game_enter_download)
    LinearLayout llBottomGameEnterDownload;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.tv_bottom_game_download)
    TextView tvBottomGameDownload;
    @BindView(R.id.tv_bottom_game_install)
    TextView tvBottomGameInstall;
    @BindView(R.id.tv_bottom_game_start)
    TextView tvBottomGameStart;
    @BindView(R.id.v_bottom_vertical_dashed)
    View vBottomVerticalDashed;
    @BindView(R.id.ll_bottom_game_download)
    LinearLayout llBottomGameDownload;
    @BindView(R.id.iv_bottom_game_download)
    ImageView ivBottomGameDownload;
    @BindView(R.id.ll_bottom_game_install)
    LinearLayout llBottomGameInstall;
    @BindView(R.id.iv_bottom_game_install)
    ImageView ivBottomGameInstall;
    @BindView(R.id.ll_bottom_game_start)
    LinearLayout llBottomGameStart;
    @BindView(R.id.iv_bottom_game_start)
    ImageView ivBottomGameStart;
    @BindView(R.id.ll_bottom_game_appointment)
    LinearLayout llBottomGameAppointment;
    @BindView(R.id.iv_bottom_game_appointment)
    ImageView ivBottomGameAppointment;
    @BindView(R.id.tv_bottom_game_appointment)
    TextView tvBottomGameAppointment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.abl_game_detail)
    AppBarLayout ablGameDetail;
    @BindView(R.id.iv_bottom_comment)
    ImageView ivBottomComment;

    /**
     * Assigned only in setPresenter. Every load, refresh, follow and appointment request goes
     * through it, so it must be set before initData reaches loadDetail.
     */
    private DetailContract.Presenter gamePresenter;
    private String gameId;
    /**
     * Launch status from the intent extras. The value "game_status_appointment" makes showDetail
     * open the appointment dialog as soon as data arrives, and again after each refresh or login
     * reload.
     */
    private String gameStatus;
    private boolean commentReviewed;
    /**
     * True while the screen shows a running download. updateDownloadProgress resets it on every
     * progress event and the pause/resume tap flips it, so it decides whether the next tap pauses
     * or starts the task.
     */
    private boolean downloading;
    /**
     * Kept so that onDestroy can unregister the same instance from downloadTask. It is replaced
     * whenever a task is reattached or created.
     */
    private DownloadListener downloadListener;
    /**
     * Null until showDownloadButtons finds an existing OkDownload task for the download URL, or
     * until startDownload creates one.
     */
    private DownloadTask downloadTask;
    private GameDetailsBean.GameDetailData gameDetail;
    /**
     * The user's own comment, taken from showOwnComment or from a publish event. It is passed to
     * the comment publish screen as "game_detail_is_reviewed".
     */
    private CommentListResponse.Comment reviewedComment;
    /**
     * Per-game store of appointment phone numbers keyed by gameId. An empty value means no
     * appointment; the value picks the appointment label in showDetail and pre-fills the phone
     * dialog.
     */
    private AccountManager appointmentStore;
    /**
     * Status-bar color used while the app bar is expanded or between states. initData sets it to
     * 0, which as an ARGB int is fully transparent.
     */
    private int expandedStatusBarColor;
    /**
     * Status-bar color used near and at full collapse. applyThemeColors sets it from the parsed
     * bottom background color, and it stays 0 until then.
     */
    private int statusBarColor;
    /**
     * One title TextView per tab, filled by the tab provider in showDetail in position order.
     * applyThemeColors gives each one a selected/unselected color list.
     */
    private ArrayList<TextView> tabTitleViews = new ArrayList<>();
    /**
     * Count badge per tab, indexed by tab position. Index 1 holds the comment count; index 4 holds
     * the post count and exists only when the game has a forum id.
     */
    private ArrayList<TextView> tabCornerViews = new ArrayList<>();
    /**
     * Last tab the user clicked. It survives showDetail rebuilding the pager, so a refresh reopens
     * the same tab, and it decides whether the bottom button opens the comment composer or forum
     * posting.
     */
    private int selectedTabIndex;
    /**
     * Empty or null means logged out, in which case follow and comment taps open the login screen
     * instead. It is re-read on login_success.
     */
    private String accessToken;
    /**
     * Gate for pull-to-refresh. onOffsetChanged sets it true only while the app bar is fully
     * expanded, so a refresh can start only from the top of the page.
     */
    private boolean canRefresh = true;

    public TitleBar getTitleBar() {
        return tbTitle;
    }

    /**
     * Null until the first showDetail call, so callers must handle a missing value.
     */
    public GameDetailsBean.GameDetailData getGameDetailBean() {
        return gameDetail;
    }

    @Override
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, lays the content out behind the status bar with light icons and
            // hides the navigation bar. Below that, the system defaults stay.
            StatusBarHelper.with(activity).fitsSystemWindows(false).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        expandedStatusBarColor = 0;

        // Without extras, gameId and gameStatus stay null and the load below is sent with a null
        // id.
        if (getIntent().getExtras() != null) {
            gameId = getIntent().getExtras().getString("game_id");
            gameStatus = getIntent().getExtras().getString("game_status");
        }

        // The token may be empty. The detail request still goes out, and only the login-only
        // actions check the token later.
        accessToken = AccountManager.getInstance().getString("access_token");
        // A store named "appoint_game", kept apart from the shared account store read just above.
        appointmentStore = new AccountManager(activity, "appoint_game");
        // Paired with ApkInstaller.unregister in onDestroy.
        ApkInstaller.register();
        initPullToRefresh();

        // The new presenter is handed this view. gamePresenter itself is assigned only through
        // setPresenter.
        presenter = new DetailPresenterImpl(this);
        pbGameDownloading.setProgressBarBgColor(ResourceUtils.getColor(R.color.gamedetail_body_second_supply));
        pbGameDownloading.setProgressColor(ResourceUtils.getColor(R.color.gamedetail_page_second_import));
        // A maximum of 10000 gives progress in hundredths of a percent: a fraction of 0.4567
        // becomes 4567. The bottom bar uses the same scale.
        pbGameDownloading.setMax(10000);
        pbBottomGameDownloading.setProgressBarBgColor(ResourceUtils.getColor(R.color.gamedetail_body_second_supply));
        pbBottomGameDownloading.setProgressColor(ResourceUtils.getColor(R.color.gamedetail_bg_supply));
        pbBottomGameDownloading.setMax(10000);
        gamePresenter.loadDetail(gameId, accessToken);
    }

    /**
     * Builds a Material-style header that follows the frame's pull state, then routes a refresh to
     * the presenter. The result returns as showRefreshedDetail or showRefreshFailed, and both call
     * refreshComplete to close the header.
     */
    private void initPullToRefresh() {
        final MaterialHeader header = new MaterialHeader(activity);
        header.setColorSchemeColors(new int[]{ResourceUtils.getColor(R.color.page_import)});
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is as
        // tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtils.dp2px(15.0F), 0, 0);
        header.setPtrFrameLayout(pflPullToRefresh);
        // There is no minimum spinner time, and closing the header takes 1000 ms once the refresh
        // is complete.
        pflPullToRefresh.setLoadingMinTime(0);
        pflPullToRefresh.setDurationToCloseHeader(1000);
        pflPullToRefresh.setHeaderView(header);
        pflPullToRefresh.addPtrUIHandler(header);
        pflPullToRefresh.setPinContent(true);

        pflPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refusing here while the app bar is scrolled lets the pull gesture reach the app
                // bar and the pages instead.
                return canRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                gamePresenter.refreshDetail(gameId, accessToken);
            }
        });
    }

    @Override
    public void initViews() {
        // Registers this activity so that onOffsetChanged runs on every app-bar scroll step.
        ablGameDetail.addOnOffsetChangedListener(this);
        // Tapping the collapsed title bar expands the app bar with animation, bringing the header
        // back into view.
        tbTitle.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ablGameDetail.setExpanded(true, true);
            }
        });
    }

    @Override
    public void retry() {
        // Repeats the initial load with the current id and token.
        gamePresenter.loadDetail(gameId, accessToken);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen stops. Only showDetail sets it up
        // again, though onOffsetChanged calls restart on full expansion when the player view is
        // visible.
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApkInstaller.unregister();
        // The task is held by OkDownload beyond this screen. Removing the listener stops progress
        // events calling updateDownloadProgress on a destroyed activity.
        if (downloadTask != null) {
            downloadTask.unRegister(downloadListener);
        }
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the back press first. The activity closes only when the
        // manager reports it did not handle the press.
        if (!com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd()) {
            super.onBackPressed();
        }
    }

    /**
     * verticalOffset is 0 when fully expanded and becomes more negative as the app bar collapses.
     * The code handles three states: fully expanded, near or fully collapsed, and anywhere in
     * between.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        canRefresh = verticalOffset == 0;
        // The bottom bar's behavior is reset to BottomBehavior on every callback. Only full
        // collapse swaps it for BottomHideOnScrollBehavior below.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llBottomBar.getLayoutParams();
        layoutParams.setBehavior(new BottomBehavior());

        if (verticalOffset == 0) {//全部展开
            tbToolbar.setVisibility(View.VISIBLE);
            tbTitle.setVisibility(View.GONE);
            vStatusBar.setVisibility(View.GONE);
            updateSystemBars(expandedStatusBarColor);
            // Resumes the video only when the player is visible, on Wi-Fi and not already playing,
            // so returning to the top restarts playback without using mobile data.
            if (nvpGameVideo.getVisibility() == View.VISIBLE && NetworkUtils.isWifiConnected() && !nvpGameVideo.isPlaying()) {
                nvpGameVideo.restart();
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - rlGameInfo.getHeight() + tbToolbar.getHeight()) {//接近折叠
            // This branch runs once the offset passes the total scroll range minus the info block
            // height plus the toolbar height. With a range of 600, an info block of 200 and a
            // toolbar of 56, any offset of -456 or below lands here.
            tbToolbar.setVisibility(View.GONE);
            tbTitle.setVisibility(View.VISIBLE);
            vStatusBar.setVisibility(View.VISIBLE);
            // Uses the themed bottom background color, which also decides the icon color in
            // updateSystemBars.
            updateSystemBars(statusBarColor);
            if (gameDetail != null) {
                // Media type "1" is the static-image header (see showDetail), so the collapsed
                // icon is shown. Any other type shows the play-now shortcut instead.
                if ("1".equals(gameDetail.getDisplayMedia())) {
                    ivGameIconCollapsing.setVisibility(View.VISIBLE);
                } else {
                    llPlayRightNow.setVisibility(View.VISIBLE);
                }
            }
            if (nvpGameVideo.getVisibility() == View.VISIBLE) {
                // Pauses playback once the header is mostly scrolled away.
                nvpGameVideo.pause();
            }
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // At full collapse the play shortcut always gives way to the icon, and the bottom
                // bar switches to the behavior that hides it on scroll.
                llPlayRightNow.setVisibility(View.GONE);
                ivGameIconCollapsing.setVisibility(View.VISIBLE);
                layoutParams = (CoordinatorLayout.LayoutParams) llBottomBar.getLayoutParams();
                layoutParams.setBehavior(new BottomHideOnScrollBehavior());
            } else if (gameDetail != null && "2".equals(gameDetail.getDisplayMedia())) {
                // Between the near-collapse threshold and full collapse, media type "2" shows the
                // play shortcut instead of the icon. Other types keep what the lines above set.
                llPlayRightNow.setVisibility(View.VISIBLE);
                ivGameIconCollapsing.setVisibility(View.GONE);
            }
        } else {
            // Same bar setup as the fully expanded state, but without resuming the video.
            tbToolbar.setVisibility(View.VISIBLE);
            tbTitle.setVisibility(View.GONE);
            vStatusBar.setVisibility(View.GONE);
            updateSystemBars(expandedStatusBarColor);
        }
    }

    /**
     * A request from elsewhere to see more evaluations switches the pager to tab 1, the comments
     * tab, with animation. A false value does nothing.
     */
    @Subscriber(tag = "game_view_more_evaluation")
    public void onViewMoreEvaluation(boolean viewMoreEvaluation) {
        if (viewMoreEvaluation) {
            vpGameDetail.setCurrentItem(1, true);
        }
    }

    /**
     * Parameters by role: bg is the shared background, bgBottom the per-area background and
     * collapsed status-bar color, importStr the accent for the selected tab and primary bottom
     * buttons, importSecondStr the header button and progress color, and supply, supply1 and
     * supply2 are text and icon shades. Below API 21 nothing is recolored and the layout's own
     * colors stay.
     */
    private void applyThemeColors(String bg, String bgBottom, String importStr, String importSecondStr, String supply, String supply1, String supply2) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Each empty or null string falls back to a fixed #AARRGGBB default. A non-empty but
            // malformed string is not replaced, and parseColor throws on it.
            if (TextUtils.isEmpty(bg)) {
                bg = "#ffededed";
            }
            if (TextUtils.isEmpty(bgBottom)) {
                bgBottom = "#ffffffff";
            }
            if (TextUtils.isEmpty(importStr)) {
                importStr = "#fffe5848";
            }
            if (TextUtils.isEmpty(importSecondStr)) {
                importSecondStr = "#ff4b749d";
            }
            if (TextUtils.isEmpty(supply)) {
                supply = "#ff505050";
            }
            if (TextUtils.isEmpty(supply1)) {
                supply1 = "#ff000000";
            }
            if (TextUtils.isEmpty(supply2)) {
                supply2 = "#ff969696";
            }

            try {
                // All seven parses run before any view is touched, so a bad color string is logged
                // by the catch below and leaves every view in its previous colors.
                int bgColor = Color.parseColor(bg);
                int bgBottomColor = Color.parseColor(bgBottom);
                int importColor = Color.parseColor(importStr);
                int importSecondColor = Color.parseColor(importSecondStr);
                int supplyColor = Color.parseColor(supply);
                int supply1Color = Color.parseColor(supply1);
                int supply2Color = Color.parseColor(supply2);

                // Kept for onOffsetChanged, which passes it to updateSystemBars in the collapsed
                // states.
                statusBarColor = bgBottomColor;

                //区域背景统一（公共背景色）
                ablGameDetail.setBackgroundColor(bgColor);
                vpGameDetail.setBackgroundColor(bgColor);

                //区域背景不统一（页面分区域颜色）
                tbTitle.setTitleBarColor(bgBottomColor);
                vStatusBar.setBackgroundColor(bgBottomColor);
                ivBackground.setBackgroundColor(bgBottomColor);
                stlGameDetail.setBackgroundColor(bgBottomColor);
                stlGameDetail.setSelectedIndicatorColors(importColor);
                vLine1.setBackgroundColor(bgColor);
                llBottomBar.setBackgroundColor(bgBottomColor);
                llBottomGameAppointment.setBackgroundColor(importColor);
                llBottomGameEnterDownload.setBackgroundColor(importColor);

                //主题色
                pbGameDownloading.setProgressBarBgColor(supply2Color);
                pbGameDownloading.setProgressColor(importSecondColor);
                pbBottomGameDownloading.setProgressBarBgColor(supply2Color);
                pbBottomGameDownloading.setProgressColor(bgBottomColor);
                DrawableUtils.tintImageView(ivShare, bgBottomColor);
                DrawableUtils.tintImageView(tbTitle.getLeftImageView(), supply2Color);

                DrawableUtils.tintImageView(ivPlayRightNow, supplyColor);
                DrawableUtils.tintImageView(ivGameDownload, importSecondColor);
                DrawableUtils.tintImageView(ivGameInstall, importSecondColor);
                DrawableUtils.tintImageView(ivGameStart, importSecondColor);
                DrawableUtils.tintImageView(ivGameEnter, importSecondColor);
                DrawableUtils.tintImageView(ivGameAppointment, importSecondColor);
                DrawableUtils.tintImageView(ivBottomComment, supplyColor);

                DrawableUtils.tintImageView(ivBottomGameDownload, bgBottomColor);
                DrawableUtils.tintImageView(ivBottomGameInstall, bgBottomColor);
                DrawableUtils.tintImageView(ivBottomGameStart, bgBottomColor);
                DrawableUtils.tintImageView(ivBottomGameEnter, bgBottomColor);
                DrawableUtils.tintImageView(ivBottomGameAppointment, bgBottomColor);

                // The header buttons' backgrounds must be GradientDrawables. Only their 1-pixel
                // outline is recolored, keeping fill and shape. A different background type throws
                // here, and the catch leaves the views above already recolored.
                GradientDrawable drawable = (GradientDrawable) llGameDownload.getBackground();
                drawable.setStroke(1, importSecondColor);
                llGameDownload.setBackground(DrawableUtils.wrap(drawable));

                drawable = (GradientDrawable) llGameInstall.getBackground();
                drawable.setStroke(1, importSecondColor);
                llGameInstall.setBackground(DrawableUtils.wrap(drawable));

                drawable = (GradientDrawable) llGameStart.getBackground();
                drawable.setStroke(1, importSecondColor);
                llGameStart.setBackground(DrawableUtils.wrap(drawable));

                drawable = (GradientDrawable) llGameAppointment.getBackground();
                drawable.setStroke(1, importSecondColor);
                llGameAppointment.setBackground(DrawableUtils.wrap(drawable));

                drawable = (GradientDrawable) llGameEnter.getBackground();
                drawable.setStroke(1, importSecondColor);
                llGameEnter.setBackground(DrawableUtils.wrap(drawable));

                // The dashed divider between the bottom buttons is a RotateDrawable, so it is
                // tinted rather than stroked.
                RotateDrawable rotateDrawable = (RotateDrawable) vBottomVerticalDashed.getBackground();
                rotateDrawable.setTint(bgBottomColor);
                vBottomVerticalDashed.setBackground(DrawableUtils.wrap(rotateDrawable));

                //区分文字色
                tvPlayRightNow.setTextColor(supply1Color);
                tvGameName.setTextColor(supply1Color);
                tvGameType.setTextColor(supplyColor);
                tvGameApkSize.setTextColor(supplyColor);
                tvFollow.setTextColor(supplyColor);
                tvFollowed.setTextColor(supplyColor);
                tvGameTime.setTextColor(importSecondColor);
                tvGameInstall.setTextColor(importSecondColor);
                tvGameStart.setTextColor(importSecondColor);
                tvGameDownload.setTextColor(importSecondColor);
                tvGameEnter.setTextColor(importSecondColor);
                tvGameAppointment.setTextColor(importSecondColor);

                tvBottomFollow.setTextColor(supplyColor);
                tvBottomFollowed.setTextColor(supplyColor);
                tvBottomComment.setTextColor(supplyColor);
                tvBottomGameDownload.setTextColor(bgBottomColor);
                tvBottomGameInstall.setTextColor(bgBottomColor);
                tvBottomGameStart.setTextColor(bgBottomColor);
                tvBottomGameEnter.setTextColor(bgBottomColor);
                tvBottomGameAppointment.setTextColor(bgBottomColor);

                // The lists were filled by the tab provider before showDetail called this method.
                // Each tab text shows the accent color when selected and the supply color
                // otherwise, and badges use the same pair.
                for (int i = 0; i < tabTitleViews.size(); i++) {
                    TextView textView = tabTitleViews.get(i);
                    ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_selected}}, new int[]{importColor, supplyColor});
                    textView.setTextColor(colorStateList);
                }

                for (int i = 0; i < tabCornerViews.size(); i++) {
                    TextView textView = tabCornerViews.get(i);
                    ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_selected}}, new int[]{importColor, supplyColor});
                    textView.setTextColor(colorStateList);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        this.gamePresenter = presenter;
    }

    /**
     * The central render step, run on the first load, on login reloads and on refresh. Because it
     * reruns, it sets both shown and hidden states of every action widget explicitly and clears
     * the tab view lists before the tabs are rebuilt.
     */
    @Override
    public void showDetail(final GameDetailsBean.GameDetailData gameDetail) {
        this.gameDetail = gameDetail;
        // Launches with the appointment status open the phone dialog each time detail data
        // arrives.
        if ("game_status_appointment".equals(gameStatus)) {
            showAppointmentDialog();
        }

        // Stays empty for image headers; it is only used as the video controller's cover.
        String coverUrl = "";
        // Media type "1" shows a static image and releases any player. Every other value is
        // treated as a video header.
        if ("1".equals(gameDetail.getDisplayMedia())) {
            ivGameImage.setVisibility(View.VISIBLE);
            nvpGameVideo.setVisibility(View.GONE);

            String coverImageUrl = gameDetail.getDetailImg();
            ivGameImage.loadImage(coverImageUrl, R.drawable.pic_loading_landscape);
            com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        } else {
            ivGameImage.setVisibility(View.GONE);
            nvpGameVideo.setVisibility(View.VISIBLE);

            // If there is no video object or no URL, an empty URL goes to the proxy.
            String videoUrl = "";
            if (gameDetail.getDetailVideo() != null) {
                if (!TextUtils.isEmpty(gameDetail.getDetailVideo().getVideoUrl())) {
                    videoUrl = gameDetail.getDetailVideo().getVideoUrl();
                }
                coverUrl = gameDetail.getDetailVideo().getVideoImg();
            }
            // The player is given the local caching proxy's URL for the video, not the remote URL
            // itself.
            String proxyUrl = ProxyCacheManager.getProxy(activity).getProxyUrl(videoUrl);
            nvpGameVideo.setUp(proxyUrl, null);
            nvpGameVideo.setPlayerType(222);
            TxVideoPlayerController controller = new TxVideoPlayerController(activity);
            controller.imageView().loadImage(coverUrl, R.drawable.pic_loading_landscape);
            controller.setTitle("");
            nvpGameVideo.setController(controller);
            // Posted so that it runs after the current layout pass. Autoplay happens only on
            // Wi-Fi, without resuming from a saved position, and start is called only from idle,
            // so a player that is already running is left alone.
            nvpGameVideo.post(new Runnable() {
                @Override
                public void run() {
                    if (nvpGameVideo != null && NetworkUtils.isWifiConnected()) {
                        nvpGameVideo.continueFromLastPosition(false);
                        if (nvpGameVideo.isIdle()) {
                            nvpGameVideo.start();
                        }
                    }
                }
            });
        }

        ivGameIcon.loadImage(gameDetail.getIconUrl(), R.drawable.ic_gameicon_default);
        ivGameIconCollapsing.loadImage(gameDetail.getIconUrl(), R.drawable.ic_gameicon_default);
        // A second icon load whose only effect is clearing the placeholder background of both icon
        // views once a real image arrives. If the load fails, the background stays.
        Glide.with(activity).asDrawable().load(gameDetail.getIconUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                ivGameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                ivGameIconCollapsing.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
            }
        });
        tvGameName.setText(gameDetail.getName());
        tvGameType.setText(gameDetail.getCategory());
        if (!TextUtils.isEmpty(gameDetail.getAndroidPackageSize())) {
            // For example, a size string "85.3" is shown as "85.3 MB". An empty size leaves the
            // view's existing text.
            tvGameApkSize.setText(String.format("%s MB", gameDetail.getAndroidPackageSize()));
        }
        // Requires getTimeInfo to be non-null.
        tvGameTime.setText(gameDetail.getTimeInfo().getDescription());
        // "1" means the user follows the game. Any other value, including null, shows the follow
        // buttons.
        if ("1".equals(gameDetail.getConcerned())) {
            tvFollow.setVisibility(View.GONE);
            tvBottomFollow.setVisibility(View.GONE);

            tvFollowed.setVisibility(View.VISIBLE);
            tvBottomFollowed.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvBottomFollow.setVisibility(View.VISIBLE);

            tvFollowed.setVisibility(View.GONE);
            tvBottomFollowed.setVisibility(View.GONE);
        }
        //根据H5、下载按钮、预约按钮，显示相应组件
        String gameH5Url = gameDetail.getH5DstUrl();
        String gameDownloadUrl = gameDetail.getAndroidDownloadUrl();
        // Three layouts: with no H5 URL and no download URL, only the appointment buttons show.
        // With no H5 URL but a download URL, the download area filled by showDownloadButtons
        // shows. With an H5 URL, the enter buttons show, plus the bottom download part when a
        // download URL also exists.
        if (TextUtils.isEmpty(gameH5Url)) {
            if (TextUtils.isEmpty(gameDownloadUrl)) {
                llGameAppointment.setVisibility(View.VISIBLE);
                llBottomGameAppointment.setVisibility(View.VISIBLE);
                // An empty stored phone for this game shows the appointment label; a stored phone
                // shows the appointed label.
                if (TextUtils.isEmpty(appointmentStore.getString(gameId))) {
                    tvGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointment));
                    tvBottomGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointment));
                } else {
                    tvGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
                    tvBottomGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
                }

                llGameEnter.setVisibility(View.GONE);
                llGameDownload.setVisibility(View.GONE);
                llGameInstall.setVisibility(View.GONE);
                llGameStart.setVisibility(View.GONE);
                pbGameDownloading.setVisibility(View.GONE);
                llBottomGameEnterDownload.setVisibility(View.GONE);
            } else {
                llBottomGameEnterDownload.setVisibility(View.VISIBLE);
                flBottomGameDownload.setVisibility(View.VISIBLE);

                llGameEnter.setVisibility(View.GONE);
                llGameDownload.setVisibility(View.GONE);
                llGameInstall.setVisibility(View.GONE);
                llGameStart.setVisibility(View.GONE);
                pbGameDownloading.setVisibility(View.GONE);
                llGameAppointment.setVisibility(View.GONE);
                llBottomGameAppointment.setVisibility(View.GONE);

                flBottomGameEnter.setVisibility(View.GONE);
                vBottomVerticalDashed.setVisibility(View.GONE);
                llBottomGameDownload.setVisibility(View.GONE);
                llBottomGameInstall.setVisibility(View.GONE);
                llBottomGameStart.setVisibility(View.GONE);
                flBottomGameDownloading.setVisibility(View.GONE);

                // showDownloadButtons only turns widgets on, so every competing widget is hidden
                // first.
                showDownloadButtons();
            }
        } else {
            llGameEnter.setVisibility(View.VISIBLE);
            llBottomGameEnterDownload.setVisibility(View.VISIBLE);
            flBottomGameEnter.setVisibility(View.VISIBLE);

            llGameAppointment.setVisibility(View.GONE);
            llBottomGameAppointment.setVisibility(View.GONE);

            llGameDownload.setVisibility(View.GONE);
            llGameInstall.setVisibility(View.GONE);
            llGameStart.setVisibility(View.GONE);
            pbGameDownloading.setVisibility(View.GONE);

            flBottomGameDownload.setVisibility(View.GONE);
            vBottomVerticalDashed.setVisibility(View.GONE);
            llBottomGameDownload.setVisibility(View.GONE);
            llBottomGameInstall.setVisibility(View.GONE);
            llBottomGameStart.setVisibility(View.GONE);
            flBottomGameDownloading.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(gameDownloadUrl)) {
                vBottomVerticalDashed.setVisibility(View.VISIBLE);
                flBottomGameDownload.setVisibility(View.VISIBLE);
                showDownloadButtons();
            }
        }

        // Tabs are details, comments, gifts and news, plus the forum only when forumId is set, and
        // each page gets the game id. The title array must have four entries, or five when a forum
        // exists, because tab positions index it directly.
        final String[] tabTitles = ResourceUtils.getStringArray(R.array.GameDetailActivityTab);
        FragmentPagerItems.Creator pagerItems = FragmentPagerItems.with(activity).add(FragmentPagerItem.of(tabTitles[0], GameDetailDetailsFragment.class,
                new Bundler().putString("game_id", gameId).get()))
                .add(FragmentPagerItem.of(tabTitles[1], GameDetailCommentFragment.class, new Bundler().putString("game_id", gameId).get()))
                .add(FragmentPagerItem.of(tabTitles[2], GameDetailGiftFragment.class, new Bundler().putString("game_id", gameId).get()))
                .add(FragmentPagerItem.of(tabTitles[3], GameDetailNewsFragment.class, new Bundler().putString("game_id", gameId).get()));
        if (!TextUtils.isEmpty(gameDetail.getForumId())) {
            pagerItems.add(FragmentPagerItem.of(tabTitles[4], GameDetailForumFragment.class, new Bundler().putString("game_id", gameId).get()));
        }

        // Built from the tab list just assembled, so the forum page exists only when it was added
        // above.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems.create());
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // 标签页会重新创建，旧的标签视图不再使用
        tabTitleViews.clear();
        tabCornerViews.clear();
        // Called once per tab as the pager is attached below. It collects each tab's title and
        // badge views and fills only the comment and forum badges.
        stlGameDetail.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.item_tab_game_detail, container, false);

                TextView text = (TextView) view.findViewById(R.id.tv_text);
                TextView cornerMark = (TextView) view.findViewById(R.id.tv_corner_mark);
                tabTitleViews.add(text);
                tabCornerViews.add(cornerMark);
                text.setText(tabTitles[position]);
                switch (position) {
                    case 1:
                        cornerMark.setText(gameDetail.getCommentNum());
                        break;
                    case 4:
                        cornerMark.setText(gameDetail.getPostNum());
                        break;
                    default:
                        cornerMark.setText("");
                        break;
                }
                return view;
            }
        });

        // Keeps every tab page alive, so switching tabs never recreates a fragment.
        vpGameDetail.setOffscreenPageLimit(adapter.getCount());
        vpGameDetail.setAdapter(adapter);
        // Restores the last clicked tab without animation after the pager is rebuilt.
        vpGameDetail.setCurrentItem(selectedTabIndex, false);
        stlGameDetail.setViewPager(vpGameDetail);
        // Records the clicked tab for later rebuilds and for the bottom button. The bottom label
        // reads "post" on the forum tab and "comment" elsewhere.
        stlGameDetail.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                selectedTabIndex = position;
                vpGameDetail.setCurrentItem(selectedTabIndex, false);
                if (position == 4) {
                    tvBottomComment.setText("发帖");
                } else {
                    tvBottomComment.setText("评论");
                }
            }
        });
        // Runs last so the tab views collected above are present when recolored. Requires
        // getColorConf to be non-null.
        applyThemeColors(gameDetail.getColorConf().getBgMain(), gameDetail.getColorConf().getBgSupply(), gameDetail.getColorConf().getPageImport(), gameDetail.getColorConf().getPageSecondImport(), gameDetail.getColorConf().getBodySupply(), gameDetail.getColorConf().getBodyMain(), gameDetail.getColorConf().getBodySecondSupply());
    }

    /**
     * -1 is 0xFFFFFFFF, opaque white. A background whose contrast ratio against white is above 3
     * counts as dark and gets light icons; otherwise it gets dark icons. A ratio of 4.5 gives
     * light icons and a ratio of 1.2 gives dark ones. Below API 23 nothing changes.
     */
    private void updateSystemBars(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isBlack = ColorContrastUtils.getContrastRatio(statusBarColor, -1) > 3;
            if (isBlack) {//黑
                StatusBarHelper.with(activity).fitsSystemWindows(false).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            } else {//白
                StatusBarHelper.with(activity).fitsSystemWindows(false).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
        }
    }

    /**
     * Tagged with the download URL. Only onProgress does work; the other callbacks are empty, so
     * the buttons follow whatever status the progress events carry.
     */
    private class DownloadListener extends com.lzy.okserver.download.DownloadListener {
        public DownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress task) {
        }

        @Override
        public void onProgress(Progress task) {
            updateDownloadProgress(task);
        }

        @Override
        public void onError(Progress task) {

        }

        @Override
        public void onFinish(File file, Progress task) {
        }

        @Override
        public void onRemove(Progress task) {
        }
    }

    /**
     * Chooses the start buttons when the package is installed, reattaches to an existing
     * OkDownload task for the URL, or else shows the download buttons. The caller hides the
     * competing widgets first.
     */
    private void showDownloadButtons() {
        if (AppInstallUtils.isInstalled(gameDetail.getAndroidPackageName())) {
            llGameStart.setVisibility(View.VISIBLE);
            llBottomGameStart.setVisibility(View.VISIBLE);
        } else {
            String downloadUrl = gameDetail.getAndroidDownloadUrl();
            if (OkDownload.getInstance().hasTask(downloadUrl)) {
                downloadTask = OkDownload.getInstance().getTask(downloadUrl);
                // Registers a fresh listener plus a DownloadActionListener. Storing the listener
                // in downloadListener lets onDestroy remove it.
                downloadTask.register(downloadListener = new DownloadListener(downloadUrl)).register(new DownloadActionListener());
                // Pushes the task's current progress through the listener at once, so the buttons
                // match the existing task before its next event arrives.
                downloadListener.onProgress(downloadTask.progress);
                if (downloadTask.progress.status == 2) {
                    switch (downloadTask.progress.status) {
                        case 0:
                        case 3:
                            downloadTask.start();
                            break;
                        case 4:
                            downloadTask.restart();
                            break;
                    }
                }
            } else {
                llGameDownload.setVisibility(View.VISIBLE);
                llBottomGameDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides all four states, then shows at most one according to the status: 0, 3 and 4 show the
     * download buttons; 1 and 2 show the progress bars and set downloading; 5 shows start or
     * install. For example, a fraction of 0.25 at status 2 sets both bars to 2500 of 10000.
     */
    private void updateDownloadProgress(Progress task) {
        pbGameDownloading.setVisibility(View.GONE);
        flBottomGameDownloading.setVisibility(View.GONE);

        llGameDownload.setVisibility(View.GONE);
        llBottomGameDownload.setVisibility(View.GONE);

        llGameInstall.setVisibility(View.GONE);
        llBottomGameInstall.setVisibility(View.GONE);

        llGameStart.setVisibility(View.GONE);
        llBottomGameStart.setVisibility(View.GONE);

        downloading = false;
        switch (task.status) {
            case 0:
            case 3:
            case 4:
                llGameDownload.setVisibility(View.VISIBLE);
                llBottomGameDownload.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                pbGameDownloading.setVisibility(View.VISIBLE);
                flBottomGameDownloading.setVisibility(View.VISIBLE);
                downloading = true;
                pbGameDownloading.setProgress((int) (task.fraction * pbGameDownloading.getMax()));
                pbBottomGameDownloading.setProgress((int) (task.fraction * pbBottomGameDownloading.getMax()));
                break;
            case 5:
                // Status 5 decides between start and install by checking whether the downloaded
                // file's package is already on the device.
                if (ApkUtils.isApkInstalled(activity, new File(task.filePath))) {
                    llGameStart.setVisibility(View.VISIBLE);
                    llBottomGameStart.setVisibility(View.VISIBLE);
                } else {
                    llGameInstall.setVisibility(View.VISIBLE);
                    llBottomGameInstall.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.tv_followed, R.id.tv_follow, R.id.ll_game_download, R.id.ll_game_install, R.id.ll_game_start,
            R.id.pb_game_downloading, R.id.ll_game_enter, R.id.ll_game_appointment, R.id.iv_back, R.id.ll_play_right_now,
            R.id.tv_bottom_followed, R.id.tv_bottom_follow, R.id.ll_bottom_comment, R.id.ll_bottom_game_appointment,
            R.id.fl_bottom_game_enter, R.id.ll_bottom_game_download, R.id.ll_bottom_game_install, R.id.ll_bottom_game_start,
            R.id.fl_bottom_game_downloading, R.id.ll_bottom_game_enter_download})
    public void onViewClicked(View view) {
        // Both copies of each button share a case, so the header and bottom bar act the same.
        switch (view.getId()) {
            case R.id.pb_game_downloading://暂停下载、开始下载
            case R.id.fl_bottom_game_downloading:
                // The flag is flipped at once after the tap, and the next progress event
                // overwrites it with the task's real state.
                if (downloading) {
                    downloadTask.pause();
                } else {
                    startDownload();
                }
                downloading = !downloading;
                break;
            case R.id.tv_follow:
            case R.id.tv_bottom_follow:
                // Logged-out users are sent to login, and the login_success event then reloads the
                // page with the new token.
                if (TextUtils.isEmpty(accessToken)) {
                    startActivity(new Intent(activity, LoginH5Activity.class));
                } else {
                    //提交游戏关注状态
                    gamePresenter.followGame(gameId, accessToken);
                }
                break;
            case R.id.tv_followed:
            case R.id.tv_bottom_followed:
                if (TextUtils.isEmpty(accessToken)) {
                    startActivity(new Intent(activity, LoginH5Activity.class));
                } else {
                    //取消游戏关注状态
                    gamePresenter.unfollowGame(gameId, accessToken);
                }
                break;
            case R.id.ll_game_download://下载游戏
            case R.id.ll_bottom_game_download:
                // With no network, a toast appears. On Wi-Fi the download starts at once; on any
                // other connection a confirm dialog must be accepted first.
                if (NetworkUtils.isConnected()) {
                    if (NetworkUtils.isWifiConnected()) {
                        startDownload();
                    } else {
                        new com.xiao.nicevideoplayer.ConfirmDialog(activity, ResourceUtils.getString(R.string.warm_prompt_nowifi_download), new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startDownload();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                }
                break;
            case R.id.ll_game_install://安装游戏
            case R.id.ll_bottom_game_install:
                // Installs from the file path recorded in the current download task.
                ApkInstaller.install(downloadTask.progress.filePath);
                break;
            case R.id.ll_game_start://启动游戏
            case R.id.ll_bottom_game_start:
                // Re-checks the install state at tap time before asking the package manager for
                // the game's launch intent.
                if (gameDetail != null && AppInstallUtils.isInstalled(gameDetail.getAndroidPackageName())) {
                    startActivity(getPackageManager().getLaunchIntentForPackage(gameDetail.getAndroidPackageName()));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_play_right_now://播放视频
                // Expands the app bar first so the video view is on screen again.
                ablGameDetail.setExpanded(true, true);
                //等待展开后再播放
                nvpGameVideo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nvpGameVideo.isIdle()) {
                            nvpGameVideo.start();
                        } else {
                            nvpGameVideo.restart();
                        }
                    }
                }, 1000);
                break;
            case R.id.ll_game_enter:
            case R.id.fl_bottom_game_enter:
                openH5Game();
                break;
            case R.id.ll_game_appointment:
            case R.id.ll_bottom_game_appointment:
                showAppointmentDialog();
                break;
            case R.id.ll_bottom_comment:
                // Logged-out users are sent to login before either composer opens.
                if (TextUtils.isEmpty(accessToken)) {
                    startActivity(new Intent(activity, LoginH5Activity.class));
                } else {
                    if (gameDetail != null) {
                        // Forum posting opens only when the game has a forum and tab 4 is
                        // selected. Otherwise the comment composer opens, carrying the user's
                        // earlier comment if there is one.
                        if (TextUtils.isEmpty(gameDetail.getForumId()) || selectedTabIndex != 4) {
                            Intent intent = new Intent(activity, GameDetailCommentPublishActivity.class);
                            intent.putExtra("game_id", gameDetail.getAppId());
                            intent.putExtra("game_name", gameDetail.getName());
                            intent.putExtra("game_detail_is_reviewed", reviewedComment);
                            startActivity(intent);
                        } else {
                            String post_url = "https://m.game-portal.example/android/#/addTopic/" + gameDetail.getForumId();
                            Intent intent = new Intent(activity, H5WebPageActivity.class);
                            intent.putExtra("web_url", post_url);
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the game's H5 page in the in-app web screen, marked as an H5 game. Without loaded data
     * or an H5 URL it does nothing.
     */
    private void openH5Game() {
        if (gameDetail != null && !TextUtils.isEmpty(gameDetail.getH5DstUrl())) {
            Intent intent = new Intent(activity, H5WebPageActivity.class);
            intent.putExtra("web_url", gameDetail.getH5DstUrl());
            intent.putExtra("game_type", "game_type_h5");
            startActivity(intent);
        }
    }

    /**
     * Pre-fills the stored phone for this game. The confirmed number is posted on tag
     * "game_detail_appointment", which onAppointmentEvent in this class turns into a
     * makeAppointment request.
     */
    private void showAppointmentDialog() {
        new PhoneInputDialog(activity, appointmentStore.getString(gameId), new PhoneInputDialog.ConfirmListener() {
            @Override
            public void onConfirm(String phoneNo) {
                EventBus.getDefault().post(phoneNo, "game_detail_appointment");
            }
        }).show();
    }

    /**
     * An existing task is resumed according to its status: 0 or 3 starts it, 4 restarts it, and
     * any other status is ignored. Without a task, a new one is built only when a download URL
     * exists.
     */
    private void startDownload() {
        if (downloadTask != null) {
            switch (downloadTask.progress.status) {
                case 0:
                case 3:
                    downloadTask.start();
                    break;
                case 4:
                    downloadTask.restart();
                    break;
            }
        } else if (gameDetail != null && !TextUtils.isEmpty(gameDetail.getAndroidDownloadUrl())) {
            // The builder gathers the game's display and package data with the highest priority,
            // and it is attached to the task as extra1.
            ClickEventBuilder builder = new ClickEventBuilder()
                    .setIconUrl(gameDetail.getIconUrl())
                    .setName(gameDetail.getName())
                    .setDownloadUrl(gameDetail.getAndroidDownloadUrl())
                    .setPackageName(gameDetail.getAndroidPackageName())
                    .setPackageSize(gameDetail.getAndroidPackageSize())
                    .setPriority(Integer.MAX_VALUE);

            GetRequest<File> request = OkGo.get(builder.getUrl());
            // The task is saved before the listeners are registered, and downloadListener is
            // stored for removal in onDestroy.
            downloadTask = OkDownload.request(builder.getUrl(), request)
                    .priority(builder.getPriority())
                    .extra1(builder)
                    .save()
                    .register(downloadListener = new DownloadListener(builder.getUrl()))
                    .register(new DownloadActionListener());
            downloadTask.start();
        }
    }

    @Subscriber(tag = "game_install_completed")
    public void onGameInstallCompleted(String packageName) {
        // Switches both bars to the start state, the same end result updateDownloadProgress gives
        // for an installed package.
        llGameStart.setVisibility(View.VISIBLE);
        llBottomGameStart.setVisibility(View.VISIBLE);
        llGameInstall.setVisibility(View.GONE);
        llBottomGameInstall.setVisibility(View.GONE);
        llGameDownload.setVisibility(View.GONE);
        llBottomGameDownload.setVisibility(View.GONE);
        pbGameDownloading.setVisibility(View.GONE);
        flBottomGameDownloading.setVisibility(View.GONE);
    }

    @Subscriber(tag = "game_detail_appointment")
    public void onAppointmentEvent(String phoneNo) {
        // The final step of the appointment flow started by showAppointmentDialog. Success comes
        // back through showAppointed.
        gamePresenter.makeAppointment(gameId, phoneNo, accessToken);
    }

    @Override
    public void showFollowed(String msg) {
        tvFollowed.setVisibility(View.VISIBLE);
        tvBottomFollowed.setVisibility(View.VISIBLE);

        tvFollow.setVisibility(View.GONE);
        tvBottomFollow.setVisibility(View.GONE);

        // Only non-empty messages are toasted, so onFollowStateChanged can pass null to change the
        // buttons silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showUnfollowed(String message) {
        // Switches both copies back to the follow buttons.
        tvFollow.setVisibility(View.VISIBLE);
        tvBottomFollow.setVisibility(View.VISIBLE);

        tvFollowed.setVisibility(View.GONE);
        tvBottomFollowed.setVisibility(View.GONE);
    }

    @Subscriber(tag = "game_detail_comment_publish_success")
    public void onCommentPublished(CommentListResponse.Comment comment) {
        // Marks the user as having commented and raises the comments badge from the server count:
        // a count of "12" shows "13". Index 1 exists because the comments tab is always present.
        commentReviewed = true;
        reviewedComment = comment;
        TextView tv = tabCornerViews.get(1);
        int count = Integer.valueOf(gameDetail.getCommentNum()) + 1;
        tv.setText(String.valueOf(count));
    }

    @Subscriber(tag = "game_detail_forum_post_publish_success")
    public void onForumPostPublished(String postId) {
        // Adds one to the forum badge from its current text, so "7" becomes "8" and repeated posts
        // accumulate. Index 4 exists only when a forum tab was built.
        TextView tv = tabCornerViews.get(4);
        String text = tv.getText().toString();
        int count = Integer.valueOf(text) + 1;
        tv.setText(String.valueOf(count));
    }

    @Subscriber(tag = "game_detail_forum_post_delete_success")
    public void onForumPostDeleted(String postId) {
        // Subtracts one from the forum badge's current text, so "8" becomes "7".
        TextView tv = tabCornerViews.get(4);
        String text = tv.getText().toString();
        int count = Integer.valueOf(text) - 1;
        tv.setText(String.valueOf(count));
    }

    @Override
    public void showAppointed(String phone, String message) {
        // Stores the phone for this game, so later showDetail runs show the appointed label and
        // the dialog pre-fills the number.
        ToastUtils.show(message);
        tvGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
        tvBottomGameAppointment.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
        appointmentStore.put(gameId, phone);
    }

    @Override
    public void showOwnComment(boolean reviewed, CommentListResponse.Comment comment) {
        // Filled by the presenter. reviewedComment is later handed to the comment publish screen.
        commentReviewed = reviewed;
        reviewedComment = comment;
    }

    @Subscriber(tag = "game_comment_all_reply_follow_game_success")
    public void onFollowStateChanged(int type) {
        // A type of 1 shows the followed state; any other value shows the unfollowed state.
        if (type == 1) {
            showFollowed(null);
        } else {
            showUnfollowed(null);
        }
    }

    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean succeed) {
        // Reloads with the new token so user-specific fields such as the follow state are fetched
        // again.
        accessToken = AccountManager.getInstance().getString("access_token");
        gamePresenter.loadDetail(gameId, accessToken);
    }

    @Subscriber(tag = "game_comment_all_reply_start_game_details")
    public void onReplyStartDetails(boolean succeed) {
        // Closes this screen only when the event carries true.
        if (succeed) {
            finish();
        }
    }

    @Override
    public void showRefreshedDetail(GameDetailsBean.GameDetailData gameDetail) {
        // Closes the pull header, then re-renders. showDetail keeps selectedTabIndex, so the same
        // tab stays open.
        pflPullToRefresh.refreshComplete();
        showDetail(gameDetail);
    }

    @Override
    public void showRefreshFailed() {
        // Only closes the pull header; the previously shown data stays on screen.
        pflPullToRefresh.refreshComplete();
    }
}
