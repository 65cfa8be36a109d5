// Stand-in for the YouTube Android Player API (not served; its player service can't be had here).
// Only what the app calls.
// initialize() reports success at once with a player that keeps the id it is asked to load and
// shows it in this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        screen.setTextColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                screen.setText(videoId);
            }

            @Override
            public void setOnFullscreenListener(OnFullscreenListener fullscreenListener) {
            }
        }, false);
    }
}
