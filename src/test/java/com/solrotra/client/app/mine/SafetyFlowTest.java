/*
 * Walks the security screens through Steps: the safety centre's entries, changing the bound phone
 * and e-mail after a code check of the current one, binding them after the account password, the
 * flows surviving recreation via PasswordFlowTest.turn, and the real-name form. bind holds the
 * steps each change or bind flow ends with: the new value, a code request, the code, a success
 * text that differs per screen, and the screen finishing after 4 s of simulated time on the main
 * looper. BindPhoneActivity's first page is checked with PasswordFlowTest.currentPassword, so its
 * forgot link must start ForgetPasswordActivity as well.
 */
package com.solrotra.client.app.mine;

import android.app.Activity;
import android.os.Looper;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.home.mine.safety.BindEmailActivity;
import com.solrotra.client.app.app.home.mine.safety.BindPhoneActivity;
import com.solrotra.client.app.app.home.mine.safety.ChangeEmailActivity;
import com.solrotra.client.app.app.home.mine.safety.ChangePhoneActivity;
import com.solrotra.client.app.app.home.mine.safety.RealNameAuthenticationActivity;
import com.solrotra.client.app.app.home.mine.safety.SafetyCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SafetyFlowTest extends ServerTest {

    @Test
    public void safetyCentreOpensPhoneEmailAndRealName() {
        Steps steps = new Steps(open(SafetyCenterActivity.class));
        // Each entry of the centre is tapped in turn, and the screen it starts is checked right
        // after.
        steps.click(R.id.ll_encrypted_phone);
        assertStarted(ChangePhoneActivity.class);
        steps.click(R.id.ll_encrypted_email);
        assertStarted(ChangeEmailActivity.class);
        steps.click(R.id.ll_real_name_authentication);
        assertStarted(RealNameAuthenticationActivity.class);
    }

    @Test
    public void changesTheBoundPhoneAndEmail() {
        ChangePhoneActivity phone = open(ChangePhoneActivity.class);
        Steps steps = new Steps(phone);
        steps.click(R.id.rl_encrypted_phone);
        steps.click(R.id.tv_get_auth_code);
        assertEquals("60s后重新获取", steps.text(R.id.tv_get_auth_code));
        // This code verifies the current phone; bind then fills the new number on the next page.
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        bind(phone, R.id.et_encrypted_phone, "13900000000", "密保手机改绑成功");

        ChangeEmailActivity email = open(ChangeEmailActivity.class);
        steps = new Steps(email);
        steps.click(R.id.rl_encrypted_email);
        // On the e-mail change no code is requested before the code is typed; the next button
        // still opens once the field is filled.
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        bind(email, R.id.et_encrypted_email, "ming@example.com", "密保邮箱改绑成功");
    }

    @Test
    public void bindsPhoneAndEmailAfterThePassword() {
        BindPhoneActivity phone = open(BindPhoneActivity.class);
        // Binding a phone starts on the current-password page, with the same forgot link as the
        // change-password screen.
        PasswordFlowTest.currentPassword(new Steps(phone));
        bind(phone, R.id.et_encrypted_phone, "13900000000", "密保手机绑定成功");

        BindEmailActivity email = open(BindEmailActivity.class);
        // Binding an e-mail starts with the password too, but its forgot link is not exercised
        // here.
        new Steps(email).fillAndGo(R.id.tv_next_step, R.id.et_password, "123456");
        bind(email, R.id.et_encrypted_email, "ming@example.com", "密保邮箱绑定成功");
    }

    @Test
    public void theFlowsGoOnWhenTheScreenTurns() {
        ActivityController<ChangePhoneActivity> phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        screens.add(phone);
        // The turn comes before any step: the third step title still reads 改绑成功 and the first page
        // can be worked on the new instance.
        Steps steps = PasswordFlowTest.turn(phone);
        assertEquals("改绑成功", steps.text(R.id.tv_third_flow_path));
        steps.click(R.id.rl_encrypted_phone);
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        // Turned on the new-phone page; bind is given phone.get(), the recreated activity, since
        // the old one is destroyed.
        PasswordFlowTest.turn(phone);
        bind(phone.get(), R.id.et_encrypted_phone, "13900000000", "密保手机改绑成功");

        ActivityController<BindEmailActivity> email = Robolectric.buildActivity(BindEmailActivity.class).setup();
        screens.add(email);
        PasswordFlowTest.turn(email).fillAndGo(R.id.tv_next_step, R.id.et_password, "123456");
        bind(email.get(), R.id.et_encrypted_email, "ming@example.com", "密保邮箱绑定成功");
    }

    @Test
    public void realNameSubmitNeedsNameAndIdNumber() {
        RealNameAuthenticationActivity screen = open(RealNameAuthenticationActivity.class);
        Steps steps = new Steps(screen);
        steps.type(R.id.et_real_name, "小明");
        // The certify button is off until the ID number, the last field, is typed; after the tap
        // the screen stays open.
        steps.fillAndGo(R.id.tv_certification_immediately, R.id.et_id_card_number, "110101199001011234");
        assertFalse(screen.isFinishing());
    }

    /** The new phone or e-mail with its code, then the success page closes the screen after 4 s. */
    private static void bind(Activity screen, int field, String value, String result) {
        Steps steps = new Steps(screen);
        steps.type(field, value);
        steps.click(R.id.tv_get_auth_code);
        // Requesting the code for the new value disables the code button while it counts down.
        assertFalse(steps.view(R.id.tv_get_auth_code).isEnabled());
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "654321");
        assertEquals(result, steps.text(R.id.tv_bind_success));
        // Advancing the looper 4 s of simulated time runs what the success page posted with that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(screen.isFinishing());
    }
}
