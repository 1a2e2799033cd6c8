/*
 * Plain holder for a video row, filled either through setters, as FavoriteStore does for each
 * stored row, or through the three-value constructor.
 */
package com.tortaza.bond.videos.model;

/**
 * A video in a plain list: a saved favourite, or an entry of the bundled list. The subtitle is
 * the line under the title (the duration for a favourite).
 */
public class VideoItem {

    private String id;
    private String videoId;
    private String videoTitle;
    private String videoUrl;
    private String videoThumbnail;
    private String description;
    /**
     * This is a field of its own, unlike Video, where the subtitle is the duration.
     */
    private String subtitle;
    private String categoryName;
    /**
     * FavoriteStore neither saves nor loads this, so favourites have a null rating.
     */
    private String rating;

    /**
     * Leaves every field null; the setters fill them.
     */
    public VideoItem() {
    }

    /**
     * The int id becomes its decimal string, so 7 becomes "7". The videoId, URL, description,
     * subtitle, category and rating stay null.
     */
    public VideoItem(int id, String videoTitle, String videoThumbnail) {
        this.id = String.valueOf(id);
        this.videoTitle = videoTitle;
        this.videoThumbnail = videoThumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id and the videoId are separate fields, and FavoriteStore stores them in separate
     * columns.
     */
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
