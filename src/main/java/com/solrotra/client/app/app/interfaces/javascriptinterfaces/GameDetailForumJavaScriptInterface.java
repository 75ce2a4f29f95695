/*
 * Bridge for the game detail forum page. Besides the common calls, it opens a post in the in-app
 * web page screen and hands script the game's colour configuration, given at construction, as
 * JSON.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.h5.H5WebPageActivity;

/**
 * 包含以下功能：
 * 1. 继承 {@link CommonJavaScriptInterface} 中功能<br>
 * 2. 启动帖子详情<br>
 * 3. 传递颜色配置参数到H5
 */
public class GameDetailForumJavaScriptInterface extends CommonJavaScriptInterface {
    private GameDetailsBean.GameDetailData.ColorConfBean colorConf;

    public GameDetailForumJavaScriptInterface(BaseActivity activity, GameDetailsBean.GameDetailData.ColorConfBean colorConf) {
        super(activity);
        this.colorConf = colorConf;
    }

    @JavascriptInterface
    public void startPostDetails(String postId, String postCategory) {
        // The post URL is a fixed base followed by postId and postCategory; for example, ids 12
        // and 3 give a path ending in /topic/12/3, and neither value is encoded.
        String url = "https://m.gamesite.example/android/#/topic/" + postId + "/" + postCategory;
        Intent intent = new Intent(activity, H5WebPageActivity.class);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getColorConfBean() {
        // Serialized anew on each call, and a null colorConf yields the string null.
        return new Gson().toJson(colorConf);
    }
}
