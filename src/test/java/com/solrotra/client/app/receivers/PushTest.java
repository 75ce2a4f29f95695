/*
 * Imitates a tap on a JPush notification: builds the opened-notification broadcast with a JSON
 * extras string, finds the receivers the manifest declares for it and calls their onReceive
 * directly, then checks which screen each type value starts and what it shows. A game shows its
 * name once the server reply arrives, news and gifts load a page URL built from the ids, and the
 * huodong type goes to the splash.
 */
package com.solrotra.client.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opening a push notification: the JPush service broadcasts it to the receiver the manifest declares. */
public class PushTest extends ServerTest {

    /**
     * Opens a notification carrying these extras: its broadcast goes to the receivers the manifest declares for it
     * (Robolectric doesn't deliver to manifest receivers itself).
     */
    private static void openNotification(String extras) throws Exception {
        // The intent names the app's package as both category and target package and carries the
        // JSON under cn.jpush.android.EXTRA, the key the receiver reads.
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras);
        // queryBroadcastReceivers matches the manifest filters; each match is created by
        // reflection through its no-argument constructor and handed the same intent.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, push);
        }
    }

    @Test
    public void eachTypeOpensItsScreenWithItsIds() throws Exception {
        openNotification("{\"type\":\"youxi\",\"gameid\":\"1\"}");
        final GameDetailActivity game = openStarted(GameDetailActivity.class);
        // The name arrives from the server after the screen opens, so await polls until it equals
        // the game with id 1.
        await(() -> "星辰传说".equals(text(game, R.id.tv_game_name)));

        openNotification("{\"type\":\"zixun\",\"id\":\"18\"}");
        WebView news = (WebView) openStarted(InformationDetailsActivity.class).findViewById(R.id.wv_information_details);
        // The news id 18 ends the loaded URL's path.
        assertEquals("https://m.gamestudio.example/android/#/news/18", shadowOf(news).getLastLoadedUrl());

        openNotification("{\"type\":\"libao\",\"giftid\":\"11\",\"gameid\":\"1\"}");
        WebView gift = (WebView) openStarted(GiftDetailsActivity.class).findViewById(R.id.wv_gift_details);
        // Gift id 11 then game id 1, in that order, make the last two path segments.
        assertEquals("https://m.portal.example/android/#/gift/11/1", shadowOf(gift).getLastLoadedUrl());

        openNotification("{\"type\":\"huodong\",\"id\":\"3\"}");
        assertStarted(SplashActivity.class);
    }
}
