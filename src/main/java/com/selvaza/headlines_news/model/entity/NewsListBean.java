package com.selvaza.headlines_news.model.entity;

import java.util.List;

/**
 * A page of articles (GET /info/list, /info/attentions, /info/hots, /info/recommends...).
 */
public class NewsListBean {

    private List<News> list;
    private int totalPage;

    public List<News> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
