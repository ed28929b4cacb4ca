/*
 * Drives CertActivity under Robolectric for a coin, a banknote and a screen opened without
 * details, checking shown text, dialogs, sharing, refreshing and the NFC intro. open starts the
 * stub backend, lets Helpers.showCertIntent fetch the cert and start the screen from a throwaway
 * activity, then builds CertActivity from the captured intent, so each screen gets the extras the
 * app itself passes. Taps are checked through the intent of the next started activity. Work the
 * screen finishes later, such as images, ads and the history write, is polled with
 * TestSupport.waitFor.
 */
package com.brimenia.certverification;

import static com.brimenia.certverification.TestSupport.text;
import static com.brimenia.certverification.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** The certificate screen, opened with the intent the app builds from the stub backend's answer. */
@RunWith(RobolectricTestRunner.class)
public class CertActivityTest {

    static ActivityController<CertActivity> open(String certNo) {
        TestSupport.startBackend();
        // Only the cert number is given; the other lookup arguments are empty or null. The plain
        // host activity serves as the context that starts the cert screen.
        Helpers.showCertIntent(Robolectric.buildActivity(Activity.class).setup().get(), certNo, "", "", null, null);
        return Robolectric.buildActivity(CertActivity.class, TestSupport.nextStartedActivity()).setup();
    }

    /**
     * Returns the data URI of whatever the click started, so a tap on a link can be compared with
     * its expected address.
     */
    private static String tap(View view) {
        view.performClick();
        return TestSupport.nextStartedActivity().getDataString();
    }

    @Test
    public void coinScreenShowsItsValuesImageAuctionsAndAds() {
        CertActivity coin = open("12345678").get();
        assertEquals("7296.01 (base 7134)", text(coin, R.id.pcgsNumberText));
        // Thirteen views are read into one list so a mismatch shows every field at once; the price
        // and the population counts appear with a dollar sign and grouping commas.
        assertEquals(Arrays.asList("Morgan Dollar", "Struck 10% Off Center", "Region", "United States", "Genuine UNC Details",
                "Eliasberg Collection", "12,760,000", "Gold Shield Holder", "$12,500", "41 (total 1,520)", "3 (total 87)",
                "Signed by Thomas Uram", "Morgan Dollars Complete Set 1878-1921"), Arrays.asList(text(coin, R.id.varietyText),
                text(coin, R.id.mintErrorText), text(coin, R.id.countryTitle), text(coin, R.id.countryText), text(coin, R.id.gradeText),
                text(coin, R.id.pedigreeText), text(coin, R.id.mintageText), text(coin, R.id.holderTypeText), text(coin, R.id.priceText),
                text(coin, R.id.popText), text(coin, R.id.popHigherText), text(coin, R.id.psa_dna_signer_text), text(coin, R.id.setRegistryText)));
        TextView grade = coin.findViewById(R.id.gradeText);
        // The grade text is underlined because it is tappable; its tap opens a web page.
        assertTrue((grade.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals("https://www.certsite.example/no-grade", tap(grade));
        // The population help dialog quotes the cert's display grade.
        coin.findViewById(R.id.pop_help).performClick();
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Genuine UNC Details"));

        // two auction cards between three dividers; a card opens its auction
        ViewGroup auctions = coin.findViewById(R.id.auctionsContainer);
        // Five children are two auction cards between three dividers, so index 3 is the second
        // card.
        assertEquals(5, auctions.getChildCount());
        // texts collects each text of the card in view order: date, auction house, sale name and
        // price.
        assertEquals(Arrays.asList("11/2/19", "Stack's Bowers", "2019 November Baltimore Sale", "$9,987.25"), texts(auctions.getChildAt(3), new ArrayList<>()));
        assertEquals("https://auctions.example/lots/1093", tap(auctions.getChildAt(3).findViewById(R.id.card_view)));

        // the thumbnail comes from the backend; a tap shows the large image full screen
        ImageView image = coin.findViewById(R.id.coinImage);
        // The image loads in the background; waiting also for the progress bar to hide ensures
        // loading has finished.
        TestSupport.waitFor("the coin image", () -> image.getDrawable() != null && !coin.findViewById(R.id.progressBar).isShown());
        image.performClick();
        // The full-screen intent carries the cert number, which becomes the action bar title, and
        // the URL of the large image.
        Intent full = TestSupport.nextStartedActivity();
        assertEquals("12345678", full.getStringExtra("certNo"));
        FullscreenImageActivity fullscreen = Robolectric.buildActivity(FullscreenImageActivity.class, full).setup().get();
        assertEquals("12345678", fullscreen.getSupportActionBar().getTitle());
        ImageView large = fullscreen.findViewById(R.id.fullscreen_image);
        TestSupport.waitFor("the large image " + full.getStringExtra("url"), () -> large.getDrawable() != null);

        // the eBay ads of the spec; an ad opens its item
        RecyclerView ads = coin.findViewById(R.id.adsCarousel);
        TestSupport.waitFor("the eBay ads", () -> coin.findViewById(R.id.carouselContainer).isShown());
        // The stub backend answers three ads for this spec.
        assertEquals(3, ads.getAdapter().getItemCount());
        // RecyclerView creates child views only after a measure and layout pass, so a 480 by 400
        // pixel layout is forced before child 0 is read.
        ads.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        ads.layout(0, 0, 480, 400);
        assertEquals("https://www.ebay.example/itm/110000000001", tap(ads.getChildAt(0).findViewById(R.id.carouselCardView)));

        // a coin with no images shows the TrueView placeholder, which opens the TrueView page
        CertActivity plain = open("56789012").get();
        // Cert 56789012 has no images, so the image view shows a placeholder whose tap opens a web
        // page; it also shows neither auctions nor a set registry.
        assertEquals("https://www.certsite.example/trueview", tap(plain.findViewById(R.id.coinImage)));
        assertFalse(plain.findViewById(R.id.auctionsTitle).isShown() || plain.findViewById(R.id.setRegistryText).isShown());
    }

    @Test
    public void banknoteScreenShowsSlidesAndRowsSharesAndRefreshes() {
        CertActivity note = open("23456789").get();
        // A banknote hides the whole coin section.
        assertFalse(note.findViewById(R.id.coin_cert_details).isShown());
        // The banknote fields of cert 23456789, read in the order the screen lays them out.
        assertEquals(Arrays.asList("Fr. 1950-B*", "B01234567*", "F 128", "1934", "$5",
                "Friedberg 1950-B*, Standard Catalog of World Paper Money 415a", "United States", "Gem Uncirculated 66 PPQ", "Star",
                "Block B*, replacement note from the New York district", "Julian / Morgenthau", "12", "2"),
                Arrays.asList(text(note, R.id.banknoteNumberText), text(note, R.id.serialNumberText), text(note, R.id.plateNumberText),
                        text(note, R.id.dateText), text(note, R.id.currDenominationText), text(note, R.id.catalogText),
                        text(note, R.id.currCountryText), text(note, R.id.currGradeText), text(note, R.id.qualifiersText),
                        text(note, R.id.detailsText), text(note, R.id.signersText), text(note, R.id.currPopText), text(note, R.id.currPopHigherText)));
        // No pedigree row is shown for this note.
        assertFalse(note.findViewById(R.id.banknotePedigreeContainer).isShown());

        // one slide per image, captioned by category; a slide opens its image full screen
        ViewGroup slides = (ViewGroup) ((ViewGroup) note.findViewById(R.id.slider)).getChildAt(0);
        // The slider's first child holds the slides, captioned with their image categories.
        assertEquals(Arrays.asList("Obverse", "Reverse"), texts(slides, new ArrayList<>()));
        ((ViewGroup) slides.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the second slide opens the back image of the note full screen.
        assertEquals("http://localhost:8089/images/23456789-back.png", TestSupport.nextStartedActivity().getStringExtra("url"));

        // Sharing goes through a chooser, so the shared text sits in the intent the chooser wraps
        // under EXTRA_INTENT.
        shadowOf(note).clickMenuItem(R.id.share);
        assertEquals("https://www.certsite.example/banknote/cert/23456789",
                TestSupport.nextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // refresh puts the cert back at the top of the history
        open("56789012");
        // The preceding open put 56789012 at the top of the history, so the refresh must move
        // 23456789 back there; the write happens later, hence the wait on the stored history.
        shadowOf(note).clickMenuItem(R.id.refresh);
        TestSupport.waitFor("the refreshed cert at the top of the history", () -> BaseApplication.getCacheManager()
                .load(note.getString(R.string.cert_history_name), LorviFenDetailsHistory.class).get()
                .getHistory().get(0).getCertInfo().getCertNo().equals("23456789"));
    }

    @Test
    public void screenWithoutDetailsIsClosedByItsErrorDialogOrItsCancel() {
        // Without cert extras the screen opens an error dialog; pressing its positive button
        // finishes the activity, and so does cancelling it below.
        CertActivity bare = Robolectric.buildActivity(CertActivity.class).setup().get();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, error.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's posted callbacks before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bare.isFinishing());

        CertActivity cancelled = Robolectric.buildActivity(CertActivity.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void nfcHelpOpensTheIntroWhoseButtonsWork() {
        ActivityController<CertActivity> screen = open("12345678");
        screen.get().findViewById(R.id.coin_security_help).performClick();
        // The NFC help starts the intro, which is built here from the captured intent.
        NFCIntroActivity intro = Robolectric.buildActivity(NFCIntroActivity.class, TestSupport.nextStartedActivity()).setup().get();
        assertEquals("https://www.certsite.example/news/nfc", tap(intro.findViewById(R.id.nfc_learn_more)));
        intro.findViewById(R.id.continue_button).performClick();
        // Continue records in the default preferences that the intro was seen, then closes it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(intro).getBoolean(intro.getString(R.string.nfc_intro_key), false));
        assertTrue(intro.isFinishing());

        // back on the cert screen twice: the third resume asks Play for a review (no store answers here)
        screen.pause().resume().pause().resume();
        // The count rises by one per resume: the resume in setup plus the two here makes 3.
        assertEquals(3, intro.getSharedPreferences(intro.getPackageName(), Activity.MODE_PRIVATE).getInt("reviewAppCount", 0));
    }
}
