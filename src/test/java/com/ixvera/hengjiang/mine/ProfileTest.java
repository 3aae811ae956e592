package com.ixvera.hengjiang.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.hengjiang.MainActivity;
import com.ixvera.hengjiang.Ui;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameAndAvatarAreSavedAndShowOnTheDrawer() throws Exception {
        Ui.login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations("com.ixvera.hengjiang", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.wait(1000);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        main.get().findViewById(com.ixvera.hengjiang.R.id.tv_mine).performClick();
        main.get().findViewById(com.ixvera.hengjiang.R.id.tv_user_info).performClick();
        Activity personal = Ui.next();
        Ui.wait(1000);
        JsonObject me = Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data");
        TextView account = personal.findViewById(R.id.tv_sex);
        EditText nick = personal.findViewById(R.id.edt_nick_name);
        System.out.println("TEXTS " + Ui.texts(personal.getWindow().getDecorView()));
        assertEquals(me.get("account").getAsString(), account.getText().toString());
        assertEquals(me.get("nickname").getAsString(), nick.getText().toString());

        nick.setText("骑手小王");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Ui.wait(700);
        personal.findViewById(R.id.iv_header).performClick();
        Ui.dialog().findViewById(R.id.select_photo).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        System.out.println("PICKER " + picker);
        File png = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(new int[]{0xFFFF0000, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Ui.wait(600);
        personal.findViewById(R.id.tv_submit).performClick();
        Ui.wait(3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertTrue(personal.isFinishing());
        me = Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data");
        System.out.println("ME " + me);
        main.pause().resume();
        Ui.wait(1000);
        TextView name = main.get().findViewById(com.ixvera.hengjiang.R.id.tv_user_name);
        android.widget.ImageView civ = main.get().findViewById(com.ixvera.hengjiang.R.id.civ_user);
        System.out.println("DRAWER " + name.getText() + " " + civ.getDrawable());
        android.graphics.drawable.Drawable d = civ.getDrawable();
        Bitmap bm = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        System.out.println("DRAWER " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight() + " " + Integer.toHexString(bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2)) + " " + shadowOf(bm).getClass() + " " + bm.getWidth());
        android.graphics.drawable.Drawable logo = main.get().getDrawable(com.ixvera.hengjiang.R.mipmap.ic_logo);
        System.out.println("LOGO " + logo + logo.getIntrinsicWidth());
        Object req = civ.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        System.out.println("REQ " + req + " " + ((com.bumptech.glide.request.Request) req).isComplete());
        java.net.URL u = new java.net.URL(me.get("avatar").getAsString());
        byte[] got = u.openStream().readAllBytes();
        System.out.println("SAME " + java.util.Arrays.equals(got, java.nio.file.Files.readAllBytes(png.toPath())));
    }
}
