/*
 * Launches the player screen with a song's extras and checks what it shows and records. The player
 * view must show the loaded id, and a repeated launch of the same song adds only one recent row.
 * Tapping a related song, in the list built from the shared list, switches the title and video and
 * records that song. Back then empties the shared list and finishes the screen.
 */
package com.MilaVo.videoapp.telugu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.database.Tlg_Vid_Database;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_DBVideo;
import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_UtilsConstant;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Tlg_Vid_PlayingActivityTest {

    /**
     * Extras are URL (the video id), title, and duration (the description), the same keys the list
     * screens send.
     */
    private Activity play(Tlg_Vid_Video video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tlg_Vid_PlayingActivity.class)
                .putExtra("URL", video.getVideoId()).putExtra("title", video.getTitle()).putExtra("duration", video.getDescription());
        return Robolectric.buildActivity(Tlg_Vid_PlayingActivity.class, intent).setup().get();
    }

    private static String playing(Activity activity) {
        YouTubePlayerView player = activity.findViewById(R.id.youtube_playerview);
        // The player view's first child is the text view that shows the id it was asked to load.
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    @Test
    public void playsRecordsOnceSwitchesToARelatedVideoAndEmptiesTheSharedListOnBack() {
        ArrayList<Tlg_Vid_Video> songs = Tlg_Vid_UtilsConstant.getHotSongList();
        // Sets the shared list that the related-videos list is built from.
        Tlg_Vid_UtilsConstant.globalArrayList = songs;
        Tlg_Vid_Video first = songs.get(0);
        Tlg_Vid_Video related = songs.get(2);
        Tlg_Vid_Database database = new Tlg_Vid_Database(RuntimeEnvironment.getApplication());

        // The song is launched twice, yet only one recent row is expected. That row stores the id
        // as its path and the description as its image path.
        play(first);
        Activity activity = play(first);
        assertEquals(first.getVideoId(), playing(activity));
        TextView title = activity.findViewById(R.id.txt_title);
        assertEquals(first.getTitle(), title.getText().toString());
        ArrayList<Tlg_Vid_DBVideo> recent = database.onGetRecentVideo();
        assertEquals(1, recent.size());
        assertEquals(first.getVideoId(), recent.get(0).getVideoPath());
        assertEquals(first.getDescription(), recent.get(0).getImagePath());

        RecyclerView list = activity.findViewById(R.id.recycler_sub_video);
        // Measured and laid out by hand at 640 by 1280 so the list creates its rows; the count
        // check expects every song to be a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 1280);
        assertEquals(songs.size(), list.getChildCount());
        assertEquals(related.getTitle(), ((TextView) list.getChildAt(2).findViewById(R.id.txt_title)).getText().toString());
        // Tapping the related song switches title and player in the same screen and appends it as
        // the second recent row.
        list.getChildAt(2).performClick();
        assertEquals(related.getTitle(), title.getText().toString());
        assertEquals(related.getVideoId(), playing(activity));
        recent = database.onGetRecentVideo();
        assertEquals(2, recent.size());
        assertEquals(related.getVideoId(), recent.get(1).getVideoID());

        activity.onBackPressed();
        // The shared list is emptied on back, while the source song list still has its three
        // songs.
        assertTrue(Tlg_Vid_UtilsConstant.globalArrayList.isEmpty());
        assertEquals("the list screens still have their songs", 3, Tlg_Vid_UtilsConstant.getHotSongList().size());
        assertTrue(activity.isFinishing());
    }
}
