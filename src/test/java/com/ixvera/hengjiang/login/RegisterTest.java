/*
 * Drives the registration and password-reset screens under Robolectric against the test backend
 * that Ui.backend() prepares, using the typing, tapping and toast helpers shared with LoginTest.
 * Each test starts logged out, with fresh tap state and an empty toast record. A network
 * interceptor counts every reply, so tests can wait for a screen's opening requests and can prove
 * that a locally refused tap sent nothing. A successful flow is confirmed end to end by logging in
 * with the new password and reading the account back through the API.
 */
package com.ixvera.hengjiang.login;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.network.core.NetSetting;

import java.util.concurrent.atomic.AtomicInteger;

import static com.ixvera.hengjiang.login.LoginTest.TERMS;
import static com.ixvera.hengjiang.login.LoginTest.passwordLogin;
import static com.ixvera.hengjiang.login.LoginTest.peek;
import static com.ixvera.hengjiang.login.LoginTest.registered;
import static com.ixvera.hengjiang.login.LoginTest.tap;
import static com.ixvera.hengjiang.login.LoginTest.text;
import static com.ixvera.hengjiang.login.LoginTest.toast;
import static com.ixvera.hengjiang.login.LoginTest.type;
import static com.ixvera.hengjiang.login.LoginTest.typeSmsCode;
import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RegisterActivity (level wheel, agreements) and ForgetPasswordActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Compared by exact text with the register screen's toast for a missing or malformed password,
     * so it must match the app's string character for character.
     */
    static final String PASSWORD_HINT = "请输入密码(6~12位字母和数字)";

    /**
     * JUnit builds a new test object for each test, so this count starts at zero in every test.
     */
    final AtomicInteger replies = new AtomicInteger();

    @Before
    public void setUp() {
        Ui.freshTaps();
        Ui.backend();
        AccountManger.getInstance().logout();
        ShadowToast.reset();
        // Every reply through the app's network client bumps the counter; the body itself is
        // ignored.
        NetSetting.getInstance().addNetworkInterceptor(body -> replies.incrementAndGet());
    }

    /** RegisterActivity once its two opening requests (agreement, levels) have been answered. */
    private Activity register() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Waits for both opening replies so the level wheel is filled and later counts start from
        // a settled baseline.
        until(() -> replies.get() >= 2);
        return a;
    }

    /** Taps the row below the middle one on the level wheel, then the dialog's confirm. */
    private void pickSecondLevel(Activity a) {
        tap(a, R.id.ll_reg_user_level);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View wheel = popup.getContentView().findViewById(com.ixvera.hengjiang.base.R.id.wheel_account);
        // The wheel's centre plus 40dp in pixels, so the tap lands below the middle row; e.g. a
        // 200px wheel at density 2 gives 100 + 80 = 180px.
        float y = wheel.getHeight() / 2f + 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reads as a tap rather than a drag or
        // fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        popup.getContentView().findViewById(com.ixvera.hengjiang.base.R.id.tv_submit).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void registerThenLogIn() {
        // Logs in only to read an existing user's invite code, then logs out so the registration
        // runs with no session.
        Ui.login();
        String invite = Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data").get("inviteCode").getAsString();
        AccountManger.getInstance().logout();
        Activity a = register();
        pickSecondLevel(a);
        assertEquals("进阶骑友", text(a, R.id.tv_user_level));
        String phone = Ui.newPhone();
        type(a, R.id.edt_phone, phone);
        typeSmsCode(a, R.id.tv_login_get_code, R.id.edt_code, phone);
        type(a, R.id.edt_password, "abc123");
        type(a, R.id.edt_invitationCode, invite);
        // Accepts the terms; without this the register tap stops at the TERMS toast, as the next
        // test shows.
        tap(a, R.id.tv_login_agree);
        tap(a, R.id.tv_register);
        // The screen finishes only after the server accepts the registration.
        until(a::isFinishing);
        assertEquals("注册成功", toast());
        assertTrue(passwordLogin(phone, "abc123"));
        // The second wheel row is stored as userLevel "2" on the new account.
        assertEquals("2", Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data").get("userLevel").getAsString());
    }

    @Test
    public void registerChecksAndUnknownInviteCode() {
        Activity a = register();
        // Baseline after the opening replies; none of the refused taps below may raise it.
        int opened = replies.get();
        tap(a, R.id.tv_login_get_code);
        assertEquals("电话号码不能为空", toast());
        tap(a, R.id.tv_register);
        // The terms check comes before the phone check, so the phone is not yet reported as empty.
        assertEquals(TERMS, toast());
        tap(a, R.id.iv_agree_check);
        tap(a, R.id.tv_register);
        assertEquals("电话号码不能为空", toast());
        // Eleven digits but a wrong leading digit, so only the format check fails.
        type(a, R.id.edt_phone, "23800138000");
        tap(a, R.id.tv_register);
        assertEquals("电话号码格式不正确", toast());
        type(a, R.id.edt_phone, Ui.newPhone());
        tap(a, R.id.tv_register);
        assertEquals(PASSWORD_HINT, toast());
        type(a, R.id.edt_password, "ab!c1 2");
        // The password field drops the symbol and the space as they are typed, leaving five
        // characters, which is still too short.
        assertEquals("abc12", text(a, R.id.edt_password));
        tap(a, R.id.tv_register);
        assertEquals(PASSWORD_HINT, toast());
        type(a, R.id.edt_password, "abc123");
        tap(a, R.id.tv_register);
        assertEquals("请输入验证码", toast());
        // Gives any stray request two seconds to come back before the count is checked.
        Ui.wait(2000);
        assertEquals(opened, replies.get());

        typeSmsCode(a, R.id.tv_login_get_code, R.id.edt_code, text(a, R.id.edt_phone));
        type(a, R.id.edt_invitationCode, "NOSUCH");
        tap(a, R.id.tv_register);
        // This toast comes from the server's reply, so the test polls for it; the screen stays
        // open on that error.
        until(() -> "邀请码不存在".equals(toast()));
        assertEquals("邀请码不存在", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerAgreementLinksOpenTheirPages() {
        Activity a = register();
        tap(a, R.id.tv_agreement);
        // Each link starts a new activity; Ui.next() takes it off the started list, so the second
        // check sees only the second page.
        until(() -> peek() != null);
        assertTrue(Ui.texts(Ui.next().getWindow().getDecorView()).contains("用户协议"));
        tap(a, R.id.tv_rivacy_protocol);
        until(() -> peek() != null);
        assertTrue(Ui.texts(Ui.next().getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void forgetPasswordResetsIt() {
        // Creates an account with a known password without going through any screen.
        String phone = registered("abc123");
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.edt_forget_password_phone, phone);
        typeSmsCode(a, R.id.tv_forget_password_code, R.id.edt_forget_password_code, phone);
        type(a, R.id.edt_forget_password_password, "xyz789");
        tap(a, R.id.tv_forget_password_submit);
        until(a::isFinishing);
        assertEquals("密码修改成功", toast());
        // The old password must now fail and the new one succeed.
        assertFalse(passwordLogin(phone, "abc123"));
        assertTrue(passwordLogin(phone, "xyz789"));
    }

    @Test
    public void forgetPasswordChecksAndWrongCode() {
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        tap(a, R.id.tv_forget_password_code);
        // The checks run in order: phone, then code, then password, then password length.
        assertEquals("手机号不能为空", toast());
        type(a, R.id.edt_forget_password_phone, registered("abc123"));
        tap(a, R.id.tv_forget_password_submit);
        assertEquals("验证码不能为空", toast());
        type(a, R.id.edt_forget_password_code, "000000");
        tap(a, R.id.tv_forget_password_submit);
        assertEquals("密码不能为空", toast());
        type(a, R.id.edt_forget_password_password, "xyz78");
        tap(a, R.id.tv_forget_password_submit);
        assertEquals("请输入新密码(6~12位字母和数字)", toast());
        Ui.wait(2000);
        // Still zero: neither opening this screen nor any refused submit reached the network
        // through the app's client.
        assertEquals(0, replies.get());
        type(a, R.id.edt_forget_password_password, "xyz789");
        tap(a, R.id.tv_forget_password_submit);
        // Six zeros is sent to the server and refused there, so the test waits for a reply before
        // reading the toast.
        until(() -> replies.get() > 0);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(a.isFinishing());
    }
}
