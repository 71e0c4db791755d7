package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.EnumBean;

/**
 * One of the user's own articles (GET /info/MyDetail/{id}).
 */
public class MyNewsDetailBean {

    private String title;
    private String createDate;
    private EnumBean payType;

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public EnumBean getPayType() {
        return payType;
    }
}
