/*
 * Holds one page of the user's answer records; each ListBean row names the paper and gives its end
 * time, totalNum, rightNum and amount.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of the user's answer records (GET /paper/record).
 */
public class RecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One attempt at a paper, keyed by examPaperId; rightNum and totalNum are counts kept as ints.
     */
    public static class ListBean {

        private int examPaperId;
        private String paperName;
        private String endTime;
        private int totalNum;
        private int rightNum;
        private int amount;

        public int getExamPaperId() {
            return examPaperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getRightNum() {
            return rightNum;
        }

        public int getAmount() {
            return amount;
        }
    }
}
