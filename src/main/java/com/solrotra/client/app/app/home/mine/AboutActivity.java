/*
 * Hosts one fixed about route in a web view with a progress bar; initData sets up the view and
 * loads the route, and retry reloads the same address, so the two strings must stay equal.
 */
package com.solrotra.client.app.app.home.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.wv_h5_web_page)
    RSCWebView wvH5WebPage;
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_web_page;
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        bindWebView(wvH5WebPage, pbLoadingProgress);
        // Registered before loadUrl so that, once the page loads, its scripts can reach the
        // CommonJavaScriptInterface methods under the global name RSStarClient.
        wvH5WebPage.addJavascriptInterface(new CommonJavaScriptInterface(activity), "RSStarClient");
        wvH5WebPage.loadUrl("https://m.vendor.example/android/#/mine/about");
    }

    @Override
    public void retry() {
        wvH5WebPage.loadUrl("https://m.vendor.example/android/#/mine/about");
    }
}
