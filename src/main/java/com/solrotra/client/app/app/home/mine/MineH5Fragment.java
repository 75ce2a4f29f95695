/*
 * Shows the mine section as a web page inside a fragment. When the views are set up, it hooks the
 * web view and its progress bar into the base fragment, exposes a MineJavaScriptInterface to the
 * page under the name RSStarClient, and loads the mine page. initData then maps vertical swipes on
 * the page to showing or hiding MainActivity's bottom bar. Two event-bus subscribers reload the
 * page after login events, and retry loads the fixed mine address again.
 */
package com.solrotra.client.app.app.home.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.interfaces.SwipeListener;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.MineJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

import org.simple.eventbus.Subscriber;

public class MineH5Fragment extends BaseFragment {
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_mine)
    RSCWebView wvMine;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_h5;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindWebView(wvMine, pbLoadingProgress);
        // The bridge is added before loadUrl because a WebView only exposes injected objects to
        // pages loaded after the call, so the first page can already reach RSStarClient.
        wvMine.addJavascriptInterface(new MineJavaScriptInterface(this), "RSStarClient");
        wvMine.loadUrl("https://m.portal.example/android/#/mine");
    }

    @Override
    public void initData() {
        // Swipes only move the bottom bar when the host is a MainActivity; under any other host
        // both callbacks do nothing.
        wvMine.setOnTouchListener(new SwipeListener() {

            @Override
            public void onSwipeDown() {
                if (activity instanceof MainActivity){
                    ((MainActivity)activity).showBottomBar();
                }
            }

            @Override
            public void onSwipeUp() {
                if (activity instanceof MainActivity){
                    ((MainActivity)activity).hideBottomBar();
                }
            }
        });


    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // Loads the fixed mine address instead of calling reload, so a retry returns to the mine
        // route even after navigation inside the page.
        wvMine.loadUrl("https://m.portal.example/android/#/mine");
    }

    /**
     * Called by the event bus for events posted under this tag. reload keeps the current page
     * address, and the boolean payload does not change the result.
     */
    @Subscriber(tag = "login_success_from_mine")
    public void onLoginSuccessFromMine(boolean b) {
        wvMine.reload();
    }

    /**
     * Does the same reload for events posted under the general login tag.
     */
    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean b) {
        wvMine.reload();
    }
}
