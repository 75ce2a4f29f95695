/*
 * Tests the registration screen against the test server: the user-agreement link, requesting an
 * SMS code, registering, and then logging in with the new account on a fresh login screen. A
 * second test checks that a malformed number and an already registered one get no code and leave
 * the code button usable.
 */
package com.solrotra.client.app.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.app.app.login.RegisterActivity;
import com.solrotra.client.app.mine.Steps;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends ServerTest {

    private RegisterActivity screen;
    private Steps steps;

    @Before
    public void openTheScreen() {
        screen = open(RegisterActivity.class);
        steps = new Steps(screen);
    }

    @Test
    public void registersWithAnSmsCodeAndThenLogsIn() {
        // The agreement link is a ClickableSpan inside the text, so the test takes the first span
        // and calls its onClick directly instead of tapping the view.
        TextView agreement = (TextView) steps.view(R.id.tv_user_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent protocol = assertStarted(H5WebPageActivity.class);
        assertEquals("https://mobile.example/dist/mine/protocol", protocol.getStringExtra("web_url"));

        steps.type(R.id.et_account, "13600136000");
        steps.click(R.id.tv_get_auth_code);
        // The countdown label is set at once on tapping, before the server's reply arrives with
        // its toast.
        assertEquals("60s后重新获取", steps.text(R.id.tv_get_auth_code));
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        steps.type(R.id.et_password, "abc123");
        // The code is taken from the server for this number, so registration depends on the
        // earlier request having reached it.
        steps.fillAndGo(R.id.tv_register_immediately, R.id.et_auth_code, server.smsCode("13600136000"));
        await(() -> screen.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class);
        // Logging in with the just-registered number and password shows the account was stored on
        // the server.
        LoginActivityTest.logIn(new Steps(login), "13600136000", "abc123", null);
        await(() -> login.isFinishing());
        assertFalse(AccountManager.getInstance().getString("access_token").isEmpty());
    }

    @Test
    public void aRegisteredOrMalformedNumberGetsNoCode() {
        // Ten digits: the number is refused on the device, so the button keeps its original label.
        steps.type(R.id.et_account, "1380013800");
        steps.click(R.id.tv_get_auth_code);
        assertEquals("请输入正常的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", steps.text(R.id.tv_get_auth_code));

        // This is the number the login tests use, so the server already knows it and refuses to
        // send a code. The button then goes back to its first label and stays enabled.
        steps.type(R.id.et_account, "13800138000");
        steps.click(R.id.tv_get_auth_code);
        await(() -> "该手机号码已注册\n请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", steps.text(R.id.tv_get_auth_code));
        assertTrue(steps.view(R.id.tv_get_auth_code).isEnabled());
    }
}
