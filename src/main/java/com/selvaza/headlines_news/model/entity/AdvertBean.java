package com.selvaza.headlines_news.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The advert that lists and details may carry (key advertDTO): images are picture URLs, url is
 * where a tap leads.
 */
public class AdvertBean implements Serializable {

    private String title;
    private String url;
    private String userName;
    private String time;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public List<String> getImages() {
        return images;
    }
}
