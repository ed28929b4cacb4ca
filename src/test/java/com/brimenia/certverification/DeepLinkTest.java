/*
 * Checks that web and NFC links from a browser resolve through the manifest to MainActivity, which
 * looks the cert up and starts CertActivity with its details. link resolves the VIEW intent with
 * the package manager and asserts MainActivity is the target; open launches it and captures the
 * next started activity; assertBanner builds CertActivity from that intent and waits for the NFC
 * verdict. NFC links carry tagID and tac parameters: a matching pair gives a green verified
 * banner, a wrong tac a red invalid one, and an unknown tag an invalid-cert dialog with nothing
 * started.
 */
package com.brimenia.certverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.brimenia.certverification.models.CertDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 7: cert and NFC links reach MainActivity through the manifest and open the cert; NFC verification. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Each NFC test appends a tag id and, where needed, a tac parameter to this base.
     */
    private static final String NFC = "https://nfc.certsite.example/?tagID=";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void certLinkOpensThatCert() {
        // The cert number comes from the link's path; a plain cert link passes on no tag id.
        Intent cert = open("https://www.certsite.example/cert/12345678.html");
        assertEquals(CertActivity.class.getName(), cert.getComponent().getClassName());
        assertEquals("12345678", ((CertDetails) cert.getSerializableExtra("certDetails")).getCertInfo().getCertNo());
        assertFalse(cert.hasExtra("tagID"));
    }

    @Test
    public void notificationUrlOpensOnlyWebAddresses() {
        // An https notification_url is opened and MainActivity finishes; the ftp address below
        // starts nothing and leaves MainActivity open.
        MainActivity web = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("notification_url", "https://www.certsite.example/news")).setup().get();
        assertEquals("https://www.certsite.example/news", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(web.isFinishing());
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("notification_url", "ftp://www.certsite.example/news")).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
    }

    @Test
    public void nfcLinkWithTheTagsTacIsVerified() {
        Intent cert = open(NFC + "TAG-0001&tac=TAC-GOOD");
        // the tag lookup answers only to a proxy token issued by the backend, sent by TokenInterceptor
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.token_key), "");
        // The stored token must be set and differ from the built-in token resource, so it was
        // issued by the backend.
        assertFalse(token.isEmpty() || token.equals(context.getString(R.string.token)));
        // The tag resolves to cert 12345678, and the tag id and tac travel on to CertActivity,
        // which runs the verification.
        assertEquals("12345678", ((CertDetails) cert.getSerializableExtra("certDetails")).getCertInfo().getCertNo());
        assertEquals("TAG-0001", cert.getStringExtra("tagID"));
        assertEquals("TAC-GOOD", cert.getStringExtra("tac"));
        assertBanner(cert, R.string.nfc_verified_coin, R.drawable.rounded_green);
    }

    @Test
    public void nfcLinkWithWrongTacOrUnknownTagIsRejected() {
        // The tag is known, so the cert still opens, but the wrong tac turns the banner red.
        assertBanner(open(NFC + "TAG-0001&tac=TAC-BAD"), R.string.nfc_invalid, R.drawable.rounded_red);

        // The unknown tag starts no activity; its failure shows up later as a dialog titled
        // invalid_cert_title.
        Robolectric.buildActivity(MainActivity.class, link(NFC + "TAG-9999&tac=TAC-GOOD")).setup();
        TestSupport.waitFor("the invalid-cert dialog", () -> shownTitles().contains(context.getString(R.string.invalid_cert_title)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a link without a tac and without a cert number in its path is ignored
        Robolectric.buildActivity(MainActivity.class, link(NFC + "TAG-0001")).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A browser's VIEW intent for the link, as the package manager resolves it: MainActivity. */
    private Intent link(String url) {
        TestSupport.startBackend();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager exercises the manifest's intent filters rather
        // than naming the activity directly.
        String target = context.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), target);
        // setClassName makes the intent explicit so Robolectric builds the resolved activity with
        // it.
        return view.setClassName(context, target);
    }

    private Intent open(String url) {
        Robolectric.buildActivity(MainActivity.class, link(url)).setup();
        return TestSupport.nextStartedActivity();
    }

    private void assertBanner(Intent cert, int message, int background) {
        CertActivity activity = Robolectric.buildActivity(CertActivity.class, cert).setup().get();
        TextView text = activity.findViewById(R.id.nfc_verification_message);
        // The verdict comes after a backend call, so the message is polled until it matches.
        TestSupport.waitFor("the NFC verdict", () -> text.getText().toString().equals(context.getString(message)));
        View banner = activity.findViewById(R.id.nfc_verification_banner);
        assertTrue(banner.isShown());
        // getCreatedFromResId gives the drawable resource the background came from, which tells
        // the green banner from the red one.
        assertEquals(background, shadowOf(banner.getBackground()).getCreatedFromResId());
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so titles of dismissed ones can't satisfy a wait.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
            }
        }
        return titles;
    }
}
