// Stand-in for Facebook Audience Network (an ad service): contacts nothing; a load gives a
// placeholder ad at once, and showing it puts up a short "Ad" message. Only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd implements Ad {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; an ad that has been shown must be loaded again. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        return true;
    }
}
