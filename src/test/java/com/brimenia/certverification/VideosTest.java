/*
 * Checks the spec-video section of the certificate screen for two certs opened through
 * CertActivityTest.open. For a cert with videos, both YouTube fragments must be cued with their
 * IDs and be visible with their descriptions, the second description carrying a link span, and the
 * chip must hide itself when clicked. For a cert with no videos, the test waits until CertActivity
 * has logged the empty answer and let its follow-up post run. It then requires the container and
 * the chip to stay hidden.
 */
package com.brimenia.certverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The videos of the coin's spec on the certificate screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void specVideosPlayWithTheirDescriptionsAndNoVideosKeepTheSectionHidden() {
        CertActivity coin = CertActivityTest.open("12345678").get();
        YouTubePlayerFragment first = (YouTubePlayerFragment) coin.getFragmentManager().findFragmentById(R.id.youtube_fragment1);
        YouTubePlayerFragment second = (YouTubePlayerFragment) coin.getFragmentManager().findFragmentById(R.id.youtube_fragment2);
        // The video IDs are set only after the video answer arrives on another thread, so they are
        // polled instead of read at once.
        TestSupport.waitFor("both videos cued", () -> first.getVideoId() != null && second.getVideoId() != null);
        assertEquals("abc123", first.getVideoId());
        assertEquals("def456", second.getVideoId());
        assertTrue(coin.findViewById(R.id.video_container).isShown() && !first.isHidden() && !second.isHidden());
        assertEquals("Spotting the VAM-27 Spiked Eagle", TestSupport.text(coin, R.id.video_description1));
        TextView description = coin.findViewById(R.id.video_description2);
        assertEquals("Grading Morgan dollars, see the guide", description.getText().toString());
        // The link survives as a URLSpan in the description's text, not as visible text.
        assertEquals("https://www.certsite.example/morgan-guide",
                ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class)[0].getURL());
        View chip = coin.findViewById(R.id.video_chip);
        assertTrue(chip.isShown());
        chip.performClick();
        // Clicking the chip hides it, while the videos stay in place.
        assertFalse(chip.isShown());

        CertActivity plain = CertActivityTest.open("56789012").get();
        // The answer's logged form under the CertActivity tag is the only sign that the empty list
        // has arrived.
        TestSupport.waitFor("the empty video answer", () -> ShadowLog.getLogsForTag("CertActivity").stream()
                .anyMatch(log -> log.msg.equals("Data{videosBySpec=[]}")));
        // The condition holds at once, so this idles the main looper a single time, running
        // whatever the activity posted after logging.
        TestSupport.waitFor("the answer's post to run", () -> true);
        // Neither the container nor the chip may be shown when the list is empty.
        assertFalse(plain.findViewById(R.id.video_container).isShown() || plain.findViewById(R.id.video_chip).isShown());
    }
}
