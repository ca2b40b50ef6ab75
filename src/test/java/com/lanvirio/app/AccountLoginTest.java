/*
 * Runs LoginActivity, BindingActivity and RegisterActivity under Robolectric by typing into fields
 * and clicking, then checks what the screens show and what the server and preferences hold. Checks
 * made on the click itself use toastNow. Outcomes that depend on a server reply use waitToast,
 * waitStarted or waitFor. A login passes when the server still accepts the cached token, and a
 * failure passes when no token is cached or canLogIn is refused.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.RegisterActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.BindingActivity;
import com.lanvirio.app.hjl.h.util.SPUtils;

/** Log in by password or WeChat (binding a phone), and register then log in. */
public class AccountLoginTest extends AccountBaseTest {

    /**
     * The type extra names the screen that asked for the login: an empty value opens MainActivity
     * afterwards, and a screen name makes LoginActivity finish with RESULT_OK.
     */
    private static LoginActivity logIn(String type, String account, String password) {
        LoginActivity a = start(LoginActivity.class, new Intent().putExtra("type", type));
        type(a, R.id.et_login_username, account);
        type(a, R.id.et_login_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void logInStoresTokenAndMemberIdThenOpensMain() throws Exception {
        // This account with this password must already exist on the server, with member id 10003.
        logIn("", "13700000003", "qwer1234");
        waitStarted(MainActivity.class);
        // The member id is cached after the login reply arrives, so the test waits for it instead
        // of reading it at once.
        waitFor(() -> "10003".equals(Config.getCacheMemberId(RuntimeEnvironment.getApplication())));
        String token = Config.getCacheToken(RuntimeEnvironment.getApplication());
        // The msg "true" from checkCurrentTokenExpiress shows that the server accepts the cached
        // token.
        assertEquals("true", post("token/checkCurrentTokenExpiress", "access_token", token).get("msg").getAsString());
    }

    @Test
    public void logInAskedByAScreenGoesBackToIt() throws Exception {
        final LoginActivity a = logIn("积分商城", "13700000003", "qwer1234");
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // No activity is started; the screen that asked for the login is returned to instead of
        // MainActivity.
        assertNull(nextStarted());
        assertNotNull(Config.getCacheToken(a));
    }

    @Test
    public void logInChecksFieldsAndRejectsAWrongPassword() throws Exception {
        logIn("", "", "12345678");
        // The empty-field checks run during the click, so their toasts are already showing.
        toastNow("用户名不能为空");
        logIn("", "13700000003", "");
        toastNow("密码不能为空");
        logIn("", "13700000003", "qwer12345");
        waitToast("用户名或密码错误");
        logIn("", "13700000003", "qwer");
        toastNow("密码不能少于八位");
        // The seven-character password gets an immediate warning, yet the request is still sent,
        // as the later wrong-password toast shows.
        waitToast("用户名或密码错误");
        assertNull(Config.getCacheToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenLogsStraightIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.weixinLayout);
        Intent bind = waitStarted(BindingActivity.class);
        String openId = bind.getStringExtra("userID");
        // Before binding, the server answers failure for this openId, so no account is bound to it
        // yet.
        assertEquals("failure", post("entry/checkIosBoundAccount", "openId", openId).get("status").getAsString());

        BindingActivity b = start(BindingActivity.class, bind);
        String phone = freshPhone();
        type(b, R.id.et_phone, phone);
        click(b, R.id.btn_get_security_code);
        waitToast("验证码已发送到您手机，请查收！");
        // Picks a code that surely differs from the one the server sent, whatever that code is.
        type(b, R.id.et_security_code, "000000".equals(StubServer.smsCode(phone)) ? "111111" : "000000");
        click(b, R.id.confirmBtn);
        waitToast("验证码不正确");
        type(b, R.id.et_security_code, StubServer.smsCode(phone));
        click(b, R.id.confirmBtn);
        waitStarted(MainActivity.class);
        String token = (String) SPUtils.get(b, "token", "");
        // SPUtils and Config share one preferences file, so after binding both must return the
        // same token.
        assertEquals(token, Config.getCacheToken(b));
        assertEquals("true", post("token/checkCurrentTokenExpiress", "access_token", token).get("msg").getAsString());

        settle(300);
        // Clears the activity starts left from the first sign-in, so the check below sees only
        // those of the second.
        while (nextStarted() != null) {
            // the stand-in platform reports twice (authorize and showUser); drop what is left
        }
        login = start(LoginActivity.class);
        click(login, R.id.weixinLayout);
        // The second sign-in must go straight to MainActivity, and the loop below makes sure
        // BindingActivity was not started along the way.
        waitStarted(MainActivity.class);
        settle(300);
        Intent i;
        while ((i = nextStarted()) != null) {
            assertTrue(!i.getComponent().getClassName().equals(BindingActivity.class.getName()));
        }
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        RegisterActivity r = start(RegisterActivity.class);
        String phone = freshPhone();
        type(r, R.id.et_phone, phone);
        click(r, R.id.btn_get_security_code);
        waitFor(() -> StubServer.smsCode(phone) != null);
        type(r, R.id.et_security_code, StubServer.smsCode(phone));
        type(r, R.id.et_password, "newpass123");
        type(r, R.id.et_password_repeat, "newpass123");
        click(r, R.id.btn_register);
        // A successful registration moves on to LoginActivity.
        waitStarted(LoginActivity.class);

        logIn("", phone, "newpass123");
        waitStarted(MainActivity.class);
    }

    @Test
    public void registerChecksFieldsCodeAndTakenPhone() throws Exception {
        RegisterActivity r = start(RegisterActivity.class);
        click(r, R.id.btn_get_security_code);
        toastNow("请输入手机号");
        type(r, R.id.et_phone, "13800000001");
        click(r, R.id.btn_get_security_code);
        // This phone must already be registered on the server, so the code request is refused.
        waitToast("该手机号已注册");

        r = start(RegisterActivity.class);
        String phone = freshPhone();
        type(r, R.id.et_phone, phone);
        click(r, R.id.btn_get_security_code);
        waitFor(() -> StubServer.smsCode(phone) != null);
        // Each click stops at the first failing check, in order: code, password present, length 8
        // to 16, repeat equal. Filling one field moves the failure to the next check.
        click(r, R.id.btn_register);
        toastNow("验证码不能为空");
        type(r, R.id.et_security_code, "1");
        click(r, R.id.btn_register);
        toastNow("密码不能为空");
        type(r, R.id.et_password, "short");
        click(r, R.id.btn_register);
        toastNow("密码不能少于八位");
        // Seventeen characters, one over the limit.
        type(r, R.id.et_password, "abcdefgh123456789");
        click(r, R.id.btn_register);
        toastNow("密码不能大于十六位");
        type(r, R.id.et_password, "abcdefgh");
        type(r, R.id.et_password_repeat, "abcdefgi");
        click(r, R.id.btn_register);
        toastNow("两次密码输入不同");
        type(r, R.id.et_password_repeat, "abcdefgh");
        type(r, R.id.et_security_code, "000000".equals(StubServer.smsCode(phone)) ? "111111" : "000000");
        click(r, R.id.btn_register);
        // Every local check passes now, so it is the server that rejects the wrong code.
        waitToast("注册失败");
        // The failed registration must not have created an account.
        assertTrue(!canLogIn(phone, "abcdefgh"));
    }
}
