// Stand-in for the YouTube Android Player API (not served; its player service can't be had here).
// Only what the app calls.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
}
