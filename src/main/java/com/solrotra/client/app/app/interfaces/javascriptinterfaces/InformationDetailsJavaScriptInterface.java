package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.game.GameListBean;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.xiao.nicevideoplayer.ConfirmDialog;

import java.io.File;

/**
 * 包含以下功能：<br>
 * 1. 启动游戏详情<br>
 * 2. 预约游戏<br>
 * 3. 下载游戏<br>
 * 4. 进入游戏
 */
public class InformationDetailsJavaScriptInterface extends CommonJavaScriptInterface {
    public InformationDetailsJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void startGameDetails(String gameId) {
        Intent intent = new Intent(activity, GameDetailActivity.class);
        Bundle data = new Bundle();
        data.putString("game_id", gameId);
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void appointGame(String gameId) {
        Intent intent = new Intent(activity, GameDetailActivity.class);
        Bundle data = new Bundle();
        data.putString("game_id", gameId);
        data.putString("game_status", "game_status_appointment");
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void downloadGame(String downloadUrl, String gameJson) {
        if (NetworkUtils.isConnected()) {
            // On Wi-Fi there is no prompt. On other networks the user must confirm, and cancelling
            // drops the request.
            if (NetworkUtils.isWifiConnected()) {
                // WiFi条件下，直接下载
                startDownload(downloadUrl, gameJson);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ConfirmDialog(activity, ResourceUtils.getString(R.string.warm_prompt_nowifi_download), new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startDownload(downloadUrl, gameJson);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                });
            }
        } else {
            // With no connection, nothing is queued; the user only sees the network error toast.
            ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
        }
    }

    @JavascriptInterface
    public void enterGame(String url) {
        Intent intent = new Intent(activity, H5WebPageActivity.class);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    private void startDownload(String downloadUrl, String gameJson) {
        ClickEventBuilder builder = new ClickEventBuilder();
        try {
            // If gameJson does not parse, or parses to null, the exception is only logged. The
            // download still starts with the builder left unfilled.
            GameListBean.GameItem game = new Gson().fromJson(gameJson, GameListBean.GameItem.class);
            builder.setName(game.getName())
                    .setPackageSize(game.getAndroidPackageSize())
                    .setIconUrl(game.getIconUrl())
                    .setPackageName(game.getPackageName())
                    .setDownloadUrl(downloadUrl)
                    .setThreadCount(10);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // The url is both the task tag and the listener tag, so the same url maps to the same task
        // key. Priority 10 and ten threads are fixed for every download from this page.
        OkDownload.request(downloadUrl, OkGo.get(downloadUrl))
                .priority(10)
                .extra1(builder)
                .save()
                .register(new DownloadListener(downloadUrl) {
                    @Override
                    public void onStart(Progress progress) {
                        ToastUtils.show(ResourceUtils.getString(R.string.gamestatus_download_start));
                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {
                        ToastUtils.show(ResourceUtils.getString(R.string.gamestatus_download_error));
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // Installs from the path the download recorded. The file argument is not
                        // used.
                        ApkInstaller.install(progress.filePath);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                })
                .register(new DownloadActionListener())
                .start();
    }
}
