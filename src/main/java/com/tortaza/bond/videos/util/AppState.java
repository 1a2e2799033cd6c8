package com.tortaza.bond.videos.util;

/**
 * The selection shared between screens: the category chosen in the categories tab and the video
 * whose detail opens.
 */
public class AppState {
    public static int categoryId;
    public static String categoryName;
    public static String videoId;
}
