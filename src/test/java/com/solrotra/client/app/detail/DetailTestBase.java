package com.solrotra.client.app.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.LoginJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.xiao.nicevideoplayer.ConfirmDialog;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Opens the screens of the game details and logs in as the H5 login page does. */
public abstract class DetailTestBase extends ServerTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        ApkInstaller.release();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the activity the app started last. */
    protected Activity openStarted(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected GameDetailActivity openGame(String gameId) {
        final GameDetailActivity detail = open(GameDetailActivity.class, new Intent().putExtra("game_id", gameId));
        await(() -> text(detail, R.id.tv_game_name).length() > 0);
        return detail;
    }

    /** Logs in as 小明: the login page hands the token from E24+E25 to its bridge, then reports success. */
    protected void logIn() throws Exception {
        OkHttpClient http = new OkHttpClient();
        JSONObject request = new JSONObject(http.newCall(new Request.Builder().url(server.url() + "/Token/gToken").build())
                .execute().body().string()).getJSONObject("data");
        JSONObject login = new JSONObject().put("vname", "13800138000").put("pwd", "e10adc3949ba59abbe56e057f20f883e")
                .put("token", request.getString("token")).put("tt", request.getString("tt")).put("vcode", "");
        JSONObject session = new JSONObject(http.newCall(new Request.Builder().url(server.url() + "/cv1/Login/do_")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build())
                .execute().body().string()).getJSONObject("data");
        LoginH5Activity page = open(LoginH5Activity.class, new Intent());
        LoginJavaScriptInterface bridge = (LoginJavaScriptInterface) bridge(page, R.id.wv_h5_web_page);
        bridge.setAccessToken(session.getString("_XH_U"));
        bridge.setXHUCL(session.getString("_XH_U_CL"));
        bridge.loginSuccess();
    }

    /** Agrees to download without Wi-Fi when the app asks (Robolectric's network is not Wi-Fi). */
    protected static void confirmNoWifiDownload() {
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
    }

    protected static Object bridge(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface("RSStarClient");
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view, then runs what the tap posted (ButterKnife's click debouncing re-enables clicks by a post). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view showing exactly this text, in the view's tree. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
