/*
 * Carries one video's fields as strings through plain getters and setters; FavoriteStore copies
 * them into its table column by column.
 */
package com.tortaza.bond.videos.model;

/**
 * One video of the API's "YourVideosChannel" array; each field holds the JSON value of the same
 * name.
 */
public class Video {

    private String id;
    /**
     * The category id is kept as a string here, while CategoryItem uses an int.
     */
    private String catId;
    private String categoryName;
    private String videoUrl;
    private String videoId;
    private String videoTitle;
    /**
     * Both getVideoDuration and getSubtitle read this field, so setting it changes both.
     */
    private String videoDuration;
    private String videoDescription;
    private String videoThumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * The line under a row's title: the duration.
     */
    public String getSubtitle() {
        // There is no subtitle field. FavoriteStore saves the duration and later loads it back
        // into VideoItem's subtitle, so both lists show the same line.
        return videoDuration;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    /**
     * FavoriteStore saves this in the description column, and VideoItem.getDescription reads it
     * back.
     */
    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
