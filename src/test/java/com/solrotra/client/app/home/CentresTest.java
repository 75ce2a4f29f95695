/*
 * Checks the activity and news centres: two swipe-to-refresh lists that page their data from the
 * test server and open each item according to its type. Each test shows a centre as a home tab and
 * waits until its adapter holds the first page. It then drives the load-more footer, item clicks
 * and pull-to-refresh. The last row is the footer, and its text tells whether more pages remain.
 * One test holds back the IO scheduler so that a failed next page can be produced on demand and
 * then retried from the footer.
 */
package com.solrotra.client.app.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.activity.ActivityCenterFragment;
import com.solrotra.client.app.app.home.information.InformationCenterFragment;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.framework.network.RetrofitClient;

import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity centre and the news centre: paged lists that open what their items point to. */
public class CentresTest extends HomeTest {

    /**
     * Counts the adapter's data items, which leaves out the footer row that rows() counts.
     */
    private static int items(RecyclerView list) {
        return ((RecyclerArrayAdapter) list.getAdapter()).getCount();
    }

    /**
     * Gives the footer's text, or an empty string while the last row is not a TextView, so callers
     * can poll it until it shows the end-of-list text.
     */
    private static String footer(RecyclerView list) {
        View footer = row(list, rows(list) - 1);
        return footer instanceof TextView ? ((TextView) footer).getText().toString() : "";
    }

    /**
     * Shows the fragment as a home tab and blocks until at least first items have loaded, so each
     * test starts from a filled first page.
     */
    private EasyRecyclerView showCentre(android.support.v4.app.Fragment centre, int list, int first) {
        final EasyRecyclerView view = (EasyRecyclerView) showTab(centre).getView().findViewById(list);
        await(() -> items(view.getRecyclerView()) >= first);
        return view;
    }

    @Test
    public void theActivityCentreShowsItsActivitiesAndOpensThem() throws Exception {
        EasyRecyclerView view = showCentre(new ActivityCenterFragment(), R.id.rv_activity_center, 5);
        RecyclerView list = view.getRecyclerView();
        // Row 0 is a running activity, so its finished badge stays hidden; row 4 has ended and
        // shows the badge.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_activity_finished).getVisibility());
        assertEquals("春节狂欢季", text(row(list, 4), R.id.tv_activity_name));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.tv_activity_finished).getVisibility());
        await(() -> "没有更多了".equals(footer(list)));   // the footer asked for page 2, which is empty

        row(list, 0).findViewById(R.id.rl_item).performClick();   // a web page
        Intent page = assertStarted(H5WebPageActivity.class);
        assertTrue(page.getStringExtra("web_url").endsWith("/dist/activity/1"));
        row(list, 1).findViewById(R.id.rl_item).performClick();   // a game
        Intent game = assertStarted(GameDetailActivity.class);
        assertEquals("2", game.getExtras().getString("game_id"));
        row(list, 2).findViewById(R.id.rl_item).performClick();   // a news article
        assertEquals("18", started().getStringExtra("information_id"));

        pull(view.getSwipeToRefresh());
        // After the refresh the list holds the same five items again, not ten, and the spinner has
        // stopped.
        await(() -> items(list) == 5 && !view.getSwipeToRefresh().isRefreshing());
    }

    @Test
    public void theNewsCentreLoadsPagesUntilTheEndAndOpensAnArticle() throws Exception {
        EasyRecyclerView view = showCentre(new InformationCenterFragment(), R.id.rv_information_center, 10);
        RecyclerView list = view.getRecyclerView();
        // Index 10 is the footer, because the first page fills indices 0 to 9.
        row(list, 10);   // the footer asks for the next page
        // 19 is the ten items of page 1 plus the nine of page 2.
        await(() -> items(list) == 19);
        await(() -> "没有更多了".equals(footer(list)));

        row(list, 0).findViewById(R.id.rl_item).performClick();
        Intent article = assertStarted(InformationDetailsActivity.class);
        assertTrue(article.hasExtra("information_id"));

        pull(view.getSwipeToRefresh());
        await(() -> items(list) >= 10 && !view.getSwipeToRefresh().isRefreshing());
        assertTrue(items(list) <= 19);   // it starts again from page 1
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainFromTheFooter() {
        TestScheduler requests = new TestScheduler();   // the requests go out when the test lets them
        // Every Schedulers.io() call now returns requests, so no network work runs until
        // triggerActions; the finally block restores the default hooks for later tests.
        RxJavaHooks.setOnIOScheduler(io -> requests);
        try {
            RecyclerView activities = ((EasyRecyclerView) showTab(new ActivityCenterFragment()).getView()
                    .findViewById(R.id.rv_activity_center)).getRecyclerView();
            RecyclerView news = ((EasyRecyclerView) showTab(new InformationCenterFragment()).getView()
                    .findViewById(R.id.rv_information_center)).getRecyclerView();
            // Releases the two first-page requests.
            requests.triggerActions();
            idle();   // the first pages show, their footers ask for page 2
            // When the next triggerActions releases the page-2 requests, they fail against the
            // downed server.
            serverDown();
            requests.triggerActions();
            idle();
            assertEquals("没有更多了", footer(activities));
            assertEquals("没有更多了", footer(news));
            // Points the client back at the test server so the retry from the footer can succeed.
            System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
            // Clicking the footer at index 10 asks for page 2 again; the request only runs at the
            // next triggerActions.
            click(row(news, 10));
            requests.triggerActions();
            idle();
            // The retry added page 2's nine items to page 1's ten.
            assertEquals(19, items(news));
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        EasyRecyclerView activities = showCentre(new ActivityCenterFragment(), R.id.rv_activity_center, 5);
        EasyRecyclerView news = showCentre(new InformationCenterFragment(), R.id.rv_information_center, 10);
        serverDown();
        pull(activities.getSwipeToRefresh());
        pull(news.getSwipeToRefresh());
        // Both spinners must stop even though their requests failed.
        await(() -> !activities.getSwipeToRefresh().isRefreshing() && !news.getSwipeToRefresh().isRefreshing());
    }
}
