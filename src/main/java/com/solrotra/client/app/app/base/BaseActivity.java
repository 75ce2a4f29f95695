package com.solrotra.client.app.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout, binds the views, registers the screen's event subscribers,
 * then runs the hooks setStatusBar, initData and initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;
    protected BasePresenter presenter;
    protected BasePresenter basePresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Registered only after the views are bound, so an event delivered at once finds them in
        // place. onDestroy unregisters it before unbinding.
        EventBus.getDefault().register(this);
        setStatusBar();
        // initData runs before initViews. H5WebPageActivity starts its page load in initData.
        initData(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches the screen after its views are unbound below.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (basePresenter != null) {
            basePresenter.unsubscribe();
        }
        // unbinder is always set in onCreate, so it is never null here.
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    /** Loads the screen's content again after an error. */
    public abstract void retry();

    public void setStatusBar() {
    }

    /**
     * Keeps the page's links in the web view, except links from the app's own pages to other sites, which open in the
     * browser (away from the page's bridge), and shows its loading progress on the bar.
     */
    protected void bindWebView(RSCWebView webView, final RSCProgressBar progressBar) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link leaves the view only from an own page to an http(s) address that is not
                // an own page. Returning false lets the web view load everything else itself.
                if (RSCWebView.isOwnPage(view.getUrl()) && !RSCWebView.isOwnPage(url) && URLUtil.isNetworkUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // WebChromeClient reports 0 to 100. The bar stays visible below its maximum and
                // hides once it is reached.
                progressBar.setVisibility(newProgress < progressBar.getMax() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
