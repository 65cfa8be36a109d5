/*
 * Drives the recent-videos and favourites screens in Robolectric against the app database. Videos
 * get into the tables either by launching the player or by inserting liked rows directly, and only
 * then is a screen built. Helpers idle the main looper before reading a screen's grid, read and
 * click each row's favourite mark, and choose a clear item through the screen's popup-menu
 * listener before confirming its dialog. The tests check listing, that a tap plays the row,
 * clearing after confirmation, toggling favourites from either screen, and that recreating a
 * screen during a wait starts nothing and loses no rows.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.database.Tlg_Vid_Database;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_Preference;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The recent and favourites screens, and favouriting a video through its mark. */
@RunWith(RobolectricTestRunner.class)
public class Tlg_Vid_LastseenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same application the activities use, so it reads the rows they write; the
     * favourites test expects this table to be empty when it starts.
     */
    private final Tlg_Vid_Database database = new Tlg_Vid_Database(app);

    /** What the player records when these videos are played. */
    private void played(String... videoIds) {
        // Each id gets a full player launch. The extras follow a fixed pattern that assertTapPlays
        // rebuilds: "abc" gives title "Song abc" and duration "3:03", and "defg" gives "3:04".
        for (String videoId : videoIds) {
            Intent intent = new Intent(app, Tlg_Vid_PlayingActivity.class)
                    .putExtra("URL", videoId).putExtra("title", "Song " + videoId).putExtra("duration", "3:0" + videoId.length());
            Robolectric.buildActivity(Tlg_Vid_PlayingActivity.class, intent).setup();
        }
    }

    private static RecyclerView grid(Activity activity) {
        // Runs queued main-thread work first, so the grid has bound its rows before its children
        // are counted or clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerview_recent);
    }

    /**
     * Returns the drawable resource the row's favourite icon was created from, which the tests
     * compare with ic_favourite or ic_unfavourite. The position is a child index, so that row must
     * already be laid out.
     */
    private static int mark(RecyclerView grid, int position) {
        ImageView mark = grid.getChildAt(position).findViewById(R.id.img_favourite);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static void clickMark(RecyclerView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.img_favourite).performClick();
        // Idles so the change the click causes has been applied before the caller reads the mark
        // or the grid again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the screen's menu item, confirms and waits out the clear. */
    private static void clearThroughMenu(Activity activity, int item) {
        ((PopupMenu.OnMenuItemClickListener) activity).onMenuItemClick(new RoboMenuItem(item));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first idle runs what the confirm queued. The 1.5 s advance then lets delayed work
        // run, so the asserts see both the list and the table cleared.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private void assertTapPlays(Activity activity, RecyclerView grid, int position, String videoId) {
        // Zeroing the ad counter keeps this tap from waiting for an ad, so the player intent is
        // already there when it is read. The last check expects the shared list to hold exactly
        // the screen's rows.
        Tlg_Vid_Preference.setAds(app, 0);
        grid.getChildAt(position).performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(Tlg_Vid_PlayingActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(videoId, player.getStringExtra("URL"));
        assertEquals("Song " + videoId, player.getStringExtra("title"));
        assertEquals("3:0" + videoId.length(), player.getStringExtra("duration"));
        assertEquals(grid.getAdapter().getItemCount(), Tlg_Vid_UtilsConstant.globalArrayList.size());
    }

    @Test
    public void recentScreenListsPlayedVideosAndItsMenuClearsThemAfterAsking() {
        played("abc", "defg");
        Activity activity = Robolectric.buildActivity(Tlg_Vid_LstseenActivity.class).setup().get();
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getChildCount());
        // Rows keep play order, so position 1 is the second video played, "defg".
        assertTapPlays(activity, grid, 1, "defg");

        // Opens the screen's menu first, as a user would, before the clear item is chosen.
        activity.findViewById(R.id.lout_menu_item).performClick();
        clearThroughMenu(activity, R.id.clear_recent_video);
        assertTrue(database.onGetRecentVideo().isEmpty());
        assertEquals(0, grid(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_file).getVisibility());

        // With the list now empty, choosing clear again must open no dialog, so the latest dialog
        // stays the confirm that was shown before.
        Dialog asked = ShadowDialog.getLatestDialog();
        ((PopupMenu.OnMenuItemClickListener) activity).onMenuItemClick(new RoboMenuItem(R.id.clear_recent_video));
        assertEquals("nothing to clear asks nothing", asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouritesScreenListsLikedVideosAndItsMenuClearsThemAfterAsking() {
        assertEquals(View.VISIBLE, Robolectric.buildActivity(Tlg_Vid_FavActivity.class).setup().get().findViewById(R.id.txt_no_file).getVisibility());
        // Liked rows are found by path (the second argument), so it is set to the video id here,
        // as the recent screen's mark does. The third argument is the duration the player
        // receives.
        database.InsertLikedVideo("abc", "abc", "3:03", "Song abc");
        database.InsertLikedVideo("defg", "defg", "3:04", "Song defg");
        Activity activity = Robolectric.buildActivity(Tlg_Vid_FavActivity.class).setup().get();
        RecyclerView grid = grid(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_file).getVisibility());
        assertEquals(2, grid.getChildCount());
        assertEquals(R.drawable.ic_favourite, mark(grid, 0));
        assertTapPlays(activity, grid, 0, "abc");

        activity.findViewById(R.id.lout_menu_item).performClick();
        clearThroughMenu(activity, R.id.unfavourite);
        assertTrue(database.onGetLikeVideoData().isEmpty());
        assertEquals(0, grid(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_file).getVisibility());
    }

    @Test
    public void markOnARecentVideoFavouritesItAndMarkOnTheFavouritesScreenRemovesIt() {
        played("abc", "defg");
        RecyclerView recent = grid(Robolectric.buildActivity(Tlg_Vid_LstseenActivity.class).setup().get());
        // Marks start unfavoured. Clicking row 1 likes "defg", and two clicks on row 0 like and
        // then unlike "abc", so only "defg" ends up in the table.
        assertEquals(R.drawable.ic_unfavourite, mark(recent, 1));
        clickMark(recent, 1);
        assertEquals(R.drawable.ic_favourite, mark(recent, 1));
        clickMark(recent, 0);
        clickMark(recent, 0);
        assertEquals(R.drawable.ic_unfavourite, mark(recent, 0));
        assertTrue(database.CheckLikedVideo("defg"));
        assertFalse(database.CheckLikedVideo("abc"));

        Activity favourites = Robolectric.buildActivity(Tlg_Vid_FavActivity.class).setup().get();
        RecyclerView grid = grid(favourites);
        assertEquals(1, grid.getChildCount());
        assertTapPlays(favourites, grid, 0, "defg");
        // Clicking the mark on this screen removes the row from both grid and table. The null
        // check shows that no player was started beyond the one assertTapPlays already consumed.
        clickMark(grid, 0);
        assertEquals(0, grid.getChildCount());
        assertTrue(database.onGetLikeVideoData().isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_no_file).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aScreenRecreatedDuringAWaitStartsNoPlayerAndKeepsItsListWithTheDatabase() {
        played("abc");
        database.InsertLikedVideo("abc", "abc", "3:03", "Song abc");
        // Parallel to screens: each index pairs a screen with its clear item, and each screen has
        // exactly the one row set up above.
        int[] clearItems = {R.id.clear_recent_video, R.id.unfavourite};
        Class<?>[] screens = {Tlg_Vid_LstseenActivity.class, Tlg_Vid_FavActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> into an Activity class that buildActivity accepts.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            // With the counter at 2, the tap waits for an ad behind a dialog instead of starting
            // the player at once.
            Tlg_Vid_Preference.setAds(app, 2);
            grid(controller.get()).getChildAt(0).performClick();
            Dialog wait = ShadowDialog.getLatestDialog();
            // The screen is recreated before the 1.5 s wait ends. When the time passes, the dialog
            // must be hidden and no player started.
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertFalse(wait.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());

            ((PopupMenu.OnMenuItemClickListener) controller.get()).onMenuItemClick(new RoboMenuItem(clearItems[i]));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Only the queued work runs before this recreate, and the screen is rebuilt before 1.5
            // s pass. The test expects the row to stay listed and the table to keep it.
            shadowOf(Looper.getMainLooper()).idle();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(1, grid(controller.get()).getChildCount());
        }
        // After both screens, one recent row and one liked row remain.
        assertEquals(1, database.onGetRecentVideo().size());
        assertEquals(1, database.onGetLikeVideoData().size());
    }
}
