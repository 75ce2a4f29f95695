/*
 * Shows the activity web page inside the home screen. The layout holds a progress bar and a web
 * view, and initViews hands both to the base class's bindWebView. It then exposes an
 * ActivityJavaScriptInterface to page scripts under the name RSStarClient and loads a fixed start
 * address. initData adds a swipe listener so that upward swipes hide the host's bottom bar and
 * downward swipes show it. retry loads the same start address, so that address must stay the same
 * in both places.
 */
package com.solrotra.client.app.app.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.interfaces.SwipeListener;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.ActivityJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class ActivityFragment extends BaseFragment {
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_activity)
    RSCWebView wvActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindWebView(wvActivity, pbLoadingProgress);

        // The interface is added before loadUrl because a WebView only makes a newly added
        // interface visible to pages loaded after the call.
        wvActivity.addJavascriptInterface(new ActivityJavaScriptInterface(activity), "RSStarClient");

        // The address uses a hash route, so the web app picks the section from the part after the
        // hash sign.
        wvActivity.loadUrl("https://m.client.example/android/#/activity");
    }

    @Override
    public void initData() {
        wvActivity.setOnTouchListener(new SwipeListener() {
            @Override
            public void onSwipeUp() {
                // Only a MainActivity host has a bottom bar to hide or show; under any other host
                // the swipe is ignored.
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
        // This goes back to the start address, not to the page the user had reached, unlike
        // WebView.reload.
        wvActivity.loadUrl("https://m.client.example/android/#/activity");
    }
}
