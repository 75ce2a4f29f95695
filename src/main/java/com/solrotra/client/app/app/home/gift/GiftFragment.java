/*
 * Shows the gift web page inside the home screen, with the same progress bar, web view binding and
 * swipe handling for the bottom bar as the other home tabs. A GiftJavaScriptInterface is exposed
 * to the page's scripts as RSStarClient, so the page can open the add-game, gift-detail and login
 * screens. Two event bus subscribers, matched by tag, reload the page after a game was added
 * successfully or after an online login. This way the gift list reflects the new state without the
 * user acting.
 */
package com.solrotra.client.app.app.home.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.interfaces.SwipeListener;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.GiftJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

import org.simple.eventbus.Subscriber;

public class GiftFragment extends BaseFragment {
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_gift)
    RSCWebView wvGift;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindWebView(wvGift, pbLoadingProgress);

        // The interface is added before the first loadUrl so that the initial page can already
        // call it.
        wvGift.addJavascriptInterface(new GiftJavaScriptInterface(activity), "RSStarClient");

        wvGift.loadUrl("https://m.client.example/android/#/gift");
    }

    @Override
    public void initData() {
        wvGift.setOnTouchListener(new SwipeListener() {
            @Override
            public void onSwipeUp() {
                // Swipes only change the bottom bar when the host is a MainActivity; under any
                // other host they do nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).hideBottomBar();
                }
            }

            @Override
            public void onSwipeDown() {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showBottomBar();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        wvGift.loadUrl("https://m.client.example/android/#/gift");
    }

    /**
     * Receives the result posted under this tag after the add-game screen returns.
     */
    @Subscriber(tag = "addgame_return_giftlist")
    public void onAddGameReturned(boolean addGameSuccess) {
        // A false payload means adding failed, so the current page is left as is.
        if (addGameSuccess) {
            // reload keeps whatever page the user had moved to, whereas retry returns to the start
            // address.
            wvGift.reload();
        }
    }

    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean isOffline) {
        // An offline login gives the page nothing new to show, so only an online login (isOffline
        // false) reloads it.
        if (!isOffline) {
            wvGift.reload();
        }
    }
}
