/*
 * Drives the comments tab of a game's detail screen and the all-replies screen it opens, against
 * the test server's comment data. Each test opens a game through openGame, finds the comments list
 * inside its EasyRecyclerView, and polls with await until loaded rows show before it clicks, since
 * loading and paging finish asynchronously. Likes are checked by the count text and by a toast
 * that must be one of LIKED, because the app picks it at random. Replies go through the shared
 * reply dialog, and the tests read the new reply counts back from the rows or the title.
 */
package com.solrotra.client.app.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.comment.GameDetailCommentFragment;
import com.solrotra.client.app.app.detail.comment.allreply.CommentAllReplyListBean;
import com.solrotra.client.app.app.detail.comment.allreply.GameDetailCommentAllReplyActivity;
import com.solrotra.client.app.app.detail.details.GameDetailDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The comments tab, likes, replies and all replies of a comment. */
public class CommentsTest extends DetailTestBase {

    @Test
    public void showsTheScoreAndPagesTheCommentsUntilNoMore() {
        GameDetailActivity detail = openGame("1");
        View tab = tab(detail, GameDetailCommentFragment.class).getView();
        final RecyclerView list = ((EasyRecyclerView) tab.findViewById(R.id.rv_comment)).getRecyclerView();
        final RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The first page holds 10 comments; scrolling to the end loads the rest, 13 in all, the
        // same count the comments tab's corner mark shows.
        await(() -> adapter.getCount() == 10);
        assertEquals("7.80", text(tab, R.id.tv_game_score));
        scrollToEnd(list);
        assertEquals(13, adapter.getCount());

        // Game 6 has no comments, so the tab shows its empty layout instead of rows.
        final View emptyTab = tab(openGame("6"), GameDetailCommentFragment.class).getView();
        await(() -> emptyTab.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void likesAndRepliesToACommentAndToAReply() throws Exception {
        logIn();
        GameDetailActivity detail = openGame("1");
        final RecyclerView list = ((EasyRecyclerView) tab(detail, GameDetailCommentFragment.class).getView()
                .findViewById(R.id.rv_comment)).getRecyclerView();
        // Comments start at row 1; rows are looked up again after each click because rebinding can
        // replace the views.
        await(() -> row(list, 1) != null && "阿狸".equals(text(row(list, 1), R.id.tv_user_name)));
        // The logged-in user has already liked this comment, so the first click takes its count
        // from 1 to 0 and the second brings it back to 1 with a like toast.
        click(row(list, 1).findViewById(R.id.ll_user_follow));
        assertEquals("0", text(row(list, 1), R.id.tv_user_follow));
        click(row(list, 1).findViewById(R.id.ll_user_follow));
        await(() -> LIKED.contains(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(row(list, 1), R.id.tv_user_follow));
        // A sub-reply reads as the replier, 回复, the replied-to name, a full-width colon and the
        // text.
        assertNotNull(find(row(list, 2), "星空旅人12 回复 星空旅人1：谢谢"));

        click(row(list, 1).findViewById(R.id.ll_user_comment));
        reply("阿狸说得好");
        await(() -> row(list, 1) != null && "1".equals(text(row(list, 1), R.id.tv_user_comment)));

        await(() -> row(list, 2) != null);
        View subReplies = row(list, 2).findViewById(R.id.rv_sub_popular_evaluation);
        // Clicking a sub-reply's text opens the reply dialog aimed at that reply; once it is sent,
        // the comment's all-replies link counts 5.
        click(((ViewGroup) subReplies).getChildAt(0).findViewById(R.id.tv_sub_content));
        reply("谢谢你的回复");
        await(() -> row(list, 2) != null && "全部5条回复".equals(text(row(list, 2), R.id.tv_all_reply)));
    }

    @Test
    public void likesAndUnlikesACommentWithTenThousandLikes() throws Exception {
        // Reflection reaches into the server's comment store and adds 12000 likes to its first
        // comment before the game is opened, so the loaded data already carries them.
        List<?> comments = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "platform"), "comments");
        Set<String> likes = ReflectionHelpers.getField(comments.get(0), "likes");
        for (int i = 0; i < 12000; i++) {
            likes.add("fan" + i);
        }
        logIn();
        GameDetailActivity detail = openGame("1");
        RecyclerView evaluations = popularEvaluations(detail);
        // 12000 likes show as 1.2万; one more or one fewer still rounds to 1.2万, so the text stays
        // the same after each click below.
        assertEquals("1.2万", text(evaluations.getChildAt(0), R.id.tv_user_follow));
        click(evaluations.getChildAt(0).findViewById(R.id.ll_user_follow));
        assertEquals("1.2万", text(evaluations.getChildAt(0), R.id.tv_user_follow));

        RecyclerView list = ((EasyRecyclerView) tab(detail, GameDetailCommentFragment.class).getView()
                .findViewById(R.id.rv_comment)).getRecyclerView();
        scrollToEnd(list);
        // After paging, row 13 is the last of the 13 comments; its like toggle also keeps the
        // shortened count.
        click(row(list, 13).findViewById(R.id.ll_user_follow));
        assertEquals("1.2万", text(row(list, 13), R.id.tv_user_follow));

        click(evaluations.getChildAt(0).findViewById(R.id.tv_all_reply));
        final GameDetailCommentAllReplyActivity replies = openStarted(GameDetailCommentAllReplyActivity.class);
        // The all-replies header shows the count in tv_user_follow; the click switches to
        // tv_user_unfollow, which must show the same shortened text.
        await(() -> "1.2万".equals(text(replies, R.id.tv_user_follow)));
        click(replies.findViewById(R.id.tv_user_follow));
        assertEquals("1.2万", text(replies, R.id.tv_user_unfollow));
    }

    @Test
    public void showsAllRepliesOfACommentAndActsOnThem() throws Exception {
        logIn();
        GameDetailActivity detail = openGame("1");
        click(popularEvaluations(detail).getChildAt(0).findViewById(R.id.tv_all_reply));
        final GameDetailCommentAllReplyActivity replies = openStarted(GameDetailCommentAllReplyActivity.class);

        final RecyclerView list = ((EasyRecyclerView) replies.findViewById(R.id.rv_comment_all_reply)).getRecyclerView();
        final RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The title counts 12 replies while the first page holds 10; the second reply answers the
        // official account, which its bean carries as the reply nickname.
        await(() -> find(replies.findViewById(R.id.tb_title), "回复(12)") != null && adapter.getCount() == 10
                && "星空旅人2".equals(((CommentAllReplyListBean.CommentReplyBean) adapter.getAllData().get(1)).getNickName()));
        assertEquals("Solrotra官方", ((CommentAllReplyListBean.CommentReplyBean) adapter.getAllData().get(1)).getReplyNickName());
        scrollToEnd(list);
        assertEquals(12, adapter.getCount());
        // After scrolling to the end the header is off screen and findViewById can't reach it, so
        // each poll scrolls back to the top until it is attached again.
        await(() -> {
            list.scrollToPosition(0);
            return replies.findViewById(R.id.tv_user_unfollow) != null;
        });

        // Liking from this screen takes the count from 7 to 8 and sets the details fragment's
        // changedInAllReply flag.
        click(replies.findViewById(R.id.tv_user_unfollow));
        await(() -> LIKED.contains(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", text(replies, R.id.tv_user_follow));
        assertTrue((Boolean) ReflectionHelpers.getField(tab(detail, GameDetailDetailsFragment.class), "changedInAllReply"));

        click(replies.findViewById(R.id.tv_tell_others_what_you_think));
        reply("我也来说两句");
        // Sending a reply raises the title's count from 12 to 13.
        await(() -> find(replies.findViewById(R.id.tb_title), "回复(13)") != null);

        // Following the game here also shows it as followed on the detail screen still open
        // beneath.
        click(replies.findViewById(R.id.tv_unfollow));
        await(() -> shown(replies, R.id.tv_follow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(detail, R.id.tv_followed));

        // The game row starts the game's detail with its id and finishes both this screen and the
        // older detail screen.
        click(replies.findViewById(R.id.rl_game_info));
        assertEquals("1", started().getStringExtra("game_id"));
        assertTrue(replies.isFinishing() && detail.isFinishing());
    }
}
