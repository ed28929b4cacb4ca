// Stand-in for the YouTube Android Player API's YouTubePlayer (a player is a renderer; the stand-in
// player only shows which video it has cued), with its OnInitializedListener and Provider.
package com.google.android.youtube.player;

/**
 * The real player also loads, plays and pauses.
 */
public interface YouTubePlayer {

    /** Cues the video with the given id. */
    void cueVideo(String videoId);

    /** Told, on the main thread, whether a player could be initialised. */
    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** What provides players (YouTubePlayerFragment). */
    interface Provider {
    }
}
