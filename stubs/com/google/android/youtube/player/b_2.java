// Stand-in for the YouTube Android Player API's YouTubePlayer (a player is a renderer; the stand-in
// player only shows which video it has cued), with its OnInitializedListener (a_2) and Provider (b_3).
package com.google.android.youtube.player;

public interface b_2 {

    /** Cues the video with the given id. */
    void a(String videoId);

    /** Told, on the main thread, whether a player could be initialised. */
    interface a_2 {

        void onInitializationSuccess(b_3 provider, b_2 player, boolean wasRestored);

        void onInitializationFailure(b_3 provider, com.google.android.youtube.player.a_2 result);
    }

    /** What provides players (YouTubePlayerFragment). */
    interface b_3 {
    }
}
