/*
 * One page of law items, the same row shape for risks, library entries, notices and cases. Each
 * row carries ids, title, tag, author name, date, two counts and pictures. Pictures reuse
 * ImageBean, so a picture's address is read through getUrl.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.ImageBean;

import java.util.List;

/**
 * A page of law items: risks, library, notices, cases (GET /info/risks, /info/law/...).
 */
public class LawCaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int informationId;
        private int createBy;
        private String title;
        private String tagName;
        private String headLinesName;
        private String createDate;
        /**
         * browseNum and commentNum are plain ints, so a count the reply left out reads as 0, not
         * null.
         */
        private int browseNum;
        private int commentNum;
        /**
         * Null when the row came without images.
         */
        private List<ImageBean> images;

        public int getInformationId() {
            return informationId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getTitle() {
            return title;
        }

        public String getTagName() {
            return tagName;
        }

        public String getHeadLinesName() {
            return headLinesName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public List<ImageBean> getImages() {
            return images;
        }
    }
}
