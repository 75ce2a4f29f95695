/*
 * Gives scripts on the gift page three ways to open native screens: add game, gift details and
 * login. Each method builds an explicit Intent against the hosting activity and starts it there.
 * Results reach GiftFragment through the event bus rather than through return values.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.home.gift.AddGameActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.login.LoginActivity;

public class GiftJavaScriptInterface extends CommonJavaScriptInterface {
    public GiftJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void startAddGame() {
        activity.startActivity(new Intent(activity, AddGameActivity.class));
    }

    @JavascriptInterface
    public void startGiftDetails(int giftId, String gameId) {
        Intent intent = new Intent(activity, GiftDetailsActivity.class);
        // The int gift id is passed on as a string extra, so 7 becomes "7".
        intent.putExtra("gift_id", String.valueOf(giftId));
        intent.putExtra("game_id", gameId);
        activity.startActivity(intent);
    }

    /**
     * Overrides the shared interface's login entry so that this page opens LoginActivity directly.
     */
    @Override
    @JavascriptInterface
    public void loginRightNow() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
