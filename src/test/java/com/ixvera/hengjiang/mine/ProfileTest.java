/*
 * Drives PersonalActivity, the profile editor, against the backend reached through Ui, and checks
 * what was saved by reading the user record back with me(). Avatar selection is simulated end to
 * end: a consent dialog, the all-files-access settings page, and then the image picker, whose
 * result intent is built with PictureSelector. Generated images and raw files are written to the
 * app cache dir so that the upload size limit can be hit on purpose. The first test also follows
 * the change back to MainActivity's drawer, including the Glide request that loads the new avatar.
 */
package com.ixvera.hengjiang.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.MainActivity;
import com.ixvera.hengjiang.Ui;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PersonalActivity and the drawer that shows the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    private static JsonObject me() {
        // Returns the data object of the me response. Each call asks the server again, so the
        // result reflects the saved state at that moment.
        return Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data");
    }

    private static String text(Activity a, int id) {
        // Casting to TextView also covers EditText, so this reads the nickname field as well as
        // plain labels.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the avatar and picks 相册 with storage not yet allowed: 温馨提示 → 授权 → the all-files-access page, where
     * the user switches it on → the picker; hands back the file as PictureSelector does after its crop step.
     */
    private void pickAvatar(Activity personal, File file) {
        Ui.wait(700);
        personal.findViewById(R.id.iv_header).performClick();
        Ui.dialog().findViewById(R.id.select_photo).performClick();
        Dialog prompt = Ui.dialog();
        assertEquals("使用相册功能需要获取储存权限,是否授权",
            ((TextView) prompt.findViewById(com.ixvera.hengjiang.base.R.id.txt_tips)).getText().toString());
        // btn_right accepts the prompt, after which the activity starts the system page for
        // all-files access rather than a runtime permission dialog.
        prompt.findViewById(com.ixvera.hengjiang.base.R.id.btn_right).performClick();
        Ui.wait(300);
        ShadowActivity.IntentForResult page = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.getAction());
        // The permission is granted before the result is delivered, as the user would switch it on
        // in that page, so the activity finds it granted when the result arrives.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(personal).receiveResult(page.intent, Activity.RESULT_OK, null);
        Ui.wait(300);
        ShadowActivity.IntentForResult picker = shadowOf(personal).getNextStartedActivityForResult();
        // The picker is started for a result with request code 100, and the result below is sent
        // back through that same intent.
        assertEquals(100, picker.requestCode);
        LocalMedia media = LocalMedia.generateLocalMedia(app, file.getAbsolutePath());
        // Marking the media as cut, with cutPath set to the same file, mirrors PictureSelector's
        // output after its crop step. The first test relies on this when it expects the uploaded
        // bytes to equal the file.
        media.setCut(true);
        media.setCutPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        shadowOf(personal).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Removes the settings-page and picker intents from the app's queue, so that later
        // started-activity checks only see what follows.
        shadowOf(app).clearNextStartedActivities();
    }

    /** A real PNG of noise, side x side pixels. */
    private File png(String name, int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with side makes the pixels, and so the file's bytes, the same on every run for a
        // given size.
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

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with size makes the content repeatable. These bytes are not an image; only the
        // file length matters to the test that uses them.
        new Random(size).nextBytes(bytes);
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void newNicknameAndAvatarAreSavedAndShowOnTheDrawer() throws Exception {
        Ui.login();
        // Marks the app as ignoring battery optimizations before MainActivity is started.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations("com.ixvera.hengjiang", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        // Clears activities started during MainActivity's startup, so the next activity read below
        // is the one opened by the two taps.
        shadowOf(app).clearNextStartedActivities();
        main.get().findViewById(com.ixvera.hengjiang.R.id.tv_mine).performClick();
        main.get().findViewById(com.ixvera.hengjiang.R.id.tv_user_info).performClick();
        Activity personal = Ui.next();
        assertTrue(String.valueOf(personal), personal instanceof PersonalActivity);
        Ui.settle();
        JsonObject before = me();
        // Values loaded when the screen opens are compared with the server record fetched
        // afterwards.
        assertEquals(before.get("account").getAsString(), text(personal, R.id.tv_sex));
        assertEquals(before.get("nickname").getAsString(), text(personal, R.id.edt_nick_name));

        ((EditText) personal.findViewById(R.id.edt_nick_name)).setText("西湖骑手");
        File avatar = png("avatar.png", 80);
        pickAvatar(personal, avatar);
        Ui.wait(600);
        personal.findViewById(R.id.tv_submit).performClick();
        // Polls at most 50 times, 100 apiece, and leaves early once the activity is finishing,
        // because the save is not done when the click returns.
        for (int i = 0; i < 50 && !personal.isFinishing(); i++) {
            Ui.wait(100);
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(personal.isFinishing());

        JsonObject after = me();
        assertEquals("西湖骑手", after.get("nickname").getAsString());
        String url = after.get("avatar").getAsString();
        // The server must serve the uploaded file at the avatar URL byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(avatar.toPath()), in.readAllBytes());
        }

        // back on the home screen: the drawer shows the new name and loads the new avatar
        main.pause().resume();
        Ui.settle();
        Ui.wait(500);
        assertEquals("西湖骑手", text(main.get(), com.ixvera.hengjiang.R.id.tv_user_name));
        assertEquals("用户号:" + after.get("account").getAsString(), text(main.get(), com.ixvera.hengjiang.R.id.tv_userId));
        ImageView drawerAvatar = main.get().findViewById(com.ixvera.hengjiang.R.id.civ_user);
        // Glide keeps an ImageView's current request under this tag. Requiring "model=" followed
        // by the URL and a comma ensures the request was built from exactly that URL, not from a
        // longer one that starts the same way.
        Request load = (Request) drawerAvatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(load), load.toString().contains("model=" + url + ","));
        // This uses the same bounded polling as above; the load counts only once the request
        // reports complete.
        for (int i = 0; i < 50 && !load.isComplete(); i++) {
            Ui.wait(100);
        }
        assertTrue(load.isComplete());
    }

    @Test
    public void emptyNicknameAndOversizedAvatarAreRefused() throws Exception {
        Ui.login();
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Ui.settle();
        String nickname = me().get("nickname").getAsString();

        ((EditText) personal.findViewById(R.id.edt_nick_name)).setText("   ");
        // A nickname made only of spaces counts as empty.
        personal.findViewById(R.id.tv_submit).performClick();
        Ui.settle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(personal.isFinishing());
        // The server nickname is unchanged, so nothing was saved.
        assertEquals(nickname, me().get("nickname").getAsString());

        // a picture over 2 MB is turned away and the saved profile keeps no avatar
        pickAvatar(personal, file("big.jpg", 2 * 1024 * 1024 + 2048));
        assertEquals("请上传2M以内图片", ShadowToast.getTextOfLatestToast());
        ((EditText) personal.findViewById(R.id.edt_nick_name)).setText("新名字");
        Ui.wait(600);
        // The nickname alone is submitted; the refused picture is not part of this save.
        personal.findViewById(R.id.tv_submit).performClick();
        Ui.settle();
        assertTrue(personal.isFinishing());
        JsonObject after = me();
        assertEquals("新名字", after.get("nickname").getAsString());
        JsonElement avatar = after.get("avatar");
        // The avatar stays JSON null because the oversized file was never uploaded.
        assertTrue(String.valueOf(avatar), avatar.isJsonNull());
    }
}
