/*
 * Loads the page named by the "web_url" extra, showing its progress on the bar, and adds the
 * RSStarClient bridge only when the starting address passes isOwnPage; retry loads that same
 * address again.
 */
package com.solrotra.client.app.app.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

/**
 * 通用网页：加载 "web_url"，本站页面才可调用 RSStarClient
 */
public class H5WebPageActivity extends BaseActivity {

    @BindView(R.id.wv_h5_web_page)
    RSCWebView wvH5WebPage;
    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;

    private String webUrl;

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
        // Null when the extra is absent; isOwnPage returns false for null, so no bridge is added.
        webUrl = getIntent().getStringExtra("web_url");
        bindWebView(wvH5WebPage, pbLoadingProgress);
        if (RSCWebView.isOwnPage(webUrl)) {
            // Added before loadUrl because a WebView's JavaScript interfaces take effect on the
            // next page load.
            wvH5WebPage.addJavascriptInterface(new CommonJavaScriptInterface(activity), "RSStarClient");
        }
        wvH5WebPage.loadUrl(webUrl);
    }

    @Override
    public void retry() {
        // Reloads the starting address, not whatever page the user has navigated to since.
        wvH5WebPage.loadUrl(webUrl);
    }
}
