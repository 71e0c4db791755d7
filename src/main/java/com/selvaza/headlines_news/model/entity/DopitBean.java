/*
 * Holds one page of withdrawal rows; getList returns the list as received, or null if the reply
 * had no list.
 */
package com.selvaza.headlines_news.model.entity;

import java.util.List;

/**
 * A page of the user's withdrawals (GET /withdraw/detail).
 */
public class DopitBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String cardInfo;
        private String createDate;
        /**
         * An int, so the amount is always a whole number.
         */
        private int withdrawAmount;

        public String getCardInfo() {
            return cardInfo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getWithdrawAmount() {
            return withdrawAmount;
        }
    }
}
