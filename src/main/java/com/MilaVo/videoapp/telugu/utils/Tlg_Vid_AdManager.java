package com.MilaVo.videoapp.telugu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * The app's ads through Facebook Audience Network: a native banner per screen and one shared
 * interstitial, which the screens show and then load again for the next time. It also drops the
 * screens' timed waits (before an ad, or while clearing a list) when their screen goes.
 */
public class Tlg_Vid_AdManager {

    /** Audience Network placement ids: set the app's own placements here. */
    private static final String NATIVE_BANNER_PLACEMENT = "";
    private static final String INTERSTITIAL_PLACEMENT = "";

    private static InterstitialAd interstitialAd;

    /** Loads a native banner ad and, once it has loaded, places it in the container. */
    public static void initNativeBanner(Activity activity, NativeAdLayout nativeAdLayout) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, NATIVE_BANNER_PLACEMENT);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    /** Loads a new interstitial, replacing the previous one. */
    public static void initInter(Context context) {
        interstitialAd = new InterstitialAd(context, INTERSTITIAL_PLACEMENT);
        interstitialAd.loadAd();
    }

    /** Shows the loaded interstitial; does nothing when none has loaded. */
    public static void showInter() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Drops a wait still running (null when none was started) with its dialog, when the screen or
     * view that started it goes: it then cannot start the next screen from a dead one or dismiss a
     * dialog whose window is gone.
     */
    public static void dropWait(CountDownTimer wait, Dialog dialog) {
        if (wait != null) {
            wait.cancel();
        }
        dialog.dismiss();
    }
}
