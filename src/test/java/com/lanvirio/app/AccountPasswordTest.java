/*
 * Drives the forgotten-password, login-password and pay-password screens against the stub server,
 * using helpers inherited from AccountBaseTest. Each test registers or logs in a member where
 * needed and fills fields one at a time, so each validation message is met in the order the screen
 * checks them. Real SMS codes are read from StubServer. Most tests end by checking the server
 * side, trying logins with the old and new passwords.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyLoginPasswordActivity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyLoginPasswordgetCodeActivity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyLoginPwdActivity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyPayPwdActivity;
import com.lanvirio.app.com.robot.wlb.activity.PwdManagementActivity;

/** Forgotten password by SMS, change of the login password, set/change of the pay password. */
public class AccountPasswordTest extends AccountBaseTest {

    /**
     * Returns a six-digit code that cannot match the one the stub issued for phone: if the stub
     * holds 000000 it returns 111111, otherwise 000000. The stub is read on each call, so the
     * wrong code never equals the real one by chance.
     */
    private static String wrongCode(String phone) throws Exception {
        return "000000".equals(StubServer.smsCode(phone)) ? "111111" : "000000";
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = register("oldpass11");
        ModifyLoginPasswordgetCodeActivity a = start(ModifyLoginPasswordgetCodeActivity.class);
        click(a, R.id.btn_get_security_code);
        toastNow("请输入手机号");
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_get_security_code);
        waitToast("验证码已发送到您手机，请查收！");
        type(a, R.id.et_security_code, wrongCode(phone));
        click(a, R.id.btn_to_modify_password);
        waitToast("验证码不正确");
        type(a, R.id.et_security_code, StubServer.smsCode(phone));
        click(a, R.id.btn_to_modify_password);
        // Step one passes the phone to step two only through the phone extra of the intent it
        // starts, and step two is started from that same intent.
        Intent next = waitStarted(ModifyLoginPasswordActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));

        ModifyLoginPasswordActivity b = start(ModifyLoginPasswordActivity.class, next);
        type(b, R.id.et_new_password, "newpass22");
        // The repeat differs from the new password, so the mismatch message is expected here.
        type(b, R.id.et_new_password_repeat, "newpass23");
        click(b, R.id.btn_modify_password);
        toastNow("确认密码输入不一致");
        type(b, R.id.et_new_password_repeat, "newpass22");
        click(b, R.id.btn_modify_password);
        clickButton(waitDialog("重置密码成功"), "确定");
        waitStarted(LoginActivity.class);
        // Success is judged on the server: the new password must log in and the old one must be
        // refused.
        assertTrue(canLogIn(phone, "newpass22"));
        assertFalse(canLogIn(phone, "oldpass11"));
    }

    @Test
    public void forgottenPasswordStepTwoNeedsAPassword() throws Exception {
        // Step two is opened directly, without step one, to check that an empty new password is
        // reported.
        ModifyLoginPasswordActivity b = start(ModifyLoginPasswordActivity.class,
                new Intent().putExtra("phone", freshPhone()));
        click(b, R.id.btn_modify_password);
        toastNow("请输入新密码");
    }

    @Test
    public void loginPasswordIsChangedFromPasswordManagement() throws Exception {
        String phone = register("oldpass11");
        login(phone, "oldpass11");
        PwdManagementActivity menu = start(PwdManagementActivity.class);
        click(menu, R.id.rl_modify_login_pwd);
        ModifyLoginPwdActivity a = start(ModifyLoginPwdActivity.class, waitStarted(ModifyLoginPwdActivity.class));
        // The old password is wrong and the repeat mismatches. The mismatch is reported first;
        // only once the repeat matches does the wrong old password lead to the failure toast.
        type(a, R.id.et_old_password, "wrongpass");
        type(a, R.id.et_new_password, "newpass22");
        type(a, R.id.et_new_password_repeat, "newpass2");
        click(a, R.id.btn_apply);
        toastNow("确认密码输入不一致");
        type(a, R.id.et_new_password_repeat, "newpass22");
        click(a, R.id.btn_apply);
        waitToast("修改密码失败");
        type(a, R.id.et_old_password, "oldpass11");
        click(a, R.id.btn_apply);
        clickButton(waitDialog("修改交易密码成功"), "确定");
        assertTrue(a.isFinishing());
        assertTrue(canLogIn(phone, "newpass22"));
        assertFalse(canLogIn(phone, "oldpass11"));
    }

    @Test
    public void payPasswordIsSetWithACodeSentToTheMembersPhone() throws Exception {
        String phone = register("paypass11");
        login(phone, "paypass11");
        PwdManagementActivity menu = start(PwdManagementActivity.class);
        click(menu, R.id.rl_modify_pay_pwd);
        final ModifyPayPwdActivity a = start(ModifyPayPwdActivity.class, waitStarted(ModifyPayPwdActivity.class));
        // The member's phone appears on the screen only after it opens, so the test waits for it
        // before asking for a code.
        waitFor(() -> phone.equals(text(a, R.id.tv_user_phone)));
        click(a, R.id.btn_get_security_code);
        waitToast("验证码已发送至您手机，请注意查收！");
        // Empty fields are reported in order, code first and then pay password. A wrong code with
        // both fields filled ends in the failure toast.
        click(a, R.id.btn_submit);
        toastNow("请输入验证码");
        type(a, R.id.et_security_code, wrongCode(phone));
        click(a, R.id.btn_submit);
        toastNow("请输入交易密码");
        type(a, R.id.et_pay_pwd, "112233");
        click(a, R.id.btn_submit);
        waitToast("修改交易密码失败");
        type(a, R.id.et_security_code, StubServer.smsCode(phone));
        click(a, R.id.btn_submit);
        clickButton(waitDialog("修改交易密码成功"), "确定");
        assertTrue(a.isFinishing());
    }

    @Test
    public void payPasswordNeedsALoggedInMember() throws Exception {
        // With no member logged in, the phone label stays empty. Submitting with both fields
        // filled is still expected to end in the failure toast.
        ModifyPayPwdActivity a = start(ModifyPayPwdActivity.class);
        settle(500);
        assertEquals("", text(a, R.id.tv_user_phone));
        type(a, R.id.et_security_code, "123456");
        type(a, R.id.et_pay_pwd, "112233");
        click(a, R.id.btn_submit);
        waitToast("修改交易密码失败");
    }
}
