/*
 * Connects the views of the game detail screen to fields of a GameDetailActivity and sends taps on
 * twenty of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id inside the given source view, casts it to the field's declared type and
 * stores it on the target. For each clickable view it also keeps the plain View in a private field
 * of its own and installs a debouncing click listener. unbind reverses all of this: it nulls every
 * target field, detaches each listener through the kept references and drops the target. The
 * target's view fields are therefore filled only between construction and the first unbind call,
 * and unbind works once per binding.
 */
package com.solrotra.client.app.app.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.UnScrollViewPager;
import com.sunfusheng.glideimageview.GlideImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Generic over T so the same binding accepts GameDetailActivity or any subclass of it.
 * Implementing Unbinder gives the caller one unbind call that releases every reference this object
 * and the target hold to the views.
 */
public class GameDetailActivity_ViewBinding<T extends GameDetailActivity> implements Unbinder {
    /**
     * Set first in the constructor and cleared last in unbind; a null value here is what makes a
     * second unbind call throw instead of running the clears again.
     */
    protected T target;

    /**
     * Each of these twenty fields keeps a view that received a click listener, apart from the
     * target's typed field for the same view. unbind nulls the target's fields before it removes
     * listeners, so it needs these references to reach the views. Adding a clickable view means
     * adding a field here, a listener in the constructor and a removal in unbind.
     */
    private View tvFollowedView;
    private View tvFollowView;
    private View llGameDownloadView;
    private View llGameInstallView;
    private View llGameStartView;
    private View pbGameDownloadingView;
    private View llGameEnterView;
    private View llGameAppointmentView;
    private View ivBackView;
    private View llPlayRightNowView;
    private View tvBottomFollowedView;
    private View tvBottomFollowView;
    private View llBottomCommentView;
    private View llBottomGameAppointmentView;
    private View flBottomGameEnterView;
    private View llBottomGameDownloadView;
    private View llBottomGameInstallView;
    private View llBottomGameStartView;
    private View flBottomGameDownloadingView;
    private View llBottomGameEnterDownloadView;

    /**
     * Must run on the UI thread, as the annotation states. Each required lookup throws
     * IllegalStateException if the id is not found under source or the view has a different type,
     * and the quoted string names the field in that message. A layout change that drops or retypes
     * a view therefore fails here at bind time rather than later at first use.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup so unbind can reach the target. The anonymous listeners below
        // capture the final parameter, not this field, so they keep calling the activity until
        // unbind removes them from their views.
        this.target = target;

        // Views that need no click handling are fetched and cast in one call. The description
        // string is used only in the error message.
        target.nvpGameVideo = Utils.findRequiredViewAsType(source, R.id.nvp_game_video, "field 'nvpGameVideo'", NiceVideoPlayer.class);
        target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", GlideImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", GlideImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
        target.tvGameApkSize = Utils.findRequiredViewAsType(source, R.id.tv_game_apk_size, "field 'tvGameApkSize'", TextView.class);
        target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
        // Clickable views take two steps. findRequiredView fetches the plain View, and its
        // description names both the field and onViewClicked for the error message. castView then
        // narrows it for the typed target field, while the untyped reference is kept below for
        // unbinding.
        View tvFollowed = Utils.findRequiredView(source, R.id.tv_followed, "field 'tvFollowed' and method 'onViewClicked'");
        target.tvFollowed = Utils.castView(tvFollowed, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
        tvFollowedView = tvFollowed;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. A quick
        // double tap on follow, download or appointment therefore reaches onViewClicked only once.
        tvFollowed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same method and passes the clicked view.
                // onViewClicked can tell the twenty sources apart only from v, so a new clickable
                // view here also needs a matching case there.
                target.onViewClicked(v);
            }
        });
        View tvFollow = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(tvFollow, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = tvFollow;
        tvFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // In each icon, label and LinearLayout group, only the container gets a listener; the
        // ImageView and TextView are bound for display only. The same pattern repeats for install,
        // start, enter, appointment and play-now.
        target.ivGameDownload = Utils.findRequiredViewAsType(source, R.id.iv_game_download, "field 'ivGameDownload'", ImageView.class);
        target.tvGameDownload = Utils.findRequiredViewAsType(source, R.id.tv_game_download, "field 'tvGameDownload'", TextView.class);
        View llGameDownload = Utils.findRequiredView(source, R.id.ll_game_download, "field 'llGameDownload' and method 'onViewClicked'");
        target.llGameDownload = Utils.castView(llGameDownload, R.id.ll_game_download, "field 'llGameDownload'", LinearLayout.class);
        llGameDownloadView = llGameDownload;
        llGameDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivGameInstall = Utils.findRequiredViewAsType(source, R.id.iv_game_install, "field 'ivGameInstall'", ImageView.class);
        target.tvGameInstall = Utils.findRequiredViewAsType(source, R.id.tv_game_install, "field 'tvGameInstall'", TextView.class);
        View llGameInstall = Utils.findRequiredView(source, R.id.ll_game_install, "field 'llGameInstall' and method 'onViewClicked'");
        target.llGameInstall = Utils.castView(llGameInstall, R.id.ll_game_install, "field 'llGameInstall'", LinearLayout.class);
        llGameInstallView = llGameInstall;
        llGameInstall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivGameStart = Utils.findRequiredViewAsType(source, R.id.iv_game_start, "field 'ivGameStart'", ImageView.class);
        target.tvGameStart = Utils.findRequiredViewAsType(source, R.id.tv_game_start, "field 'tvGameStart'", TextView.class);
        View llGameStart = Utils.findRequiredView(source, R.id.ll_game_start, "field 'llGameStart' and method 'onViewClicked'");
        target.llGameStart = Utils.castView(llGameStart, R.id.ll_game_start, "field 'llGameStart'", LinearLayout.class);
        llGameStartView = llGameStart;
        llGameStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the progress bar itself takes the click. In the bottom bar it is the other way
        // round: the FrameLayout flBottomGameDownloading has the listener and
        // pbBottomGameDownloading has none.
        View pbGameDownloading = Utils.findRequiredView(source, R.id.pb_game_downloading, "field 'pbGameDownloading' and method 'onViewClicked'");
        target.pbGameDownloading = Utils.castView(pbGameDownloading, R.id.pb_game_downloading, "field 'pbGameDownloading'", RSCProgressBar.class);
        pbGameDownloadingView = pbGameDownloading;
        pbGameDownloading.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivGameEnter = Utils.findRequiredViewAsType(source, R.id.iv_game_enter, "field 'ivGameEnter'", ImageView.class);
        target.tvGameEnter = Utils.findRequiredViewAsType(source, R.id.tv_game_enter, "field 'tvGameEnter'", TextView.class);
        View llGameEnter = Utils.findRequiredView(source, R.id.ll_game_enter, "field 'llGameEnter' and method 'onViewClicked'");
        target.llGameEnter = Utils.castView(llGameEnter, R.id.ll_game_enter, "field 'llGameEnter'", LinearLayout.class);
        llGameEnterView = llGameEnter;
        llGameEnter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivGameAppointment = Utils.findRequiredViewAsType(source, R.id.iv_game_appointment, "field 'ivGameAppointment'", ImageView.class);
        target.tvGameAppointment = Utils.findRequiredViewAsType(source, R.id.tv_game_appointment, "field 'tvGameAppointment'", TextView.class);
        View llGameAppointment = Utils.findRequiredView(source, R.id.ll_game_appointment, "field 'llGameAppointment' and method 'onViewClicked'");
        target.llGameAppointment = Utils.castView(llGameAppointment, R.id.ll_game_appointment, "field 'llGameAppointment'", LinearLayout.class);
        llGameAppointmentView = llGameAppointment;
        llGameAppointment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGameInfo = Utils.findRequiredViewAsType(source, R.id.rl_game_info, "field 'rlGameInfo'", RelativeLayout.class);
        // The back arrow has no handler of its own. Leaving the screen through it depends on
        // onViewClicked recognising this view.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike ivBack, ivShare gets no listener in this binding, so tapping it does not reach
        // onViewClicked.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
        target.ivPlayRightNow = Utils.findRequiredViewAsType(source, R.id.iv_play_right_now, "field 'ivPlayRightNow'", ImageView.class);
        target.tvPlayRightNow = Utils.findRequiredViewAsType(source, R.id.tv_play_right_now, "field 'tvPlayRightNow'", TextView.class);
        View llPlayRightNow = Utils.findRequiredView(source, R.id.ll_play_right_now, "field 'llPlayRightNow' and method 'onViewClicked'");
        target.llPlayRightNow = Utils.castView(llPlayRightNow, R.id.ll_play_right_now, "field 'llPlayRightNow'", LinearLayout.class);
        llPlayRightNowView = llPlayRightNow;
        llPlayRightNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivGameImageCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_game_image_collapsing, "field 'ivGameImageCollapsing'", GlideImageView.class);
        target.ivGameIconCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_game_icon_collapsing, "field 'ivGameIconCollapsing'", GlideImageView.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.ctlCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.ctl_collapsing_toolbar, "field 'ctlCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.stlGameDetail = Utils.findRequiredViewAsType(source, R.id.stl_game_detail, "field 'stlGameDetail'", SmartTabLayout.class);
        // vLine1 is kept as a plain View. The untyped lookup still throws if the id is missing but
        // performs no cast.
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.ablGameDetail = Utils.findRequiredViewAsType(source, R.id.abl_game_detail, "field 'ablGameDetail'", AppBarLayout.class);
        target.vpGameDetail = Utils.findRequiredViewAsType(source, R.id.vp_game_detail, "field 'vpGameDetail'", UnScrollViewPager.class);
        // The bottom bar has its own followed and follow labels with the same handler. The top and
        // bottom copies are separate views with separate listeners, and each one is cleared
        // separately in unbind.
        View tvBottomFollowed = Utils.findRequiredView(source, R.id.tv_bottom_followed, "field 'tvBottomFollowed' and method 'onViewClicked'");
        target.tvBottomFollowed = Utils.castView(tvBottomFollowed, R.id.tv_bottom_followed, "field 'tvBottomFollowed'", TextView.class);
        tvBottomFollowedView = tvBottomFollowed;
        tvBottomFollowed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvBottomFollow = Utils.findRequiredView(source, R.id.tv_bottom_follow, "field 'tvBottomFollow' and method 'onViewClicked'");
        target.tvBottomFollow = Utils.castView(tvBottomFollow, R.id.tv_bottom_follow, "field 'tvBottomFollow'", TextView.class);
        tvBottomFollowView = tvBottomFollow;
        tvBottomFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBottomComment = Utils.findRequiredViewAsType(source, R.id.iv_bottom_comment, "field 'ivBottomComment'", ImageView.class);
        target.tvBottomComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment, "field 'tvBottomComment'", TextView.class);
        View llBottomComment = Utils.findRequiredView(source, R.id.ll_bottom_comment, "field 'llBottomComment' and method 'onViewClicked'");
        target.llBottomComment = Utils.castView(llBottomComment, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
        llBottomCommentView = llBottomComment;
        llBottomComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBottomGameAppointment = Utils.findRequiredViewAsType(source, R.id.iv_bottom_game_appointment, "field 'ivBottomGameAppointment'", ImageView.class);
        target.tvBottomGameAppointment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_appointment, "field 'tvBottomGameAppointment'", TextView.class);
        View llBottomGameAppointment = Utils.findRequiredView(source, R.id.ll_bottom_game_appointment, "field 'llBottomGameAppointment' and method 'onViewClicked'");
        target.llBottomGameAppointment = Utils.castView(llBottomGameAppointment, R.id.ll_bottom_game_appointment, "field 'llBottomGameAppointment'", LinearLayout.class);
        llBottomGameAppointmentView = llBottomGameAppointment;
        llBottomGameAppointment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBottomGameEnter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_game_enter, "field 'ivBottomGameEnter'", ImageView.class);
        target.tvBottomGameEnter = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_enter, "field 'tvBottomGameEnter'", TextView.class);
        // The enter action in the bottom bar is a FrameLayout, not a LinearLayout like its
        // counterpart at the top. A layout that changes the container type would fail the cast in
        // castView here.
        View flBottomGameEnter = Utils.findRequiredView(source, R.id.fl_bottom_game_enter, "field 'flBottomGameEnter' and method 'onViewClicked'");
        target.flBottomGameEnter = Utils.castView(flBottomGameEnter, R.id.fl_bottom_game_enter, "field 'flBottomGameEnter'", FrameLayout.class);
        flBottomGameEnterView = flBottomGameEnter;
        flBottomGameEnter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like vLine1, this separator is bound as a plain View with no cast and no listener.
        target.vBottomVerticalDashed = Utils.findRequiredView(source, R.id.v_bottom_vertical_dashed, "field 'vBottomVerticalDashed'");
        target.ivBottomGameDownload = Utils.findRequiredViewAsType(source, R.id.iv_bottom_game_download, "field 'ivBottomGameDownload'", ImageView.class);
        target.tvBottomGameDownload = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_download, "field 'tvBottomGameDownload'", TextView.class);
        View llBottomGameDownload = Utils.findRequiredView(source, R.id.ll_bottom_game_download, "field 'llBottomGameDownload' and method 'onViewClicked'");
        target.llBottomGameDownload = Utils.castView(llBottomGameDownload, R.id.ll_bottom_game_download, "field 'llBottomGameDownload'", LinearLayout.class);
        llBottomGameDownloadView = llBottomGameDownload;
        llBottomGameDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBottomGameInstall = Utils.findRequiredViewAsType(source, R.id.iv_bottom_game_install, "field 'ivBottomGameInstall'", ImageView.class);
        target.tvBottomGameInstall = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_install, "field 'tvBottomGameInstall'", TextView.class);
        View llBottomGameInstall = Utils.findRequiredView(source, R.id.ll_bottom_game_install, "field 'llBottomGameInstall' and method 'onViewClicked'");
        target.llBottomGameInstall = Utils.castView(llBottomGameInstall, R.id.ll_bottom_game_install, "field 'llBottomGameInstall'", LinearLayout.class);
        llBottomGameInstallView = llBottomGameInstall;
        llBottomGameInstall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBottomGameStart = Utils.findRequiredViewAsType(source, R.id.iv_bottom_game_start, "field 'ivBottomGameStart'", ImageView.class);
        target.tvBottomGameStart = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_start, "field 'tvBottomGameStart'", TextView.class);
        View llBottomGameStart = Utils.findRequiredView(source, R.id.ll_bottom_game_start, "field 'llBottomGameStart' and method 'onViewClicked'");
        target.llBottomGameStart = Utils.castView(llBottomGameStart, R.id.ll_bottom_game_start, "field 'llBottomGameStart'", LinearLayout.class);
        llBottomGameStartView = llBottomGameStart;
        llBottomGameStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This progress bar is only displayed. Taps are handled by its FrameLayout container,
        // bound next.
        target.pbBottomGameDownloading = Utils.findRequiredViewAsType(source, R.id.pb_bottom_game_downloading, "field 'pbBottomGameDownloading'", RSCProgressBar.class);
        View flBottomGameDownloading = Utils.findRequiredView(source, R.id.fl_bottom_game_downloading, "field 'flBottomGameDownloading' and method 'onViewClicked'");
        target.flBottomGameDownloading = Utils.castView(flBottomGameDownloading, R.id.fl_bottom_game_downloading, "field 'flBottomGameDownloading'", FrameLayout.class);
        flBottomGameDownloadingView = flBottomGameDownloading;
        flBottomGameDownloading.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // flBottomGameDownload has no listener itself, while the download, install, start and
        // downloading views above each carry one.
        target.flBottomGameDownload = Utils.findRequiredViewAsType(source, R.id.fl_bottom_game_download, "field 'flBottomGameDownload'", FrameLayout.class);
        View llBottomGameEnterDownload = Utils.findRequiredView(source, R.id.ll_bottom_game_enter_download, "field 'llBottomGameEnterDownload' and method 'onViewClicked'");
        target.llBottomGameEnterDownload = Utils.castView(llBottomGameEnterDownload, R.id.ll_bottom_game_enter_download, "field 'llBottomGameEnterDownload'", LinearLayout.class);
        llBottomGameEnterDownloadView = llBottomGameEnterDownload;
        llBottomGameEnterDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
        target.pflPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pfl_pull_to_refresh, "field 'pflPullToRefresh'", PtrFrameLayout.class);
        // The last lookup. If an earlier lookup throws, the constructor stops there: fields
        // assigned before that point stay set on the target, and the rest keep whatever values
        // they had before.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field once into a local. After the first call the field is null, so a repeated
        // call throws IllegalStateException with this message instead of nulling fields again and
        // dereferencing the already-null views below.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field the constructor assigned, typed and plain alike, so the activity
        // keeps no references to the layout. Any later access to these fields then fails with
        // NullPointerException instead of touching old views. A field added to the constructor
        // needs a matching line here.
        target.nvpGameVideo = null;
        target.ivGameImage = null;
        target.ivBackground = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvGameType = null;
        target.tvGameApkSize = null;
        target.tvGameTime = null;
        target.tvFollowed = null;
        target.tvFollow = null;
        target.ivGameDownload = null;
        target.tvGameDownload = null;
        target.llGameDownload = null;
        target.ivGameInstall = null;
        target.tvGameInstall = null;
        target.llGameInstall = null;
        target.ivGameStart = null;
        target.tvGameStart = null;
        target.llGameStart = null;
        target.pbGameDownloading = null;
        target.ivGameEnter = null;
        target.tvGameEnter = null;
        target.llGameEnter = null;
        target.ivGameAppointment = null;
        target.tvGameAppointment = null;
        target.llGameAppointment = null;
        target.rlGameInfo = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tbToolbar = null;
        target.ivPlayRightNow = null;
        target.tvPlayRightNow = null;
        target.llPlayRightNow = null;
        target.ivGameImageCollapsing = null;
        target.ivGameIconCollapsing = null;
        target.tbTitle = null;
        target.ctlCollapsingToolbar = null;
        target.stlGameDetail = null;
        target.vLine1 = null;
        target.ablGameDetail = null;
        target.vpGameDetail = null;
        target.tvBottomFollowed = null;
        target.tvBottomFollow = null;
        target.ivBottomComment = null;
        target.tvBottomComment = null;
        target.llBottomComment = null;
        target.ivBottomGameAppointment = null;
        target.tvBottomGameAppointment = null;
        target.llBottomGameAppointment = null;
        target.ivBottomGameEnter = null;
        target.tvBottomGameEnter = null;
        target.flBottomGameEnter = null;
        target.vBottomVerticalDashed = null;
        target.ivBottomGameDownload = null;
        target.tvBottomGameDownload = null;
        target.llBottomGameDownload = null;
        target.ivBottomGameInstall = null;
        target.tvBottomGameInstall = null;
        target.llBottomGameInstall = null;
        target.ivBottomGameStart = null;
        target.tvBottomGameStart = null;
        target.llBottomGameStart = null;
        target.pbBottomGameDownloading = null;
        target.flBottomGameDownloading = null;
        target.flBottomGameDownload = null;
        target.llBottomGameEnterDownload = null;
        target.llBottomBar = null;
        target.clRoot = null;
        target.pflPullToRefresh = null;
        target.vStatusBar = null;

        // Removes the listeners through the kept references, because the target's fields are
        // already null at this point. Removing each listener also drops the captured target that
        // the listener holds. Each kept reference is nulled right after so the binding itself
        // holds no views.
        tvFollowedView.setOnClickListener(null);
        tvFollowedView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        llGameDownloadView.setOnClickListener(null);
        llGameDownloadView = null;
        llGameInstallView.setOnClickListener(null);
        llGameInstallView = null;
        llGameStartView.setOnClickListener(null);
        llGameStartView = null;
        pbGameDownloadingView.setOnClickListener(null);
        pbGameDownloadingView = null;
        llGameEnterView.setOnClickListener(null);
        llGameEnterView = null;
        llGameAppointmentView.setOnClickListener(null);
        llGameAppointmentView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llPlayRightNowView.setOnClickListener(null);
        llPlayRightNowView = null;
        tvBottomFollowedView.setOnClickListener(null);
        tvBottomFollowedView = null;
        tvBottomFollowView.setOnClickListener(null);
        tvBottomFollowView = null;
        llBottomCommentView.setOnClickListener(null);
        llBottomCommentView = null;
        llBottomGameAppointmentView.setOnClickListener(null);
        llBottomGameAppointmentView = null;
        flBottomGameEnterView.setOnClickListener(null);
        flBottomGameEnterView = null;
        llBottomGameDownloadView.setOnClickListener(null);
        llBottomGameDownloadView = null;
        llBottomGameInstallView.setOnClickListener(null);
        llBottomGameInstallView = null;
        llBottomGameStartView.setOnClickListener(null);
        llBottomGameStartView = null;
        flBottomGameDownloadingView.setOnClickListener(null);
        flBottomGameDownloadingView = null;
        llBottomGameEnterDownloadView.setOnClickListener(null);
        llBottomGameEnterDownloadView = null;

        // Cleared last. This releases the activity and makes the null check at the top of unbind
        // throw on any later call.
        this.target = null;
    }
}
