// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (a framework android.app.Fragment,
// declared in layouts with <fragment android:name="com.google.android.youtube.player.YouTubePlayerFragment">).
// A player is a renderer: this one shows a dark box with the id of the cued video; getVideoId() returns it.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView videoView;
    private String videoId;

    private final YouTubePlayer player = videoId -> {
        this.videoId = videoId;
        if (videoView != null) {
            videoView.setText(videoId);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout box = new FrameLayout(inflater.getContext());
        box.setBackgroundColor(Color.BLACK);
        box.setMinimumHeight((int) (180 * inflater.getContext().getResources().getDisplayMetrics().density));
        videoView = new TextView(inflater.getContext());
        videoView.setTextColor(Color.WHITE);
        videoView.setGravity(Gravity.CENTER);
        videoView.setText(videoId);
        box.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }

    @Override
    public void onDestroyView() {
        videoView = null;
        super.onDestroyView();
    }

    /**
     * Initialises the player. The listener is told on the main thread: success with the player,
     * or DEVELOPER_KEY_INVALID when the key is empty.
     */
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        // Here only an empty key gives failure; the real fragment also needs the YouTube app's
        // player service and reports other failures.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(apiKey)) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(this, player, false);
            }
        });
    }

    /** The id of the cued video, or null when none was cued. */
    public String getVideoId() {
        return videoId;
    }
}
