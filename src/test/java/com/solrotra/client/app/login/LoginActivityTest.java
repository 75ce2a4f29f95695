/*
 * Tests the native login screen against the test server. Each test opens a fresh LoginActivity and
 * drives it through Steps, typing into the fields and tapping the login button through the shared
 * logIn helper. Results are read from the screen finishing, the latest toast, the field contents
 * and the account values in AccountManager. In the successful case the test also reads the
 * login_success event posted on EventBus. The captcha test has the server demand a captcha before
 * each attempt that should meet one.
 */
package com.solrotra.client.app.login;

import android.view.View;
import android.widget.ImageView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.app.mine.Steps;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginActivityTest extends ServerTest {

    /**
     * screen and steps are rebuilt before every test, so no test sees text typed by another.
     */
    private LoginActivity screen;
    private Steps steps;
    /**
     * Stays null unless the login_success event arrives while this test object is registered.
     */
    private Boolean loginEvent;

    @Before
    public void openTheScreen() {
        screen = open(LoginActivity.class);
        steps = new Steps(screen);
    }

    /** Logs in with the account and password as typed, and the captcha when one is given. */
    public static void logIn(Steps steps, String account, String password, String captcha) {
        steps.type(R.id.et_account, account);
        steps.type(R.id.et_password, password);
        if (captcha != null) {
            steps.type(R.id.et_auth_code, captcha);
        }
        steps.click(R.id.tv_login);
    }

    @Subscriber(tag = "login_success")
    void onLogin(Boolean fromMine) {
        loginEvent = fromMine;
    }

    @Test
    public void theKnownAccountLogsInStoresTheTokensAndPostsTheEvent() {
        // Registering before logging in lets the event posted on success reach onLogin.
        // Unregistering afterwards stops later posts from calling this object.
        EventBus.getDefault().register(this);
        logIn(steps, "13800138000", "123456", null);
        await(() -> screen.isFinishing());
        EventBus.getDefault().unregister(this);
        // The event carries FALSE for a login screen opened without the from-Mine flag.
        assertEquals(Boolean.FALSE, loginEvent);
        assertFalse(AccountManager.getInstance().getString("access_token").isEmpty());
        assertFalse(AccountManager.getInstance().getString("xh_u_cl").isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        logIn(steps, "13800138000", "000000", null);
        // String.valueOf turns a missing toast into the text "null", so the check can run before
        // any toast exists.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("账号或密码有误"));
        assertEquals("", steps.text(R.id.et_password));
        assertEquals("", AccountManager.getInstance().getString("access_token"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCaptchaAskedForByTheServerShowsItsRowAndImage() {
        server.requireCaptcha();
        logIn(steps, "13800138000", "123456", null);
        await(() -> steps.view(R.id.rl_auth_code).getVisibility() == View.VISIBLE
                && ((ImageView) steps.view(R.id.iv_verify_code)).getDrawable() != null);
        // The login button must be disabled at this point, with the captcha row shown and still
        // empty.
        assertFalse(steps.view(R.id.tv_login).isEnabled());

        server.requireCaptcha();
        // The server is asked again for a captcha and "0000" is sent as a wrong code. The refusal
        // also empties the code field.
        logIn(steps, "13800138000", "123456", "0000");
        await(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", steps.text(R.id.et_auth_code));

        // server.captcha() supplies the code the server expects, so this third attempt succeeds
        // and closes the screen.
        logIn(steps, "13800138000", "123456", server.captcha());
        await(() -> screen.isFinishing());
    }

    @Test
    public void aBadPhoneNumberIsRefusedBeforeAnyCall() {
        logIn(steps, "12345678901", "123456", null);
        // Checked right after the tap with no await, because the number is refused on the device
        // before any call.
        assertEquals("您输入的手机号码有误\n请重新输入", ShadowToast.getTextOfLatestToast());
        // a call, had one been made, would be back by now with 1011, its toast and a cleared password
        final long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals("您输入的手机号码有误\n请重新输入", ShadowToast.getTextOfLatestToast());
        // The password is still as typed, so no server reply came back to clear it.
        assertEquals("123456", steps.text(R.id.et_password));
    }
}
