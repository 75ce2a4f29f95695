package com.solrotra.client.app.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the H5 pages: JavaScript and DOM storage on, for the pages and their RSStarClient bridge.
 */
public class RSCWebView extends WebView {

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
}
