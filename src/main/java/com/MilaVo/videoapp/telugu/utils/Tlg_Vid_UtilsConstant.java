package com.MilaVo.videoapp.telugu.utils;

import com.MilaVo.videoapp.telugu.model.Tlg_Vid_Video;

import java.util.ArrayList;

/**
 * Values shared by the screens: the list the player shows as related videos, the policy page,
 * the player key and the four song lists.
 *
 * The song lists hold a few sample entries (placeholder YouTube ids): the real catalogue is not
 * part of this project yet. Each call builds a new list, since the player empties the shared
 * list it was handed.
 */
public class Tlg_Vid_UtilsConstant {

    public static ArrayList<Tlg_Vid_Video> globalArrayList = new ArrayList<>();

    /** The privacy policy page, shipped in the app's assets. */
    public static final String PolicyLink = "file:///android_asset/privacy_policy.html";

    /** The YouTube player's API key: set the app's own key here before a release build. */
    public static final String ApiKey = "";

    public static ArrayList<Tlg_Vid_Video> getLatestSongList() {
        ArrayList<Tlg_Vid_Video> list = new ArrayList<>();
        list.add(song("tlgLatest01", "Latest Telugu song 1", "4:05"));
        list.add(song("tlgLatest02", "Latest Telugu song 2", "3:48"));
        list.add(song("tlgLatest03", "Latest Telugu song 3", "5:12"));
        return list;
    }

    public static ArrayList<Tlg_Vid_Video> getHotSongList() {
        ArrayList<Tlg_Vid_Video> list = new ArrayList<>();
        list.add(song("tlgHotSong1", "Hot Telugu song 1", "4:31"));
        list.add(song("tlgHotSong2", "Hot Telugu song 2", "3:57"));
        list.add(song("tlgHotSong3", "Hot Telugu song 3", "4:44"));
        return list;
    }

    public static ArrayList<Tlg_Vid_Video> getAartiSongList() {
        ArrayList<Tlg_Vid_Video> list = new ArrayList<>();
        list.add(song("tlgAarti001", "Telugu Aarti 1", "6:20"));
        list.add(song("tlgAarti002", "Telugu Aarti 2", "5:35"));
        list.add(song("tlgAarti003", "Telugu Aarti 3", "7:02"));
        return list;
    }

    public static ArrayList<Tlg_Vid_Video> getGarbaSongList() {
        ArrayList<Tlg_Vid_Video> list = new ArrayList<>();
        list.add(song("tlgGarba001", "Garba song 1", "8:15"));
        list.add(song("tlgGarba002", "Garba song 2", "6:48"));
        list.add(song("tlgGarba003", "Garba song 3", "9:30"));
        return list;
    }

    private static Tlg_Vid_Video song(String videoId, String title, String description) {
        Tlg_Vid_Video video = new Tlg_Vid_Video();
        video.setVideoId(videoId);
        video.setTitle(title);
        video.setDescription(description);
        return video;
    }
}
