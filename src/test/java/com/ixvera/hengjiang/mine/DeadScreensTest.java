/*
 * Opens screens directly: activities by class, and fragments by ARouter route inside a bare
 * AppCompatActivity host. It drives them against the test backend through Ui, seeding server data
 * with Ui.state() and checking results both on screen and through API calls. View helpers search
 * the hierarchy depth first for a shown text or a view type, tap the nearest clickable ancestor,
 * and feed in fake gallery picks and touch presses. Most steps are followed by fixed Ui.wait
 * pauses so requests and redraws finish before the asserts. Uploads are checked byte for byte by
 * fetching the stored URLs.
 */
package com.ixvera.hengjiang.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.range.CustomRangeMonthView;
import com.ixvera.hengjiang.mine.collect.MineCollectActivity;
import com.ixvera.hengjiang.mine.team.TeamCenterActivity;
import com.ixvera.hengjiang.mine.team.TeamEarningActivity;
import com.ixvera.hengjiang.settings.BlackListActivity;
import com.ixvera.hengjiang.settings.LanguageLikeActivity;
import com.ixvera.hengjiang.settings.ServiceWelcomeActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The screens nothing in the app opens, started the way the code offers them. */
@RunWith(RobolectricTestRunner.class)
public class DeadScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    /**
     * The cast fails if the route does not resolve to a Fragment. commitNow attaches it at once,
     * so getView() is ready when this returns.
     */
    private static Fragment attach(String route) {
        Fragment f = (Fragment) ARouter.getInstance().build(route).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * extras may be null. The one-second pause lets the screen's opening requests answer before
     * the caller asserts.
     */
    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Ui.wait(1000);
        return a;
    }

    /** Taps the view showing text (or its nearest clickable parent, e.g. a list row). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // Climbs until a view with a click listener is found or the parent is no longer a View; in
        // that case the topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Ui.wait(600);
    }

    /**
     * Pre-order depth-first search that returns the first visible TextView whose text matches
     * exactly. Visibility is checked only on the match itself, so a visible child inside a hidden
     * group can still be found.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first pre-order match, which may be v itself, or null.
     */
    private static <T> T findType(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * A blank image four pixels high. Callers pass different widths so each file's bytes differ
     * and an upload can be told apart from the others when compared. PNG is lossless, so the
     * quality argument has no effect.
     */
    private File png(String name, int width) throws Exception {
        File f = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * One image entry in the list form that PictureSelector returns.
     */
    private static ArrayList<LocalMedia> media(File f) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /** Taps an image slot that opens the gallery for a result and hands file back as the pick. */
    private void pick(Activity a, int slot, File file) {
        Ui.wait(700);
        a.findViewById(slot).performClick();
        // Captures the picker intent that the click started, then answers it as a successful
        // result carrying the file.
        Intent picker = shadowOf(app).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media(file)));
        Ui.wait(100);
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static JsonObject data(String path, JsonObject body) {
        return Ui.post(path, body).getAsJsonObject("data");
    }

    /** Registers another user (with an invite code, or none) without logging in as them. */
    private static String otherUser(String inviteCode) {
        String phone = Ui.newPhone();
        JsonObject send = new JsonObject();
        send.addProperty("mobile", phone);
        send.addProperty("event", "register");
        send.addProperty("is_test", "1");
        JsonObject reg = new JsonObject();
        reg.addProperty("mobile", phone);
        reg.addProperty("code", data("/app-api/send-zr-note", send).get("code").getAsString());
        reg.addProperty("password", "abc12345");
        if (inviteCode != null) {
            reg.addProperty("invite_code", inviteCode);
        }
        Ui.post("/api/m3868/62e4f2138bd91", reg);
        return phone;
    }

    /**
     * Down and up at one point, 50 ms apart, so the view treats it as a tap.
     */
    private static void press(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mineTabShowsProfileCountsGridAndContactPhone() {
        String phone = Ui.login();
        // Two orders waiting for delivery and one refund, so only the delivery counter should
        // change.
        Ui.state().addOrder(phone, "deliver");
        Ui.state().addOrder(phone, "deliver");
        Ui.state().addOrder(phone, "refund");
        View root = attach("/mine/mine").getView();
        Ui.wait(1500);
        // substring(7) of an 11-digit phone is its last four digits.
        assertEquals("骑友" + phone.substring(7), ((TextView) root.findViewById(R.id.tv_mine_name)).getText().toString());
        // Reads the unread count from the API, so the badge check holds whatever messages the
        // account has.
        int unread = data("/api/m3868/62d1071033336", new JsonObject()).get("all").getAsInt();
        TextView badge = root.findViewById(R.id.tv_msg);
        assertEquals(String.valueOf(unread), badge.getText().toString());
        // A zero count hides the badge with INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(unread > 0 ? View.VISIBLE : View.INVISIBLE, badge.getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_pending_payment_num).getVisibility());
        TextView deliver = root.findViewById(R.id.tv_to_be_delivered_num);
        // The two delivery orders give "2"; the refund order is not counted here.
        assertEquals(List.of("2", View.VISIBLE), List.of(deliver.getText().toString(), deliver.getVisibility()));

        tap(root, "联系我们");
        Dialog d = Ui.dialog();
        assertTrue(Ui.texts(d.getWindow().getDecorView()).contains("拨打400-800-6688"));
        tap(d.getWindow().getDecorView(), "呼叫");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());

        tap(root, "我的收入");
        assertEquals(MineEarningActivity.class, Ui.next().getClass());
    }

    @Test
    public void joinUsUploadsTheThreeImagesSubmitsAndResubmitsAfterARejection() throws Exception {
        String phone = Ui.login();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Widths 6, 7 and 8 make the three files differ.
        File front = png("front", 6), back = png("back", 7), licence = png("licence", 8);
        JoinUsActivity a = open(JoinUsActivity.class, null);
        ((EditText) a.findViewById(R.id.ed_join_name)).setText("王五");
        ((EditText) a.findViewById(R.id.ed_join_phone)).setText("13900001111");
        ((EditText) a.findViewById(R.id.ed_join_shop)).setText("恒疆车行");
        ((EditText) a.findViewById(R.id.ed_join_invite)).setText("AB12CD");
        a.findViewById(R.id.tv_submit).performClick();
        // With the text fields filled, the first missing image is the one reported.
        assertEquals("请添加身份证国徽面", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.iv_idcard_country, front);
        pick(a, R.id.iv_idcard_face, back);
        pick(a, R.id.iv_business_img, licence);
        Ui.wait(600);
        a.findViewById(R.id.tv_submit).performClick();
        Ui.wait(3000);
        assertTrue(a.isFinishing());

        JsonObject body = new JsonObject();
        // Reads the stored application back, so each field and uploaded image can be compared with
        // what was entered.
        JsonObject saved = data("/api/m3868/64eee293bc836", body);
        assertEquals("王五", saved.get("name").getAsString());
        assertEquals("恒疆车行", saved.get("compay_name").getAsString());
        assertEquals("AB12CD", saved.get("invite").getAsString());
        assertArrayEquals(Files.readAllBytes(front.toPath()), fetch(saved.get("idcard_front").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), fetch(saved.get("idcard_reverse").getAsString()));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), fetch(saved.get("business_license").getAsString()));

        JoinUsActivity again = open(JoinUsActivity.class, null);
        // While under review, the screen reopens with a status label and locked fields.
        assertEquals("审核中", ((TextView) again.findViewById(R.id.tv_submit)).getText().toString());
        assertFalse(again.findViewById(R.id.ed_join_name).isEnabled());

        // turned down: the form opens again and the corrected application replaces the first one;
        // the new licence goes up though the upload token kept from the first upload has expired
        Ui.state().rejectJoinUs(phone, "营业执照不清晰");
        // Expires the upload tokens the screen got during the first upload, so the retry has to
        // cope with a stale token.
        Ui.state().expireOssTokens();
        JoinUsActivity retry = open(JoinUsActivity.class, null);
        // After a rejection the label changes and the form can be edited again.
        assertEquals("审核失败", ((TextView) retry.findViewById(R.id.tv_submit)).getText().toString());
        ((EditText) retry.findViewById(R.id.ed_join_shop)).setText("恒疆车行二店");
        File clearer = png("licence2", 9);
        // Only the licence is picked again; the two ID images saved earlier must carry over.
        pick(retry, R.id.iv_business_img, clearer);
        Ui.wait(600);
        retry.findViewById(R.id.tv_submit).performClick();
        Ui.wait(3000);
        assertTrue(retry.isFinishing());
        saved = data("/api/m3868/64eee293bc836", body);
        assertEquals("恒疆车行二店", saved.get("compay_name").getAsString());
        // The second submission replaces the first, so the same query now returns the new shop
        // name and licence.
        assertArrayEquals(Files.readAllBytes(clearer.toPath()), fetch(saved.get("business_license").getAsString()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list: the texts of each row. */
    private static List<List<String>> rows(Activity a, int list) {
        List<List<String>> out = new ArrayList<>();
        ViewGroup g = a.findViewById(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(Ui.texts(g.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void earningsFollowThePeriodPickedOnTheWheelAndTheRangePickedOnTheCalendar() {
        String phone = Ui.login();
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(1);
        // getValue() is 1 for Monday through 7 for Sunday, so % 7 maps Sunday to 0; sunday is the
        // Sunday on or before the 1st. E.g. if the 1st is a Wednesday, sunday is three days
        // earlier. The loop moves other off yesterday and today; if today is the 10th and other
        // the 9th, it steps to the 11th. This keeps C3 on a day of its own.
        LocalDate sunday = first.minusDays(first.getDayOfWeek().getValue() % 7), other = sunday.plusDays(8);
        while (!other.isBefore(today.minusDays(1)) && !other.isAfter(today)) {
            other = other.plusDays(1);
        }
        Ui.state().addSale(phone, today.toString(), "A1", "8.00", 30);
        Ui.state().addSale(phone, today.minusDays(1).toString(), "B2", "12.50", 60);
        Ui.state().addSale(phone, other.toString(), "C3", "20.00", 45);
        // D4 is 400 days back, outside every range the test picks.
        Ui.state().addSale(phone, today.minusDays(400).toString(), "D4", "99.00", 90);
        MineEarningActivity a = open(MineEarningActivity.class, null);
        TextView money = a.findViewById(R.id.tv_today_money);
        // By default the totals match today's figures: one sale of 8.00 lasting 30 minutes.
        assertEquals(List.of("8.00", "1", "8.00", "1", "30"), List.of(money.getText().toString(), text(a, R.id.tv_today_table),
            text(a, R.id.tv_total_money), text(a, R.id.tv_total_user), text(a, R.id.tv_total_time)));
        assertEquals(List.of(List.of("A1", "30分钟")), rows(a, R.id.rv_table));

        // 昨日: the totals are yesterday's, today's figures and the rows of the range stay
        money.setText("");
        a.findViewById(R.id.tv_statistic_filter).performClick();
        PopupWindow wheel = shadowOf(app).getLatestPopupWindow();
        // Confirms the wheel without scrolling it; the label check below shows which period that
        // gives.
        wheel.getContentView().findViewById(com.ixvera.hengjiang.base.R.id.tv_submit).performClick();
        Ui.wait(1000);
        assertEquals("昨日", text(a, R.id.tv_statistic_filter));
        // Today's figures stay the same while the totals switch to B2's sale from yesterday.
        assertEquals(List.of("8.00", "1", "12.50", "1", "60"), List.of(money.getText().toString(), text(a, R.id.tv_today_table),
            text(a, R.id.tv_total_money), text(a, R.id.tv_total_user), text(a, R.id.tv_total_time)));

        Ui.wait(600);
        a.findViewById(R.id.ll_earning_date).performClick();
        Ui.wait(300);
        Dialog calendar = Ui.dialog();
        CustomRangeMonthView month = findType(calendar.getWindow().getDecorView(), CustomRangeMonthView.class);
        assertNotNull("the calendar draws months with the app's range view", month);
        // The month view is treated as a grid of 7 columns by 6 rows.
        float cellW = month.getWidth() / 7f, cellH = month.getHeight() / 6f;
        // The first press hits the centre of column 2, row 2, which is sunday+8. The second hits
        // column 4, row 3: 7·2+3 = sunday+17. The two presses set the range's start and end.
        press(month, 1.5f * cellW, 1.5f * cellH);
        press(month, 3.5f * cellW, 2.5f * cellH);
        Ui.wait(1000);
        // The calendar closes on its own once the range is complete.
        assertFalse(calendar.isShowing());
        assertEquals(sunday.plusDays(8).toString(), text(a, R.id.tv_date_start));
        assertEquals(sunday.plusDays(17).toString(), text(a, R.id.tv_date_end));
        List<String> tables = new ArrayList<>();
        for (List<String> row : rows(a, R.id.rv_table)) {
            tables.add(row.get(0));
        }
        assertTrue(tables.toString(), tables.contains("C3") && !tables.contains("D4"));
        // A1 is listed only when today falls inside the picked range.
        assertEquals(!today.isBefore(sunday.plusDays(8)) && !today.isAfter(sunday.plusDays(17)), tables.contains("A1"));
        // The total still shows the wheel's period, not the calendar range.
        assertEquals("12.50", text(a, R.id.tv_total_money));

        // a day two months back, with no sales: the table empties
        Ui.wait(600);
        a.findViewById(R.id.ll_earning_date).performClick();
        Ui.wait(300);
        calendar = Ui.dialog();
        // Two months back. Pressing the same cell twice makes a one-day range with no sales.
        calendar.findViewById(com.ixvera.hengjiang.base.R.id.iv_last_month).performClick();
        calendar.findViewById(com.ixvera.hengjiang.base.R.id.iv_last_month).performClick();
        month = findType(calendar.getWindow().getDecorView(), CustomRangeMonthView.class);
        press(month, 1.5f * cellW, 1.5f * cellH);
        press(month, 1.5f * cellW, 1.5f * cellH);
        Ui.wait(1000);
        // An empty result shows one placeholder row.
        assertEquals(List.of(List.of("暂无数据")), rows(a, R.id.rv_table));

        // the year picker: the later-year button moves a year on, the last-year button a year back
        a.findViewById(R.id.ll_earning_date).performClick();
        Ui.wait(300);
        calendar = Ui.dialog();
        TextView head = calendar.findViewById(com.ixvera.hengjiang.base.R.id.tv_time);
        // The year is the first four characters of the calendar header.
        int year = Integer.parseInt(head.getText().toString().substring(0, 4));
        calendar.findViewById(com.ixvera.hengjiang.base.R.id.iv_later_year).performClick();
        calendar.findViewById(com.ixvera.hengjiang.base.R.id.iv_later_year).performClick();
        // After two later-year taps the header shows the next year; one last-year tap then returns
        // it to the starting year.
        assertTrue(head.getText().toString().startsWith((year + 1) + "年"));
        calendar.findViewById(com.ixvera.hengjiang.base.R.id.iv_last_year).performClick();
        assertTrue(head.getText().toString().startsWith(year + "年"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void teamCenterListsInvitedUsersShowsRulesAndSharesTheInviteQrCode() throws Exception {
        String phone = Ui.login();
        String code = data("/app-api/biz/user/index/me", new JsonObject()).get("inviteCode").getAsString();
        // Both users register with this user's invite code, which makes them team members.
        String friend = otherUser(code), shop = otherUser(code);
        LocalDate today = LocalDate.now();
        // Only shop gets a sale; the headers expect one member in each group.
        Ui.state().addSale(shop, today.toString(), "A1", "30.00", 60);
        Ui.state().addCommission(phone, friend, "3.50", today.toString());
        // One commission this month and one a year old: the month total is 3.50 and the overall
        // total is 3.50 + 6.00 = 9.50.
        Ui.state().addCommission(phone, shop, "6.00", today.minusYears(1).toString());
        TeamCenterActivity a = open(TeamCenterActivity.class, null);
        List<String> texts = Ui.texts(root(a));
        assertTrue(texts.toString(), texts.containsAll(List.of("全部人员(2)", "商家(1)", "个人(1)", "骑友" + friend.substring(7),
            friend, "3.50", "6.00", "3.50元", "9.50元")));
        assertEquals(List.of("3.50元", "9.50元"), List.of(text(a, R.id.tv_team_month), text(a, R.id.tv_team_total)));

        tap(root(a), "推广规则");
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("团队规则"));
        Ui.dialog().dismiss();

        tap(root(a), "收益明细");
        Activity earnings = Ui.next();
        Ui.wait(1000);
        // Each commission row shows who earned it, the amount, its date at midnight and its
        // status, newest first.
        assertEquals(List.of(List.of("骑友" + friend.substring(7) + "的订单佣金", "3.50", today + " 00:00:00", "已到账"),
            List.of("骑友" + shop.substring(7) + "的订单佣金", "6.00", today.minusYears(1) + " 00:00:00", "已到账")),
            rows(earnings, R.id.rv_content));
        SmartRefreshLayout refresh = earnings.findViewById(R.id.srl_refresh);
        // Only the named path fails while inside the block. The refresh has to settle back to None
        // and show the network-failure toast.
        Ui.offline(() -> {
            refresh.autoRefresh();
            Ui.until(() -> refresh.getState() == RefreshState.None && "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        }, "/api/m3868/625a716d9855b");

        tap(root(a), "邀请好友");
        PopupWindow invite = shadowOf(app).getLatestPopupWindow();
        Ui.wait(1500);
        View sheet = invite.getContentView();
        // Asks the API for the invite link and the URL of its QR image.
        JsonObject answer = data("/api/m3868/63b7d32aeaaea", new JsonObject());
        byte[] served = fetch(answer.get("qrcode_url").getAsString());
        Bitmap qr = android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length);
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, so it is read without searching
        // for it; the text must equal the link from the API.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(answer.get("url").getAsString(), link);
        assertTrue(link.endsWith(code));
        // The popup shows that QR image, fitted into its view.
        Bitmap shown = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.iv_user_qr)).getDrawable()).getBitmap();
        // Has Glide load the same URL with fitCenter at the shown bitmap's size; sameAs then
        // compares the pixels with what the popup shows.
        com.bumptech.glide.request.FutureTarget<Bitmap> fitted = com.bumptech.glide.Glide.with(app).asBitmap()
                .load(answer.get("qrcode_url").getAsString()).fitCenter().submit(shown.getWidth(), shown.getHeight());
        Ui.until(fitted::isDone);
        assertTrue(fitted.get().sameAs(shown));
        // Storage permissions are needed for the save to report success.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(sheet, "保存图片");
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());

        tap(sheet, "分享给好友");
        // Sharing closes the sheet and opens a dialog with the share targets.
        assertFalse(invite.isShowing());
        List<String> targets = Ui.texts(Ui.dialog().getWindow().getDecorView());
        assertTrue(targets.toString(), targets.containsAll(List.of("微信好友", "朋友圈", "QQ")));
    }

    @Test
    public void collectionsListByKindAndCancelTheSelectedOnes() {
        String phone = Ui.login();
        // Kind 1 entries have a price; the kind 2 entry has none.
        String helmet = Ui.state().addCollection(phone, 1, "骑行头盔", "199.00");
        Ui.state().addCollection(phone, 1, "骑行手套", "59.00");
        Ui.state().addCollection(phone, 2, "星光球馆", null);
        MineCollectActivity a = open(MineCollectActivity.class, null);
        Ui.wait(1000);
        List<String> texts = Ui.texts(root(a));
        assertTrue(texts.toString(), texts.containsAll(List.of("骑行头盔", "骑行手套")));

        // Edit mode makes rows selectable; the selected one is removed by the cancel button.
        tap(root(a), "编辑");
        tap(root(a), "骑行头盔");
        tap(root(a), "取消收藏");
        Ui.wait(1000);
        texts = Ui.texts(root(a));
        assertFalse(texts.contains("骑行头盔"));
        assertTrue(texts.contains("骑行手套"));
        JsonObject q = new JsonObject();
        q.addProperty("type", 1);
        // The server now holds one kind 1 collection.
        assertEquals(1, data("/api/m3868/64c0cd3a8ed46", q).getAsJsonArray("data").size());

        a.findViewById(R.id.tab_ball_shop).performClick();
        Ui.wait(600);
        assertTrue(Ui.texts(root(a)).contains("星光球馆"));
    }

    @Test
    public void collectionsComeBackAfterTheScreenIsRecreated() {
        String phone = Ui.login();
        Ui.state().addCollection(phone, 1, "骑行头盔", "199.00");
        Ui.state().addCollection(phone, 2, "星光球馆", null);
        ActivityController<MineCollectActivity> c = Robolectric.buildActivity(MineCollectActivity.class).setup();
        Ui.wait(1000);
        // recreate() builds a new activity instance, and c.get() returns that new one, so the
        // lists must load again on their own.
        c.recreate();
        Ui.wait(1000);
        assertTrue(Ui.texts(root(c.get())).contains("骑行头盔"));
        c.get().findViewById(R.id.tab_ball_shop).performClick();
        Ui.wait(600);
        assertTrue(Ui.texts(root(c.get())).contains("星光球馆"));
    }

    @Test
    public void agentApplicationPicksTheAreaUploadsTheLicenceAndShowsTheResult() throws Exception {
        Ui.login();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ManagerRequestRuleActivity rule = open(ManagerRequestRuleActivity.class, null);
        tap(root(rule), "申请区级代理");
        Activity form = Ui.next();
        Ui.wait(600);
        assertTrue(Ui.texts(root(form)).contains("选择市区"));
        form.findViewById(R.id.tv_request_area).performClick();
        // Confirming the area picker without scrolling fills the first province, city and
        // district.
        tap(Ui.dialog().getWindow().getDecorView(), "完成");
        assertEquals("北京市-北京市-东城区", ((TextView) form.findViewById(R.id.tv_request_area)).getText().toString());
        ((TextView) form.findViewById(R.id.tv_true_name)).setText("赵六");
        ((TextView) form.findViewById(R.id.ed_daili_mobile)).setText("13900002222");
        ((TextView) form.findViewById(R.id.ed_daili_area)).setText("东城区一号");
        Ui.wait(700);
        form.findViewById(R.id.iv_request_image).performClick();
        // Answers through PictureSelector's result listener directly; this form takes its pick
        // from that callback, not from an activity result.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(media(png("agent", 9)));
        Ui.wait(600);
        form.findViewById(R.id.tv_submit).performClick();
        Ui.wait(3000);
        assertTrue(form.isFinishing());
        Activity done = Ui.next();
        // A successful submit closes the form and opens the result screen.
        assertEquals(RequestSuccessActivity.class, done.getClass());
        tap(root(done), "返回首页");
        assertTrue("back to the main screen, closing the others", done.isFinishing());
    }

    @Test
    public void blackListSearchesAndUnblocks() {
        String phone = Ui.login();
        String one = otherUser(null), two = otherUser(null);
        Ui.state().block(phone, one);
        Ui.state().block(phone, two);
        // Together with one and two this blocks 11 users, more than the first page holds.
        for (int i = 0; i < 9; i++) {
            Ui.state().block(phone, otherUser(null));
        }
        BlackListActivity a = open(BlackListActivity.class, null);
        assertTrue(Ui.texts(root(a)).containsAll(List.of("骑友" + one.substring(7), "骑友" + two.substring(7))));
        // the second page, then a new search: it starts again from the first page
        RecyclerView rows = a.findViewById(com.ixvera.hengjiang.settings.R.id.rv_content);
        ((SmartRefreshLayout) a.findViewById(com.ixvera.hengjiang.settings.R.id.srl_refresh)).autoLoadMore();
        Ui.wait(1000);
        // After loading more, all 11 blocked users are in the list.
        assertEquals(11, rows.getAdapter().getItemCount());

        EditText search = a.findViewById(com.ixvera.hengjiang.settings.R.id.ed_black_search);
        search.setText("骑友" + two.substring(7));
        // The search runs on the keyboard's search action, not on each typed character.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.wait(1000);
        View list = a.findViewById(com.ixvera.hengjiang.settings.R.id.rv_content);
        assertTrue(Ui.texts(list).contains("骑友" + two.substring(7)));
        assertFalse(Ui.texts(list).contains("骑友" + one.substring(7)));
        // A new search replaces the paged list and starts again from the first page, holding only
        // the match.
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(list, "移除");
        Ui.wait(600);
        assertFalse(Ui.texts(list).contains("骑友" + two.substring(7)));
        JsonObject q = new JsonObject();
        q.addProperty("keywords", "");
        // An empty keyword lists all blocked users: 11 minus the one removed.
        assertEquals(10, data("/api/m3868/644104445599e", q).getAsJsonArray("data").size());
    }

    @Test
    public void languageServiceWelcomeAndDemoScreensOpen() {
        Ui.login();
        LanguageLikeActivity lang = open(LanguageLikeActivity.class, null);
        // Confirming before any language is chosen leaves the screen open.
        tap(root(lang), "确定");
        assertFalse(lang.isFinishing());
        tap(root(lang), "English");
        tap(root(lang), "français");
        List<String> shown = new ArrayList<>();
        ViewGroup list = lang.findViewById(com.ixvera.hengjiang.settings.R.id.rcv_language);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(com.ixvera.hengjiang.settings.R.id.iv_language_select).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) row.findViewById(com.ixvera.hengjiang.settings.R.id.tv_language_name)).getText().toString());
            }
        }
        // Selection is single choice: only the last tapped row shows its check mark.
        assertEquals(List.of("français"), shown);
        tap(root(lang), "确定");
        assertTrue(lang.isFinishing());
        // Confirming applies the chosen locale to the application's resources.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        assertTrue(Ui.texts(root(open(ServiceWelcomeActivity.class, null))).contains("设置客服欢迎语"));

        // The demo fragment's close button shows a toast with its own label.
        View demo = attach("/main/demo").getView();
        tap(demo, "关闭");
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());
    }
}
