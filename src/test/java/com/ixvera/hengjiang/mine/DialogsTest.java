/*
 * Exercises five dialog classes directly on a bare AppCompatActivity under Robolectric, driving
 * their views with clicks, synthetic touches and input-connection text. Each test then checks what
 * the dialog hands to its listener and whether the dialog closes. Listener output is collected
 * into a list and compared through its toString, so both the values and the order of the callbacks
 * are checked. The two BankAreaDialog tests rely on Ui's backend helpers for the area data that
 * fills its wheels.
 */
package com.ixvera.hengjiang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.dialog.CommonInfoTipDialogType1;
import com.ixvera.hengjiang.base.dialog.CommonInfoTipDialogType2;
import com.ixvera.hengjiang.base.dialog.LongRestrictDialog;
import com.ixvera.hengjiang.base.dialog.PasswordDialog;
import com.ixvera.hengjiang.mine.dialog.BankAreaDialog;
import com.ixvera.hengjiang.mine.dialog.SexDialog;
import com.ixvera.hengjiang.settings.ModifyPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Dialogs nothing in the app shows yet, opened through their public constructors. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Each call builds a new activity through the full create, start and resume setup, so a dialog
     * has a live window to attach to.
     */
    static Activity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Drags a wheel up by whole rows (40 dp each), selecting the item that many rows further on. */
    static void spin(View wheel, int rows) {
        // Gives the row height in pixels from 40 dp. At density 1.0 this is 40 px, so spin(wheel,
        // 1) moves the finger from y 400 to y 360, and spin(wheel, 2) moves it to y 320.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, which makes them one gesture. The up event
        // repeats the move's position, so no extra distance is added on release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400 - rows * row, 0));
    }

    @Test
    public void passwordDialogHandsSixDigitsToItsListenerAndLinksToPasswordChange() {
        Activity a = host();
        List<String> got = new ArrayList<>();
        PasswordDialog d = new PasswordDialog(a);
        d.setOnBackListener(got::add);
        d.show();
        PasswordView pv = d.findViewById(com.ixvera.hengjiang.base.R.id.et_text);
        // Text enters through the view's InputConnection, the path a keyboard uses, rather than
        // through setText. Five digits is one short of the six the listener needs.
        pv.onCreateInputConnection(new EditorInfo()).commitText("12345", 1);
        d.findViewById(com.ixvera.hengjiang.base.R.id.tv_confirm).performClick();
        assertTrue("five digits are refused", got.isEmpty());
        // A refused confirm leaves the dialog on screen.
        assertTrue(d.isAttachedToWindow());
        // Committing one more digit to the same view makes the buffer 123456.
        pv.onCreateInputConnection(new EditorInfo()).commitText("6", 1);
        // The change-password link starts ModifyPwdActivity, which is read back from the
        // application's started-activity queue. The dialog stays open, so confirm can still be
        // tapped afterwards.
        d.findViewById(com.ixvera.hengjiang.base.R.id.tv_password).performClick();
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(com.ixvera.hengjiang.base.R.id.tv_confirm).performClick();
        assertEquals("[123456]", got.toString());
        // The dialog is detached only after the accepted confirm.
        assertFalse(d.isAttachedToWindow());
    }

    @Test
    public void tipDialogsShowTheirTextsAndHandTapsToTheirListeners() {
        Activity a = host();
        List<String> got = new ArrayList<>();
        LongRestrictDialog restrict = new LongRestrictDialog(a, "解散小组", "确定要解散吗？", "取消", "确定", () -> got.add("long"));
        restrict.show();
        // containsAll is used because the window may hold other texts besides the four passed in.
        assertTrue(Ui.texts(restrict.getWindow().getDecorView()).containsAll(List.of("解散小组", "确定要解散吗？", "取消", "确定")));
        restrict.findViewById(com.ixvera.hengjiang.base.R.id.tv_define).performClick();
        assertFalse(restrict.isShowing());

        CommonInfoTipDialogType1 one = new CommonInfoTipDialogType1(a).setContentText("内容一").setBtnText("好的")
                .setBtnClickListener(v -> got.add("type1"));
        one.setTitleText("标题一");
        one.show();
        // Type1's decor view holds exactly these three texts, in this order, even though the title
        // was set after the chained setters.
        assertEquals(List.of("标题一", "内容一", "好的"), Ui.texts(one.getWindow().getDecorView()));
        // Tapping the bottom button fires the type1 listener; whether this dialog then closes is
        // not checked.
        one.findViewById(com.ixvera.hengjiang.base.R.id.tv_bottom_btn).performClick();

        CommonInfoTipDialogType2 two = new CommonInfoTipDialogType2(a).setTitleText("标题二").setContentText("内容二");
        two.show();
        assertEquals(List.of("标题二", "内容二"), Ui.texts(two.getWindow().getDecorView()));
        two.findViewById(com.ixvera.hengjiang.base.R.id.iv_close).performClick();
        assertFalse(two.isShowing());
        // Only two entries are expected. The long dialog's confirm ran its runnable once, and
        // Type2's close icon dismissed its dialog without any callback.
        assertEquals("[long, type1]", got.toString());
    }

    @Test
    public void bankAreaDialogReportsTheProvinceAndCityPickedWithTheirIds() {
        Ui.backend();
        Activity a = host();
        List<String> got = new ArrayList<>();
        BankAreaDialog d = new BankAreaDialog(a);
        d.setOnWheelSelectCompleteListener((area, provinceId, cityId) -> got.add(area + "/" + provinceId + "/" + cityId));
        d.show();
        // The wheels are filled from backend data, so the wait comes before spinning.
        Ui.wait(1000);
        View content = d.getContentView();
        // This moves one row on each wheel, picking the second province and then the second city
        // within it. They are reported as the joined name plus the two ids asserted below.
        spin(content.findViewById(R.id.wheel_one), 1);
        spin(content.findViewById(R.id.wheel_two), 1);
        content.findViewById(R.id.tv_submit).performClick();
        assertEquals("[广东省深圳市/440000/440300]", got.toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void bankAreaDialogSubmitWithoutTheAreasStaysOpen() {
        // The body runs inside Ui.offline, which is given one endpoint path. With no area lists
        // loaded, submit must call nothing and leave the dialog showing.
        Ui.offline(() -> {
            List<String> got = new ArrayList<>();
            BankAreaDialog d = new BankAreaDialog(host());
            d.setOnWheelSelectCompleteListener((area, provinceId, cityId) -> got.add(area));
            d.show();
            Ui.wait(1000);
            d.getContentView().findViewById(R.id.tv_submit).performClick();
            assertTrue(got.isEmpty());
            assertTrue(d.isShowing());
        }, "/api/m3868/5c78c4772da97");
    }

    @Test
    public void sexDialogRefusesConfirmUntilAGenderIsPickedThenReportsIt() {
        Activity a = host();
        List<Boolean> got = new ArrayList<>();
        SexDialog d = new SexDialog(a, got::add);
        d.show();
        // Confirming before any gender is picked raises a toast and keeps the dialog open.
        d.findViewById(R.id.tv_confirm).performClick();
        Ui.wait(100);
        // utilcode's toast carries its text in its own view
        assertEquals(List.of("请选择性别"), Ui.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(d.isShowing());
        // Picking tv_gril and then confirming reports false to the listener and closes the dialog.
        d.findViewById(R.id.tv_gril).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[false]", got.toString());
        assertFalse(d.isShowing());
    }
}
