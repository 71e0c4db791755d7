package com.selvaza.headlines_news.model.entity;

/**
 * A channel, i.e. a dictionary value of the server (GET /dictValue/getDictValueList): the tabs of
 * the news, video and quiz lists, and the types offered when publishing.
 */
public class Channel {

    /**
     * Passed on as a list's channelCode; the app's own tabs use 100 (the city) and 101 (热门).
     */
    private int sort;
    private int dictValueId;
    private String label;
    private String dictType;
    private String enumVal;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDictValueId() {
        return dictValueId;
    }

    public void setDictValueId(int dictValueId) {
        this.dictValueId = dictValueId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getEnumVal() {
        return enumVal;
    }
}
