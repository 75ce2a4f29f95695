/*
 * Drives the forgotten-password and change-password screens page by page through Steps, which
 * looks up views on the page visible in the flow container, checking each page's gating, the code
 * button's countdown and the success page. currentPassword is the change screen's first page: its
 * forgot link must start ForgetPasswordActivity, then the old password is submitted.
 * SafetyFlowTest reuses it and turn. turn recreates an activity through its Robolectric controller
 * and hands back a Steps on the new instance, because views found before the recreation belong to
 * the destroyed one.
 */
package com.solrotra.client.app.mine;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.home.mine.password.ForgetPasswordActivity;
import com.solrotra.client.app.app.home.mine.password.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordFlowTest extends ServerTest {

    @Test
    public void forgottenPasswordGoesFromAccountToSuccessAndCloses() {
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class);
        Steps steps = new Steps(screen);
        // The account is the last field of the first page, so fillAndGo sees the next button off,
        // types the number, sees it on and taps it.
        steps.fillAndGo(R.id.tv_next_step, R.id.et_account, "13800138000");
        steps.click(R.id.rl_encrypted_phone);
        steps.click(R.id.tv_get_auth_code);
        // Once a code is requested, the button shows the 60-second countdown text and is disabled.
        assertEquals("60s后重新获取", steps.text(R.id.tv_get_auth_code));
        assertFalse(steps.view(R.id.tv_get_auth_code).isEnabled());
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");

        // leaving the new password unset asks first; "继续设置" stays
        screen.onBackPressed();
        // The back press put up this prompt, whose content says no new password has been set yet.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您还没有设置新的密码", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // tv_confirm is the button the comment above calls 继续设置; tapping it leaves the activity
        // running.
        prompt.findViewById(R.id.tv_confirm).performClick();
        assertFalse(screen.isFinishing());

        steps.type(R.id.et_password, "abc123");
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password_repeat, "abc12");   // entries that differ stay here
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // fillAndGo first asserts the button is off, so the mismatched repeat must be emptied
        // before the matching one is typed.
        steps.type(R.id.et_password_repeat, "");
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password_repeat, "abc123");
        assertEquals("设置成功", steps.text(R.id.tv_third_flow_path));
        // The success page does not close the screen at once: the main looper is advanced by 4 s
        // of simulated time, after which the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changedPasswordGoesFromCurrentPasswordToSuccess() {
        ModifyPasswordActivity screen = open(ModifyPasswordActivity.class);
        Steps steps = new Steps(screen);
        // After the old password is accepted, the verification-choice page follows, where e-mail
        // is picked.
        currentPassword(steps);
        steps.click(R.id.rl_encrypted_email);
        steps.click(R.id.tv_get_auth_code);
        assertFalse(steps.view(R.id.tv_get_auth_code).isEnabled());
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        steps.type(R.id.et_password, "abc123");
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password_repeat, "abc123");
        assertEquals("修改成功", steps.text(R.id.tv_third_flow_path));
        // On this success page tv_i_remember finishes the screen without waiting.
        steps.click(R.id.tv_i_remember);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFlowsGoOnWhenTheScreenTurns() {
        // Built through a controller rather than open because turn needs the controller to
        // recreate the activity.
        ActivityController<ModifyPasswordActivity> modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup();
        screens.add(modify);
        currentPassword(new Steps(modify.get()));
        new Steps(modify.get()).click(R.id.rl_encrypted_email);
        // After the turn the flow is still past the password page, and the chosen e-mail
        // verification leads on to the code page.
        Steps steps = turn(modify);
        assertEquals("修改密码", steps.text(R.id.tv_second_flow_path));
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        // A second turn, on the new-password page; the fields are then found in the newest
        // activity.
        steps = turn(modify);
        steps.type(R.id.et_password, "abc123");
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password_repeat, "abc123");
        assertEquals("修改成功", steps.text(R.id.tv_third_flow_path));

        ActivityController<ForgetPasswordActivity> forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        screens.add(forget);
        steps = new Steps(forget.get());
        steps.fillAndGo(R.id.tv_next_step, R.id.et_account, "13800138000");
        steps.click(R.id.rl_encrypted_phone);
        turn(forget).fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        // The repeat field is present, so the code was accepted in the recreated activity and the
        // flow reached the password page.
        assertNotNull(new Steps(forget.get()).view(R.id.et_password_repeat));
    }

    /** Makes the screen and its pages again from their saved state, as a rotation does. */
    static Steps turn(ActivityController<?> screen) {
        // recreate destroys the activity and builds a new one from its saved instance state;
        // screen.get() then returns the new instance.
        screen.recreate();
        idle();
        return new Steps(screen.get());
    }

    /** The current-password page: its link opens the forgotten-password screen, and the password goes on. */
    static void currentPassword(Steps steps) {
        // The link starts the forgotten-password screen but this screen stays, so the old password
        // is then typed here.
        steps.click(R.id.tv_forget_password);
        assertStarted(ForgetPasswordActivity.class);
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password, "123456");
    }
}
