/*
 * Holds one category's numeric id, name and image through plain getters and setters.
 */
package com.tortaza.bond.videos.model;

/**
 * One category of the API: "cid", "category_name" and "category_image".
 */
public class CategoryItem {

    /**
     * The id is an int, unlike the String ids of Video and VideoItem, and it is 0 until set.
     */
    private int id;
    private String categoryName;
    private String categoryImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
