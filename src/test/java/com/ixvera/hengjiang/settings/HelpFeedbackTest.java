/*
 * Covers HelperCenterActivity, QuestionDetailActivity, FeedBackActivity in both feedback and
 * report modes, and FeedbackRecordActicity, each started under Robolectric with a logged-in user.
 * Expected texts are taken from the backend's paged records where possible, so the checks follow
 * whatever data the server holds. Images are attached through pick(), which taps the grid's "+"
 * cell and sends a PictureSelector result back. Each submission is confirmed by reading the
 * feedback page afterwards. A reply is added through Ui.state() between two submissions to check
 * how answered and unanswered records differ in the list.
 */
package com.ixvera.hengjiang.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.Ui;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help pages, feedback and its record, report mode. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // This overload searches the activity's whole window through its decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static View row(Activity a, int list, int position) {
        // Rows must already be bound: findViewHolderForAdapterPosition returns null for a position
        // off screen, and the itemView access would then throw.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonArray records(String path) {
        // Posts an empty body to a paged endpoint and returns data.records.
        return Ui.post(path, new JsonObject()).getAsJsonObject("data").getAsJsonArray("records");
    }

    /** A real PNG of noise, about 5 KB (the picker grid turns away files under 1 KB as damaged). */
    private File png(String name, int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with side gives the same file for each size. 40 × 40 random RGB pixels are 4,800
        // bytes of raw data, which hardly compresses, so the PNG stays above 1 KB.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File f = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", f);
        return f;
    }

    /** Taps the "+" cell of the image grid and hands back the file as PictureSelector does. */
    private void pick(Activity a, File file) {
        Ui.wait(700);
        RecyclerView grid = a.findViewById(R.id.iv_select);
        // The "+" cell is the last adapter position. With no images added, itemCount is 1, so
        // position 0 is the "+".
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(app, file.getAbsolutePath())));
        // The result goes back on the picker's own intent, in the form the activity would receive
        // from PictureSelector.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Drops the picker intent so that later started-activity checks only see newer activities.
        shadowOf(app).clearNextStartedActivities();
        Ui.wait(100);
    }

    private static List<String> gridTexts(Activity a) {
        return Ui.texts(a.findViewById(R.id.iv_select));
    }

    private static void waitFinished(Activity a) {
        // Polls at most 50 times, 100 apiece, and stops as soon as the activity is finishing.
        for (int i = 0; i < 50 && !a.isFinishing(); i++) {
            Ui.wait(100);
        }
    }

    @Test
    public void helpPagesOpenTheirAnswerAndFeedback() {
        Ui.login();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_feed_back).performClick();
        Activity help = Ui.next();
        assertTrue(String.valueOf(help), help instanceof HelperCenterActivity);
        Ui.settle();
        JsonArray pages = records("/app-api/help/help/page");
        // Row i must show record i's title, so the list keeps the server's order.
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(pages.get(i).getAsJsonObject().get("title").getAsString(),
                    text(row(help, R.id.rv_question, i), R.id.tv_question_name));
        }

        row(help, R.id.rv_question, 1).performClick();
        Activity detail = Ui.next();
        assertTrue(String.valueOf(detail), detail instanceof QuestionDetailActivity);
        JsonObject page = pages.get(1).getAsJsonObject();
        assertEquals(page.get("title").getAsString(), text(detail, R.id.tv_question_title));
        String answer = text(detail, R.id.tv_question_content);
        // The detail shows the answer rendered from HTML, so it is compared with Html.fromHtml of
        // the raw content, and no literal <p> tag may remain.
        assertEquals(Html.fromHtml(page.get("content").getAsString()).toString(), answer);
        assertFalse(answer, answer.contains("<p>"));

        Ui.wait(600);
        detail.findViewById(R.id.ll_feed).performClick();
        // The detail page and the help list each have their own link to FeedBackActivity.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Ui.wait(600);
        help.findViewById(R.id.ll_feed).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithTypeContactAndImageAndListedWithTheReply() throws Exception {
        Ui.login();
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Ui.settle();
        List<String> types = Ui.texts(feedback.findViewById(R.id.rlv_type));
        // The four types appear in this order, so position 2 picks 定位问题.
        assertEquals(Arrays.asList("功能异常", "产品建议", "定位问题", "其他"), types);
        row(feedback, R.id.rlv_type, 2).performClick();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("隧道里地图不刷新");
        // The counter shows characters typed against the 300 limit; the content is 8 characters
        // long, giving 8/300.
        assertEquals("8/300", text(feedback, R.id.tv_content_length));
        ((EditText) feedback.findViewById(R.id.edt_phone)).setText("rider@example.com");
        File image = png("shot.png", 40);
        pick(feedback, image);

        Ui.wait(600);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFinished(feedback);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // With a single submission, this is the first and only record.
        JsonObject sent = records("/app-api/user/user-feedback/page").get(0).getAsJsonObject();
        assertEquals("隧道里地图不刷新", sent.get("content").getAsString());
        assertEquals("rider@example.com", sent.get("contact").getAsString());
        assertEquals("定位问题", sent.get("feedbackType").getAsString());
        // imgUrls holds one URL because one image was attached, and the file served there must
        // match the upload byte for byte.
        try (InputStream in = new URL(sent.get("imgUrls").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }

        // the operator answers it; a later one with text only stays unanswered
        Ui.state().replyFeedback(sent.get("id").getAsString(), "已修复，请更新后再试");
        JsonObject later = new JsonObject();
        later.addProperty("content", "希望增加夜间模式");
        later.addProperty("feedbackType", "2");
        // feedbackType "2" is expected to show as 产品建议 in the record list below.
        Ui.post("/app-api/user/user-feedback/add", later);

        Activity again = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // In normal mode right_title reads 反馈记录 and opens the record list.
        assertEquals("反馈记录", text(again, R.id.right_title));
        Ui.wait(600);
        again.findViewById(R.id.right_title).performClick();
        Activity record = Ui.next();
        assertTrue(String.valueOf(record), record instanceof FeedbackRecordActicity);
        Ui.settle();
        Ui.wait(300);
        // Row 0 is the later, unanswered record, so the list shows the newest first. With no reply
        // and no contact sent, it has neither a reply block nor a contact line.
        List<String> unanswered = Ui.texts(row(record, R.id.rv_content, 0));
        assertTrue(unanswered.toString(), unanswered.contains("希望增加夜间模式") && unanswered.contains("反馈类型：产品建议"));
        assertFalse(unanswered.toString(), unanswered.contains("平台回复") || unanswered.toString().contains("联系方式"));
        View answered = row(record, R.id.rv_content, 1);
        List<String> texts = Ui.texts(answered);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("隧道里地图不刷新", "联系方式：rider@example.com",
                "反馈类型：定位问题", "平台回复", "已修复，请更新后再试")));
        // ngv_view, the image grid in the row, is visible for the record that was sent with an
        // image.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.ngv_view).getVisibility());
    }

    @Test
    public void feedbackChecksItsInput() throws Exception {
        Ui.login();
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Ui.settle();
        EditText content = feedback.findViewById(R.id.edt_content);
        // Content made only of spaces counts as empty, and the page still has zero records
        // afterwards.
        content.setText("   ");
        feedback.findViewById(R.id.tv_submit).performClick();
        Ui.settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(0, records("/app-api/user/user-feedback/page").size());

        char[] long350 = new char[350];
        Arrays.fill(long350, '长');
        content.setText(new String(long350));
        // The field keeps 300 of the 350 characters, and the counter reads 300/300.
        assertEquals(300, content.length());
        assertEquals("300/300", text(feedback, R.id.tv_content_length));

        // a picture under 1 KB counts as damaged and is not added
        File tiny = new File(app.getCacheDir(), "tiny.png");
        // 100 zero bytes fall under the 1 KB threshold, so the picked file is refused with a toast
        // and the grid still holds only the "+".
        Files.write(tiny.toPath(), new byte[100]);
        pick(feedback, tiny);
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("+"), gridTexts(feedback));

        // with no type tapped, the first one (preselected) is sent, without contact or images
        content.setText("好用");
        Ui.wait(600);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFinished(feedback);
        JsonObject sent = records("/app-api/user/user-feedback/page").get(0).getAsJsonObject();
        // With no type tapped, the first one, 功能异常, is sent. With no contact and no image, both of
        // those fields are JSON null.
        assertEquals("功能异常", sent.get("feedbackType").getAsString());
        assertTrue(sent.get("contact").isJsonNull() && sent.get("imgUrls").isJsonNull());
    }

    @Test
    public void reportModeLoadsReportTypesAndSendsAReport() throws Exception {
        Ui.login();
        // type 1 switches the screen to report mode, as the texts checked below show; the id extra
        // is passed as given.
        Intent intent = new Intent(app, FeedBackActivity.class).putExtra("type", 1).putExtra("id", "701");
        Activity report = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        Ui.settle();
        List<String> shown = Ui.texts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("举报", "举报类型", "色情低俗", "违法违规", "虚假信息", "其他", "举报内容")));
        assertFalse(shown.toString(), shown.contains("反馈记录"));

        report.findViewById(R.id.tv_submit).performClick();
        // With nothing filled in, the content check is the one that fails and sets the toast.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        row(report, R.id.rlv_type, 1).performClick();
        ((EditText) report.findViewById(R.id.edt_content)).setText("发布虚假骑行活动");
        Ui.wait(600);
        report.findViewById(R.id.tv_submit).performClick();
        // With a type and content set, a report still needs an image, which normal feedback does
        // not.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        pick(report, png("proof.png", 40));
        Ui.wait(600);
        report.findViewById(R.id.tv_submit).performClick();
        waitFinished(report);
        assertEquals("举报成功，我们会在24小时之内完成处理", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
