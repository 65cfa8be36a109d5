// Stand-in for Facebook Audience Network (an ad service): contacts nothing. Only what the app calls.
package com.facebook.ads;

/** Told when a native ad has loaded. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
