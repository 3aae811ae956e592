package com.ixvera.hengjiang.settings;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    @Test
    public void explore() throws Exception {
        Ui.login();
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "tiles.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        Activity s = c.get();
        System.out.println("SET " + Ui.texts(s.getWindow().getDecorView()));
        s.findViewById(R.id.tv_registration).performClick();
        Ui.settle();
        Intent web = shadowOf(app).getNextStartedActivity();
        System.out.println("WEB " + web + " " + web.getExtras());
        Ui.wait(600);
        s.findViewById(R.id.tv_privacy_policy).performClick();
        Ui.settle();
        web = shadowOf(app).getNextStartedActivity();
        System.out.println("WEB " + web + " " + web.getExtras());
        Ui.wait(600);
        s.findViewById(R.id.ll_clear_cache).performClick();
        Dialog d = Ui.dialog();
        System.out.println("DLG " + Ui.texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.btn_right).performClick();
        System.out.println("CLR " + ShadowToast.getTextOfLatestToast() + " " + ((TextView) s.findViewById(R.id.tv_clear_cache)).getText() + " " + java.util.Arrays.toString(app.getCacheDir().list()));
        Ui.wait(600);
        s.findViewById(R.id.ll_updates).performClick();
        Ui.settle();
        Ui.wait(500);
        System.out.println("UPD " + ShadowToast.getTextOfLatestToast());
        Ui.state().addVersion(2, "1.1.0", "修复已知问题", false);
        Ui.wait(600);
        s.findViewById(R.id.ll_updates).performClick();
        Ui.settle();
        Ui.wait(500);
        android.app.AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("UPD2 " + ad.isShowing() + " " + shadowOf(ad).getTitle() + " " + shadowOf(ad).getMessage());
        Ui.state().addVersion(1, "1.0.0", "首个版本", false);
        ad.dismiss();
        Ui.wait(600);
        s.findViewById(R.id.tv_about_us).performClick();
        Activity about = Ui.next();
        Ui.settle();
        System.out.println("ABOUT " + Ui.texts(about.getWindow().getDecorView()) + " " + ((ImageView) about.findViewById(R.id.iv_logo)).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        Ui.wait(600);
        s.findViewById(R.id.tv_push_setting).performClick();
        Activity push = Ui.next();
        Ui.settle();
        ImageView sw = push.findViewById(R.id.iv_switch);
        System.out.println("PUSH " + shadowOf(sw.getDrawable()).getCreatedFromResId() + " open=" + R.mipmap.ic_switch_open);
        sw.performClick();
        Ui.settle();
        System.out.println("PUSH " + shadowOf(sw.getDrawable()).getCreatedFromResId());
        com.google.gson.JsonObject b = new com.google.gson.JsonObject();
        b.addProperty("is_look", "1"); b.addProperty("type", "targeted_push");
        System.out.println("PUSHB " + Ui.post("/api/m3868/644a44ac7e26d", b));
        Ui.wait(600);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        s.findViewById(R.id.tv_notify_setting).performClick();
        ActivityController<NoticeSettingActivity> nc = Robolectric.buildActivity(NoticeSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ImageView nsw = nc.get().findViewById(R.id.iv_switch);
        System.out.println("NOTI " + shadowOf(nsw.getDrawable()).getCreatedFromResId() + " close=" + R.mipmap.ic_switch_close);
        Ui.wait(600);
        nsw.performClick();
        System.out.println("NOTI " + shadowOf(app).getNextStartedActivity());
        shadowOf(nm).setNotificationsEnabled(true);
        nc.pause().resume();
        System.out.println("NOTI " + shadowOf(nsw.getDrawable()).getCreatedFromResId());
        Ui.wait(600);
        s.findViewById(R.id.tv_permission_manage).performClick();
        Activity perm = Ui.next();
        Ui.wait(300);
        System.out.println("PERM " + Ui.texts(perm.getWindow().getDecorView()));
        RecyclerView rv = perm.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.wait(300);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(perm).getLastRequestedPermission();
        System.out.println("REQ " + (req == null ? null : java.util.Arrays.toString(req.requestedPermissions) + req.requestCode));
        shadowOf(app).grantPermissions(req.requestedPermissions);
        perm.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0, 0});
        Ui.wait(300);
        System.out.println("PERM " + Ui.texts(perm.getWindow().getDecorView()));
        Ui.wait(600);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.wait(300);
        req = shadowOf(perm).getLastRequestedPermission();
        perm.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        Ui.wait(300);
        android.app.AlertDialog pd = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("PD " + shadowOf(pd).getMessage());
        pd.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        System.out.println("PD " + shadowOf(app).getNextStartedActivity());
        Ui.wait(600);
        s.findViewById(R.id.bt_out_login).performClick();
        d = Ui.dialog();
        System.out.println("OUT " + Ui.texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.btn_right).performClick();
        Ui.wait(300);
        System.out.println("OUT " + ShadowToast.getTextOfLatestToast() + " login=" + AccountManger.getInstance().isLogin() + " " + shadowOf(app).getNextStartedActivity() + " fin=" + s.isFinishing() + " " + about.isFinishing());
    }
}
