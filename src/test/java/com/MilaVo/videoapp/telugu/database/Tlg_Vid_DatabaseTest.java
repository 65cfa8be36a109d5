/*
 * Writes rows through the database's insert methods and reads them back. It checks which table
 * each list, lookup, clear and remove touches, and that the data lands in a database file named
 * "TeluguVideo". The second test covers duplicate paths in the liked table.
 */
package com.MilaVo.videoapp.telugu.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.MilaVo.videoapp.telugu.model.Tlg_Vid_DBVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Tlg_Vid_DatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Tlg_Vid_Database database = new Tlg_Vid_Database(app);

    /**
     * Arguments follow the insert order of id, path, image path and title, for example liked "l1",
     * "pathL1", "4:00", "Liked".
     */
    private static void assertRow(Tlg_Vid_DBVideo row, String videoId, String videoPath, String imagePath, String title) {
        assertEquals(videoId, row.getVideoID());
        assertEquals(videoPath, row.getVideoPath());
        assertEquals(imagePath, row.getImagePath());
        assertEquals(title, row.getVideoTitle());
    }

    @Test
    public void eachTableStoresListsAndFindsItsOwnRowsInAFile() {
        database.InsertDownloadVideo("d1", "/videos/d1.mp4", "/images/d1.jpg", "Download");
        database.InsertLikedVideo("l1", "pathL1", "4:00", "Liked");
        database.InsertRecentVideo("r1", "pathR1", "5:00", "Recent");
        // The file exists once rows have been written.
        assertTrue(app.getDatabasePath("TeluguVideo").isFile());

        ArrayList<Tlg_Vid_DBVideo> downloads = database.onGetDownloadVideoData();
        assertEquals(1, downloads.size());
        assertRow(downloads.get(0), "d1", "/videos/d1.mp4", "/images/d1.jpg", "Download");
        assertRow(database.onGetLikeVideoData().get(0), "l1", "pathL1", "4:00", "Liked");
        assertRow(database.onGetRecentVideo().get(0), "r1", "pathR1", "5:00", "Recent");

        // downloads and recent videos are found by id, liked ones by path, each in its own table
        assertTrue(database.Checkdownload("d1"));
        // r1 is only in the recent table, so the download lookup misses it. pathR1 is a path, not
        // an id, so the recent lookup misses it, and the liked lookup misses it because that path
        // sits in another table.
        assertFalse(database.Checkdownload("r1"));
        assertTrue(database.CheckRecentVideo("r1"));
        assertFalse(database.CheckRecentVideo("pathR1"));
        assertTrue(database.CheckLikedVideo("pathL1"));
        assertFalse(database.CheckLikedVideo("l1"));
        assertFalse(database.CheckLikedVideo("pathR1"));

        // Each clear empties one table and leaves the others, checked after each step.
        database.onClearRecent();
        assertTrue(database.onGetRecentVideo().isEmpty());
        assertEquals(1, database.onGetLikeVideoData().size());
        database.onClearFavourite();
        assertTrue(database.onGetLikeVideoData().isEmpty());
        assertEquals(1, database.onGetDownloadVideoData().size());
    }

    @Test
    public void removingAFavouriteDeletesOnlyTheFirstRowWithThatPath() {
        database.InsertLikedVideo("a", "same", "1:00", "First");
        database.InsertLikedVideo("b", "other", "2:00", "Other");
        database.InsertLikedVideo("c", "same", "3:00", "Second");

        // Removing an unknown path changes nothing.
        database.onRemoveFavourite("missing");
        assertEquals(3, database.onGetLikeVideoData().size());

        // Of the two "same" rows, only the first inserted is removed. The rest keep insertion
        // order, and the path still counts as liked through "Second".
        database.onRemoveFavourite("same");
        ArrayList<Tlg_Vid_DBVideo> liked = database.onGetLikeVideoData();
        assertEquals(2, liked.size());
        assertEquals("Other", liked.get(0).getVideoTitle());
        assertEquals("Second", liked.get(1).getVideoTitle());
        assertTrue(database.CheckLikedVideo("same"));
    }
}
