package com.MilaVo.videoapp.telugu.model;

/**
 * One catalogue video: its YouTube id, title and description (the description travels to the
 * player as the "duration" extra).
 */
public class Tlg_Vid_Video {

    private String title;
    private String description;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
