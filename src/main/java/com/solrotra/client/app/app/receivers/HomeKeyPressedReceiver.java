/*
 * Turns the system broadcast that closes system dialogs into callbacks: a reason of "homekey"
 * calls onHomeKey, and a reason of "recentapps" calls onRecentAppsKey.
 */
package com.solrotra.client.app.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用于注册HomeKey的广播
 */
public class HomeKeyPressedReceiver extends BroadcastReceiver {

    /* 关闭系统对话框原因的key */
    final String reasonKey = "reason";
    /* 最近任务键 */
    final String recentAppsKey = "recentapps";
    /* 按下Home键 */
    final String homeKeyValue = "homekey";
    /* 回调方法接口 */
    private HomeKeyListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra(reasonKey);
            // Broadcasts that arrive before setListener is called, or that carry no reason extra,
            // are dropped. Any other reason value is ignored.
            if (reason != null && listener != null) {
                if (reason.equals(homeKeyValue)) {
                    listener.onHomeKey();
                } else if (reason.equals(recentAppsKey)) {
                    listener.onRecentAppsKey();
                }
            }
        }
    }

    /* 设置监听 */
    public void setListener(HomeKeyListener listener) {
        // Replaces any earlier listener, and only the latest one receives calls.
        this.listener = listener;
    }

    /* 回调方法接口 */
    public interface HomeKeyListener {
        void onHomeKey();

        void onRecentAppsKey();
    }
}
