package com.selvaza.headlines_news.model.entity;

import java.io.Serializable;

/**
 * One picture of an article (an element of its images array).
 */
public class ImageBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
