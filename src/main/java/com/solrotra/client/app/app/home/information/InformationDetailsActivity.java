/*
 * Shows one news item in a web view. initData reads the information_id extra that
 * InformationItemViewHolder.openDetail puts in the Intent. It then hooks the web view to the
 * progress bar, registers a JavaScript bridge and loads the page for that id. retry reloads the
 * same address.
 */
package com.solrotra.client.app.app.home.information;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.InformationDetailsJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class InformationDetailsActivity extends BaseActivity {

    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_information_details)
    RSCWebView wvInformationDetails;

    private String informationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }

    @Override
    public void initViews() {

    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves this null, and %s then appends the text null to the address.
        informationId = getIntent().getStringExtra("information_id");

        bindWebView(wvInformationDetails, pbLoadingProgress);
        // Page scripts reach the bridge under the name RSStarClient. It is added before loadUrl so
        // the page can see it from its first load.
        wvInformationDetails.addJavascriptInterface(new InformationDetailsJavaScriptInterface(activity), "RSStarClient");
        wvInformationDetails.loadUrl(String.format("%s%s", "https://m.gamestudio.example/android/#/news/", informationId));
    }

    @Override
    public void retry() {
        wvInformationDetails.loadUrl(String.format("%s%s", "https://m.gamestudio.example/android/#/news/", informationId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
