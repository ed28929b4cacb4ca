/*
 * Covers the history of looked-up certs: listing order, first-viewed dates, the size limit,
 * removal with undo, and the settings that trim and clear it. start seeds the store by fetching
 * real cert details from the stub backend and writing a LorviFenDetailsHistory of certs and
 * matching date strings into the cache; openHistory then opens the History row of the drawer. The
 * main looper is advanced by hand with idle, because snackbar timeouts and other UI work run as
 * posted tasks, and stored reads the history back so what is shown can be compared with what was
 * written.
 */
package com.brimenia.certverification;

import static com.brimenia.certverification.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.interfaces.OnCertDataListener;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import cache.CacheManager;

/** History of looked-up certs (drawer → History) and the settings that trim and clear it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One controller per test, so the settings test can stop this MainActivity and later restart
     * the same instance.
     */
    private final ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class);

    @Test
    public void lookupsAreListedNewestFirstKeepingFirstViewedDateWithinTheLimit() throws Exception {
        // Seeds 12345678 first viewed on 01/02/2020, then limits the history to two entries.
        MainActivity main = start(Collections.singletonList("12345678"), Collections.singletonList("01/02/2020"));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("history_size_pref", "2").commit();
        // With limit 2: 23456789 is added; the repeat of 12345678 moves it to the top but keeps
        // its 01/02/2020 date; 56789012 then pushes 23456789 out, leaving 56789012 and 12345678.
        for (String certNo : new String[]{"23456789", "12345678", "56789012"}) {
            ((EditText) main.findViewById(R.id.certNumberInput)).setText(certNo);
            main.findViewById(R.id.submit).performClick();
            // Each submit starts a cert screen, which is built here before the next lookup.
            Robolectric.buildActivity(CertActivity.class, TestSupport.nextStartedActivity()).setup();
        }
        RecyclerView list = openHistory(main);
        // Today's date in the MM/dd/yyyy form new entries are shown with.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        // Each card gives three texts: title, cert number and first-viewed date.
        assertEquals(Arrays.asList("1943 10C XF45", "Cert #56789012", "First viewed: " + today,
                "1881-S $1 Genuine UNC Details", "Cert #12345678", "First viewed: 01/02/2020"), texts(list, new ArrayList<>()));
        assertEquals(View.GONE, main.findViewById(R.id.noHistory).getVisibility());
        // the store is files: a new process reads the same history
        assertEquals(Arrays.asList(today, "01/02/2020"), stored(new CacheManager(context)).getTimestamps());

        // Child 1 is the second card, cert 12345678.
        list.getChildAt(1).performClick();
        Intent cert = TestSupport.nextStartedActivity();
        assertEquals(CertActivity.class.getName(), cert.getComponent().getClassName());
        assertEquals("12345678", ((CertDetails) cert.getSerializableExtra("certDetails")).getCertInfo().getCertNo());
    }

    @Test
    public void removalIsStoredOnlyWhenItsSnackbarGoesWithoutUndo() throws Exception {
        // The letters label the three entries so the stored timestamps show which entry each
        // removal took.
        MainActivity main = start(Arrays.asList("12345678", "23456789", "56789012"), Arrays.asList("a", "b", "c"));
        RecyclerView list = openHistory(main);

        // Removing hides the row at once, but the store keeps all three entries until its snackbar
        // goes without an undo.
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        remove(list);                   // a second tap on the row while it goes
        // Two taps still leave two rows, so the second tap removed nothing more.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(3, stored().getTimestamps().size());
        // Undo restores the row, and the store was never changed.
        undo(main);
        assertEquals(Arrays.asList("a", "b", "c"), stored().getTimestamps());

        swipe(list);
        remove(list);                   // a new snackbar dismisses the swipe's one: "a" goes
        undo(main);                     // "b" comes back
        assertEquals(Arrays.asList("b", "c"), stored().getTimestamps());

        // The same pair in the other order: the swipe's snackbar dismisses the remove's, so b
        // goes, and undo brings c back.
        remove(list);
        swipe(list);
        undo(main);
        assertEquals(Collections.singletonList("c"), stored().getTimestamps());

        // Swiping the last row shows the empty notice at once, yet c stays stored until the
        // snackbar times out.
        swipe(list);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noHistory).getVisibility());
        assertEquals(Collections.singletonList("c"), stored().getTimestamps());
        idle(Duration.ofSeconds(5));    // timeout
        assertEquals(0, stored().getHistory().size());
    }

    @Test
    public void settingsTrimAndClearTheStoredHistory() throws Exception {
        List<String> certs = new ArrayList<>();
        List<String> times = new ArrayList<>();
        // Thirty entries of one cert, dated t0 to t29, more than the first size option keeps.
        for (int i = 0; i < 30; i++) {
            certs.add("12345678");
            times.add("t" + i);
        }
        MainActivity main = start(certs, times);
        openHistory(main);
        // Drawer row 9 opens settings; MainActivity is then paused and stopped, as it would be
        // behind the settings screen.
        TestSupport.drawerRows(main).getChildAt(9).performClick();
        Intent settingsIntent = TestSupport.nextStartedActivity();
        mainController.pause().stop();
        ActivityController<SettingsActivity> settingsController = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
        View screen = settingsController.get().getWindow().getDecorView();
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The about rows show the version name and the version code from the package info.
        assertNotNull(find(screen, context.getString(R.string.about_title, version)));
        assertNotNull(find(screen, context.getString(R.string.about_summary,
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)));

        click(screen, R.string.licenses_button);
        assertEquals(OssLicensesMenuActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        settingsController.pause().stop().restart().start().resume();     // back from the licences

        click(screen, R.string.history_size_title);
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first option is 25, so the trim keeps the first 25 entries, t0 to t24.
        sizes.performItemClick(sizes.getChildAt(0), 0, 0);     // 25
        idle(Duration.ZERO);
        assertEquals(25, stored().getHistory().size());
        assertEquals(times.subList(0, 25), stored().getTimestamps());

        click(screen, R.string.clear_history_title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(0, stored().getHistory().size());
        assertEquals(0, stored().getTimestamps().size());

        settingsController.pause().stop().destroy();
        // Back on MainActivity, the empty store shows the no-history notice.
        mainController.restart().start().resume();
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noHistory).getVisibility());
    }

    /** Starts the app with a stored history of these certs (fetched from the backend) and dates. */
    private MainActivity start(List<String> certNos, List<String> dates) {
        TestSupport.startBackend();
        MainActivity main = mainController.setup().get();
        List<CertDetails> certs = new ArrayList<>();
        for (String certNo : certNos) {
            // A one-element array lets the anonymous listener hand out its result, which the wait
            // below polls for.
            CertDetails[] details = new CertDetails[1];
            Helpers.fetchCertData(main, certNo, "", "", null, new OnCertDataListener() {
                @Override
                public void onCertDataReceived(CertDetails certDetails) {
                    details[0] = certDetails;
                }

                @Override
                public void onCertDataFailed() {
                }

                @Override
                public void onDialogDismissed() {
                }
            });
            TestSupport.waitFor("cert " + certNo, () -> details[0] != null);
            certs.add(details[0]);
        }
        // Certs and dates are stored as matching lists in the same order; the dates are copied
        // into a fresh ArrayList so the stored list is mutable even when the caller passed a
        // fixed-size one.
        BaseApplication.getCacheManager().write(context.getString(R.string.cert_history_name),
                new LorviFenDetailsHistory(certs, new ArrayList<>(dates)), LorviFenDetailsHistory.class);
        return main;
    }

    private RecyclerView openHistory(MainActivity main) {
        // Drawer row 2 is History; idling lets its screen appear before the list is looked up.
        TestSupport.drawerRows(main).getChildAt(2).performClick();
        idle(Duration.ZERO);
        return main.findViewById(R.id.cardList);
    }

    private LorviFenDetailsHistory stored() {
        return stored(BaseApplication.getCacheManager());
    }

    private LorviFenDetailsHistory stored(CacheManager cacheManager) {
        return cacheManager.read(context.getString(R.string.cert_history_name), LorviFenDetailsHistory.class).getValue();
    }

    private static void idle(Duration duration) {
        // Runs main-looper tasks due within the duration; Duration.ZERO runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Drags the first card to the right, as a finger does. */
    private static void swipe(RecyclerView list) {
        View card = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The vertical middle of the card, so the drag stays on it.
        float y = card.getTop() + card.getHeight() / 2f;
        // Twelve events 10 ms apart: down at x 50, ten moves of 25 px each to x 300, and up at x
        // 300, since min caps the step count at 10.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 50 + Math.min(i, 10) * 25, y, 0));
        }
        // Half a second lets the swipe settle and the row's removal run.
        idle(Duration.ofMillis(500));
    }

    private static void remove(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        idle(Duration.ZERO);
    }

    private static void undo(MainActivity main) {
        find(main.getWindow().getDecorView(), "Undo").performClick();
        // Five seconds lets the snackbar finish leaving after the undo.
        idle(Duration.ofSeconds(5));
    }

    /** Taps the settings row titled with this string. */
    private void click(View screen, int title) {
        View row = find(screen, context.getString(title));
        // Climbs from the title text to the view that is a direct child of the settings list, the
        // row that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(Duration.ZERO);
    }

    private static View find(View view, String text) {
        // A depth-first search for a shown TextView whose whole text equals the string; the first
        // match wins, and null means none.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
