package com.selvaza.headlines_news.model.response;

/**
 * A suggested notice (GET /info/law/notices/suggestion).
 */
public class SuggestionBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
