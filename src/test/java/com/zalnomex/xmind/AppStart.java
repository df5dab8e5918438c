/*
 * Boots the app under Robolectric at 360x640dp xhdpi. It starts StubServer on the port from the
 * stub.port property (0 when unset) and routes the app's requests through it. It then resolves the
 * launcher activity from the package manager and follows each activity that the current one
 * starts, for up to 10 screens. For each screen it prints the class and visible texts and saves a
 * PNG; at the end it stops the server.
 */
package com.zalnomex.xmind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (see README): runs the app in its host, Robolectric, from the manifest's launcher
 * with the server stand-in running, follows where the app routes, and for each screen prints its
 * activity and visible texts and writes a PNG under target/screens. It does the host's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        StubServer.useAsProxy(server);
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers a MAIN/LAUNCHER intent within this package.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        // Stops when a screen starts nothing or after screen 10; a launcher that opens one screen,
        // which opens none, yields screens 1 and 2.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start, resume and making it visible, so its
            // views are laid out.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            show(activity, screen);
            // getNextStartedActivity removes the intent it returns; if nothing was started yet, a
            // second settle gives later delayed work time to start one.
            intent = shadowOf(activity).getNextStartedActivity();
            settle();
            if (intent == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    /** Lets the main looper run its posted and delayed work and the stand-in answer. */
    private static void settle() throws InterruptedException {
        // 20 rounds advance 4 s of looper time (20 × 200 ms) and sleep about 1 s in real time,
        // letting server replies arrive on other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[screen " + screen + "] " + activity.getClass().getName());
        System.out.println("  texts:" + texts);
        // Sized from the laid-out decor view, 720 by 1280 px at 360x640dp xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Numbered by screen and named by the activity's simple name, for example 1-Foo.png for an
        // activity class Foo.
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  png: " + out.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out and each one is added as " [text]", in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
