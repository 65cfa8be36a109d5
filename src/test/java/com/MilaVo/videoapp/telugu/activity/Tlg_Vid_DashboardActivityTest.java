/*
 * Robolectric tests of the launcher screen, each built through the manifest's launch intent. They
 * cover the native banner and push setup at start, the privacy dialog's checkbox gating and stored
 * acceptance, and the timed wait before each of three screens. They also cover the share, rate and
 * more intents, the back-press rate dialog, store links with no app to open them, and a recreate
 * during the wait.
 */
package com.MilaVo.videoapp.telugu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;
import com.facebook.ads.NativeAdLayout;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;

/**
 * Runs under Robolectric, so activities, dialogs, toasts and the main looper are all driven inside
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class Tlg_Vid_DashboardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails first if the manifest's launcher is not the dashboard, then builds the dashboard from
     * that same intent and takes it through setup.
     */
    private Activity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Tlg_Vid_DashboardActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Tlg_Vid_DashboardActivity.class, launch).setup().get();
    }

    /**
     * Stores acceptance before the screen starts, so it starts with no policy dialog over it.
     */
    private Activity startAccepted() {
        Tlg_Vid_Preference.setPrivacy(app, 1);
        return start();
    }

    @Test
    public void startShowsBannerAndStartsPushNotifications() {
        // Cleared first so the assertion below sees only the initialization done by this start.
        OneSignal.initialized = null;
        Activity activity = startAccepted();

        NativeAdLayout banner = activity.findViewById(R.id.native_banner_ad_container);
        // One child means the banner loaded and was placed in its container.
        assertEquals(1, banner.getChildCount());
        assertNotNull(OneSignal.initialized);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.initialized.displayOption);
        assertTrue(OneSignal.initialized.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void privacyPolicyAcceptsOnlyWhileCheckedAndIsNotAskedAgain() throws Exception {
        start();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals(Tlg_Vid_UtilsConstant.PolicyLink, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("privacy_policy.html")) {
            assertTrue(page.read() > 0);
        }

        View accept = policy.findViewById(R.id.lout_accept);
        CheckBox box = policy.findViewById(R.id.chk_policy);
        // Clicked while unchecked, then the box is checked and unchecked again. The button ends
        // disabled, the dialog stays open and acceptance stays 0.
        accept.performClick();
        box.setChecked(true);
        box.setChecked(false);
        assertFalse(accept.isEnabled());
        assertTrue(policy.isShowing());
        assertEquals(0, Tlg_Vid_Preference.getPrivacy(app));

        box.setChecked(true);
        // checkedPerformClick fails unless the view is shown and enabled, so passing here also
        // proves the checkbox enabled the button.
        assertTrue(shadowOf(accept).checkedPerformClick());
        assertFalse(policy.isShowing());
        assertEquals(1, Tlg_Vid_Preference.getPrivacy(app));

        // A second start after acceptance shows no new dialog, so the latest dialog is still the
        // accepted one.
        start();
        assertSame(policy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void navigationWaitsForTheAdThenOpensEachScreenAndShowsTheInterstitial() {
        Activity activity = startAccepted();
        // Buttons and their target screens are paired by index.
        int[] buttons = {R.id.lout_watch_now, R.id.lout_favourite_video, R.id.lout_recent_video};
        Class<?>[] screens = {Tlg_Vid_MainActivity.class, Tlg_Vid_FavActivity.class, Tlg_Vid_LstseenActivity.class};
        int toasts = 0;
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // 1400 ms into the wait nothing has opened. After 100 ms more, 1500 in all, the wait
            // dialog closes and the screen opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
            assertNull(shadowOf(app).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(wait.isShowing());
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            if (i > 0) {
                // loaded again after the previous screen opened, so it shows now
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
            }
            toasts = ShadowToast.shownToastCount();
        }
    }

    @Test
    public void shareRateAndMoreStartTheirIntents() {
        Activity activity = startAccepted();
        activity.findViewById(R.id.lout_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share sends the app's store page as the text extra; rate opens the market link and more
        // opens a developer page.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.MilaVo.videoapp.telugu", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.lout_rate).performClick();
        assertEquals("market://details?id=com.MilaVo.videoapp.telugu", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.lout_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void backOffersRateOrExitAndRateUsOpensTheStorePage() {
        Activity activity = startAccepted();
        // Back does not finish the screen; it opens the rate dialog, which also offers an exit
        // button.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.lout_exit));

        // Rate us opens the store page through a view intent and closes the dialog.
        rate.findViewById(R.id.lout_rate_us).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.MilaVo.videoapp.telugu", store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void bothRateLinksWithNoAppToOpenThemSaySoAndKeepTheScreen() {
        // With checkActivities on, Robolectric fails any activity start that no installed app can
        // resolve, so both store links take their failure path.
        shadowOf(app).checkActivities(true);
        Activity activity = startAccepted();
        activity.findViewById(R.id.lout_rate).performClick();
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lout_rate_us).performClick();
        // The second toast comes from the dialog's rate us. The dialog still closes and the screen
        // keeps running.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(rate.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aScreenRecreatedDuringTheWaitOpensNothing() {
        Tlg_Vid_Preference.setPrivacy(app, 1);
        // Built without the launch intent, since only the wait matters here.
        ActivityController<Tlg_Vid_DashboardActivity> controller = Robolectric.buildActivity(Tlg_Vid_DashboardActivity.class).setup();
        controller.get().findViewById(R.id.lout_watch_now).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Recreating during the wait destroys the screen that started it. After the full 1500 ms
        // its dialog is gone and no screen has opened.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(wait.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
