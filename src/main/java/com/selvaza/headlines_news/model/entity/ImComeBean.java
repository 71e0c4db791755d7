/*
 * One page of money records, the same shape for income and for spending; each row has a
 * description, a creation date and an int orderSecurity.
 */
package com.selvaza.headlines_news.model.entity;

import java.util.List;

/**
 * A page of income or spending records (GET /order/income, /order/spending).
 */
public class ImComeBean {

    private List<ListBean> list;

    /**
     * Null when the reply had no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String orderDescribe;
        private String createDate;
        private int orderSecurity;

        public String getOrderDescribe() {
            return orderDescribe;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getOrderSecurity() {
            return orderSecurity;
        }
    }
}
