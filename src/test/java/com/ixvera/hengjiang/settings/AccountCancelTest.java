/*
 * Follows account cancellation from Settings and from AccountSafeActivity through
 * ClearAccountActivity's steps: start, pick a reason, next, check, and then a confirm dialog.
 * Whether a request is already pending decides whether Settings opens the form or
 * SubmitAccountActivity. Each test sets that up by posting to the backend before opening a screen.
 * Results are checked on screen and also through cancelState(), which reads the stored request
 * back.
 */
package com.ixvera.hengjiang.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account cancellation and the pending / not-pending branches. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    @Before
    public void freshTaps() {
        Ui.freshTaps();
    }

    /** What the backend says about the logged-in user's cancellation request. */
    private static JsonObject cancelState() {
        // The request is read fresh on each call. The tests expect status 0 after a submission and
        // -1 when none is stored.
        return Ui.post("/api/m3868/60fa2181a3e84", new JsonObject()).getAsJsonObject("data");
    }

    private static void tap(Activity a, int id) {
        // Clearing toasts first means a later getTextOfLatestToast only sees toasts raised by this
        // tap.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Ui.wait(600);
        Ui.settle();
    }

    private static void confirm(boolean ok) {
        // btn_right accepts the dialog and btn_left declines it.
        Ui.dialog().findViewById(ok ? R.id.btn_right : R.id.btn_left).performClick();
        Ui.settle();
    }

    /** Settings → 注销账号: the app asks the backend first, then opens the screen it picked. */
    private static Activity openFromSettings() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.tv_account_clear);
        // The backend check runs during tap's waits, so by the time Ui.next() is read, the screen
        // it chose has been started.
        return Ui.next();
    }

    private static void pickReason(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rcv_reason);
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position that isn't bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.wait(100);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void notPendingOpensFormAndSubmitsPickedReason() {
        Ui.login();
        Activity form = openFromSettings();
        assertTrue(form instanceof ClearAccountActivity);
        tap(form, R.id.tv_start_write_clear);
        // Position 1 is stored as 不想使用了, per the last assertion.
        pickReason(form, 1);
        tap(form, R.id.tv_write_next);
        tap(form, R.id.tv_check_ok);
        confirm(true);
        assertEquals("提交注销申请成功", ShadowToast.getTextOfLatestToast());
        Activity submitted = Ui.next();
        assertTrue(Ui.texts(submitted.getWindow().getDecorView()).contains("注销申请提交成功！"));
        assertTrue(form.isFinishing());
        assertEquals(0, cancelState().get("status").getAsInt());
        assertEquals("不想使用了", cancelState().get("cancellation_reason").getAsString());
    }

    @Test
    public void pendingShowsStateAndLogsOut() {
        Ui.login();
        JsonObject add = new JsonObject();
        add.addProperty("reason", "换号了");
        // Posting a cancellation first makes a request pending, so Settings opens the state screen
        // instead of the form.
        Ui.post("/app-api/user/user-cancel/add", add);
        Activity state = openFromSettings();
        assertTrue(state instanceof SubmitAccountActivity);
        List<String> texts = Ui.texts(state.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("处理中") && texts.contains("换号了"));
        tap(state, R.id.tv_logout);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out from the state screen clears the login, starts LoginActivity and finishes
        // the screen.
        assertFalse(AccountManger.getInstance().isLogin());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(state.isFinishing());
    }

    @Test
    public void otherReasonNeedsTextAndSecondConfirmCanBeDeclined() {
        Ui.login();
        Activity form = openFromSettings();
        tap(form, R.id.tv_start_write_clear);
        // Position 2 reveals ll_write_other, a free-text box. Tapping next while it is empty keeps
        // the form on the writing step and raises a toast.
        pickReason(form, 2);
        assertTrue(shown(form, R.id.ll_write_other));
        tap(form, R.id.tv_write_next);
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(form, R.id.ll_write_clear));
        ((EditText) form.findViewById(R.id.ed_write_reason)).setText("太费电");
        tap(form, R.id.tv_write_next);
        assertTrue(shown(form, R.id.ll_check_clear));
        tap(form, R.id.tv_check_ok);
        // Declining the second confirm sends nothing; status -1 shows that no request is stored.
        confirm(false);
        assertEquals(-1, cancelState().get("status").getAsInt());
        // The check step is still shown, so the same button can be tapped again, and this time
        // accepted.
        tap(form, R.id.tv_check_ok);
        confirm(true);
        assertEquals("太费电", cancelState().get("cancellation_reason").getAsString());
    }

    @Test
    public void accountSafeOpensFormEvenWhenPendingAndServerRefuses() {
        Ui.login();
        JsonObject add = new JsonObject();
        add.addProperty("reason", "换号了");
        Ui.post("/app-api/user/user-cancel/add", add);
        Activity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // AccountSafeActivity opens the form even though a request is pending.
        tap(safe, R.id.tv_clear_reason);
        Activity form = Ui.next();
        tap(form, R.id.tv_start_write_clear);
        // No reason is picked here, yet the calls below rely on next and check still reaching the
        // confirm dialog.
        tap(form, R.id.tv_write_next);
        tap(form, R.id.tv_check_ok);
        confirm(true);
        // The server refuses a second request. The form stays open, nothing new is started, and
        // the stored reason is still the first one.
        assertEquals("注销申请已提交，请等待处理", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(Ui.next());
        assertEquals("换号了", cancelState().get("cancellation_reason").getAsString());
    }
}
