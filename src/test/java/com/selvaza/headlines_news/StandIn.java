package com.selvaza.headlines_news;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.luck.picture.lib.tools.DoubleUtils;
import com.selvaza.headlines_news.utils.Utils;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The backend stand-in, started once and the app pointed at it before UrlConstant loads; and the
 * wait for replies under Robolectric's paused main looper.
 */
public final class StandIn {
    private static Backend backend;

    private StandIn() {
    }

    /**
     * The stand-in, started once, and back to its seed data for each caller. Each test starts the
     * app afresh, so no earlier tap counts for the app's or the photo picker's double-tap guard.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("headlines.hosts", backend.url());
        }
        backend.reset();
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        return backend;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }
}
