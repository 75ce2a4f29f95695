/*
 * Lets the news page's scripts open a native article: startInformationDetails starts
 * InformationDetailsActivity with the given id in the information_id extra.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;

public class InformationJavaScriptInterface extends CommonJavaScriptInterface {
    public InformationJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void startInformationDetails(String informationId) {
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        // The id is passed through unchanged, so whatever the page sends, including null, reaches
        // the detail screen.
        intent.putExtra("information_id", informationId);
        activity.startActivity(intent);
    }
}
