package com.solrotra.client.app.app.home.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.interfaces.WebViewTouchListener;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.InformationJavaScriptInterface;
import com.solrotra.client.app.app.widget.CBProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class InformationFragment extends BaseFragment {
    @BindView(R.id.pb_loading_progress)
    CBProgressBar pbLoadingProgress;
    @BindView(R.id.wv_information)
    RSCWebView wvInformation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupWebView(wvInformation, pbLoadingProgress);

        wvInformation.addJavascriptInterface(new InformationJavaScriptInterface(activity), "RSStarClient");

        wvInformation.loadUrl("https://m.client.example/android/#/news");
    }

    @Override
    public void setListeners() {
        wvInformation.setOnTouchListener(new WebViewTouchListener() {
            @Override
            public void hideBottomBar() {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).hideBottomBar();
                }
            }

            @Override
            public void showBottomBar() {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showBottomBar();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void reloadPage() {
        wvInformation.loadUrl("https://m.client.example/android/#/news");
    }
}
