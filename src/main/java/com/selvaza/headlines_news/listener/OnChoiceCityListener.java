package com.selvaza.headlines_news.listener;

public interface OnChoiceCityListener {
    /**
     * Region parts arrive as four separate Strings, from province down to post.
     */
    void onChoicCity(String province,String city,String country,String post);
}
