/*
 * Holds one page of papers as ListBean rows, each with the paper's id, name, attribute, answer
 * time, validity text and an int status.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of papers.
 */
public class SocialListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int examPaperId;
        private String paperName;
        private String paperAttribute;
        private int answerTime;
        private String validity;
        /**
         * status is a bare int code; TestDetailBean documents the same 1 to 7 range for a paper's
         * status.
         */
        private int status;

        public int getExamPaperId() {
            return examPaperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getPaperAttribute() {
            return paperAttribute;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public String getValidity() {
            return validity;
        }

        public int getStatus() {
            return status;
        }
    }
}
