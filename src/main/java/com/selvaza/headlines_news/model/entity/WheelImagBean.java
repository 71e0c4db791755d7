package com.selvaza.headlines_news.model.entity;

/**
 * A banner (GET /wheel/list/WHEEL_INFO, /paper/wheel).
 */
public class WheelImagBean {

    private String imagePath;
    private String wheelLink;
    /**
     * The item a banner without a link opens (an article, or a paper on the quiz tab); 0 for none.
     */
    private int foreignKeyId;
    private int createBy;

    public String getImagePath() {
        return imagePath;
    }

    public String getWheelLink() {
        return wheelLink;
    }

    public int getForeignKeyId() {
        return foreignKeyId;
    }

    public int getCreateBy() {
        return createBy;
    }
}
