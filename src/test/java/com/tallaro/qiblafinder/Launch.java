/*
 * Resolves the launcher intent from the package manager and builds that activity. It then advances
 * the main looper five seconds and follows at most one activity that the first one started.
 * Finally it walks the decor view, printing the non-empty text of shown TextViews, and draws the
 * root view into a PNG. start takes each activity to the resumed state and drains the looper;
 * printText recurses depth-first through view groups.
 */
package com.tallaro.qiblafinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: mvn -B test -Dtest=Launch. Opens the manifest's launcher
 * activity, lets the splash's 5 s pass, then prints the activity on screen and its visible text
 * and saves a screenshot of it as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Activity screen = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        // idleFor runs every task due within the next five seconds of simulated time, which covers
        // a delayed switch away from the launcher screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed; if nothing was started, the launcher activity itself is
        // described.
        if (next != null) {
            screen = start(next);
        }
        System.out.println("On screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printText(root);
        // createBitmap rejects a zero width or height, so the decor view must have been laid out
        // by setup. Native graphics mode is what makes draw produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality value has no effect; the target directory must exist
            // under the working directory.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class is loaded by name and checked to
        // be an Activity before Robolectric builds it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible; the idle then runs whatever
        // those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printText(View view) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
