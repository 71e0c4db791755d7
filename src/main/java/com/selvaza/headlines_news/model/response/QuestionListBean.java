package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.TestTiBean;

import java.util.List;

/**
 * A page of papers (GET /paper/search, /paper/classify).
 */
public class QuestionListBean {

    private List<TestTiBean> list;

    public List<TestTiBean> getList() {
        return list;
    }
}
