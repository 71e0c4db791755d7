package com.selvaza.headlines_news.listener;

public interface OnChoiceCityListener {
    /**
     * The chosen area's name, then the codes of its province, city and county.
     */
    void onChoicCity(String areaName,String provinceCode,String cityCode,String countyCode);
}
