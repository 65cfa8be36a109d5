// Stand-in for the YouTube Android Player API (not served; its player service can't be had here).
// Only what the app calls.
package com.google.android.youtube.player;

/** Why a player could not start; this stand-in always starts, so it has no reasons. */
public enum YouTubeInitializationResult {
}
