/*
 * Base bridge object for web page script. It holds the hosting activity, an optional fragment and
 * the shared AccountManager, and lets script write and read the access token and the xh_u_cl value
 * there. Script can also open the login page and close the activity, optionally posting a forum
 * publish or delete event first. Subclasses add or override calls and reuse these public fields.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.LogUtils;

import org.simple.eventbus.EventBus;

/**
 * 包含以下功能：
 * 1. 设置保存数据<br>
 * 2. 直接登录<br>
 * 3. 返回原页面<br>
 * 4. 发布成功，返回<br>
 * 5. 删除成功，返回
 */
public class CommonJavaScriptInterface {
    public static final String INTERFACE_NAME = "RSStarClient";

    public BaseActivity activity;
    public AccountManager store;
    /**
     * Set only by the fragment constructor and null when built from an activity, so any code that
     * uses page needs the fragment form.
     */
    public BaseFragment page;

    public CommonJavaScriptInterface(BaseActivity activity) {
        this.activity = activity;
        store = AccountManager.getInstance();
    }

    public CommonJavaScriptInterface(BaseFragment fragment) {
        this.activity = fragment.getBaseActivity();
        this.page = fragment;
        store = AccountManager.getInstance();
    }

    @JavascriptInterface
    public void setAccessToken(String token) {
        // Only a fixed text is logged here, while setXHUCL below logs the value itself.
        LogUtils.e("access_token updated");
        store.put("access_token", token);
    }

    @JavascriptInterface
    public void setXHUCL(String xhUCL) {
        LogUtils.e("xh_u_cl: " + xhUCL);
        store.put("xh_u_cl", xhUCL);
    }

    @JavascriptInterface
    public String getAccessToken() {
        // Returns whatever setAccessToken last stored under the same key.
        return store.getString("access_token");
    }

    @JavascriptInterface
    public void loginRightNow() {
        activity.startActivity(new Intent(activity, LoginH5Activity.class));
    }

    @JavascriptInterface
    public void returnBack() {
        activity.finish();
    }

    @JavascriptInterface
    public void publishPostSuccess() {
        // Both post events send a fixed string payload on separate tags, "0" for publish and "1"
        // for delete, and then close the activity.
        EventBus.getDefault().post("0", "game_detail_forum_post_publish_success");
        activity.finish();
    }

    @JavascriptInterface
    public void deletePostSuccess() {
        EventBus.getDefault().post("1", "game_detail_forum_post_delete_success");
        activity.finish();
    }
}
