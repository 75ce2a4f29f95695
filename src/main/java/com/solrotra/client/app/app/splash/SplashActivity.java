/*
 * Shows the launch screen: it asks the presenter for init data, shows a server-supplied splash
 * image with a skip countdown, then either opens MainActivity with the ad payload or shows a
 * version update dialog. Control goes from initData to presenter.loadSplash to showSplashData,
 * which starts the local countdown and presenter.showSplash; after the presenter's delay it calls
 * back showOptionalUpdate, showForcedUpdate or showWinAd. The adClicked and skipped flags are
 * shared by the click handlers, the dialog callbacks and showWinAd, so a user action taken first
 * stops the timed navigation. downloadApk fetches the update APK and hands it to ApkInstaller when
 * done.
 */
package com.solrotra.client.app.app.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.widget.statusbar.StatusBarHelper;
import com.solrotra.client.app.app.widget.dialog.VersionUpdateDialog;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

/**
 * Implements OnDismissListener so both update dialogs report their dismissal to onDismiss, and
 * SplashContract.View to receive the presenter's callbacks.
 */
public class SplashActivity extends BaseActivity implements DialogInterface.OnDismissListener, SplashContract.View {

    @BindView(R.id.iv_splash)
    GlideImageView ivSplash;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * Only a visual countdown; navigation is timed by the presenter, which uses the same
     * SPLASH_DELAY_MS.
     */
    private SplashCountDownTimer countDownTimer;

    /**
     * Splash image and its click target; while null, clicks on the image are ignored.
     */
    private SplashBean.DataBean.FlickInfoBean flickInfo;
    /**
     * Passed to MainActivity under the "advertisement" key on every navigation path, and may be
     * null.
     */
    private SplashBean.DataBean.WinBean winBean;

    private SplashContract.Presenter splashPresenter;

    /**
     * Set in showSplashData; downloadApk reads its version strings and both click handlers read
     * its update type.
     */
    private SplashBean.DataBean.VersionInfoBean versionInfo;
    /**
     * Read by onDismiss: true finishes the activity, false continues to showWinAd.
     */
    private boolean forceUpdate;
    /**
     * Kept so onGameInstalled can remove the task once the new build is installed.
     */
    private com.lzy.okserver.download.DownloadTask downloadTask;
    /**
     * adClicked and skipped record that the user has already navigated, so showWinAd must not
     * start MainActivity again.
     */
    private boolean adClicked;
    private boolean skipped;

    @Override
    public int getLayoutId() {
        // Clears the window background drawable, leaving the layout to supply everything drawn.
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_splash;
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.with(activity).setEnabled(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This assigns the inherited presenter field; the splashPresenter used below is the
        // reference received in setPresenter.
        presenter = new SplashPresenter(this);
        // The timer holds this activity weakly and is started only once data arrives, in
        // showSplashData.
        countDownTimer = new SplashCountDownTimer(this);
        // The current time and the installed version name and code become the init request's query
        // parameters.
        splashPresenter.loadSplash(System.currentTimeMillis(), AppInstallUtils.getVersionName(),
                AppInstallUtils.getVersionCode());
    }

    @Override
    public void initViews() {
    }

    @Override
    public void retry() {
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.splashPresenter = presenter;
    }

    @Override
    public void showSplashData(final SplashBean.DataBean dataBean) {
        flickInfo = dataBean.getFlickInfo();
        winBean = dataBean.getWin();
        versionInfo = dataBean.getVersionInfo();

        // Glide first loads the image into a bare target; only when that succeeds is the skip
        // label made visible and the image set on ivSplash.
        if (flickInfo != null) {
            Glide.with(activity).asDrawable().load(flickInfo.getImgUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    tvCountDown.setVisibility(View.VISIBLE);
                    ivSplash.loadImage(flickInfo.getImgUrl(),
                            R.mipmap.pic_splash);
                }
            });
        }

        // The countdown and the presenter's timer start together and both run SPLASH_DELAY_MS, so
        // the label reaches 0 at about the time the presenter acts.
        countDownTimer.start();
        // Hands the same data back so the presenter can choose an update dialog or the ad after
        // its delay.
        splashPresenter.showSplash(dataBean);
    }

    @Override
    public void showForcedUpdate(final SplashBean.DataBean.VersionInfoBean versionInfo) {
        // Set before the dialog is built so both the dialog and onDismiss treat this as a forced
        // update.
        forceUpdate = true;
        Dialog dialog = new VersionUpdateDialog(activity, versionInfo.getUpdateDesc(),
                forceUpdate, new VersionUpdateDialog.UpdateListener() {

            @Override
            public void onStartDownload(final Dialog dialog,
                                        final ProgressBar progressBar) {
                // On Wi-Fi the download starts at once; on another connection the user confirms
                // first; with no connection only a toast is shown and the dialog stays open.
                if (NetworkUtils.isConnected()) {
                    if (NetworkUtils.isWifiConnected()) {
                        downloadApk(versionInfo.getVersionUrl(), dialog, progressBar);
                    } else {
                        new com.xiao.nicevideoplayer.ConfirmDialog(activity, ResourceUtils.getString(R.string.warm_prompt_nowifi_download),
                                new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        downloadApk(versionInfo.getVersionUrl(), dialog, progressBar);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                }


            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        // Outside touches are ignored but back still cancels; any dismissal reaches onDismiss,
        // which finishes the activity because forceUpdate is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void showOptionalUpdate(final SplashBean.DataBean.VersionInfoBean versionInfo) {
        // false makes onDismiss continue to showWinAd after this dialog closes.
        forceUpdate = false;
        Dialog dialog = new VersionUpdateDialog(activity, versionInfo.getUpdateDesc(),
                forceUpdate, new VersionUpdateDialog.UpdateListener() {
            @Override
            public void onStartDownload(final Dialog dialog,
                                        final ProgressBar progressBar) {
                if (NetworkUtils.isConnected()) {
                    if (NetworkUtils.isWifiConnected()) {
                        downloadApk(versionInfo.getVersionUrl(), dialog, progressBar);
                    } else {
                        new com.xiao.nicevideoplayer.ConfirmDialog(activity, ResourceUtils.getString(R.string.warm_prompt_nowifi_download),
                                new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                downloadApk(versionInfo.getVersionUrl(), dialog, progressBar);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                }

            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                // Setting skipped makes any later showWinAd call return without starting
                // MainActivity again.
                skipped = true;
                startMainActivity(winBean);
                finish();
            }
        });
        dialog.setCancelable(true);
        // Unlike the forced dialog, touching outside also dismisses this one, which leads through
        // onDismiss to showWinAd.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    /**
     * 下载apk
     */
    private void downloadApk(String url, final Dialog dialog, final ProgressBar progressBar) {
        // Returns without feedback for URLs that are empty or lack "/" or ".apk", since the name
        // parsing below needs both.
        if (TextUtils.isEmpty(url) || (!url.contains("/") || !url.contains(".apk"))) {
            return;
        }
        String fileName;
        // Precondition: versionInfo is set. If the URL names neither the version name nor the
        // code, the code is appended: for a URL ending "/game.apk" with code "21", tmpName is
        // "/game" (the slash is kept) and fileName becomes "/game21.apk"; a URL already containing
        // a version keeps its last segment, such as "/game_2.1.apk".
        if (!url.contains(versionInfo.getAppVer()) && !url.contains(versionInfo.getAppVercode())) {
            String tmpName = url.substring(url.lastIndexOf("/"), url.lastIndexOf(".apk"));
            fileName = tmpName + versionInfo.getAppVercode() + ".apk";
        } else {
            fileName = url.substring(url.lastIndexOf("/"), url.length());
        }
        // The URL serves as both the task tag and the listener tag; the file goes to a fixed
        // download folder at priority 1, with a ClickEventBuilder attached as extra data.
        downloadTask = com.lzy.okserver.OkDownload.request(url, com.lzy.okgo.OkGo.<File>get(url))
                .folder("/storage/emulated/0/download")
                .fileName(fileName)
                .priority(1)
                .extra1(new ClickEventBuilder())
                .save().register(new com.lzy.okserver.download.DownloadListener(url) {
                    @Override
                    public void onStart(com.lzy.okgo.model.Progress progress) {

                    }

                    @Override
                    public void onProgress(com.lzy.okgo.model.Progress progress) {
                        if (progressBar != null) {
                            // fraction runs from 0 to 1 and is scaled to the bar's max, so 0.42
                            // with a max of 100 sets 42.
                            progressBar.setProgress(
                                    (int) (progress.fraction * progressBar.getMax()));
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Progress progress) {
                        // Only a toast is shown; the dialog is left open.
                        ToastUtils.show(
                                ResourceUtils.getString(R.string.gamestatus_download_error));
                    }

                    @Override
                    public void onFinish(File file, com.lzy.okgo.model.Progress progress) {
                        // Dismissing leads to onDismiss, which finishes a forced-update splash or
                        // moves on to showWinAd; the installer receives the saved file path.
                        dialog.dismiss();
                        ApkInstaller.install(progress.filePath);
                    }

                    @Override
                    public void onRemove(com.lzy.okgo.model.Progress progress) {

                    }
                }).register(new DownloadActionListener());
        downloadTask.start();
    }

    @Override
    public void showWinAd(SplashBean.DataBean.WinBean winBean) {
        //如果被点击或跳过
        if (adClicked || skipped) {
            // Returns without finish() because every path that sets either flag has already
            // finished this activity.
            return;
        } else {
            //进入主页
            startMainActivity(winBean);
        }
        // Reached only after MainActivity has been started.
        finish();
    }

    /**
     * 跳转至主页，并携带Advertisement参数
     */
    private void startMainActivity(SplashBean.DataBean.WinBean win) {
        // The WinBean travels as a Parcelable under "advertisement"; a null win is stored as null.
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("advertisement", win);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_splash)
    public void onViewClicked() {
        // Image clicks do nothing until init data has arrived, while the update type is 1, or when
        // there is no flick info.
        if (versionInfo == null) {
            return;
        }
        if (versionInfo.getUpdateType() == 1) {
            return;
        }
        if (flickInfo == null) {
            return;
        }
        adClicked = true;
        // MainActivity is started before the redirect target, so the target is the last activity
        // launched.
        startMainActivity(winBean);
        // Type 1 opens the game detail page with redirect_app as game_id, type 2 opens the in-app
        // web page with redirect_url, and any other value leaves only MainActivity.
        switch (flickInfo.getRedirectType()) {
            case 1:
                //应用跳转
                Intent intent = new Intent(activity, GameDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("game_id", flickInfo.getRedirectApp());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 2:
                //内点Web
                Intent intentWebPage = new Intent(activity, H5WebPageActivity.class);
                intentWebPage.putExtra("web_url",
                        flickInfo.getRedirectUrl());
                activity.startActivity(intentWebPage);
                break;
            default:
                break;
        }
        finish();
    }

    @OnClick(R.id.tv_count_down)
    public void onTvCountDownClicked() {
        // The skip label is ignored for update type 1 but, unlike the image, it still works before
        // init data arrives.
        if (versionInfo != null && versionInfo.getUpdateType() == 1) {
            return;
        }
        skipped = true;
        startMainActivity(winBean);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Either update dialog lands here when it is cancelled, touched outside or dismissed after
        // a finished download.
        if (forceUpdate) {
            //强制更新
            finish();
        } else {
            showWinAd(winBean);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to tvCountDown after the
        // activity is gone.
        ApkInstaller.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        // Only a request to the garbage collector, made after super.onDestroy().
        System.gc();
    }

    /**
     * Runs for events posted with the "game_install_completed" tag.
     */
    @Subscriber(tag = "game_install_completed")
    public void onGameInstalled(String packageName) {
        // The task is removed, with true passed, only when this app's own package was installed
        // and a download was started here.
        if (AppInstallUtils.getPackageName().equals(packageName)
                && versionInfo != null && downloadTask != null) {
            downloadTask.remove(true);
        }
    }

    private static class SplashCountDownTimer extends CountDownTimer {

        /**
         * The weak reference keeps the timer from holding the activity in memory.
         */
        private WeakReference<SplashActivity> activityRef;

        SplashCountDownTimer(SplashActivity mActivity) {
            // Ticks once per second over SPLASH_DELAY_MS, which is 4000 ms.
            super(SplashPresenter.SPLASH_DELAY_MS, 1000);
            activityRef = new WeakReference<>(mActivity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: with 2500 ms left it shows 2.
            activityRef.get().tvCountDown.setText(
                    String.format(Locale.getDefault(), "%ds | 跳过", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // The last update always shows 0 seconds.
            activityRef.get().tvCountDown.setText(
                    String.format(Locale.getDefault(), "%ds | 跳过", 0));
        }
    }
}
