package com.solrotra.client.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): the app is
 * launched as the launcher does, against the stand-in server, follows the splash to the main screen and prints the
 * texts that screen shows. Its name doesn't end in Test, so surefire runs it only when asked.
 */
@Config(qualifiers = "w411dp-h891dp")   // a phone's screen
public class StartApp extends ServerTest {

    @Test
    public void start() {
        // Drops the server's messages below WARNING, so the output holds little beyond the
        // screen's texts.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash decides where to go next; the intent it starts is opened here, and its
        // component is the class name printed below.
        Intent next = awaitStarted();
        MainActivity main = open(MainActivity.class, next);
        RecyclerView games = (RecyclerView) main.findViewById(R.id.rv_main);
        // Waits for more than one row as well as an adapter; otherwise the list may still be empty
        // when its texts are read.
        await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() > 1);

        System.out.println("Solrotra main screen (" + next.getComponent().getShortClassName() + ") shows:");
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first, so texts print in the order the layout holds them.
     */
    private static void print(View view) {
        // Hidden and empty text views are skipped, so only what a user would read is printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
