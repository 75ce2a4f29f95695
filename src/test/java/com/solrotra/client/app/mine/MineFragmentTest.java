/*
 * Shows the native Mine tab in the host screen and checks it in both account states. Logged out,
 * every listed entry must send the user to the login screen with the from-Mine flag. logInFromMine
 * follows that same path: it logs in through the star-coin entry and waits for the user name to
 * appear, so the logged-in tests start from a real login. Those tests then check the member
 * figures, the avatar, the recharge entry and the logout confirmation.
 */
package com.solrotra.client.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.mine.MineFragment;
import com.solrotra.client.app.app.home.mine.starnote.StarNoteRechargeActivity;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.app.home.HomeTest;
import com.solrotra.client.app.login.LoginActivityTest;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The native Mine tab, shown as the main screen shows it. */
public class MineFragmentTest extends HomeTest {

    @Test
    public void loggedOutEachEntryOpensTheLoginScreen() {
        Activity mine = showTab(new MineFragment()).getActivity();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login_right_now).getVisibility());
        // Each of the twelve entries must start the login screen with the from-Mine flag set. The
        // false default makes an Intent without the extra fail.
        for (int entry : new int[]{R.id.iv_user_avatar, R.id.rl_user_info, R.id.ll_starcoins, R.id.ll_integral,
                R.id.ll_grade, R.id.rl_mine_game, R.id.rl_mine_box, R.id.rl_mine_feedback, R.id.rl_mine_safe,
                R.id.rl_mine_password, R.id.rl_mine_get_integral, R.id.rl_mine_integralmall}) {
            click(mine.findViewById(entry));
            Intent login = assertStarted(LoginActivity.class);
            assertTrue(login.getBooleanExtra("login_success_from_mine", false));
        }
    }

    @Test
    public void loggedInShowsTheVipInfoAndTheStarCoinEntryOpensTheRechargePage() {
        final Activity mine = logInFromMine();
        // These values must match the profile of the account logged in by logInFromMine.
        assertEquals("2680", text(mine, R.id.tv_integral));
        assertEquals("Vip3", text(mine, R.id.tv_user_grade));
        assertEquals(37, ((ProgressBar) mine.findViewById(R.id.pb_user_grade)).getProgress());
        assertEquals("128", text(mine, R.id.tv_starcoins));
        // the avatar placeholder is 48 px here; the server's 64-px picture comes fitted to the 60-px view
        final ImageView avatar = (ImageView) mine.findViewById(R.id.iv_user_avatar);
        await(() -> avatar.getDrawable().getIntrinsicWidth() == avatar.getWidth());

        // Logged in, the same star-coin entry that opened the login screen now opens the recharge
        // screen.
        click(mine.findViewById(R.id.ll_starcoins));
        assertEquals("星币充值", title(openStarted(StarNoteRechargeActivity.class)));
    }

    @Test
    public void logOutBlanksTheTokenAfterTheConfirmation() {
        Activity mine = logInFromMine();
        click(mine.findViewById(R.id.tv_logout));
        // Confirming the dialog blanks the token and swaps the logout control for the login
        // prompt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("", AccountManager.getInstance().getString("access_token"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login_right_now).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
    }

    /** Opens the Mine page logged out and logs in as 小明 on the login screen its star-coin entry opens. */
    private Activity logInFromMine() {
        final Activity mine = showTab(new MineFragment()).getActivity();
        // Logged out, this tap opens the login screen that the next line fills in.
        click(mine.findViewById(R.id.ll_starcoins));
        LoginActivityTest.logIn(new Steps(openStarted(LoginActivity.class)), "13800138000", "123456", null);
        // The wait ends once the tab shows the account's name, which means the tab picked up the
        // login.
        await(() -> "小明".equals(text(mine, R.id.tv_user_name)));
        return mine;
    }
}
