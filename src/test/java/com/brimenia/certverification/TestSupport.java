package com.brimenia.certverification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Shared by the tests: the stub backend on the port the app's strings name, waiting on the app's async work, reading screens. */
final class TestSupport {
    /**
     * Static, so one backend serves every test class run in the JVM.
     */
    private static StubBackend backend;

    private TestSupport() {
    }

    /** Starts the stub backend once per JVM; a backend already listening on the port (started by hand) is used as is. */
    static synchronized void startBackend() {
        // Synchronized together with the null check, so the backend is started at most once.
        if (backend == null) {
            try {
                // The port must match the one the app's strings name. If it is taken, backend
                // stays null, so each later call tries again and lands in the catch again.
                backend = StubBackend.start(8089, "stubs/backend/data.json");
            } catch (IllegalStateException alreadyRunning) {
                // the port is taken by a backend started with the README's command
            }
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        // 200 rounds of 25 ms, about five seconds plus looper time, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the last sleep, so a condition met at the very end still passes.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits for the next activity that the app starts, of any kind. */
    static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is handed
        // out once.
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Adds the text of every TextView in the view and below it, in layout order. */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The navigation drawer's rows: the header, then the items in drawer order. */
    static ViewGroup drawerRows(Activity activity) {
        // Follows the activity layout: the content's first child is the drawer, and its second
        // child holds the row list as child 0. A change to that layout breaks this.
        ViewGroup drawer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) drawer.getChildAt(1)).getChildAt(0);
    }
}
