package com.solrotra.client.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.LoginJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.server.StandInServer;
import com.xiao.nicevideoplayer.ConfirmDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs in Robolectric and talks to the stand-in server. The screens a test opens are
 * destroyed afterwards, and no download task or installer registration outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StandInServer server;

    protected final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
        // Cleared before as well as after, so a test starts empty even if an earlier one ended
        // early.
        forgetDownloads();
    }

    @After
    public void stopServer() throws Exception {
        idle();   // ButterKnife's click listener turns clicks back on in a task posted to the main looper
        // Each screen goes through pause, stop and destroy, so BaseActivity.onDestroy unregisters
        // it and ends its presenters' requests.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ApkInstaller.release();
        forgetDownloads();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Download tasks live in static stores: each test starts and ends without any. */
    private static void forgetDownloads() {
        List<Progress> records = new ArrayList<>(DownloadManager.getInstance().getFinished());
        // Both finished and unfinished records are removed.
        records.addAll(DownloadManager.getInstance().getDownloading());
        for (Progress progress : records) {
            // The task leaves OkDownload and its record leaves the store.
            OkDownload.getInstance().removeTask(progress.tag);
            DownloadManager.getInstance().delete(progress.tag);
        }
    }

    /** Sends the app's requests to a port where nothing answers. */
    protected static void serverDown() {
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads; views bind late). */
    protected static void await(Callable<Boolean> condition) {
        // Ten seconds at most. A condition that throws counts as not yet met, and the last
        // exception becomes the timeout's cause.
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                // A short pause lets background threads deliver replies to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out", last);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen as the Intent starts it; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume, and makes it visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // Runs what the screen posted while starting.
        idle();
        return screen.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** The next screen the app asked to start. */
    protected static Intent started() {
        // Each call takes one started Intent off the queue; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app asks to start, once it has (a delay may run in real time). */
    protected static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // The array carries the Intent out of the lambda, which can only capture effectively final
        // locals.
        await(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** Checks that the next screen the app asked to start is of the type; returns its Intent. */
    protected static Intent assertStarted(Class<? extends Activity> type) {
        Intent intent = started();
        // Throws NullPointerException when no screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks that the next screen the app asked to start is of the type, and opens it. */
    protected <T extends Activity> T openStarted(Class<T> type) {
        return open(type, assertStarted(type));
    }

    /** Taps the view, then runs what the tap posted (ButterKnife's click debouncing re-enables clicks by a post). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The title shown on the screen's title bar. */
    protected static String title(Activity activity) {
        // Relies on the title text being the title bar's second child.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.tb_title)).getChildAt(1)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // The holder is null if the row was not laid out, and the call then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bridge "RSStarClient" the page in the web view calls. */
    protected static Object bridge(Activity activity, int webViewId) {
        // Null when the page was not given the bridge.
        return shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface("RSStarClient");
    }

    /** Calls the bridge as the page's script does: on the web view's own thread, then runs what it posted. */
    protected static void fromPage(Runnable call) throws InterruptedException {
        // The call runs off the main thread, as a page's script does. join waits for it so idle
        // then runs what it posted.
        Thread page = new Thread(call);
        page.start();
        page.join();
        idle();
    }

    /** Agrees to download without Wi-Fi when the app asks (Robolectric's network is not Wi-Fi). */
    protected static void confirmNoWifiDownload() {
        // The latest dialog must be the ConfirmDialog, or the cast fails.
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
    }

    /** The body of the stand-in server's answer to a GET, made as a page would make it. */
    protected String get(String path) throws Exception {
        // A plain client, not the app's, as a page's own request would be.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute().body().string();
    }

    /**
     * Logs in as 小明 as the H5 login page does: the request token of /Token/gToken goes with the account to
     * /cv1/Login/do_, the page hands that login's access token and second token to its bridge, then reports
     * success. Returns the two tokens.
     */
    protected String[] logIn(Activity loginPage) throws Exception {
        // A fresh request token and tt for each login.
        JSONObject request = new JSONObject(get("/Token/gToken")).getJSONObject("data");
        JSONObject login = new JSONObject().put("vname", "13800138000").put("pwd", "e10adc3949ba59abbe56e057f20f883e")
                .put("token", request.getString("token")).put("tt", request.getString("tt")).put("vcode", "");
        JSONObject session = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/cv1/Login/do_")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build())
                .execute().body().string()).getJSONObject("data");
        // The access token comes first, then the second token.
        String[] tokens = {session.getString("_XH_U"), session.getString("_XH_U_CL")};
        // The page must give a LoginJavaScriptInterface bridge on wv_h5_web_page.
        LoginJavaScriptInterface bridge = (LoginJavaScriptInterface) bridge(loginPage, R.id.wv_h5_web_page);
        bridge.setAccessToken(tokens[0]);
        bridge.setXHUCL(tokens[1]);
        // Both tokens are handed over before success is reported, in the page's order.
        bridge.loginSuccess();
        return tokens;
    }

    /** Logs in as 小明 on a login page opened for it. */
    protected String[] logIn() throws Exception {
        return logIn(open(LoginH5Activity.class));
    }
}
