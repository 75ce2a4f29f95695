package com.solrotra.client.app.home;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.solrotra.client.framework.network.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the home tab tests: the tabs are shown in a plain screen with the main screen's layout, the screens they
 * open are started from the Intents they send, and everything started is destroyed afterwards.
 */
public abstract class HomeTest extends ServerTest {

    /** A plain screen that shows one tab in the main screen's container. */
    public static class TabScreen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void retry() {
        }
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        idle();   // ButterKnife's click listeners turn clicks on again in a posted task
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ApkInstaller.release();
        forgetDownloads();
    }

    /** Download tasks live in static stores: each test starts and ends without any. */
    @Before
    public void forgetDownloads() {
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            OkDownload.getInstance().removeTask(progress.tag);
            DownloadManager.getInstance().delete(progress.tag);
        }
    }

    protected ActivityController<TabScreen> host;

    protected <F extends Fragment> F showTab(F tab) {
        host = Robolectric.buildActivity(TabScreen.class).setup();
        screens.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        idle();
        return tab;
    }

    protected <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The next screen the app asked to start. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the list down as the user does: the layout shows its spinner and calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void useWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Sends the app's requests to a port where nothing answers. */
    protected static void serverDown() {
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
    }

    /** Logs the known account in on the server, as the H5 login page does: its access token and second token. */
    protected String[] logIn() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/cv1/Login/do_")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"vname\":\"13800138000\",\"pwd\":\"e10adc3949ba59abbe56e057f20f883e\"}"))
                .build()).execute().body().string();
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        return new String[]{data.get("_XH_U").getAsString(), data.get("_XH_U_CL").getAsString()};
    }

    protected String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute().body().string();
    }
}
