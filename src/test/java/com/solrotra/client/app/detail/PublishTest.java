/*
 * Tests the screen that publishes a rated comment on a game, opened from the detail screen's
 * bottom bar or directly with the game's id and name. The publish button is found by its text in
 * the title bar. Success finishes the screen and shows a toast; an empty text, a refusal from the
 * server or a failed request keep it open with the user's text.
 */
package com.solrotra.client.app.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.comment.GameDetailCommentFragment;
import com.solrotra.client.app.app.detail.comment.publish.GameDetailCommentPublishActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publish a comment with a rating, edit the one already made; the empty, the refused and the failed write. */
public class PublishTest extends DetailTestBase {

    @Test
    public void publishesACommentWithARating() throws Exception {
        logIn();
        final GameDetailActivity detail = openGame("1");
        click(detail.findViewById(R.id.ll_bottom_comment));
        Activity publish = openStarted(GameDetailCommentPublishActivity.class);
        // Publishing with no text is refused locally with a toast, and the screen stays.
        click(find(publish.findViewById(R.id.tb_title), "发表"));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        ((ScaleRatingBar) publish.findViewById(R.id.rb_comment)).setRating(4);
        ((EditText) publish.findViewById(R.id.et_comment_content)).setText("第一次玩就停不下来");
        click(find(publish.findViewById(R.id.tb_title), "发表"));
        await(publish::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The comments tab's corner mark goes from 13 to 14, and the new comment appears as the
        // first comment row with its 4-star rating.
        assertEquals("14", text(tabs(detail).getChildAt(1), R.id.tv_corner_mark));
        final RecyclerView comments = ((EasyRecyclerView) tab(detail, GameDetailCommentFragment.class).getView()
                .findViewById(R.id.rv_comment)).getRecyclerView();
        await(() -> comments.getChildCount() > 1 && "第一次玩就停不下来".equals(text(comments.getChildAt(1), R.id.tv_expandable)));
        assertEquals(4f, ((ScaleRatingBar) comments.getChildAt(1).findViewById(R.id.srb_user_evaluation)).getRating(), 0f);
    }

    @Test
    public void editsTheCommentTheUserAlreadyMade() throws Exception {
        logIn();
        final GameDetailActivity detail = openGame("2");
        // Game 2 already holds this user's comment; waiting until the detail screen has it makes
        // the publish screen open filled with its text and 4-star rating, so publishing edits it.
        await(() -> ReflectionHelpers.getField(detail, "reviewedComment") != null);
        click(detail.findViewById(R.id.ll_bottom_comment));
        Activity publish = openStarted(GameDetailCommentPublishActivity.class);
        EditText content = (EditText) publish.findViewById(R.id.et_comment_content);
        assertEquals("空战手感很好，就是有点费电", content.getText().toString());
        assertEquals(4f, ((ScaleRatingBar) publish.findViewById(R.id.rb_comment)).getRating(), 0f);
        content.setText("更新后续航好多了");
        click(find(publish.findViewById(R.id.tb_title), "发表"));
        await(publish::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.ll_bottom_comment));
        Activity again = openStarted(GameDetailCommentPublishActivity.class);
        // Reopening shows the edited text, so the edit replaced the stored comment.
        assertEquals("更新后续航好多了", text(again, R.id.et_comment_content));
    }

    @Test
    public void aSecondNewCommentIsRefusedWithTheServersMessage() throws Exception {
        logIn();
        // Opened directly for game 2, the screen has no existing comment to edit and posts a new
        // one, which the server refuses with its own message.
        Activity publish = open(GameDetailCommentPublishActivity.class,
                new Intent().putExtra("game_id", "2").putExtra("game_name", "雷霆战机"));
        ((EditText) publish.findViewById(R.id.et_comment_content)).setText("再评一次");
        click(find(publish.findViewById(R.id.tb_title), "发表"));
        await(() -> "您已经评价过该游戏了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        assertTrue(publish.findViewById(R.id.et_comment_content).isShown());

        // With the server down no fixed message is expected, so the test waits only for one more
        // toast than before.
        serverDown();
        final int toasts = ShadowToast.shownToastCount();
        click(find(publish.findViewById(R.id.tb_title), "发表"));
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(publish.isFinishing());
        assertEquals("再评一次", text(publish, R.id.et_comment_content));
    }
}
