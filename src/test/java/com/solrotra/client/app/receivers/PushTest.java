package com.solrotra.client.app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.splash.SplashActivity;
import com.solrotra.client.app.home.HomeTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opening a push notification: the JPush service broadcasts it to the receiver the manifest declares. */
public class PushTest extends HomeTest {

    /**
     * Opens a notification carrying these extras: its broadcast goes to the receivers the manifest declares for it
     * (Robolectric doesn't deliver to manifest receivers itself). The app must start that screen.
     */
    private static Intent open(String extras, Class<? extends Activity> screen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras);
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, push);
        }
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachTypeOpensItsScreenWithItsIds() throws Exception {
        final GameDetailActivity game = start(GameDetailActivity.class,
                open("{\"type\":\"youxi\",\"gameid\":\"1\"}", GameDetailActivity.class));
        await(() -> "星辰传说".equals(((TextView) game.findViewById(R.id.tv_game_name)).getText().toString()));

        WebView news = (WebView) start(InformationDetailsActivity.class,
                open("{\"type\":\"zixun\",\"id\":\"18\"}", InformationDetailsActivity.class)).findViewById(R.id.wv_information_details);
        assertEquals("https://m.gamestudio.example/android/#/news/18", shadowOf(news).getLastLoadedUrl());

        WebView gift = (WebView) start(GiftDetailsActivity.class,
                open("{\"type\":\"libao\",\"giftid\":\"11\",\"gameid\":\"1\"}", GiftDetailsActivity.class)).findViewById(R.id.wv_gift_details);
        assertEquals("https://m.portal.example/android/#/gift/11/1", shadowOf(gift).getLastLoadedUrl());

        open("{\"type\":\"huodong\",\"id\":\"3\"}", SplashActivity.class);
    }
}
