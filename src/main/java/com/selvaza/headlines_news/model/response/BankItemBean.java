/*
 * One page of question-bank categories; each row carries its display label, its dictValueId and an
 * icon in lawIcon, all read only through getters.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of question-bank categories (GET /dictValue/getDictValue, dictType LAW_TYPE).
 */
public class BankItemBean {

    private List<ListBean> list;

    /**
     * Null when the reply had no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String label;
        private int dictValueId;
        private String lawIcon;

        public String getLabel() {
            return label;
        }

        public int getDictValueId() {
            return dictValueId;
        }

        public String getLawIcon() {
            return lawIcon;
        }
    }
}
