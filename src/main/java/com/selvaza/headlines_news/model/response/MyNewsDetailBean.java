/*
 * One of the user's own articles in full: title, creation date, pay type, body content and
 * pictures, exposed only through getters.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.EnumBean;
import com.selvaza.headlines_news.model.entity.ImageBean;

import java.util.List;

/**
 * One of the user's own articles (GET /info/MyDetail/{id}).
 */
public class MyNewsDetailBean {

    private String title;
    private String createDate;
    /**
     * payType has the EnumBean shape, with name as the constant and desc as the text; it is null
     * when the reply carried none.
     */
    private EnumBean payType;
    private String content;
    private List<ImageBean> images;

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public EnumBean getPayType() {
        return payType;
    }

    public String getContent() {
        return content;
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
