package com.selvaza.headlines_news.model.entity;

/**
 * The sticky-top price (GET /top/INFO, /top/VIDEO): unitFee per unitTime (e.g. "天"), at most
 * maxTime units.
 */
public class TopInfoBean {

    private int unitFee;
    private String unitTime;
    private int maxTime;

    public int getUnitFee() {
        return unitFee;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public int getMaxTime() {
        return maxTime;
    }
}
