// Stand-in for Facebook Audience Network (an ad service): contacts nothing. Only what the app calls.
package com.facebook.ads;

/** An ad that has been asked for. */
public interface Ad {
}
