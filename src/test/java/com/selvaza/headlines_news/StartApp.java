package com.selvaza.headlines_news;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvaza.headlines_news.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: the backend stand-in, then the app from its launcher screen in its
 * host, with the permissions granted as a user would. It prints each screen it reaches and what
 * that screen shows. -Dstart.phone=… -Dstart.password=… signs in on the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("[start] backend stand-in at " + StandIn.backend().url());
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash is built, as a user who allowed them would have.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // If nothing is started within ten seconds, follow hands back the same screen, so the next
        // print can repeat it.
        screen = follow(screen);
        print(screen);
        String phone = System.getProperty("start.phone");
        // An absent or empty start.phone skips sign-in; a missing password is typed as empty text.
        if (phone != null && !phone.isEmpty()) {
            ((TextView) screen.findViewById(R.id.phone_et)).setText(phone);
            ((TextView) screen.findViewById(R.id.pwd_et)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.login_bt).performClick();
            // An effectively final copy for the lambda, since screen is reassigned below.
            Activity signedIn = screen;
            // Peeking leaves the started intent queued, so follow can still take it; a finishing
            // login that starts nothing also ends the wait.
            StandIn.waitFor(() -> shadowOf(signedIn).peekNextStartedActivity() != null || signedIn.isFinishing());
            screen = follow(signedIn);
            print(screen);
        }
    }

    /** Runs the screen's delayed work and starts the screen it opens. */
    private static Activity follow(Activity from) {
        Intent next = null;
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass drains ready work, then moves the looper clock on one second so delayed posts
        // such as a timed hand-off run; the ten-second limit is wall time, not looper time.
        while (next == null && System.currentTimeMillis() < deadline) {
            StandIn.waitFor(() -> true);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // getNextStartedActivity removes the intent from the queue, so each start is followed
            // only once.
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return from;
        }
        // Built with the captured intent so its extras reach the new screen; setup() takes it
        // through create, start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
        StandIn.waitFor(() -> true);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name an explicit component class.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("[start] screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView(), "  ");
    }

    /** The texts shown, top to bottom; pages of a pager that lie beside the screen are left out. */
    private static void printTexts(View view, String indent) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view that is hidden or whose left edge lies outside the display width is skipped with
        // all its children, e.g. a pager page at x = 1080 on a 1080-pixel-wide screen.
        if (view.getVisibility() != View.VISIBLE || at[0] < 0 || at[0] >= view.getResources().getDisplayMetrics().widthPixels) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins; an empty field prints its hint in parentheses, and a field with neither
            // prints nothing.
            if (text.length() > 0) {
                System.out.println("[start]" + indent + text);
            } else if (hint != null) {
                System.out.println("[start]" + indent + "(" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
