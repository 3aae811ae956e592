package com.ixvera.hengjiang.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.hengjiang.Ui;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Test
    public void explore() throws Exception {
        Ui.login();
        Application app = RuntimeEnvironment.getApplication();
        Activity help = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        Ui.wait(1000);
        System.out.println("HELP " + Ui.texts(help.getWindow().getDecorView()));
        RecyclerView rv = help.findViewById(R.id.rv_question);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity q = Ui.next();
        System.out.println("Q " + Ui.texts(q.getWindow().getDecorView()));
        Ui.wait(600);
        q.findViewById(R.id.ll_feed).performClick();
        Activity fb = Ui.next();
        Ui.wait(1000);
        System.out.println("FB " + fb.getClass() + Ui.texts(fb.getWindow().getDecorView()));
        EditText content = fb.findViewById(R.id.edt_content);
        content.setText("地图卡顿");
        ((EditText) fb.findViewById(R.id.edt_phone)).setText("a@b.cn");
        RecyclerView types = fb.findViewById(R.id.rlv_type);
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        Ui.wait(200);
        RecyclerView imgs = fb.findViewById(R.id.iv_select);
        Ui.wait(700);
        imgs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        System.out.println("PICKER " + picker + " " + shadowOf(app).getNextStartedActivityForResult());
        File png = new File(app.getCacheDir(), "fb.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(fb).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Ui.wait(600);
        System.out.println("FB2 " + Ui.texts(fb.getWindow().getDecorView()));
        fb.findViewById(R.id.tv_submit).performClick();
        Ui.wait(3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + fb.isFinishing());
        Activity fb2 = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Ui.wait(1000);
        fb2.findViewById(R.id.right_title).performClick();
        Activity rec = Ui.next();
        Ui.wait(1000);
        System.out.println("REC " + rec.getClass() + Ui.texts(rec.getWindow().getDecorView()));
    }
}
