package com.solrotra.client.app.mine;

import android.app.Activity;
import android.os.Looper;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.mine.password.ForgetPasswordActivity;
import com.solrotra.client.app.app.home.mine.safety.BindEmailActivity;
import com.solrotra.client.app.app.home.mine.safety.BindPhoneActivity;
import com.solrotra.client.app.app.home.mine.safety.ChangeEmailActivity;
import com.solrotra.client.app.app.home.mine.safety.ChangePhoneActivity;
import com.solrotra.client.app.app.home.mine.safety.RealNameAuthenticationActivity;
import com.solrotra.client.app.app.home.mine.safety.SafetyCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafetyFlowTest {

    @Test
    public void safetyCentreOpensPhoneEmailAndRealName() {
        ActivityController<SafetyCenterActivity> screen = Robolectric.buildActivity(SafetyCenterActivity.class).setup();
        Steps steps = new Steps(screen.get());
        steps.click(R.id.ll_encrypted_phone);
        assertEquals(ChangePhoneActivity.class.getName(), started(screen.get()));
        steps.click(R.id.ll_encrypted_email);
        assertEquals(ChangeEmailActivity.class.getName(), started(screen.get()));
        steps.click(R.id.ll_real_name_authentication);
        assertEquals(RealNameAuthenticationActivity.class.getName(), started(screen.get()));
        screen.destroy();
    }

    @Test
    public void changesTheBoundPhoneAndEmail() {
        ActivityController<ChangePhoneActivity> phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        Steps steps = new Steps(phone.get());
        steps.click(R.id.rl_encrypted_phone);
        steps.click(R.id.tv_get_auth_code);
        assertEquals("60s后重新获取", steps.text(R.id.tv_get_auth_code));
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        bind(phone, R.id.et_encrypted_phone, "13900000000", "密保手机改绑成功");

        ActivityController<ChangeEmailActivity> email = Robolectric.buildActivity(ChangeEmailActivity.class).setup();
        steps = new Steps(email.get());
        steps.click(R.id.rl_encrypted_email);
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "123456");
        bind(email, R.id.et_encrypted_email, "ming@example.com", "密保邮箱改绑成功");
    }

    @Test
    public void bindsPhoneAndEmailAfterThePassword() {
        ActivityController<BindPhoneActivity> phone = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        Steps steps = new Steps(phone.get());
        steps.click(R.id.tv_forget_password);
        assertEquals(ForgetPasswordActivity.class.getName(), started(phone.get()));
        steps.fillAndGo(R.id.tv_next_step, R.id.et_password, "123456");
        bind(phone, R.id.et_encrypted_phone, "13900000000", "密保手机绑定成功");

        ActivityController<BindEmailActivity> email = Robolectric.buildActivity(BindEmailActivity.class).setup();
        new Steps(email.get()).fillAndGo(R.id.tv_next_step, R.id.et_password, "123456");
        bind(email, R.id.et_encrypted_email, "ming@example.com", "密保邮箱绑定成功");
    }

    @Test
    public void realNameSubmitNeedsNameAndIdNumber() {
        ActivityController<RealNameAuthenticationActivity> screen =
                Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup();
        Steps steps = new Steps(screen.get());
        steps.type(R.id.et_real_name, "小明");
        steps.fillAndGo(R.id.tv_certification_immediately, R.id.et_id_card_number, "110101199001011234");
        assertFalse(screen.get().isFinishing());
        screen.destroy();
    }

    /** The new phone or e-mail with its code, then the success page closes the screen after 4 s. */
    private static void bind(ActivityController<? extends Activity> screen, int field, String value, String result) {
        Steps steps = new Steps(screen.get());
        steps.type(field, value);
        steps.click(R.id.tv_get_auth_code);
        assertFalse(steps.view(R.id.tv_get_auth_code).isEnabled());
        steps.fillAndGo(R.id.tv_next_step, R.id.et_auth_code, "654321");
        assertEquals(result, steps.text(R.id.tv_bind_success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
