/*
 * Shows a game's forum as a web page inside the game detail screen. When the views are built, the
 * game id from the fragment arguments is appended to a fixed forum address and loaded into the web
 * view. Before that load, the detail data held by the host activity is used to register a
 * JavaScript bridge and to tint the progress bar and scroll container. Retry loads the same
 * address again, and two event-bus tags reload the page after a post is published or deleted.
 */
package com.solrotra.client.app.app.detail.forum;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.GameDetailForumJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;
import com.solrotra.client.framework.utils.LogUtils;

import org.simple.eventbus.Subscriber;

public class GameDetailForumFragment extends BaseFragment {
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;

    @BindView(R.id.wv_web)
    RSCWebView wvWeb;

    @BindView(R.id.nsv_game_detail_forum)
    NestedScrollView nsvGameDetailForum;

    private String gameId;
    /**
     * Read from the host activity in applyColorScheme; it stays null when the host is another
     * activity or that activity returns no detail data.
     */
    private GameDetailsBean.GameDetailData gameDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_forum;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment needs an arguments bundle before it is shown, because a missing bundle
        // throws here; a missing "game_id" key only leaves gameId null.
        gameId = getArguments().getString("game_id");
        bindWebView(wvWeb, pbLoadingProgress);
        // Runs before loadUrl so the JavaScript bridge is already registered when the forum page
        // loads, since objects added to a WebView become visible to page scripts only from the
        // next load on.
        applyColorScheme();
        // With gameId "42" the address is the base path ending in androidBbs/ followed by 42, and
        // a null gameId puts the text null in its place.
        wvWeb.loadUrl(String.format("%s%s", "https://m.gameportal.example/android/#/androidBbs/", gameId));
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // Builds the same address as initViews, so a retry requests the forum page of the same
        // game again.
        wvWeb.loadUrl(String.format("%s%s", "https://m.gameportal.example/android/#/androidBbs/", gameId));
    }

    @SuppressLint("AddJavascriptInterface")
    public void applyColorScheme() {
        // Only a GameDetailActivity host supplies detail data; with any other host gameDetail
        // keeps its earlier value, null at first.
        if (activity instanceof GameDetailActivity) {
            gameDetail = ((GameDetailActivity) activity).getGameDetailBean();
        }

        if (gameDetail != null) {
            GameDetailsBean.GameDetailData.ColorConfBean colorConf = gameDetail.getColorConf();
            // The bridge is exposed to page scripts under the name RSStarClient whenever detail
            // data exists, even when colorConf is null, and it receives that possibly null config.
            wvWeb.addJavascriptInterface(new GameDetailForumJavaScriptInterface(activity, colorConf), "RSStarClient");
            if (colorConf != null) {
                try {
                    String mainColorStr = colorConf.getBgMain();
                    String supplyColorStr = colorConf.getBgSupply();
                    String pageImportColor = colorConf.getPageImport();
                    String pageSecondImportColor = colorConf.getPageSecondImport();
                    String bodyMainColor = colorConf.getBodyMain();
                    String bodySupplyColor = colorConf.getBodySupply();
                    String bodySecondSupplyColor = colorConf.getBodySecondSupply();

                    // All seven strings are parsed before any view is changed, so one missing or
                    // malformed color makes parseColor throw into the catch and leaves every view
                    // with its layout colors.
                    int mainColor = Color.parseColor(mainColorStr);
                    int supplyColor = Color.parseColor(supplyColorStr);
                    int pageImportColorInt = Color.parseColor(pageImportColor);
                    int pageSecondImportColorInt = Color.parseColor(pageSecondImportColor);
                    int bodyMainColorInt = Color.parseColor(bodyMainColor);
                    int bodySupplyColorInt = Color.parseColor(bodySupplyColor);
                    int bodySecondSupplyColorInt = Color.parseColor(bodySecondSupplyColor);

                    pbLoadingProgress.setProgressBarBgColor(bodySecondSupplyColorInt);
                    pbLoadingProgress.setProgressColor(pageImportColorInt);
                    nsvGameDetailForum.setBackgroundColor(mainColor);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    @Subscriber(tag = "game_detail_forum_post_publish_success")
    public void onPostPublishSuccess(String message) {
        // Delivered through the event bus for events posted with this tag, it reloads whatever
        // page the web view shows now, which may differ from the first address if the user
        // navigated inside the forum.
        wvWeb.reload();
    }

    @Subscriber(tag = "game_detail_forum_post_delete_success")
    public void onPostDeleteSuccess(String message) {
        // Same reload for a deleted post, so the removed entry disappears from the current page.
        wvWeb.reload();
    }
}
