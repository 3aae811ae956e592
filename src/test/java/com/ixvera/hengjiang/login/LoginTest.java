/*
 * Robolectric tests of LoginActivity in SMS and password mode, its wchat button,
 * BindPhoneActivity, the agreement links, and the logout that follows a rejected token. setUp
 * resets the tap helper, the backend, the stored login and the toast record. It also adds a
 * NetSetting interceptor that counts every response, so a test can prove its checks sent nothing.
 * Helpers type into fields, tap with a fixed pause, and read the most recent toast. peek() and
 * started() inspect the queue of started intents. registered() and passwordLogin() build accounts
 * and log in for the tests that need them.
 */
package com.ixvera.hengjiang.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.mine.PersonalActivity;
import com.ixvera.network.core.NetSetting;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity (SMS, password, WeChat), BindPhoneActivity, agreement links and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The toast shown when login or the wchat button is tapped before cb_treaty is ticked.
     */
    static final String TERMS = "请阅读并同意《用户服务协议》与《隐私政策》";

    /** Responses the app received since the test began: 0 means nothing was sent. */
    final AtomicInteger replies = new AtomicInteger();

    @Before
    public void setUp() {
        Ui.freshTaps();
        Ui.backend();
        // Logging out first means isLogin starts false; resetting ShadowToast makes toast() return
        // null until the app shows one.
        AccountManger.getInstance().logout();
        ShadowToast.reset();
        // Each test adds its own interceptor, bound to this instance's replies counter.
        NetSetting.getInstance().addNetworkInterceptor(body -> replies.incrementAndGet());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // A fixed pause so the click's toast or request start has happened before the next
        // assertion reads it.
        Ui.wait(600);
    }

    /** Taps get-code and, once the countdown shows the code was sent, types the code the SMS brought: none is filled in. */
    static void typeSmsCode(Activity a, int button, int field, String phone) {
        tap(a, button);
        // The get-code label turns into a countdown once the code is sent, for example "59s",
        // which matches \d+s. The field must still be empty, because the app fills nothing in.
        until(() -> text(a, button).matches("\\d+s"));
        assertEquals("", text(a, field));
        type(a, field, Ui.smsCode(phone));
    }

    static Intent peek() {
        // Peeking leaves the intent in the queue, while started() removes it. Tests therefore wait
        // with peek() and then consume the intent with started().
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Short class name of the next screen started, or null. */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The short class name is relative to the app package, for example ".MainActivity" or
        // ".login.LoginActivity".
        return i == null || i.getComponent() == null ? null : i.getComponent().getShortClassName();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user registered with a password, set up on the backend directly. */
    static String registered(String password) {
        String phone = Ui.newPhone();
        JsonObject send = new JsonObject();
        send.addProperty("mobile", phone);
        send.addProperty("event", "register");
        send.addProperty("is_test", "1");
        JsonObject reg = new JsonObject();
        reg.addProperty("mobile", phone);
        // The code is read from the send-code reply; the request's is_test field is set to "1".
        reg.addProperty("code", Ui.post("/app-api/send-zr-note", send).getAsJsonObject("data").get("code").getAsString());
        reg.addProperty("password", password);
        // The test requires the registration reply's code to equal "20001".
        assertEquals("20001", Ui.post("/api/m3868/62e4f2138bd91", reg).get("code").getAsString());
        return phone;
    }

    /** Logs in on LoginActivity in password mode; true when the app stored the login and opened the main screen. */
    static boolean passwordLogin(String phone, String password) {
        // Logging out and clearing toasts lets passwordLogin run twice in one test, each time from
        // a clean state.
        AccountManger.getInstance().logout();
        ShadowToast.reset();
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping tv_login_type switches to password mode, so edt_password then takes the
        // password.
        tap(a, R.id.tv_login_type);
        type(a, R.id.edt_phone, phone);
        type(a, R.id.edt_password, password);
        tap(a, R.id.cb_treaty);
        tap(a, R.id.tv_login);
        // Login ends in either a started screen or a toast. If the login was stored, exactly
        // ".MainActivity" must have been started; otherwise nothing may have been.
        until(() -> peek() != null || toast() != null);
        boolean in = AccountManger.getInstance().isLogin();
        assertEquals(in ? ".MainActivity" : null, started());
        return in;
    }

    @Test
    public void smsLogin() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = Ui.newPhone();
        type(a, R.id.edt_phone, phone);
        typeSmsCode(a, R.id.tv_login_get_code, R.id.edt_password, phone);
        // The countdown is still running after the code is typed.
        assertTrue(text(a, R.id.tv_login_get_code).matches("\\d+s"));
        tap(a, R.id.cb_treaty);
        tap(a, R.id.tv_login);
        until(() -> peek() != null);
        AccountManger am = AccountManger.getInstance();
        assertTrue(am.isLogin());
        assertEquals(phone, am.getUserInfo().mobile);
        // A successful login installs the token in NetSetting's headers as "Bearer " followed by
        // the token.
        assertEquals("Bearer " + am.getUserToken(), NetSetting.getInstance().getHeaders().get("Authorization"));
        assertEquals(".MainActivity", started());
        assertTrue(a.isFinishing());
        // The backend's own reply for the current user carries the same phone.
        assertEquals(phone, Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void loginInputChecksSendNothing() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.tv_login_get_code);
        assertEquals("请输入手机号", toast());
        type(a, R.id.edt_phone, Ui.newPhone());
        type(a, R.id.edt_password, "123456");
        tap(a, R.id.tv_login);
        assertEquals(TERMS, toast());
        tap(a, R.id.img_login_by_wchat);
        assertEquals(TERMS, toast());
        tap(a, R.id.cb_treaty);
        type(a, R.id.edt_phone, "");
        tap(a, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        type(a, R.id.edt_phone, Ui.newPhone());
        type(a, R.id.edt_password, "");
        tap(a, R.id.tv_login);
        assertEquals("验证码不能为空", toast());
        tap(a, R.id.tv_login_type);
        // The password field drops characters: "ab!c 1" becomes "abc1", so the "!" and the space
        // are filtered out.
        type(a, R.id.edt_password, "ab!c 1");
        assertEquals("abc1", text(a, R.id.edt_password));
        type(a, R.id.edt_password, "");
        tap(a, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        Ui.wait(2000);
        assertEquals(0, replies.get());
        assertFalse(AccountManger.getInstance().isLogin());
        assertNull(started());
    }

    @Test
    public void passwordLoginAndWrongPassword() {
        String phone = registered("abc123");
        // A wrong password shows the error toast and starts nothing; the right one then logs in.
        assertFalse(passwordLogin(phone, "abc999"));
        assertEquals("账号或密码错误", toast());
        assertTrue(passwordLogin(phone, "abc123"));
        assertEquals(phone, AccountManger.getInstance().getUserInfo().mobile);
    }

    @Test
    public void wechatLoginBindsPhoneThenLogsInDirectly() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.cb_treaty);
        // With no phone bound yet, the first wchat login opens BindPhoneActivity instead of the
        // main screen.
        tap(a, R.id.img_login_by_wchat);
        until(() -> peek() != null);
        Activity bind = Ui.next();
        assertTrue(bind instanceof BindPhoneActivity);
        String phone = Ui.newPhone();
        type(bind, R.id.ed_bind_phone, phone);
        typeSmsCode(bind, R.id.tv_bind_get_code, R.id.ed_bind_code, phone);
        tap(bind, R.id.tv_bind_submit);
        until(() -> peek() != null);
        assertEquals("绑定成功", toast());
        assertTrue(AccountManger.getInstance().isLogin());
        assertEquals(".MainActivity", started());
        assertTrue(bind.isFinishing());

        AccountManger.getInstance().logout();
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A freshly typed phone has no effect here. The second wchat login goes straight in, and
        // the stored phone is the one bound earlier.
        type(again, R.id.edt_phone, Ui.newPhone());
        tap(again, R.id.cb_treaty);
        tap(again, R.id.img_login_by_wchat);
        until(() -> peek() != null);
        assertTrue(AccountManger.getInstance().isLogin());
        assertEquals(phone, AccountManger.getInstance().getUserInfo().mobile);
        assertEquals(phone, AccountManger.getInstance().getPhone());
        assertEquals(".MainActivity", started());
    }

    @Test
    public void bindPhoneChecksAndWrongCode() {
        HashMap<String, String> wx = new HashMap<>();
        wx.put("openid", "o-bind-checks");
        wx.put("unionid", "u-bind-checks");
        // The openid and unionid map is passed in the "qqwxmap" extra, which opens the bind screen
        // without going through LoginActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("qqwxmap", wx);
        Activity b = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        tap(b, R.id.tv_bind_get_code);
        assertEquals("手机号不能为空", toast());
        tap(b, R.id.tv_bind_submit);
        assertEquals("请输入手机号", toast());
        // A seven-digit number fails the format check.
        type(b, R.id.ed_bind_phone, "1380013");
        tap(b, R.id.tv_bind_submit);
        assertEquals("请输入正确的手机号", toast());
        type(b, R.id.ed_bind_phone, Ui.newPhone());
        tap(b, R.id.tv_bind_submit);
        assertEquals("请输入验证码", toast());
        Ui.wait(2000);
        // After 2 s with no responses, the checks above must run locally in the app. The wrong
        // code "000000" that follows does reach the backend, which the reply count confirms.
        assertEquals(0, replies.get());
        type(b, R.id.ed_bind_code, "000000");
        tap(b, R.id.tv_bind_submit);
        until(() -> replies.get() > 0);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(AccountManger.getInstance().isLogin());
        assertFalse(b.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.tv_registration_protocol);
        until(() -> peek() != null);
        Activity page = Ui.next();
        assertTrue(Ui.texts(page.getWindow().getDecorView()).contains("用户注册协议"));
        tap(a, R.id.tv_rivacy_protocol);
        until(() -> peek() != null);
        page = Ui.next();
        assertTrue(Ui.texts(page.getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void rejectedTokenLogsOutAndOpensLogin() {
        Ui.login();
        // The stored token is replaced, and CommonConfig.setHeaders applies it, so the request
        // PersonalActivity makes uses it. The backend's rejection then logs out, clears the token
        // to "" and starts LoginActivity.
        AccountManger.getInstance().setUserToken("expired-token");
        CommonConfig.setHeaders();
        Robolectric.buildActivity(PersonalActivity.class).setup().get();
        until(() -> peek() != null);
        Ui.settle();
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", AccountManger.getInstance().getUserToken());
        assertEquals(".login.LoginActivity", started());
    }
}
