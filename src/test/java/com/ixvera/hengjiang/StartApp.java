package com.ixvera.hengjiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend replacement, opens the manifest's launcher activity under
 * Robolectric, lets time pass as a user would wait, then prints the screen shown and writes a PNG of it.
 * -Dstart.seconds=N sets the wait (default 8), -Dstart.png=FILE the screenshot (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Ui.backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        int seconds = Integer.getInteger("start.seconds", 8);
        for (int i = 0; i < seconds; i++) {
            Ui.wait(1000);
            screen = Ui.follow(screen);
        }
        Dialog dialog = Ui.dialog();
        View shown = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName() + (dialog != null ? " (dialog showing)" : ""));
        for (String text : Ui.texts(shown)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Ui.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
