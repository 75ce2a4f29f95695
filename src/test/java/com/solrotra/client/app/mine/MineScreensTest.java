/*
 * Opens the secondary Mine screens one per test, straight from their classes rather than through
 * the Mine tab, and checks what each one shows or does. The screens covered are the points records
 * and explanation, sign-in and its record dialog, the grade pages, the avatar grid, nickname and
 * personal-info editing, the two game tabs, the box list and the feedback input. Row counts come
 * from the adapters; rows here reads an EasyRecyclerView through the array adapter of its inner
 * RecyclerView.
 */
package com.solrotra.client.app.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.home.mine.box.MyBoxActivity;
import com.solrotra.client.app.app.home.mine.feedback.FeedbackActivity;
import com.solrotra.client.app.app.home.mine.game.MyAttentionFragment;
import com.solrotra.client.app.app.home.mine.game.MyGameActivity;
import com.solrotra.client.app.app.home.mine.game.PlayRecentlyFragment;
import com.solrotra.client.app.app.home.mine.grade.MemberMedalFragment;
import com.solrotra.client.app.app.home.mine.grade.MyGradeActivity;
import com.solrotra.client.app.app.home.mine.info.MyAvatarActivity;
import com.solrotra.client.app.app.home.mine.info.MyInfoActivity;
import com.solrotra.client.app.app.home.mine.info.MyNicknameActivity;
import com.solrotra.client.app.app.home.mine.integral.EarnIntegralActivity;
import com.solrotra.client.app.app.home.mine.integral.IntegralIllustrateActivity;
import com.solrotra.client.app.app.home.mine.integral.MyIntegralActivity;
import com.solrotra.client.app.app.widget.dialog.SignRecordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineScreensTest extends ServerTest {

    @Test
    public void myPointsListTheRecordsAndOpenTheExplanation() {
        MyIntegralActivity points = open(MyIntegralActivity.class);
        // Twenty record rows are expected with no wait, so the list must already be filled when
        // the screen has opened.
        assertEquals(20, ((RecyclerView) points.findViewById(R.id.rv_integral_record)).getAdapter().getItemCount());

        click(points.findViewById(R.id.tv_integral_illustrate));
        assertEquals("积分说明", title(openStarted(IntegralIllustrateActivity.class)));
    }

    @Test
    public void signingInTurnsTheButtonToSignedAndTheRecordShowsTheCalendar() {
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        // After one tap the button reads as signed and is disabled, so a second sign-in cannot be
        // tapped.
        click(earn.findViewById(R.id.tv_sign_in));
        assertEquals("已签到", text(earn, R.id.tv_sign_in));
        assertFalse(earn.findViewById(R.id.tv_sign_in).isEnabled());

        click(earn.findViewById(R.id.tv_sign_in_record));
        // The record must open as a SignRecordDialog that is actually showing, not merely created.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignRecordDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myGradeShowsFiveMedalPages() {
        MyGradeActivity grade = open(MyGradeActivity.class);
        ViewPager pager = (ViewPager) grade.findViewById(R.id.vp_pager);
        assertEquals("我的等级", title(grade));
        // The pager holds five pages, and the first fragment the manager holds is a medal page.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(grade.getSupportFragmentManager().getFragments().get(0) instanceof MemberMedalFragment);
    }

    @Test
    public void myAvatarChoosesAnAvatarAndSavesIt() {
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.findViewById(R.id.iv_user_avatar));
        MyAvatarActivity avatars = openStarted(MyAvatarActivity.class);
        RecyclerView grid = (RecyclerView) avatars.findViewById(R.id.rv_avatar);
        assertEquals(52, grid.getAdapter().getItemCount());
        // Position 1 shows the member-only marker.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_member_only).getVisibility());

        // Choosing position 5 and then saving reports that position in the toast.
        click(grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_avatar));
        click(avatars.findViewById(R.id.tv_save));
        assertEquals("选中了 position 5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myNicknameIsEditedAndCarriedBack() {
        MyInfoActivity info = open(MyInfoActivity.class);
        ((TextView) info.findViewById(R.id.tv_nickname)).setText("小明");
        // The nickname set on the info screen is what the nickname screen starts with.
        click(info.findViewById(R.id.rl_nickname));
        MyNicknameActivity nickname = openStarted(MyNicknameActivity.class);
        assertEquals("小明", text(nickname, R.id.et_nickname));

        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("星空小明");
        click(nickname.findViewById(R.id.tv_save));
        // Saving carries the new nickname back into the still-open info screen and closes the
        // nickname screen.
        assertEquals("星空小明", text(info, R.id.tv_nickname));
        assertTrue(nickname.isFinishing());
    }

    @Test
    public void myInfoPickersFillSexBirthdayAndLocation() {
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.findViewById(R.id.rl_sex));
        // The sex picker is a dialog, and its female option fills the sex row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        assertEquals("女", text(info, R.id.tv_sex));

        click(info.findViewById(R.id.rl_birthday));
        // The birthday and location pickers sit in the info screen's own views and are saved with
        // no wheel moved, so the asserted values are their starting selections.
        click(info.findViewById(R.id.tv_save));
        assertEquals("1990-01-01", text(info, R.id.tv_birthday));

        click(info.findViewById(R.id.rl_location));
        click(info.findViewById(R.id.tv_save));
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_location));
    }

    @Test
    public void myGamesHasTheFollowedAndRecentlyPlayedTabs() {
        MyGameActivity games = open(MyGameActivity.class);
        ViewPager pager = (ViewPager) games.findViewById(R.id.vp_pager);
        assertEquals("我的关注", pager.getAdapter().getPageTitle(0));
        assertEquals("最近在玩", pager.getAdapter().getPageTitle(1));
        // Every fragment must be one of the two tab classes and hold 30 rows. The size check after
        // the loop makes sure both tabs were present and no others.
        for (Fragment tab : games.getSupportFragmentManager().getFragments()) {
            assertTrue(tab instanceof MyAttentionFragment || tab instanceof PlayRecentlyFragment);
            assertEquals(30, rows((EasyRecyclerView) tab.getView().findViewById(R.id.rv_my_game)));
        }
        assertEquals(2, games.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void myBoxListsItsPlaceholderRows() {
        MyBoxActivity box = open(MyBoxActivity.class);
        assertEquals("存宝箱", title(box));
        assertEquals(7, rows((EasyRecyclerView) box.findViewById(R.id.rv_box)));
    }

    @Test
    public void feedbackCountsTheInputAndAnEmptySubmissionDoesNothing() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText(" 很好玩 ");
        // The text has two spaces around three characters, yet the counter reads 3, so leading and
        // trailing spaces are not counted.
        assertEquals("3/500", text(feedback, R.id.tv_input_length));

        ((EditText) feedback.findViewById(R.id.et_content)).setText("");
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("0/500", text(feedback, R.id.tv_input_length));
        // No toast at all, not even a warning, follows the empty submission.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /**
     * EasyRecyclerView wraps a RecyclerView, and getCount on its RecyclerArrayAdapter gives the
     * number of data items the tests compare against.
     */
    private static int rows(EasyRecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount();
    }
}
