/*
 * Lets scripts on a game detail's gift page open the native gift detail screen and read that
 * game's colour configuration. The configuration is fixed when the interface is built, and each
 * getColorConfBean call turns it into JSON afresh.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;

public class GameDetailGiftJavaScriptInterface extends CommonJavaScriptInterface {
    private GameDetailsBean.GameDetailData.ColorConfBean colorConfBean;

    public GameDetailGiftJavaScriptInterface(BaseActivity activity, GameDetailsBean.GameDetailData.ColorConfBean colorConfBean) {
        super(activity);
        this.colorConfBean = colorConfBean;
    }

    @JavascriptInterface
    public void startGiftDetails(int giftId, String gameId) {
        Intent intent = new Intent(activity, GiftDetailsActivity.class);
        // Script passes the gift id as an int, but it travels as a string extra; for example 42 is
        // sent as "42".
        intent.putExtra("gift_id", String.valueOf(giftId));
        intent.putExtra("game_id", gameId);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getColorConfBean() {
        // Gson writes a null configuration as the JSON text null, so the page must handle that
        // value.
        return new Gson().toJson(colorConfBean);
    }
}
