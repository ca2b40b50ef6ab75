package com.lanvirio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.network.Config;

/**
 * Base of the tests: starts stubs/server, and lets a test wait for the answers that the screens
 * receive on other threads while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StubServer.ensureStarted();
        enableClicks();
    }

    /**
     * ButterKnife's @OnClick listeners share one static "enabled" flag that a click clears
     * until a posted runnable sets it again; a click at the end of an earlier test leaves it
     * cleared.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, letting pending answers arrive. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Opens the screen and leaves it at once, then lets the answers it asked for reach it. */
    public static void leaveBeforeAnswers(Class<? extends Activity> type, Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        c.get().finish();
        c.pause().stop().destroy();
        settle(1000);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    /** The Intent of the activity started last, taken off Robolectric's list, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Posts a form to the stand-in server, as the app does, and returns the envelope. */
    public static JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            b.add(fields[i], fields[i + 1]);
        }
        Request r = new Request.Builder().url("https://api.example/" + path).post(b.build()).build();
        String body = new OkHttpClient().newCall(r).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Logs the member in as LoginActivity does and stores the token where the screens read it. */
    public static String login(String account, String password) throws Exception {
        JsonObject o = post("token/getLoginToken", "account", account, "password", password,
                "clientInfo", "test", "clientDevice", "test");
        String token = new JsonParser().parse(o.get("msg").getAsString()).getAsJsonObject()
                .get("access_token").getAsString();
        Config.cacheToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }
}
