/*
 * Routes JPush broadcasts by action. Registration and custom-message arrivals are logged. Received
 * notifications have their title, alert and extras logged. Opened notifications start a screen
 * chosen from the extras JSON: its type field picks the game, information or gift detail screen.
 * Any other type, including a missing one, opens the splash screen instead. The
 * NotificationManager is fetched on the first broadcast and kept in a field.
 */
package com.solrotra.client.app.app.receivers.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.splash.SplashActivity;
import com.solrotra.client.framework.utils.LogUtils;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 极光推送的广播接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();
    /**
     * 资讯id对应key
     */
    private final static String ID_KEY = "id";
    /**
     * 礼包id对应的key
     */
    private final static String GIFT_ID_KEY = "giftid";
    /**
     * 游戏id对应的key
     */
    private final static String GAME_ID_KEY = "gameid";
    /**
     * 维度关键字
     */
    private final static String TYPE_KEY = "type";
    /**
     * 游戏维度
     */
    private final static String TYPE_GAME = "youxi";
    /**
     * 资讯维度
     */
    private final static String TYPE_INFORMATION = "zixun";
    /**
     * 礼包维度
     */
    private final static String TYPE_GIFT = "libao";


    /**
     * Filled on the first broadcast and reused for later ones that reach this same receiver
     * instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Every action, handled or not, is logged first together with its full extras bundle.
        LogUtils.logTag(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle);
        //注册
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.logTag(TAG, "JPush\u7528\u6237\u6ce8\u518c\u6210\u529f");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.logTag(TAG, "\u63a5\u53d7\u5230\u63a8\u9001\u4e0b\u6765\u7684\u81ea\u5b9a\u4e49\u6d88\u606f");
            handleMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.logTag(TAG, "\u63a5\u53d7\u5230\u63a8\u9001\u4e0b\u6765\u7684\u901a\u77e5");
            handleNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.logTag(TAG, "\u7528\u6237\u70b9\u51fb\u6253\u5f00\u4e86\u901a\u77e5");
            handleNotificationOpened(context, bundle);
        } else {
            LogUtils.logTag(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    private void handleMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");

        // TextUtils.isEmpty treats a null title and an empty one alike, and either case is logged
        // at debug level.
        if (TextUtils.isEmpty(title)) {
            LogUtils.d(TAG, "Unexpected: empty title (friend). Give up");
        }

    }


    private void handleNotificationReceived(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        LogUtils.logTag(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        LogUtils.logTag(TAG, "message : " + message);


        //附加的一些字段,客户端能够解析出value来
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.logTag(TAG, "extras : " + extras);
    }

    /**
     * 处理推送消息的点击，根据不同的维度进行不同的跳转
     * 如果是游戏，则跳转到游戏详情界面{@link GameDetailActivity}
     * 如果是资讯，则跳转到资讯详情界面{@link InformationDetailsActivity}
     * 如果是礼包，则跳转到礼包详情界面{@link GiftDetailsActivity}
     * 如果是其他，则直接跳转到启动页{@link SplashActivity}
     *
     * @param context {@link JPushReceiver#onReceive(Context, Intent)}
     * @param bundle  {@link JPushReceiver#onReceive(Context, Intent)}
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String type;
        String information_id; //对应id = information_id
        String gift_id; //对应giftid = gift_id
        String game_id; //对应gameid = game_id
        try {
            // optString returns an empty string for a missing key, so an absent id reaches the
            // screens as "", not null. A missing type likewise becomes "", which matches no type
            // and falls through to the splash screen. A malformed extras string throws
            // JSONException, which is caught below, and the method then returns without starting
            // any screen.
            JSONObject obj = new JSONObject(extras);
            type = obj.optString(TYPE_KEY);
            information_id = obj.optString(ID_KEY);
            gift_id = obj.optString(GIFT_ID_KEY);
            game_id = obj.optString(GAME_ID_KEY);
        } catch (Exception e) {
            LogUtils.d(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        // For example, extras of {"type":"youxi","gameid":"12"} write game_id "12" into the JPush
        // bundle itself. The whole bundle is then copied, so the game screen also gets the
        // original JPush extras.
        if (TYPE_GAME.equals(type)) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            bundle.putString("game_id", game_id);
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
            // context such as the one a receiver gets.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (TYPE_INFORMATION.equals(type)) {
            Intent intent = new Intent(context, InformationDetailsActivity.class);
            intent.putExtras(bundle);
            // Added after the bundle copy, so this value replaces any same-named key that the copy
            // brought in.
            intent.putExtra("information_id", information_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (TYPE_GIFT.equals(type)) {
            Intent intent = new Intent(context, GiftDetailsActivity.class);
            // Only gift_id and game_id travel with this intent; the JPush bundle is not copied for
            // the gift type.
            intent.putExtra("gift_id", gift_id);
            intent.putExtra("game_id", game_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Open the activity by default if type isn't supported
            Intent intent = new Intent(context, SplashActivity.class);
            // The JPush bundle is copied unchanged, with no id keys added.
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


}
