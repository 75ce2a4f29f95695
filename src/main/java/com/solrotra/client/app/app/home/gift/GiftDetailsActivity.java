/*
 * Shows one gift's detail page in a web view. The gift and game ids come from the launching
 * intent, the page address is built from them, and a script bridge is registered before loading.
 * retry rebuilds the same address from the stored ids.
 */
package com.solrotra.client.app.app.home.gift;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.GiftDetailsJavaScriptInterface;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.Locale;

public class GiftDetailsActivity extends BaseActivity {

    @BindView(R.id.pb_loading_progress)
    RSCProgressBar pbLoadingProgress;
    @BindView(R.id.wv_gift_details)
    RSCWebView wvGiftDetails;

    /**
     * Both are set from intent extras in initData, and retry reuses them.
     */
    private String giftId;
    private String gameId;

    @Override
    public void retry() {
        // The format "%s%s/%s" gives base, gift id, slash, game id, so gift id 12 and game id 7
        // produce an address ending in gift/12/7. A missing extra is null and is printed as the
        // text null.
        wvGiftDetails.loadUrl(String.format(Locale.getDefault(), "%s%s/%s", "https://m.portal.example/android/#/gift/", giftId, gameId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_details;
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取礼包id和游戏id
        giftId = getIntent().getStringExtra("gift_id");
        gameId = getIntent().getStringExtra("game_id");

        // 初始化并加载WebView
        bindWebView(wvGiftDetails, pbLoadingProgress);
        // Added before the load so the page can reach the bridge as RSStarClient.
        wvGiftDetails.addJavascriptInterface(new GiftDetailsJavaScriptInterface(activity), "RSStarClient");
        wvGiftDetails.loadUrl(String.format(Locale.getDefault(), "%s%s/%s", "https://m.portal.example/android/#/gift/", giftId, gameId));
        // Logs the same built address at error level.
        LogUtils.e(String.format(Locale.getDefault(), "%s%s/%s", "https://m.portal.example/android/#/gift/", giftId, gameId));

    }
}
