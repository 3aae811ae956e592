/*
 * Drives the login-password, pay-password and bound-phone screens under Robolectric against the
 * backend that Ui.post reaches. It checks both the toasts each input check shows and, through
 * direct backend calls, that the change really took effect. Each test logs in with Ui.login, then
 * either walks from AccountSafeActivity through the screens Ui.next hands back or builds one
 * screen directly. The helpers tap, type and keys act on views by id, and toast() reads what the
 * last action showed. The sms list, filled by a network interceptor, lets changeBoundPhone prove
 * the app receives no SMS code in a reply.
 */
package com.ixvera.hengjiang.settings;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.network.core.NetSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login password, pay password and bound phone and their input checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** SMS codes handed back in a reply (is_test=1); the settings screens must get theirs by SMS only. */
    private final List<String> sms = new ArrayList<>();

    @Before
    public void setUp() {
        // JUnit builds a new instance for each test, so the sms list starts empty every time this
        // runs.
        Ui.freshTaps();
        // The interceptor parses each reply body as a JSON object and keeps data.code whenever
        // data is an object holding a code; replies without data, or whose data is not an object,
        // add nothing.
        NetSetting.getInstance().addNetworkInterceptor(body -> {
            JsonElement data = new Gson().fromJson(body, JsonObject.class).get("data");
            if (data != null && data.isJsonObject() && data.getAsJsonObject().has("code")) {
                sms.add(data.getAsJsonObject().get("code").getAsString());
            }
        });
    }

    private static void tap(Activity a, int id) {
        // Toasts are reset before the click so that toast() afterwards returns only what this tap
        // showed, or null if it showed none.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Ui.wait(600);
        Ui.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sends one key-down per character to the PasswordView, mapping each char to KEYCODE_0 plus
     * its offset from '0', so "246810" becomes KEYCODE_2, KEYCODE_4 and so on; only the characters
     * 0 to 9 map onto digit keys.
     */
    private static void keys(Activity a, int id, String digits) {
        ShadowToast.reset();
        PasswordView v = a.findViewById(id);
        for (char c : digits.toCharArray()) {
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        Ui.settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> texts(Activity a) {
        return Ui.texts(a.getWindow().getDecorView());
    }

    /** Opens a row of 账号与安全 and builds the screen its route started. */
    private static Activity fromAccountSafe(int row) {
        // The route starts from a fully set up AccountSafeActivity, and Ui.next supplies the
        // screen that the row's tap opened.
        Activity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        tap(safe, row);
        return Ui.next();
    }

    /** Password login through the backend, as LoginActivity's password mode sends it. */
    private static boolean passwordLogin(String phone, String password) {
        JsonObject p = new JsonObject();
        p.addProperty("mobile", phone);
        p.addProperty("password", password);
        // The login counts as accepted only when the reply's code is the string "20001"; any other
        // code returns false, which lets tests assert that an old password no longer works.
        return "20001".equals(Ui.post("/api/m3868/5c78dbfd977cf", p).get("code").getAsString());
    }

    /** A login password for the logged-in user, set as ForgetPasswordActivity does. */
    private static void setPassword(String phone, String password) {
        JsonObject send = new JsonObject();
        send.addProperty("mobile", phone);
        send.addProperty("event", "forget");
        // With is_test "1" the send call returns the SMS code in data.code, and that code goes
        // into the reset request together with the new password.
        send.addProperty("is_test", "1");
        JsonObject reset = new JsonObject();
        reset.addProperty("mobile", phone);
        reset.addProperty("code", Ui.post("/app-api/send-zr-note", send).getAsJsonObject("data").get("code").getAsString());
        reset.addProperty("password", password);
        Ui.post("/api/m3868/5caeeba9866aa", reset);
    }

    /** Whether the backend takes this as the user's pay password. */
    private static boolean payPasswordIs(String password) {
        JsonObject p = new JsonObject();
        p.addProperty("pay_password", password);
        // A pay password matches only when the reply's falg field is 1.
        return Ui.post("/api/m3868/5f69dfd20a8c5", p).get("falg").getAsInt() == 1;
    }

    /** ModifyPwdActivity: asks for the SMS code, types the one that arrived, taps 下一步. */
    private void smsStep(Activity modifyPwd) {
        // The code request must come first; Ui.smsCode then fetches the code sent to the logged-in
        // phone, and its digits go into the PasswordView before 下一步 is tapped.
        tap(modifyPwd, R.id.tv_change_password_code);
        assertEquals("验证码已发送", toast());
        keys(modifyPwd, R.id.et_text, Ui.smsCode(AccountManger.getInstance().getPhone()));
        tap(modifyPwd, R.id.btn_next);
    }

    @Test
    public void changeLoginPasswordWithOldOne() {
        String phone = Ui.login();
        setPassword(phone, "abc123");
        Activity change = fromAccountSafe(R.id.rl_modify_pwd);
        assertTrue(texts(change).contains("修改密码"));
        tap(change, R.id.tv_old_password);
        Activity old = Ui.next();
        type(old, R.id.edt_modify_old_password, "abc123");
        type(old, R.id.edt_modify_new_password, "xyz789");
        type(old, R.id.edt_modify_password, "xyz789");
        tap(old, R.id.tv_modify_password_submit);
        // The screen shows 密码修改成功 and finishes; the new password then logs in and the old one
        // fails, so the change reached the backend.
        assertEquals("密码修改成功", toast());
        assertTrue(old.isFinishing());
        assertTrue(passwordLogin(phone, "xyz789"));
        assertFalse(passwordLogin(phone, "abc123"));
    }

    @Test
    public void oldPasswordChecks() {
        String phone = Ui.login();
        setPassword(phone, "abc123");
        Activity old = Robolectric.buildActivity(OldPasswordActivity.class).setup().get();
        // The checks run in a fixed order: empty old password, empty new one, empty confirmation,
        // mismatch, and only then the backend's check of the old password; each step fills just
        // the field the previous toast asked for.
        tap(old, R.id.tv_modify_password_submit);
        assertEquals("请输入原密码", toast());
        type(old, R.id.edt_modify_old_password, "abc123");
        tap(old, R.id.tv_modify_password_submit);
        assertEquals("请输入新密码(6~12位字母和数字)", toast());
        type(old, R.id.edt_modify_new_password, "xyz789");
        tap(old, R.id.tv_modify_password_submit);
        assertEquals("请再次输入新密码", toast());
        type(old, R.id.edt_modify_password, "xyz780");
        tap(old, R.id.tv_modify_password_submit);
        assertEquals("两次密码输入不一致", toast());
        // abc12 is a wrong old password while the new pair now matches, so only the backend check
        // can fail; the screen stays open and abc123 still logs in.
        type(old, R.id.edt_modify_old_password, "abc12");
        type(old, R.id.edt_modify_password, "xyz789");
        tap(old, R.id.tv_modify_password_submit);
        assertEquals("原密码错误", toast());
        assertFalse(old.isFinishing());
        assertTrue(passwordLogin(phone, "abc123"));
    }

    @Test
    public void changeLoginPasswordBySmsCode() {
        String phone = Ui.login();
        Activity change = fromAccountSafe(R.id.rl_modify_pwd);
        tap(change, R.id.tv_phone);
        Activity modifyPwd = Ui.next();
        // The phone appears masked as its first three digits, four asterisks and everything from
        // index 7, so 13812345678 shows as 138****5678.
        assertTrue(texts(modifyPwd).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        smsStep(modifyPwd);
        Activity modify = Ui.next();
        // Passing the SMS step opens the new-password screen and finishes the code screen.
        assertTrue(modifyPwd.isFinishing());
        type(modify, R.id.edt_modify_new_password, "pass12");
        type(modify, R.id.edt_modify_password, "pass12");
        tap(modify, R.id.tv_modify_password_submit);
        assertEquals("修改成功", toast());
        assertTrue(modify.isFinishing());
        assertTrue(passwordLogin(phone, "pass12"));
    }

    @Test
    public void smsCodeAndNewPasswordChecks() {
        String phone = Ui.login();
        Activity modifyPwd = fromAccountSafe(R.id.rl_modify_pwd);
        tap(modifyPwd, R.id.tv_phone);
        modifyPwd = Ui.next();
        // Tapping 下一步 before any code was requested is refused with 请先获取验证码.
        tap(modifyPwd, R.id.btn_next);
        assertEquals("请先获取验证码", toast());
        keys(modifyPwd, R.id.et_text, "123");
        tap(modifyPwd, R.id.btn_next);
        assertEquals("验证码不正确", toast());
        // Login-password mode hands the code on unchecked; the backend refuses a wrong one at the end.
        keys(modifyPwd, R.id.et_text, "456");
        tap(modifyPwd, R.id.btn_next);
        Activity modify = Ui.next();
        EditText first = modify.findViewById(R.id.edt_modify_new_password);
        // The field drops everything but letters and digits as the text is set: ab_1 c!d loses the
        // underscore, space and exclamation mark and keeps ab1cd.
        first.setText("ab_1 c!d");
        assertEquals("ab1cd", first.getText().toString());
        tap(modify, R.id.tv_modify_password_submit);
        assertEquals("请再次输入新密码", toast());
        type(modify, R.id.edt_modify_password, "ab1cd");
        tap(modify, R.id.tv_modify_password_submit);
        // ab1cd has only five characters and fails the 6 to 12 rule; abcdef below has the right
        // length but no digit and gets the same toast.
        assertEquals("请输入数字和字母6~12位密码", toast());
        first.setText("abcdef");
        type(modify, R.id.edt_modify_password, "abcdef");
        tap(modify, R.id.tv_modify_password_submit);
        assertEquals("请输入数字和字母6~12位密码", toast());
        first.setText("ab1cde");
        type(modify, R.id.edt_modify_password, "ab1cdf");
        tap(modify, R.id.tv_modify_password_submit);
        // ab1cde and ab1cdf differ only in the last character, which is enough for the mismatch
        // toast.
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.edt_modify_password, "ab1cde");
        tap(modify, R.id.tv_modify_password_submit);
        // Every local check now passes, so the request reaches the backend, which refuses the
        // code; the screen stays open and the password is unchanged.
        assertEquals("验证码错误或已过期", toast());
        assertFalse(modify.isFinishing());
        assertFalse(passwordLogin(phone, "ab1cde"));
    }

    @Test
    public void changePayPasswordWithOldOne() {
        Ui.login();
        JsonObject set = new JsonObject();
        set.addProperty("set_pay_password", "123456");
        // The pay password is set to 123456 directly on the backend so the screen has a known old
        // one.
        Ui.post("/api/m3868/5f69e0271835d", set);
        Activity change = fromAccountSafe(R.id.rl_modify_pay);
        assertTrue(texts(change).contains("修改支付密码"));
        tap(change, R.id.tv_old_password);
        Activity pay = Ui.next();
        // One PasswordView collects three six-digit entries in turn (old, new and confirmation),
        // and the prompt text changes after each; the third entry submits.
        keys(pay, R.id.et_text, "123456");
        assertTrue(texts(pay).contains("请设置新支付密码"));
        keys(pay, R.id.et_text, "654321");
        assertTrue(texts(pay).contains("请再次输入新支付密码"));
        keys(pay, R.id.et_text, "654321");
        assertEquals("修改成功", toast());
        assertTrue(pay.isFinishing());
        assertTrue(payPasswordIs("654321"));
    }

    @Test
    public void payPasswordStepsMismatchAndWrongOld() {
        Ui.login();
        JsonObject set = new JsonObject();
        set.addProperty("set_pay_password", "123456");
        Ui.post("/api/m3868/5f69e0271835d", set);
        Activity pay = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // 111111 is not checked against the backend yet; the flow moves on through the new and
        // confirmation steps, and only the mismatch of 222222 and 333333 is reported.
        keys(pay, R.id.et_text, "111111");
        keys(pay, R.id.et_text, "222222");
        keys(pay, R.id.et_text, "333333");
        assertEquals("两次密码不一致", toast());
        // back from step 3 goes to step 2, and from there to step 1
        tap(pay, R.id.rl_back);
        assertTrue(texts(pay).contains("请设置新支付密码"));
        tap(pay, R.id.rl_back);
        assertTrue(texts(pay).contains("请输入支付密码 以验证身份"));
        assertFalse(pay.isFinishing());
        // This time the new pair matches, so the submit reaches the backend, which rejects 111111
        // as the old password; the screen returns to the first step and 123456 stays stored.
        keys(pay, R.id.et_text, "111111");
        keys(pay, R.id.et_text, "222222");
        keys(pay, R.id.et_text, "222222");
        assertEquals("原支付密码错误", toast());
        assertTrue(texts(pay).contains("请输入支付密码 以验证身份"));
        assertFalse(pay.isFinishing());
        assertTrue(payPasswordIs("123456"));
        // At the first step, back closes the screen.
        tap(pay, R.id.rl_back);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void resetPayPasswordBySmsCode() {
        Ui.login();
        Activity change = fromAccountSafe(R.id.rl_modify_pay);
        tap(change, R.id.tv_phone);
        Activity modifyPwd = Ui.next();
        assertTrue(texts(modifyPwd).contains("修改支付密码"));
        // In pay-password mode the code is checked when 下一步 is tapped: a wrong one shows the error
        // and opens no screen.
        keys(modifyPwd, R.id.et_text, "000000");
        tap(modifyPwd, R.id.btn_next);
        assertEquals("验证码错误或已过期", toast());
        assertNull(Ui.next());
        ((PasswordView) modifyPwd.findViewById(R.id.et_text)).clearPassword();
        smsStep(modifyPwd);
        Activity pay = Ui.next();
        // After the code step the pay screen starts at the new-password step, without asking for
        // the old one.
        assertTrue(texts(pay).contains("请设置新支付密码"));
        keys(pay, R.id.et_text, "246810");
        keys(pay, R.id.et_text, "246810");
        assertEquals("修改成功", toast());
        assertTrue(payPasswordIs("246810"));
    }

    @Test
    public void changeBoundPhone() {
        Ui.login();
        // The user id is kept so that the later SMS login can prove it reaches the same account.
        String userId = AccountManger.getInstance().getUserId();
        Activity modifyPwd = fromAccountSafe(R.id.rl_modify_phone);
        assertTrue(texts(modifyPwd).contains("修改绑定手机号"));
        smsStep(modifyPwd);
        Activity modifyPhone = Ui.next();
        String newPhone = Ui.newPhone();
        type(modifyPhone, R.id.edt_modify_new_phone, newPhone);
        tap(modifyPhone, R.id.tv_modify_code);
        assertEquals("验证码已发送", toast());
        // Up to this point the interceptor has seen no reply carrying a data.code, even though
        // both SMS steps of this flow have run.
        assertTrue("the codes come by SMS, not in the replies", sms.isEmpty());
        type(modifyPhone, R.id.edt_modify_code, Ui.smsCode(newPhone));
        tap(modifyPhone, R.id.tv_modify_confirm);
        assertEquals("手机号修改成功", toast());
        assertTrue(modifyPhone.isFinishing());
        // The account manager holds the new number once the change succeeds.
        assertEquals(newPhone, AccountManger.getInstance().getPhone());
        // the next login by SMS on the new number is the same user
        JsonObject send = new JsonObject();
        send.addProperty("mobile", newPhone);
        send.addProperty("event", "login");
        send.addProperty("is_test", "1");
        JsonObject login = new JsonObject();
        login.addProperty("phone", newPhone);
        // The SMS login uses a code fetched with is_test "1", and the userInfo it returns must
        // carry the saved id and the new number.
        login.addProperty("validCode", Ui.post("/app-api/send-zr-note", send).getAsJsonObject("data").get("code").getAsString());
        JsonObject user = Ui.post("/app-api/login-by-phone", login).getAsJsonObject("data").getAsJsonObject("userInfo");
        assertEquals(userId, user.get("userId").getAsString());
        assertEquals(newPhone, user.get("mobile").getAsString());
    }

    @Test
    public void newPhoneChecks() {
        String phone = Ui.login();
        Activity modifyPhone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // Phone checks run when the code button is tapped: an empty field, ten digits and an
        // eleven-digit number starting 12 are refused in turn, and the user's own number is
        // refused as already bound.
        tap(modifyPhone, R.id.tv_modify_code);
        assertEquals("请输入手机号码", toast());
        type(modifyPhone, R.id.edt_modify_new_phone, "1381234567");
        tap(modifyPhone, R.id.tv_modify_code);
        assertEquals("请输入正确的手机号码", toast());
        type(modifyPhone, R.id.edt_modify_new_phone, "12812345678");
        tap(modifyPhone, R.id.tv_modify_code);
        assertEquals("请输入正确的手机号码", toast());
        type(modifyPhone, R.id.edt_modify_new_phone, phone);
        tap(modifyPhone, R.id.tv_modify_code);
        assertEquals("该手机号已被绑定", toast());
        // Confirm checks come next: an empty code, a three-character code that is too short, and a
        // four-digit 0000 that passes locally but is refused by the backend, leaving the stored
        // phone unchanged.
        tap(modifyPhone, R.id.tv_modify_confirm);
        assertEquals("请输入验证码", toast());
        type(modifyPhone, R.id.edt_modify_code, "123");
        tap(modifyPhone, R.id.tv_modify_confirm);
        assertEquals("验证码长度不够", toast());
        String newPhone = Ui.newPhone();
        type(modifyPhone, R.id.edt_modify_new_phone, newPhone);
        type(modifyPhone, R.id.edt_modify_code, "0000");
        tap(modifyPhone, R.id.tv_modify_confirm);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(modifyPhone.isFinishing());
        assertEquals(phone, AccountManger.getInstance().getPhone());
    }
}
