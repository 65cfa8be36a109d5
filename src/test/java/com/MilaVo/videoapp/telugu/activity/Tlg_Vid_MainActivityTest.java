/*
 * Drives the main screen: a four-page pager, each page selected by a tab layout and each holding a
 * two-column song grid. The tests check that tab clicks and swipes move the pager and give only
 * the current tab the highlight background. They also check that a tap copies the page's songs
 * into the shared list and starts the player with the tapped song. An ad counter kept in
 * preferences makes every third tap, counted across pages, wait behind a dialog for the
 * interstitial before playing, and recreating the screen cancels that wait.
 */
package com.MilaVo.videoapp.telugu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Tlg_Vid_MainActivityTest {

    /**
     * Tab layouts and page lists, both indexed by page number.
     */
    private static final int[] TABS = {R.id.lout_latest, R.id.lout_bollywood, R.id.lout_Aarti, R.id.lout_garba};
    private static final int[] LISTS = {R.id.recyclerview_latest, R.id.recyclerview_bollywood, R.id.recyclerview_aarti, R.id.recyclerview_garba};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The selected tab's background is built from gradient_layout, and every other tab's from
     * gradient_layout1.
     */
    private void assertSelected(Activity activity, int page) {
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            int background = shadowOf(activity.findViewById(TABS[i]).getBackground()).getCreatedFromResId();
            assertEquals(i == page ? R.drawable.gradient_layout : R.drawable.gradient_layout1, background);
        }
    }

    /** Shows the page and returns its list. */
    private RecyclerView page(Activity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Idles so the newly shown page has laid out its list before it is looked up and its
        // children are used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(LISTS[page]);
    }

    @Test
    public void tabsAndSwipesSelectTheirPageAndHighlightOnlyItsTab() {
        Activity activity = Robolectric.buildActivity(Tlg_Vid_MainActivity.class).setup().get();
        assertSelected(activity, 0);
        // Clicks jump across pages, for example from 0 to 2, and end back on 0.
        for (int page : new int[]{2, 1, 3, 0}) {
            activity.findViewById(TABS[page]).performClick();
            assertSelected(activity, page);
        }
        // Smooth-scrolled moves must update the highlight too, including the final step backwards
        // from 3 to 2.
        for (int page : new int[]{1, 2, 3, 2}) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page, true);
            assertSelected(activity, page);
        }
        // The back layout finishes the screen.
        activity.findViewById(R.id.lout_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachListShowsTwoColumnsOfThumbnailsAndATapOpensThePlayer() {
        Activity activity = Robolectric.buildActivity(Tlg_Vid_MainActivity.class).setup().get();
        // The first song of each source list, in page order: latest, hot, aarti, garba.
        String[] firstIds = {Tlg_Vid_UtilsConstant.getLatestSongList().get(0).getVideoId(), Tlg_Vid_UtilsConstant.getHotSongList().get(0).getVideoId(),
                Tlg_Vid_UtilsConstant.getAartiSongList().get(0).getVideoId(), Tlg_Vid_UtilsConstant.getGarbaSongList().get(0).getVideoId()};
        for (int i = 0; i < LISTS.length; i++) {
            // Reset on each pass so no tap reaches the ad wait.
            Tlg_Vid_Preference.setAds(app, 0);
            RecyclerView list = page(activity, i);
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(3, list.getAdapter().getItemCount());
            // Children 0 and 1 share a top edge, so they sit side by side in one row.
            assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());

            // Tapping item 1 rather than item 0 shows the extras come from the tapped song: URL is
            // its id, title its title, and duration its description.
            list.getChildAt(1).performClick();
            Intent player = shadowOf(app).getNextStartedActivity();
            assertEquals(Tlg_Vid_PlayingActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(list.getAdapter().getItemCount(), Tlg_Vid_UtilsConstant.globalArrayList.size());
            assertEquals(firstIds[i], Tlg_Vid_UtilsConstant.globalArrayList.get(0).getVideoId());
            assertEquals(Tlg_Vid_UtilsConstant.globalArrayList.get(1).getVideoId(), player.getStringExtra("URL"));
            assertEquals(Tlg_Vid_UtilsConstant.globalArrayList.get(1).getTitle(), player.getStringExtra("title"));
            assertEquals(Tlg_Vid_UtilsConstant.globalArrayList.get(1).getDescription(), player.getStringExtra("duration"));
        }
    }

    @Test
    public void everyThirdTapAcrossScreensWaitsForTheAdBeforeThePlayer() {
        // With the counter at 1 and an interstitial loaded, the first tap raises the counter to 2
        // and starts the player at once. That intent is drained so later reads see only new ones.
        Tlg_Vid_Preference.setAds(app, 1);
        Tlg_Vid_AdManager.initInter(app);
        Activity activity = Robolectric.buildActivity(Tlg_Vid_MainActivity.class).setup().get();
        page(activity, 0).getChildAt(0).performClick();
        assertEquals(2, Tlg_Vid_Preference.getAds(app));
        shadowOf(app).getNextStartedActivity();

        // InterstitialAd.show puts up a toast each time, so the toast count counts ads shown.
        int toasts = ShadowToast.shownToastCount();
        // This tap, on another page, is the third: the counter resets to 0 and a wait dialog
        // shows, with no player started yet.
        page(activity, 3).getChildAt(2).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals(0, Tlg_Vid_Preference.getAds(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        // After 1.5 s the dialog closes, the player starts with the tapped garba song, and exactly
        // one ad was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(wait.isShowing());
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(Tlg_Vid_UtilsConstant.getGarbaSongList().get(2).getVideoId(), player.getStringExtra("URL"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // Three more taps move the counter from 0 to 1 and then 2, and the third waits again.
        // InterstitialAd.show shows nothing unless loaded and clears the loaded flag, so a second
        // toast requires a fresh load.
        page(activity, 3).getChildAt(0).performClick();
        page(activity, 3).getChildAt(0).performClick();
        page(activity, 3).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("the interstitial was loaded again", toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void aListRecreatedDuringTheWaitStartsNoPlayer() {
        for (int i = 0; i < LISTS.length; i++) {
            // A fresh screen is built for each page. The counter at 2 makes the tap wait, and the
            // recreate during that wait must leave no player started once 1.5 s pass.
            ActivityController<Tlg_Vid_MainActivity> controller = Robolectric.buildActivity(Tlg_Vid_MainActivity.class).setup();
            RecyclerView list = page(controller.get(), i);
            Tlg_Vid_Preference.setAds(app, 2);
            list.getChildAt(0).performClick();
            Dialog wait = ShadowDialog.getLatestDialog();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertFalse(wait.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
