/*
 * Covers the bound-phone, real-name verification, settings, account-and-security, log-out, cache
 * and contact screens against the stub server. Tests log a member in through AccountBaseTest
 * helpers and drive each screen. The outcome is then confirmed on the server, through logins with
 * the new phone or identity/checkIdentity replies. It can also be confirmed in app state such as
 * the cached token, the cache folder or the clipboard. Where a screen must show data changed by a
 * later screen, the test keeps its ActivityController and cycles pause and resume.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.AccountAndSecurityActivity;
import com.lanvirio.app.com.robot.wlb.activity.ApplyIdentityActivity;
import com.lanvirio.app.com.robot.wlb.activity.BindPhoneActivity;
import com.lanvirio.app.com.robot.wlb.activity.BindPhoneChangeActivtiy;
import com.lanvirio.app.com.robot.wlb.activity.Certification2Activity;
import com.lanvirio.app.com.robot.wlb.activity.ContactActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.PwdManagementActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingUserInfoActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingsActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.util.SPUtils;

/** Bound phone, real-name verification, settings / account & security, contact. */
public class AccountProfileTest extends AccountBaseTest {

    /**
     * Masks digits 3 to 6 the way the bound-phone label shows them: 13812345678 becomes
     * 138****5678. The phone needs at least seven characters or substring throws.
     */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Test
    public void boundPhoneIsShownAndChangedBySmsCode() throws Exception {
        String phone = register("phonepass1");
        login(phone, "phonepass1");
        // The controller is kept so this same screen can be paused and resumed after the change.
        ActivityController<BindPhoneActivity> shown = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        final BindPhoneActivity a = shown.get();
        waitFor(() -> masked(phone).equals(text(a, R.id.tv_bind_phone)));
        click(a, R.id.btn_change_bind_phone);
        BindPhoneChangeActivtiy c = start(BindPhoneChangeActivtiy.class, waitStarted(BindPhoneChangeActivtiy.class));
        String newPhone = freshPhone();
        type(c, R.id.et_phone, newPhone);
        click(c, R.id.btn_get_security_code);
        waitToast("验证码已发送");
        type(c, R.id.et_security_code, StubServer.smsCode(newPhone));
        click(c, R.id.btn_submit_change_phone);
        clickButton(waitDialog("修改成功"), "确定");
        assertTrue(c.isFinishing());
        // The new number is expected only after this resume, once the change screen has finished.
        shown.pause().resume();
        waitFor(() -> masked(newPhone).equals(text(a, R.id.tv_bind_phone)));
        // Changing the bound phone moves the login: the same password works with the new number
        // and no longer with the old one.
        assertTrue(canLogIn(newPhone, "phonepass1"));
        assertFalse(canLogIn(phone, "phonepass1"));
    }

    @Test
    public void phoneChangeChecksNumberCodeAndTakenPhone() throws Exception {
        login(register("phonepass1"), "phonepass1");
        BindPhoneChangeActivtiy c = start(BindPhoneChangeActivtiy.class);
        click(c, R.id.btn_get_security_code);
        toastNow("请输入手机号");
        // Ten digits fail the format check. The next number has eleven digits and is expected to
        // be refused as already registered.
        type(c, R.id.et_phone, "1380000000");
        click(c, R.id.btn_get_security_code);
        toastNow("请输入正确的手机号格式");
        type(c, R.id.et_phone, "13800000001");
        click(c, R.id.btn_get_security_code);
        waitToast("该手机号已注册");
        String newPhone = freshPhone();
        type(c, R.id.et_phone, newPhone);
        click(c, R.id.btn_get_security_code);
        waitToast("验证码已发送");
        click(c, R.id.btn_submit_change_phone);
        toastNow("请输入验证码");
        // Same rule as wrongCode in the password tests: use whichever of 000000 and 111111 the
        // stub did not issue.
        type(c, R.id.et_security_code, "000000".equals(StubServer.smsCode(newPhone)) ? "111111" : "000000");
        click(c, R.id.btn_submit_change_phone);
        // Confirming the wrong-code dialog is expected to open the login screen.
        clickButton(waitDialog("验证码不正确"), "确定");
        waitStarted(LoginActivity.class);
    }

    @Test
    public void boundPhoneScreenAsksALoggedOutUserToLogIn() throws Exception {
        start(BindPhoneActivity.class);
        // With no login, the screen shows the expired-login dialog, and confirming it opens the
        // login screen.
        clickButton(waitDialog("您的登录信息过期\n请重新登录"), "确定");
        waitStarted(LoginActivity.class);
    }

    @Test
    public void realNameVerificationIsStoredAndChecked() throws Exception {
        String token = login(register("realname1"), "realname1");
        // Before the screen is used, checkIdentity for this token must report failure, so the
        // later success comes from this screen.
        assertEquals("failure", post("identity/checkIdentity", "access_token", token).get("status").getAsString());
        final Certification2Activity a = start(Certification2Activity.class);
        type(a, R.id.et_identity_name, "赵六");
        // A five-character ID number is expected to fail; the 18-character one below passes.
        type(a, R.id.et_identity_code, "12345");
        click(a, R.id.btn_submit);
        waitToast("身份验证失败");
        type(a, R.id.et_identity_code, "440101199202023456");
        click(a, R.id.btn_submit);
        clickButton(waitDialog("身份验证成功"), "确定");
        waitFor(a::isFinishing);
        String msg = post("identity/checkIdentity", "access_token", token).get("msg").getAsString();
        // The reply's msg is itself JSON text holding an array. Its first entry's legalFlag must
        // be 1 after verification.
        assertEquals(1, new JsonParser().parse(msg).getAsJsonArray().get(0).getAsJsonObject().get("legalFlag").getAsInt());
    }

    @Test
    public void accountAndSecurityShowsTheNicknameAndOpensItsRows() throws Exception {
        String phone = register("security1");
        login(phone, "security1");
        leaveBeforeAnswers(SettingActivity.class, null);
        final SettingActivity s = start(SettingActivity.class);
        // The expected nickname is 用户 plus the digits after index 7, e.g. 13812345678 gives
        // 用户5678.
        String name = "用户" + phone.substring(7);
        waitFor(() -> name.equals(text(s, R.id.tv_user_name)));
        click(s, R.id.account_security);
        final AccountAndSecurityActivity a = start(AccountAndSecurityActivity.class,
                waitStarted(AccountAndSecurityActivity.class));
        // The nickname is one of several texts under user_name, so the check is contains rather
        // than equality.
        waitFor(() -> texts(a.findViewById(R.id.user_name)).contains(name));
        click(a, R.id.pwd_management);
        waitStarted(PwdManagementActivity.class);
        click(a, R.id.bind_phone);
        waitStarted(BindPhoneActivity.class);
        click(a, R.id.certification);
        waitStarted(Certification2Activity.class);

        // The apply screen is opened through its static start method rather than by a row click.
        ApplyIdentityActivity.start(a);
        waitStarted(ApplyIdentityActivity.class);
    }

    @Test
    public void unknownTokenLeavesSettingsAndAccountScreensUnfilled() throws Exception {
        // A token the stub does not know makes the member lookups fail, so neither screen should
        // be filled in.
        Config.cacheToken(RuntimeEnvironment.getApplication(), "no-such-token");
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.account_security);
        AccountAndSecurityActivity a = start(AccountAndSecurityActivity.class, waitStarted(AccountAndSecurityActivity.class));
        settle(500); // both member replies are failures with a plain-text msg
        assertEquals("", text(s, R.id.tv_user_name));
        assertFalse(texts(a.findViewById(R.id.user_name)).contains("昵称"));
    }

    @Test
    public void nicknameIsChangedFromSettings() throws Exception {
        String phone = register("nickname1");
        login(phone, "nickname1");
        click(start(SettingActivity.class), R.id.rl_user_info_setting);
        SettingUserInfoActivity info = start(SettingUserInfoActivity.class, waitStarted(SettingUserInfoActivity.class));
        // The nickname screen is walked by child position. The content root's first child holds
        // the form as its second child. The form's child 0 is the text field and child 1 the save
        // button. Reordering that layout breaks this test.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) info
                .findViewById(android.R.id.content)).getChildAt(0);
        form = (android.view.ViewGroup) form.getChildAt(1);
        form.getChildAt(1).performClick();
        // An empty nickname is refused before the field is filled.
        toastNow("昵称不能为空");
        ((android.widget.EditText) form.getChildAt(0)).setText("新昵称");
        form.getChildAt(1).performClick();
        waitFor(info::isFinishing);
        // The success toast is read only after the screen has finished.
        assertEquals("修改成功", toast());
        // A new settings screen must show the changed nickname.
        final SettingActivity again = start(SettingActivity.class);
        waitFor(() -> "新昵称".equals(text(again, R.id.tv_user_name)));
    }

    @Test
    public void logOutForgetsTheLoginOnEveryScreen() throws Exception {
        login(register("logout123"), "logout123");
        Context app = RuntimeEnvironment.getApplication();
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.off_login);
        waitStarted(LoginActivity.class);
        // Logging out must clear both token stores: Config's cache and the token key in SPUtils.
        assertNull(Config.getCacheToken(app));
        assertEquals("", SPUtils.get(app, "token", ""));

        // A second member logs in so the check can be repeated through the other settings screen
        // and its own log-out button.
        login(register("logout123"), "logout123");
        SettingsActivity old = start(SettingsActivity.class);
        click(old, R.id.btn_off_login);
        waitStarted(LoginActivity.class);
        assertNull(Config.getCacheToken(app));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        login(register("cache1234"), "cache1234");
        SettingActivity s = start(SettingActivity.class);
        // A 4096-byte file goes in a subfolder of the cache dir, so the clear must remove nested
        // content as well.
        File f = new File(s.getCacheDir(), "img/cached.bin");
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), new byte[4096]);
        click(s, R.id.clear_cache);
        clickButton(waitDialog("确认要清除缓存吗?"), "确定");
        waitDialog("缓存已清理完毕");
        assertFalse(f.exists());
        // After clearing, the cache row shows the size as 0K.
        assertTrue(texts(s.findViewById(R.id.clear_cache)).contains("0K"));
    }

    @Test
    public void contactCopiesTheWeChatIdAndDialsTheHotline() throws Exception {
        ContactActivity c = start(ContactActivity.class);
        click(c, R.id.weixin_customer_service);
        toastNow("复制微信客服号码成功！");
        ClipboardManager cb = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the service ID on the clipboard, and the same click also starts an activity
        // in another package.
        assertEquals("shopdemo001", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        click(c, R.id.phone_customer_service);
        clickButton(waitDialog("拨打示例商城客服电话"), "确定");
        // Confirming the hotline dialog starts ACTION_DIAL with a tel: URI.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
