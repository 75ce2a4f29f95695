/*
 * Hosts a web page for adding games. Once views are bound, it configures the web view with its
 * progress bar, exposes a script bridge and loads the add-game page. Retry simply loads that page
 * again.
 */
package com.solrotra.client.app.app.home.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.AddGameJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class AddGameActivity extends BaseActivity {
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_add_game)
    RSCWebView wvAddGame;

    @Override
    public void retry() {
        // Loads the same address used at startup, so a retry starts the page over rather than
        // resuming it.
        wvAddGame.loadUrl("https://m.portal.example/android/#/gift/add");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_game;
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化并配置WebView
        bindWebView(wvAddGame, pbLoadingProgress);
        // Registered before loadUrl because a page only sees objects added before it loads;
        // scripts reach the bridge under the name RSStarClient.
        wvAddGame.addJavascriptInterface(new AddGameJavaScriptInterface(activity), "RSStarClient");
        wvAddGame.loadUrl("https://m.portal.example/android/#/gift/add");
    }
}
