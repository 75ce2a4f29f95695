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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTest {

    private ActivityController<RegisterActivity> screen;
    private Steps steps;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        steps = new Steps(screen.get());
    }

    @After
    public void close() {
        screen.destroy();
    }

    @Test
    public void registersWithAnSmsCodeAndThenLogsIn() {
        TextView agreement = (TextView) steps.view(R.id.tv_user_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent protocol = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(H5WebPageActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("https://mobile.example/dist/mine/protocol", protocol.getStringExtra("web_url"));

        steps.type(R.id.et_account, "13600136000");
        steps.click(R.id.tv_get_auth_code);
        assertEquals("60s后重新获取", steps.text(R.id.tv_get_auth_code));
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        steps.type(R.id.et_password, "abc123");
        steps.fillAndGo(R.id.tv_register_immediately, R.id.et_auth_code, server.smsCode("13600136000"));
        await(() -> screen.get().isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivityTest.logIn(new Steps(login.get()), "13600136000", "abc123", null);
        await(() -> login.get().isFinishing());
        assertFalse(AccountManager.getInstance().getString("access_token").isEmpty());
        login.destroy();
    }

    @Test
    public void aRegisteredOrMalformedNumberGetsNoCode() {
        steps.type(R.id.et_account, "1380013800");
        steps.click(R.id.tv_get_auth_code);
        assertEquals("请输入正常的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", steps.text(R.id.tv_get_auth_code));

        steps.type(R.id.et_account, "13800138000");
        steps.click(R.id.tv_get_auth_code);
        await(() -> "该手机号码已注册\n请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", steps.text(R.id.tv_get_auth_code));
        assertTrue(steps.view(R.id.tv_get_auth_code).isEnabled());
    }
}
