/*
 * Bridge for the fragment-hosted profile page. It opens the login screen with a flag marking the
 * request as coming from here, opens six profile screens, and handles logout through a confirm
 * dialog. Logout reaches the page's WebView through page, which only the fragment constructor
 * sets. The dialog is shown on the UI thread because script bridge methods run off it.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.home.mine.AboutActivity;
import com.solrotra.client.app.app.home.mine.EditActivity;
import com.solrotra.client.app.app.home.mine.GetScoreActivity;
import com.solrotra.client.app.app.home.mine.ScoreActivity;
import com.solrotra.client.app.app.home.mine.SecurityActivity;
import com.solrotra.client.app.app.home.mine.downloadcenter.DownloadCenterActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.dialog.WarmPromptDialog;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * 包含以下功能：
 * 1. 继承 {@link CommonJavaScriptInterface} 中的功能<br>
 * 2. 登录<br>
 * 3. 退出<br>
 * 4. 开始下载中心页面<br>
 * 5. 开始编辑资料页面<br>
 * 6. 开始积分页面<br>
 * 7. 开始安全中心页面<br>
 * 8. 开始领取积分页面<br>
 * 9. 开始关于页面
 */
public class MineJavaScriptInterface extends CommonJavaScriptInterface {
    /**
     * Only a fragment constructor exists here, so page is set from the given fragment.
     */
    public MineJavaScriptInterface(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    @JavascriptInterface
    public void loginRightNow() {
        Intent intent = new Intent(activity, LoginH5Activity.class);
        // The extra marks the login request as started from this page; the base version starts the
        // same activity without it.
        intent.putExtra("login_success_from_mine", true);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void logout() {
        // Script calls arrive on a non-UI thread, so the dialog is built and shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new WarmPromptDialog
                        .Builder(activity)
                        .setContentText(ResourceUtils.getString(R.string.warm_prompt_logout_account))
                        .setConfirmText(ResourceUtils.getString(R.string.warm_prompt_confirm))
                        .setCancelText(ResourceUtils.getString(R.string.warm_prompt_cancel))
                        .setCallback(new WarmPromptDialog.Builder.Callback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // The whole store is cleared, not just the access token, before
                                // the page is told to log out and is reloaded.
                                store.clear();
                                // WebView methods must run on the UI thread. The page's own
                                // logout() script is invoked first, then reload fetches the page
                                // again.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        page.getWebView().loadUrl("javascript:logout()");
                                        page.getWebView().reload();
                                    }
                                });
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Each start method below launches its screen from the hosting activity with no extras.
     */
    @JavascriptInterface
    public void startDownloadCenter() {
        activity.startActivity(new Intent(activity, DownloadCenterActivity.class));
    }

    @JavascriptInterface
    public void startEdit() {
        activity.startActivity(new Intent(activity, EditActivity.class));
    }

    @JavascriptInterface
    public void startScore() {
        activity.startActivity(new Intent(activity, ScoreActivity.class));
    }

    @JavascriptInterface
    public void startSecurity() {
        activity.startActivity(new Intent(activity, SecurityActivity.class));
    }

    @JavascriptInterface
    public void startGetScore() {
        activity.startActivity(new Intent(activity, GetScoreActivity.class));
    }

    @JavascriptInterface
    public void startAbout() {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
