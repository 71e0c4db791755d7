/*
 * Read-only share payload: a link, an icon, a title and body text, each null when the reply left
 * it out.
 */
package com.selvaza.headlines_news.model.entity;

/**
 * What to share (GET /share).
 */
public class ShareBean {

    private String link;
    private String icon;
    private String title;
    private String content;

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
