/*
 * Lets scripts on a game detail's news page open the native article screen and read that game's
 * colour configuration. The configuration is set once in the constructor and serialized to JSON on
 * each getColorConfBean call.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;

public class GameDetailNewsJavaScriptInterface extends CommonJavaScriptInterface {
    private GameDetailsBean.GameDetailData.ColorConfBean colorConfBean;

    public GameDetailNewsJavaScriptInterface(BaseActivity activity, GameDetailsBean.GameDetailData.ColorConfBean colorConfBean) {
        super(activity);
        this.colorConfBean = colorConfBean;
    }

    @JavascriptInterface
    public void startInformationDetails(String informationId) {
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        // The id from script is passed on unchanged under the information_id extra.
        intent.putExtra("information_id", informationId);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getColorConfBean() {
        // Serializing on every call means a new Gson instance each time; a null configuration
        // comes back as the text null.
        return new Gson().toJson(colorConfBean);
    }
}
