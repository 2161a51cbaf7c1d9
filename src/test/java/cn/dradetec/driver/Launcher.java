/*
 * Starts the TestHost server, builds WelcomeActivity, and follows the chain of activities it
 * starts, for up to four screens, printing the visible texts of each. For every screen, it idles
 * the main looper in short steps until a started activity appears, tapping the guide's start
 * button while that button exists.
 */
package cn.dradetec.driver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in, points base_host at it, and starts the app as its host does,
 * from the manifest's launcher on; prints each screen it shows, with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer server = TestHost.server();
        System.out.println("server stand-in at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Stops after four screens, or as soon as a screen starts no other.
        for (int i = 0; i < 4 && screen != null; i++) {
            print(screen);
            Intent next = null;
            // Polls at most 100 times, sleeping 10 ms and idling the looper 10 ms each round,
            // about a second per screen.
            for (int wait = 0; wait < 100 && next == null; wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                next = shadowOf(screen).getNextStartedActivity();
                // The guide button is tapped again on every round until the next activity is
                // started.
                if (next == null && screen.findViewById(R.id.tv_guide_start) != null) {
                    System.out.println("  (tap: " + ((TextView) screen.findViewById(R.id.tv_guide_start)).getText() + ")");
                    TestHost.click(screen, R.id.tv_guide_start);
                }
            }
            // The next activity is built from the class named in the intent's component, and is
            // given the intent itself so its extras arrive.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint in brackets; with no hint either, nothing is
            // added.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
