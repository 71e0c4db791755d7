/*
 * One page of recharge rows, each with a phone number, a creation date and a whole-number amount;
 * getList yields null if the reply had no list.
 */
package com.selvaza.headlines_news.model.entity;

import java.util.List;

/**
 * A page of recharge records (GET /recharge/detail).
 */
public class RechargeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String phone;
        private String createDate;
        private int amount;

        public String getPhone() {
            return phone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getAmount() {
            return amount;
        }
    }
}
