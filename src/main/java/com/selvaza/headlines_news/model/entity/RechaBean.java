package com.selvaza.headlines_news.model.entity;

/**
 * The platform's contact (GET /platform).
 */
public class RechaBean {

    private String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }
}
