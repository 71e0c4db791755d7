/*
 * One page of the user's messages, the same shape for system and audit messages; each row holds a
 * title, a creation date and the content text.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of the user's messages, newest first (GET /message/system, /message/audit).
 */
public class MessageBean {

    private List<ListBean> list;

    /**
     * Null when the reply had no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String createDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
