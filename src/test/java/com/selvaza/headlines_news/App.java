package com.selvaza.headlines_news;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.selvaza.headlines_news.network.OkHttpHelper;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        return signIn(PHONE);
    }

    /** Signs in as the seeded user of that phone (password 123456) on the login screen. */
    public static MainActivity signIn(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, PASSWORD);
        tap(login, R.id.login_bt);
        return next(login);
    }

    /** Taps the item with the text in the bottom list dialog showing last. */
    public static void choose(String item) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.dialog_tv);
            if (item.contentEquals(text.getText())) {
                tap(text);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps the positive button of the dialog showing last. */
    public static void positive() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A photo to pick: a small PNG in the app's cache. */
    public static File photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Hands the screen the files picked, as the photo picker it started would. */
    public static void picked(Activity screen, File... files) {
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            media.add(item);
        }
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle();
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
