/*
 * Drives the home screen's cert-number lookup end to end against the stub backend, through both
 * the submit button and the keyboard's Go action. Each success path goes through opened(), which
 * checks the progress dialog and waits for the CertActivity intent. It then confirms that the
 * field was cleared and that the cert went to the front of the history cache. Failures go through
 * lookUp(), which waits for an alert with a given title, checks its message and closes it before
 * the next number is tried. The network-error case routes every connection through a proxy on a
 * closed port, and restores the default selector afterwards.
 */
package com.brimenia.certverification;

import static com.brimenia.certverification.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/** Looking up a cert by its number from the home screen: coin, banknote, and the error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    /**
     * Rebuilt by openHome before every test, so each test starts from a fresh home screen and an
     * empty field.
     */
    private MainActivity main;
    private EditText field;

    @Before
    public void openHome() {
        // The backend has to be listening before any lookup is submitted; TestSupport starts it
        // only once per JVM, so calling it from every @Before is cheap.
        TestSupport.startBackend();
        // setup() drives the activity through create, start and resume, so the views are attached
        // and their click and editor listeners are live.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        field = main.findViewById(R.id.certNumberInput);
    }

    @Test
    public void coinBySubmitButtonOpensCoinView() {
        field.setText("12345678");
        main.findViewById(R.id.submit).performClick();
        CertActivity cert = opened("12345678");
        // The coin and banknote sections are exclusive: a coin cert shows only the coin block.
        assertEquals(View.VISIBLE, cert.findViewById(R.id.coin_cert_details).getVisibility());
        assertEquals(View.GONE, cert.findViewById(R.id.banknote_cert_details).getVisibility());
        assertEquals("Genuine UNC Details", text(cert, R.id.gradeText));
        assertEquals("Gold Shield Holder", text(cert, R.id.holderTypeText));
    }

    @Test
    public void banknoteByGoActionOpensBanknoteView() {
        field.setText("23456789");
        // The Go action from the keyboard must trigger the same lookup as the submit button.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        CertActivity cert = opened("23456789");
        assertEquals(View.VISIBLE, cert.findViewById(R.id.banknote_cert_details).getVisibility());
        assertEquals(View.GONE, cert.findViewById(R.id.coin_cert_details).getVisibility());
        assertEquals("B01234567*", text(cert, R.id.serialNumberText));
        assertEquals("Gem Uncirculated 66 PPQ", text(cert, R.id.currGradeText));
    }

    @Test
    public void failedLookupsShowTheirDialog() throws Exception {
        // A number that is too short gets the generic error title with the length message, and the
        // field keeps the text so it can be corrected.
        lookUp("123", R.string.error_title, R.string.cert_length_error);
        assertEquals("123", field.getText().toString());
        // An unknown number gives the invalid-cert dialog and also leaves the typed number in
        // place.
        lookUp("99999999", R.string.invalid_cert_title, R.string.invalid_cert_message);
        assertEquals("99999999", field.getText().toString());
        // A second number that the stub answers with the same invalid-cert dialog; lookUp waits
        // for the earlier dialog to close, so the two are not mixed up.
        lookUp("45678901", R.string.invalid_cert_title, R.string.invalid_cert_message);
        AlertDialog counterfeit = lookUp("34567890", R.string.counterfeit_title, R.string.counterfeit_message);
        // The counterfeit dialog's positive button leads to contact-us instead of a plain
        // acknowledgement.
        assertEquals(main.getString(R.string.title_contact_us), counterfeit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // server down: the client that Helpers builds for this one lookup reaches no server (its proxy port is closed)
        int closedPort;
        // Port 0 lets the OS pick a free port; closing the socket straight away leaves that port
        // closed, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The saved default is put back in the finally block below so that later tests in the same
        // JVM reach the backend directly again.
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI is sent through an HTTP proxy at the closed port, so the lookup's
                // connection fails instead of reaching the stub.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            lookUp("12345678", R.string.error_title, R.string.network_error);
        } finally {
            ProxySelector.setDefault(normal);
        }
        // After a network error the number stays in the field, and no CertActivity (or any other
        // activity) is started.
        assertEquals("12345678", field.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Progress dialog while asking, then CertActivity opened with the cert; the field is cleared and the cert is in the history. */
    private CertActivity opened(String certNo) {
        // Read right after the submit, before the main looper has delivered the answer, so the
        // latest dialog is still the progress dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(main.getString(R.string.loading_text), shadowOf(progress).getMessage().toString());
        // nextStartedActivity idles the main looper until the answer arrives; by then the progress
        // dialog must already be dismissed.
        Intent intent = TestSupport.nextStartedActivity();
        assertFalse(progress.isShowing());
        assertEquals(CertActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(certNo, ((CertDetails) intent.getSerializableExtra("certDetails")).getCertInfo().getCertNo());
        // The field is cleared only on success; the failure paths above assert the opposite.
        assertEquals("", field.getText().toString());

        // Building CertActivity from the same intent checks that the extra is enough to render the
        // cert.
        CertActivity cert = Robolectric.buildActivity(CertActivity.class, intent).setup().get();
        // History is cached under the name in the cert_history_name string, with the newest lookup
        // at index 0.
        LorviFenDetailsHistory history = BaseApplication.getCacheManager()
                .load(main.getString(R.string.cert_history_name), LorviFenDetailsHistory.class).get();
        assertEquals(certNo, history.getHistory().get(0).getCertInfo().getCertNo());
        return cert;
    }

    /** Submits the number and waits for the dialog with the given title; checks its message and closes it. */
    private AlertDialog lookUp(String certNo, int title, int message) {
        field.setText(certNo);
        main.findViewById(R.id.submit).performClick();
        // A one-element array lets the polling lambda hand the found dialog back out.
        AlertDialog[] shown = new AlertDialog[1];
        // The wait label carries the number and the title, so a timeout says which lookup failed.
        TestSupport.waitFor(certNo + ": " + main.getString(title), () -> (shown[0] = showing(main.getString(title))) != null);
        assertEquals(main.getString(message), shadowOf(shown[0]).getMessage().toString());
        // Once the error dialog is up, no progress dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        shown[0].getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // showing() matches any visible dialog with the title, so this one must be gone before a
        // later lookup with the same title looks for its own.
        TestSupport.waitFor("Close", () -> !shown[0].isShowing());
        return shown[0];
    }

    private static AlertDialog showing(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded explicitly; String.valueOf
            // turns a CharSequence or null title into a comparable string.
            if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        // null tells waitFor to keep idling and polling.
        return null;
    }
}
