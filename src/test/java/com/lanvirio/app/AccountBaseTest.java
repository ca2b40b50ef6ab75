package com.lanvirio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

/** Helpers shared by the Account*Test classes (fresh members, typing, dialogs). */
public abstract class AccountBaseTest extends AppTest {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 90000000L * 10);

    /** A phone number no member has yet in this server run. */
    static String freshPhone() {
        return "16" + String.format("%09d", PHONES.incrementAndGet() % 1000000000L);
    }

    /** Registers a member through the server's own paths, as RegisterActivity does. */
    static String register(String password) throws Exception {
        String phone = freshPhone();
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        JsonObject o = post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1",
                "password", password, "securityCode", StubServer.smsCode(phone));
        if (!"success".equals(o.get("status").getAsString())) {
            throw new AssertionError(o.toString());
        }
        return phone;
    }

    static boolean canLogIn(String account, String password) throws Exception {
        return "success".equals(post("token/getLoginToken", "account", account, "password", password,
                "clientInfo", "test", "clientDevice", "test").get("status").getAsString());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The toast shown right now (by a check made on the click itself); then forgets it. */
    static void toastNow(String text) {
        org.junit.Assert.assertEquals(text, toast());
        ShadowToast.reset();
    }

    /** Waits for the toast, then forgets it so that the next wait needs a new one. */
    static void waitToast(final String text) throws Exception {
        waitFor(() -> text.equals(toast()));
        ShadowToast.reset();
    }

    /** Waits until the app starts an activity of the given class (skipping others) and returns its intent. */
    static Intent waitStarted(final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = nextStarted();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
                i = nextStarted();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** All texts shown inside a view, joined by "|". */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Waits for a showing dialog whose texts contain the given text. */
    static Dialog waitDialog(final String text) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the button with the given text in the dialog. */
    static void clickButton(Dialog d, String text) {
        click(d.getWindow().getDecorView(), text);
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
