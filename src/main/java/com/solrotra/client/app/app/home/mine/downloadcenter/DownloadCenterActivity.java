/*
 * Shows one screen listing the game downloads restored from the download database: tasks still in
 * progress first, then finished ones. Tasks with no game name are dropped, and so are tasks whose
 * package is already installed. The activity fills the list once in initData. After that, rows
 * leave the list only through two event-bus handlers: one runs when a game install completes and
 * the other when an installation package is deleted. Each path that empties the list hides the
 * recycler view and shows tvEmpty in its place.
 */
package com.solrotra.client.app.app.home.mine.downloadcenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class DownloadCenterActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_download_center)
    EasyRecyclerView rvDownloadCenter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Built once in initData and passed to the adapter, which copies its entries into its own
     * list, so later removals through the adapter leave this list unchanged.
     */
    private ArrayList<DownloadTask> downloadTasks;

    private DownloadCenterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_center;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("\u4e0b\u8f7d\u4e2d\u5fc3").setTitleTextSize(16.0F);

        rvDownloadCenter.setLayoutManager(new LinearLayoutManager(activity));
        rvDownloadCenter.setAdapter(adapter = new DownloadCenterAdapter());
        // Each row is separated by a 1-unit divider in the divider colour, inset by 15dp
        // (converted to pixels) on the left and right.
        rvDownloadCenter.addItemDecoration(new DividerDecoration(ResourceUtils.getColor(R.color.divider_Oxffededed), 1, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F)));

        downloadTasks = new ArrayList<>();
        // Unfinished tasks are added before finished ones, so the list shows in-progress downloads
        // at the top.
        downloadTasks.addAll(OkDownload.restore(DownloadManager.getInstance().getDownloading()));
        downloadTasks.addAll(OkDownload.restore(DownloadManager.getInstance().getFinished()));

        // Drop tasks without game info and tasks whose game is already installed
        for (int i = downloadTasks.size() - 1; i >= 0; i--) {
            ClickEventBuilder builder = (ClickEventBuilder) downloadTasks.get(i).progress.extra1;
            if (builder == null || TextUtils.isEmpty(builder.getGameName())) {
                downloadTasks.remove(i);
                continue;
            }

            // A task with a game name but no package name is kept, because its install state
            // cannot be checked.
            if (TextUtils.isEmpty(builder.getPackageName())) {
                continue;
            }

            if (!AppInstallUtils.isInstalled(builder.getPackageName())) {
                continue;
            }

            downloadTasks.remove(i);
        }

        // Exactly one of the empty text and the list is visible, depending on whether any task
        // survived the filter.
        if (downloadTasks.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDownloadCenter.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDownloadCenter.setVisibility(View.VISIBLE);
            adapter.addItems(downloadTasks);
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Instead of matching the posted name, this reads the package name from each row's downloaded
     * archive and drops every row whose package is now installed.
     */
    @Subscriber(tag = "game_install_completed")
    public void onGameInstallCompleted(String packageName) {
        if (adapter != null) {
            // Iterates backwards because removeItem shifts later rows down by one.
            for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
                DownloadTask task = adapter.getItems().get(i);
                // A task with no file path has no archive to inspect, so it stays in the list.
                if (task.progress.filePath == null) {
                    continue;
                }

                PackageInfo packageInfo = activity.getPackageManager().getPackageArchiveInfo(task.progress.filePath, PackageManager.GET_ACTIVITIES);
                if (packageInfo == null
                    || TextUtils.isEmpty(packageInfo.packageName)
                    || !AppInstallUtils.isInstalled(packageInfo.packageName)) {
                    continue;
                }

                adapter.removeItem(i);
            }

            // Only switches to the empty state; rows are never added back here, so the reverse
            // switch is not needed.
            if (adapter.getItems().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvDownloadCenter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the adapter position that the row's long-press delete posts; the bounds check
     * ignores stale positions and -1 (no position).
     */
    @Subscriber(tag = "success_delete_installation_package")
    public void onInstallationPackageDeleted(int position) {
        if (position >= 0 && position < adapter.getItems().size()) {

            if (adapter == null) {
                return;
            }

            adapter.removeItem(position);

            if (adapter.getItems().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvDownloadCenter.setVisibility(View.GONE);
            }
        }
    }
}
