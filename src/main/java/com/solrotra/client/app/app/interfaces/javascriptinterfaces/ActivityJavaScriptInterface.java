/*
 * Adds to the common script bridge three calls that open native screens: game details, an in-app
 * web page and an information article. Each builds an Intent with string extras and starts it from
 * the stored activity.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ToastUtils;

/**
 * 包含以下功能：<br>
 * 1. 继承 {@link CommonJavaScriptInterface} 中的功能<br>
 * 2. 启动游戏详情<br>
 * 3. 启动网页<br>
 * 4. 启动资讯详情
 */

public class ActivityJavaScriptInterface extends CommonJavaScriptInterface {
    public ActivityJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void startGameDetails(String gameId, boolean isAppoint) {
        Intent intent = new Intent(activity, GameDetailActivity.class);
        Bundle data = new Bundle();
        // When isAppoint is false no game_status extra is added at all, so the detail screen sees
        // the key as absent rather than empty.
        data.putString("game_id", gameId);
        if (isAppoint) {
            data.putString("game_status", "game_status_appointment");
        }
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startWebPage(String url) {
        // Any exception while building or starting the web page intent is caught, shown as a toast
        // and logged together with the url, so it does not propagate out of the script call.
        try {
            Intent intent = new Intent(activity, H5WebPageActivity.class);
            intent.putExtra("web_url", url);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("网页地址错误");
            LogUtils.e(e);
            LogUtils.e(url);
        }
    }

    @JavascriptInterface
    public void startInformationDetails(String informationId) {
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        intent.putExtra("information_id", informationId);
        activity.startActivity(intent);
    }
}
