/*
 * Script bridge whose back action finishes the activity, then posts true on the
 * addgame_return_giftlist event tag.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;

import org.simple.eventbus.EventBus;

/**
 * 包含以下功能：<br>
 * 1. 继承 {@link CommonJavaScriptInterface} 中的功能<br>
 * 2. 返回参数
 */
public class AddGameJavaScriptInterface extends CommonJavaScriptInterface {
    public AddGameJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }

    @Override
    @JavascriptInterface
    public void returnBack() {
        super.returnBack();
        // finish only requests closing and does not end this method, so the event is still posted
        // after it.
        EventBus.getDefault().post(true, "addgame_return_giftlist");
    }
}
