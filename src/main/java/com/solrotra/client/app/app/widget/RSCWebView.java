package com.solrotra.client.app.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.solrotra.client.framework.network.RetrofitClient;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The web view of the H5 pages: JavaScript and DOM storage on, for the pages and their RSStarClient bridge.
 */
public class RSCWebView extends WebView {

    /** The hosts of the app's own pages: only these, over HTTPS, are given the bridge. */
    private static final List<String> OWN_HOSTS = Arrays.asList("m.portal.example", "m.gameportal.example",
            "m.game-portal.example", "m.gamesite.example", "m.gamestudio.example", "m.gamestore.example",
            "m.client.example", "m.vendor.example", "mobile.example");

    @SuppressLint("SetJavaScriptEnabled")
    public RSCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Prepares the view for its host screen: focusable for the page's inputs. */
    public void setup(Activity host, Object owner) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Whether the address is one of the app's own pages: on its hosts over HTTPS, or on the server the setting
     * {@link RetrofitClient#SERVER_PROPERTY} sends the app to.
     */
    public static boolean isOwnPage(String url) {
        // A null or unparsable address is never an own page.
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        // When the property holds no valid URL, server is null and only the listed hosts over
        // HTTPS count.
        HttpUrl server = HttpUrl.parse(System.getProperty(RetrofitClient.SERVER_PROPERTY, ""));
        return page != null && (page.isHttps() && OWN_HOSTS.contains(page.host())
                || server != null && page.host().equals(server.host()) && page.port() == server.port());
    }
}
