package com.solrotra.client.app.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Base of the home tab tests: the tabs are shown in a plain screen with the main screen's layout, the screens they
 * open are started from the Intents they send.
 */
public abstract class HomeTest extends ServerTest {

    /** A plain screen that shows one tab in the main screen's container. */
    public static class TabScreen extends BaseActivity {
        /**
         * A host with an empty setup, so the tab under test is the only content on the screen.
         */
        @Override
        public int getLayoutId() {
            // The main screen's layout provides R.id.fl_container, which showTab adds the tab to.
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

    protected ActivityController<TabScreen> host;

    protected <F extends Fragment> F showTab(F tab) {
        // Each call builds a new screen. host keeps only the latest one, while every screen stays
        // in screens.
        host = Robolectric.buildActivity(TabScreen.class).setup();
        screens.add(host);
        // commitNow creates the tab's view before showTab returns. commit() would wait for the
        // looper, and getView() would still be null.
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        idle();
        return tab;
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts 0 rows, so await can poll this before the data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the list down as the user does: the layout shows its spinner and calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field "mListener" and has no
        // getter. If the field is renamed, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // listener is called next by hand.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
