package com.solrotra.client.app;

import android.os.Looper;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs in Robolectric and talks to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife's click listener turns clicks back on in a task posted to the main looper
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads; views bind late). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out", last);
    }
}
