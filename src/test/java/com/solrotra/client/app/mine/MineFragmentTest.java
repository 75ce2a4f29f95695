package com.solrotra.client.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.home.mine.MineFragment;
import com.solrotra.client.app.app.home.mine.starnote.StarNoteRechargeActivity;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MineTestBase {

    /** A plain screen showing the Mine page, as a host that opens it would. */
    public static class MineHostActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_special_topic;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        }

        @Override
        public void retry() {
        }
    }

    @Test
    public void loggedOutEachEntryOpensTheLoginScreen() {
        MineHostActivity mine = open(MineHostActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login_right_now).getVisibility());
        for (int entry : new int[]{R.id.iv_user_avatar, R.id.rl_user_info, R.id.ll_starcoins, R.id.ll_integral,
                R.id.ll_grade, R.id.rl_mine_game, R.id.rl_mine_box, R.id.rl_mine_feedback, R.id.rl_mine_safe,
                R.id.rl_mine_password, R.id.rl_mine_get_integral, R.id.rl_mine_integralmall}) {
            click(mine.findViewById(entry));
            Intent login = shadowOf(mine).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(login.getBooleanExtra("login_success_from_mine", false));
        }
    }

    @Test
    public void loggedInShowsTheVipInfoAndTheStarCoinEntryOpensTheRechargePage() {
        final MineHostActivity mine = logInFromMine();
        assertEquals("2680", text(mine, R.id.tv_integral));
        assertEquals("Vip3", text(mine, R.id.tv_user_grade));
        assertEquals(37, ((ProgressBar) mine.findViewById(R.id.pb_user_grade)).getProgress());
        assertEquals("128", text(mine, R.id.tv_starcoins));
        // the avatar placeholder is 48 px here; the server's 64-px picture comes fitted to the 60-px view
        final ImageView avatar = (ImageView) mine.findViewById(R.id.iv_user_avatar);
        await(() -> avatar.getDrawable().getIntrinsicWidth() == avatar.getWidth());

        click(mine.findViewById(R.id.ll_starcoins));
        assertEquals("星币充值", title(openStarted(mine, StarNoteRechargeActivity.class)));
    }

    @Test
    public void logOutBlanksTheTokenAfterTheConfirmation() {
        MineHostActivity mine = logInFromMine();
        click(mine.findViewById(R.id.tv_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("", AccountManager.getInstance().getString("access_token"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login_right_now).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
    }

    /** Opens the Mine page logged out and logs in as 小明 on the login screen its star-coin entry opens. */
    private MineHostActivity logInFromMine() {
        final MineHostActivity mine = open(MineHostActivity.class);
        click(mine.findViewById(R.id.ll_starcoins));
        Steps login = new Steps(openStarted(mine, LoginActivity.class));
        login.type(R.id.et_account, "13800138000");
        login.type(R.id.et_password, "123456");
        login.click(R.id.tv_login);
        await(() -> "小明".equals(text(mine, R.id.tv_user_name)));
        return mine;
    }
}
