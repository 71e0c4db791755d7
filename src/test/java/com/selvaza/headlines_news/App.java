package com.selvaza.headlines_news;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvaza.headlines_news.network.OkHttpHelper;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Dispatcher;

/**
 * What a user does in the tests: opens a screen as the app opens it, types, taps, and follows the
 * screen a tap opens; between steps the stand-in's replies are let in.
 */
public final class App {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private App() {
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the activity started last, started as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        view.performClick();
        settle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets time pass on the main thread, e.g. a splash delay. */
    public static void later(Duration duration) {
        shadowOf(getMainLooper()).idleFor(duration);
        settle();
    }

    /** Signs in as the seeded user on the login screen, and returns the main screen it opens. */
    public static MainActivity signIn() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.pwd_et, PASSWORD);
        tap(login, R.id.login_bt);
        return next(login);
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    public static void settle() {
        Dispatcher dispatcher = OkHttpHelper.getOkHttpClient(false).dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the stand-in did not answer in time");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
