/*
 * Keeps local records of downloaded, liked and recently watched videos in three SQLite tables that
 * share one column layout. Each group has an insert method, a method that reads every row into
 * Tlg_Vid_DBVideo objects, and an existence check. Downloads and recents are checked by video id,
 * while liked rows are checked and removed by video path. Liked and recent tables can also be
 * emptied in one call.
 */
package com.MilaVo.videoapp.telugu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.MilaVo.videoapp.telugu.model.Tlg_Vid_DBVideo;

import java.util.ArrayList;

public class Tlg_Vid_Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TeluguVideo";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database file.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_DOWNLOAD_VIDEO = "tbl_download";
    private static final String TABLE_LIKE_VIDEO = "tbl_liked";
    private static final String TABLE_RECENT_VIDEO = "tbl_recent";

    /**
     * Declared INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, which every
     * insert here does.
     */
    private static final String ID = "id";
    private static final String VIDEOID = "videoid";
    private static final String VIDEOPATH = "videopath";
    private static final String VIDEOTITLE = "videotitle";
    private static final String IMAGEPATH = "imagepath";


    public Tlg_Vid_Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The three CREATE statements differ only in table name; a column added to one needs
        // adding to the other two and to the read loops.
        String CREATE_DOWNLOAD_TABLE = "CREATE TABLE " + TABLE_DOWNLOAD_VIDEO + "(" + ID
                + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT," + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";

        String CREATE_LIKED_TABLE = "CREATE TABLE " + TABLE_LIKE_VIDEO + "(" + ID
                + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT," + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";

        String CREATE_RECENT_TABLE = "CREATE TABLE " + TABLE_RECENT_VIDEO + "(" + ID
                + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT," + VIDEOPATH + " TEXT," + VIDEOTITLE + " TEXT," + IMAGEPATH + " TEXT"
                + ")";

        // Runs once when the database file is first created by SQLiteOpenHelper.
        db.execSQL(CREATE_DOWNLOAD_TABLE);
        db.execSQL(CREATE_LIKED_TABLE);
        db.execSQL(CREATE_RECENT_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        onCreate(db);
    }

    //Download Video
    public void InsertDownloadVideo(String VideoId, String VideoPath, String ImagePath, String Title) {
        // No uniqueness is enforced, so inserting the same video twice stores two rows;
        // Checkdownload can be called first to test for an existing one.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, VideoId);
        values.put(VIDEOPATH, VideoPath);
        values.put(IMAGEPATH, ImagePath);
        values.put(VIDEOTITLE, Title);
        db.insert(TABLE_DOWNLOAD_VIDEO, null, values);
    }
    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    public ArrayList<Tlg_Vid_DBVideo> onGetDownloadVideoData() {

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_DOWNLOAD_VIDEO, null);
        ArrayList<Tlg_Vid_DBVideo> DownloadVideoData = new ArrayList<>();
        if (cursor.getCount() > 0) {

            // The cursor starts before the first row, so moveToNext at the top of each of the
            // getCount passes lands on rows 0 through count minus one in turn.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                Tlg_Vid_DBVideo Video = new Tlg_Vid_DBVideo();
                // The integer id is read as a string, so the model holds it as text.
                Video.setID(cursor.getString(cursor.getColumnIndex(ID)));
                Video.setVideoID(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                Video.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                Video.setImagePath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                Video.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                DownloadVideoData.add(Video);

            }

        }

        cursor.close();
        db.close();

        return DownloadVideoData;
    }
    /**
     * True when at least one download row has this video id; the value is bound as a query
     * argument rather than joined into the SQL.
     */
    public boolean Checkdownload(String value) {
        boolean isDownload = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_DOWNLOAD_VIDEO + "  WHERE " + VIDEOID + " = ? ", new String[]{String.valueOf(value)});
        if(cursor.getCount() > 0) {
            isDownload=true;
        }
        cursor.close();
        db.close();
        return isDownload;
    }

    //Favourite
    public void InsertLikedVideo(String VideoId, String VideoPath, String ImagePath, String Title){
        // Same column mapping as InsertDownloadVideo, with no duplicate test.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, VideoId);
        values.put(VIDEOPATH, VideoPath);
        values.put(IMAGEPATH, ImagePath);
        values.put(VIDEOTITLE, Title);
        db.insert(TABLE_LIKE_VIDEO, null, values);
    }
    public ArrayList<Tlg_Vid_DBVideo> onGetLikeVideoData() {

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LIKE_VIDEO, null);
        ArrayList<Tlg_Vid_DBVideo> FavouriteVideoData = new ArrayList<>();
        if (cursor.getCount() > 0) {

            // Same row-by-row walk as onGetDownloadVideoData.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                Tlg_Vid_DBVideo Video = new Tlg_Vid_DBVideo();
                Video.setID(cursor.getString(cursor.getColumnIndex(ID)));
                Video.setVideoID(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                Video.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                Video.setImagePath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                Video.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                FavouriteVideoData.add(Video);
            }
        }

        cursor.close();
        db.close();

        return FavouriteVideoData;
    }
    /**
     * Finds the first liked row with this path and deletes it by id, so one call removes one row
     * even if the path was stored twice.
     */
    public void onRemoveFavourite(String VideoPath) {

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LIKE_VIDEO + " WHERE " + VIDEOPATH + " = ?", new String[]{String.valueOf(VideoPath)});
        // Kept as "0" when no row matches; SQLite-assigned ids start at 1, so the delete then
        // matches nothing.
        String id = "0";
        if (cursor.moveToFirst()) {
            id = cursor.getString(cursor.getColumnIndex(ID));
        }
        cursor.close();
        db.execSQL("DELETE FROM " + TABLE_LIKE_VIDEO + " WHERE " + ID + "='" + id + "'");
        db.close();
    }
    /**
     * Matches on video path, unlike the download and recent checks, which use video id.
     */
    public boolean CheckLikedVideo(String value) {
        boolean isFavourite = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LIKE_VIDEO + "  WHERE " + VIDEOPATH + " = ? ", new String[]{String.valueOf(value)});
        if(cursor.getCount() > 0) {
            isFavourite=true;
        }
        cursor.close();
        db.close();
        return isFavourite;
    }

    //Recent
    public void InsertRecentVideo(String VideoId, String VideoPath, String ImagePath, String Title){
        // Same column mapping as the other inserts; CheckRecentVideo can be used to avoid a second
        // row for the same video id.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, VideoId);
        values.put(VIDEOPATH, VideoPath);
        values.put(IMAGEPATH, ImagePath);
        values.put(VIDEOTITLE, Title);
        db.insert(TABLE_RECENT_VIDEO, null, values);
    }
    /**
     * True when any recent row has this video id.
     */
    public boolean CheckRecentVideo(String value) {
        boolean isRecent = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_RECENT_VIDEO + "  WHERE " + VIDEOID + " = ? ", new String[]{String.valueOf(value)});
        if(cursor.getCount() > 0) {
            isRecent=true;
        }
        cursor.close();
        db.close();
        return isRecent;
    }
    public ArrayList<Tlg_Vid_DBVideo> onGetRecentVideo() {

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_RECENT_VIDEO, null);
        ArrayList<Tlg_Vid_DBVideo> RecentVideoData = new ArrayList<>();
        if (cursor.getCount() > 0) {

            // Same row-by-row walk as the other read methods.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                Tlg_Vid_DBVideo Video = new Tlg_Vid_DBVideo();
                Video.setID(cursor.getString(cursor.getColumnIndex(ID)));
                Video.setVideoID(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                Video.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                Video.setImagePath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                Video.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                RecentVideoData.add(Video);
            }
        }

        cursor.close();
        db.close();

        return RecentVideoData;
    }

    //Clear data
    public void onClearRecent() {
        // Deletes every row but keeps the table, so later inserts still work.
        getWritableDatabase().delete(TABLE_RECENT_VIDEO, null, null);
    }

    public void onClearFavourite() {
        // Deletes every liked row, leaving the table in place.
        getWritableDatabase().delete(TABLE_LIKE_VIDEO, null, null);
    }
}
