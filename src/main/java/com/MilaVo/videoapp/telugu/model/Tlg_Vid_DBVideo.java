/*
 * Plain holder for a database row's five string columns, filled by setters and read by getters. No
 * field is checked or derived.
 */
package com.MilaVo.videoapp.telugu.model;

/**
 * One row of the download, liked or recent table of Tlg_Vid_Database.
 */
public class Tlg_Vid_DBVideo {

    /**
     * Written through setID but not read by any getter in this class.
     */
    private String ID;
    private String VideoID;
    /**
     * The recent and favourite grid matches liked rows on this path, not on the id.
     */
    private String VideoPath;
    private String ImagePath;
    private String VideoTitle;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }
}
