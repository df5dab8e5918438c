package com.zalnomex.xmind;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Runs each test against the server stand-in, with fresh seed data; helpers act as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    private static StubServer server;
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static int logMark;
    private static final java.util.List<ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    @Before
    public void standIn() {
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }, true));
            server = StubServer.start(0);
        } else {
            Db.reset();
        }
        StubServer.useAsProxy(server);
        synchronized (LOG) {
            logMark = LOG.size();
        }
    }

    /**
     * Lets the requests a test started answer within that test, then closes the screens it opened so that
     * none of them answers the next test's events. Each test starts the application anew, and it sets
     * Glide's tag id, which Glide allows only before its first load.
     */
    @org.junit.After
    public void closeTheTest() throws Exception {
        java.lang.reflect.Field service = com.liwy.easyhttp.EasyHttp.class.getDeclaredField("requestService");
        service.setAccessible(true);
        java.lang.reflect.Field client = com.liwy.easyhttp.impl.RequestService.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(service.get(com.liwy.easyhttp.EasyHttp.getInstance()))).dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        for (ActivityController<?> controller : LAUNCHED) {
            controller.close();
        }
        LAUNCHED.clear();
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** The last SMS code the stand-in logged for this phone in this test. */
    protected static String smsCode(String phone) {
        String log;
        synchronized (LOG) {
            log = new String(LOG.toByteArray(), logMark, LOG.size() - logMark, java.nio.charset.StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Logs in through LoginActivity as the staff member with this phone (one store only), as a user
     * would; afterwards screens can be launched as that staff member.
     */
    protected static void signIn(String phone) {
        com.zalnomex.xmind.ui.activity.LoginActivity login =
                launch(com.zalnomex.xmind.ui.activity.LoginActivity.class, new Intent().putExtra("isStart", true));
        type(login, com.zalnomex.staffb.R.id.et_phone, phone);
        click(login.findViewById(com.zalnomex.staffb.R.id.send_code));
        waitUntil(() -> smsCode(phone) != null);
        type(login, com.zalnomex.staffb.R.id.et_code, smsCode(phone));
        click(login.findViewById(com.zalnomex.staffb.R.id.bt_reguser));
        assertNotNull("login did not open the main screen", next(login));
    }

    /** Idles the main looper until the condition holds (answers from the stand-in arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Gives pending requests time to answer and runs what they posted. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        intent.setClassName("com.zalnomex.staffb", cls.getName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        T activity = controller.get();
        settle();
        return activity;
    }

    /** The next activity this one started, waiting for it; null when none. */
    protected static Intent next(Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return intent;
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        assertNotNull("no activity was started", intent);
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first visible view that shows exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text, laid out so that its views can be clicked. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1280));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in:\n" + texts(list));
    }

    /** Picks this item in the latest one-column picker and confirms it, as a user would. */
    protected static void pick(String item) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = find(root, android.widget.NumberPicker.class);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        click(withText(root, "确定"));
    }

    /** The first view of this type under root, or null. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** All the texts the screen shows, for checks such as contains(). */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
