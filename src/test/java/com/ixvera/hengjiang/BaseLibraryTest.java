/*
 * Robolectric tests of the com.ixvera.base classes as the app's screens use them: activity
 * start-up order, text widgets, the rating bar, EventBus lifetime, input checks and the image
 * picker grid. Most tests build real activities with Robolectric, some after Ui.login or
 * Ui.backend have set up a signed-in user or a server. Ui.wait lets posted work run. Widgets
 * without a screen are hosted in a bare Activity or drawn onto a shadow Canvas, whose description
 * lists the drawables that were drawn.
 */
package com.ixvera.hengjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.base.widget.TabView;
import com.ixvera.hengjiang.activity.MapActivity;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.widget.RatingBar;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.settings.FeedBackActivity;
import com.ixvera.hengjiang.settings.QuestionDetailActivity;
import com.ixvera.hengjiang.settings.bean.QuestionBean;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Rules of the in-house base library (com.ixvera.base.*) that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** QuickActivity: content view (binding root or layout id) and intent/bundle data come before initViewsAndEvents. */
    @Test
    public void screenHasItsViewAndExtrasWhenItInitialises() {
        QuestionBean q = new QuestionBean();
        q.title = "如何发起骑行";
        q.content = "<b>点击</b>发起";
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
            new Intent(app, QuestionDetailActivity.class).putExtra("Question", q)).setup().get();
        assertEquals("问题详情", text(detail, R.id.center_title));
        assertEquals("如何发起骑行", text(detail, com.ixvera.hengjiang.settings.R.id.tv_question_title));
        // The content's HTML is rendered to styled text, so "<b>点击</b>发起" is read back without its
        // tags as "点击发起".
        assertEquals("点击发起", text(detail, com.ixvera.hengjiang.settings.R.id.tv_question_content));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
            new Intent(app, WebViewActivity.class).putExtra("title", "用户协议").putExtra("link", "http://127.0.0.1/agreement")).setup().get();
        assertEquals("用户协议", text(web, R.id.center_title));

        // A download no installed app opens leaves the page open.
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), Robolectric throws when startActivity finds no handler, so
        // the page staying open shows the listener copes with a blob: PDF link that no app opens.
        shadowOf((WebView) web.findViewById(R.id.web_view)).getDownloadListener()
            .onDownloadStart("blob:http://127.0.0.1/report.pdf", "", "", "application/pdf", 0);
        assertFalse(web.isFinishing());
    }

    /** SDAdaptiveTextView wraps each line to the free width and keeps the given breaks; TabView works from every constructor. */
    @Test
    public void widgetsShowTheirText() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SDAdaptiveTextView adaptive = new SDAdaptiveTextView(a);
        // A fixed 200-pixel width gives the text view a known width to wrap against.
        a.setContentView(adaptive, new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        adaptive.setAdaptiveText("第一行\n第二行");
        Ui.wait(100);
        assertEquals("第一行\n第二行", adaptive.getText().toString());
        // 150 pixels of padding on each side exceeds the 200-pixel width and leaves no room for
        // two characters, so "骑行" is broken into one character per line.
        adaptive.setPadding(150, 0, 150, 0);
        adaptive.setAdaptiveText("骑行");
        Ui.wait(100);
        assertEquals("骑\n行", adaptive.getText().toString());

        // The four-argument constructor with a null attribute set shows that TabView needs no XML
        // attributes.
        TabView tab = new TabView(a, null, 0, 0);
        tab.setData("全部", true);
        assertTrue(Ui.texts(tab).contains("全部"));
    }

    /** RatingBar in half-star mode shows a whole starting value as whole stars. */
    @Test
    public void ratingBarShowsWholeStart() {
        // starIsFull false puts the bar in half-star mode and selectedNumber 3 starts it at three;
        // each star state gets its own drawable so they can be told apart in the canvas
        // description.
        RatingBar bar = new RatingBar(app, Robolectric.buildAttributeSet()
            .addAttribute(com.ixvera.hengjiang.base.R.attr.starEmptyRes, "@mipmap/ic_check_unselect_gray")
            .addAttribute(com.ixvera.hengjiang.base.R.attr.starSelectedRes, "@mipmap/ic_check_selected")
            .addAttribute(com.ixvera.hengjiang.base.R.attr.starHalfRes, "@mipmap/switch_checked")
            .addAttribute(com.ixvera.hengjiang.base.R.attr.selectedNumber, "3")
            .addAttribute(com.ixvera.hengjiang.base.R.attr.starIsFull, "false").build());
        Canvas canvas = new Canvas(Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        String drawn = shadowOf(canvas).getDescription();
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence of the name, even one at the very end: exactly three full stars.
        assertEquals(drawn, 3, drawn.split("ic_check_selected", -1).length - 1);
        assertFalse(drawn, drawn.contains("switch_checked"));
    }

    /** QuickActivity registers a screen with EventBus while it lives; a closed screen is let go. */
    @Test
    public void screenIsOnEventBusWhileItLives() {
        Ui.login();
        JsonObject launch = new JsonObject();
        launch.addProperty("groupName", "夜骑");
        // The cypher from one backend call is fed into launchTalkback, whose data becomes the
        // GroupInfoModel that MapActivity receives as its "data" extra.
        launch.addProperty("groupCypher", Ui.post("/app-api/user/group/getGroupCypher", new JsonObject()).get("data").getAsString());
        GroupInfoModel group = new Gson().fromJson(Ui.post("/app-api/user/group/launchTalkback", launch).get("data"), GroupInfoModel.class);
        ActivityController<MapActivity> c = Robolectric.buildActivity(MapActivity.class,
            new Intent(app, MapActivity.class).putExtra("data", group)).setup();
        MapActivity map = c.get();
        // Gives the screen time to finish its start-up work before registration is checked.
        Ui.wait(500);
        assertTrue(EventBus.getDefault().isRegistered(map));
        // Runs the lifecycle on to onDestroy, after which the screen must no longer be registered,
        // so EventBus stops holding it.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(map));
    }

    /** InputCheckUtil as the password and phone screens use it. */
    @Test
    public void passwordAndPhoneChecks() {
        // By these cases a passing password has 6 to 12 characters with at least one letter and
        // one digit and nothing else: "ab123" (5) and "abc1234567890" (13) fail while
        // "A1b2C3d4E5f6" (12) passes, and letters only, digits only, symbols, spaces or other
        // scripts fail.
        for (String good : new String[] {"abc123", "A1b2C3d4E5f6", "123456a"}) {
            assertTrue(good, InputCheckUtil.isLetterDigit(good));
        }
        for (String bad : new String[] {null, "", "abcdef", "123456", "ab123", "abc1234567890", "abc12!", "abc 123", "密码abc123"}) {
            assertFalse(bad, InputCheckUtil.isLetterDigit(bad));
        }
        // By these cases a valid phone number is 11 digits starting with 1, and a second digit of
        // 2 is refused; 10 or 12 digits, a letter, a +86 prefix, null and empty all fail.
        for (String good : new String[] {"13800138000", "19912345678"}) {
            assertTrue(good, InputCheckUtil.checkPhoneNum(good));
        }
        for (String bad : new String[] {null, "", "12800138000", "1380013800", "138001380001", "1380013800a", "+8613800138"}) {
            assertFalse(bad, InputCheckUtil.checkPhoneNum(bad));
        }
    }

    /**
     * Writes a size by size PNG into the cache dir; size 0 writes nothing and leaves an empty
     * file, which the grid treats as damaged.
     */
    private File image(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (size > 0) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return f;
    }

    /** The feedback image grid: "+" opens the picker under its request code; only that code's result adds the picks (a damaged one is refused). */
    @Test
    public void selectorViewHandsBackPickedImages() throws Exception {
        Ui.backend();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        CustomSelectImageView grid = feedback.findViewById(com.ixvera.hengjiang.settings.R.id.iv_select);
        // Lets the grid lay out its add cell, the first child, before that cell is clicked.
        Ui.wait(700);
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        // The grid starts the picker through the activity with request code 101.
        assertEquals(101, picker.requestCode);
        // Four picks with the empty one third: the damaged pick and the one after it are dropped,
        // which leaves a and b.
        File a = image("a.png", 200), b = image("b.png", 200), broken = image("c.png", 0), late = image("d.png", 200);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : new File[] {a, b, broken, late}) {
            picked.add(LocalMedia.generateLocalMedia(app, f.getAbsolutePath()));
        }
        Intent result = PictureSelector.putIntentResult(picked);
        // Delivered straight to the grid under PictureConfig.CHOOSE_REQUEST, which is not the 101
        // the grid used, so the result must be ignored and the list stays empty.
        grid.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, result);
        assertTrue(grid.getSelectsImageList().isEmpty());
        // receiveResult routes the same result through the activity under the picker's own request
        // code, and from there it reaches the grid.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, result);
        Ui.wait(300);
        assertEquals(Arrays.asList(a.getAbsolutePath(), b.getAbsolutePath()), grid.getSelectsImageList());
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        // Two thumbnails plus the add cell.
        assertEquals(3, grid.getChildCount());
    }
}
