package com.solrotra.client.app.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.details.GameDetailDetailsFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Opens a game's details and works their tabs, lists and reply dialog. */
public abstract class DetailTestBase extends ServerTest {

    /** The toasts a like shows, one of them at random. */
    protected static final List<String> LIKED = Arrays.asList("点赞成功", "感谢你的赞~", "你的赞让TA很开心", "赞已送达");

    protected GameDetailActivity openGame(String gameId) {
        final GameDetailActivity detail = open(GameDetailActivity.class, new Intent().putExtra("game_id", gameId));
        // A non-empty game name is the sign that the details have loaded; callers read the screen
        // only after it.
        await(() -> text(detail, R.id.tv_game_name).length() > 0);
        return detail;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // The first fragment of the type wins; the test fails if that tab was never added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text view showing exactly this text, in the view's tree. */
    protected static TextView find(View view, String text) {
        // The text must match exactly; a text that merely contains it is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The condition ends the loop for a view that is not a group; the first match in
        // depth-first order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static boolean shown(Activity activity, int id) {
        // Throws rather than answering false if the id is not in the activity's layout.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The tabs of the game's tab strip (their corner marks count the comments and the posts). */
    protected static ViewGroup tabs(GameDetailActivity detail) {
        // Child 0 of the tab strip is the group that holds the tabs themselves.
        return (ViewGroup) ((ViewGroup) detail.findViewById(R.id.stl_game_detail)).getChildAt(0);
    }

    /** The popular evaluations on the game's details tab, once the first one shows its author. */
    protected static RecyclerView popularEvaluations(GameDetailActivity detail) {
        final RecyclerView evaluations = (RecyclerView) tab(detail, GameDetailDetailsFragment.class).getView()
                .findViewById(R.id.rv_popular_evaluation);
        // Rows can be bound before their data arrives, so this waits until the first row shows an
        // author.
        await(() -> evaluations.getChildCount() > 0 && !text(evaluations.getChildAt(0), R.id.tv_user_name).isEmpty());
        return evaluations;
    }

    /** Scrolls the paged list to its end, page after page, until it says there is no more. */
    protected static void scrollToEnd(RecyclerView list) {
        await(() -> {
            // Scrolling to the last item loads the next page; this repeats until the footer
            // "没有更多了" shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "没有更多了") != null;
        });
    }

    /** Writes the reply in the reply dialog shown and sends it. */
    protected static void reply(String content) {
        // Takes the latest dialog, so the reply dialog must be the last one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText(content);
        click(dialog.findViewById(R.id.btn_reply));
    }
}
