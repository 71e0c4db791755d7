/*
 * One page of the user's own articles, used for both the article list and the library list; each
 * row carries its id, title, author name, date, pictures and a status enum.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.EnumBean;
import com.selvaza.headlines_news.model.entity.ImageBean;

import java.util.List;

/**
 * A page of the user's own articles (GET /info/my, /info/my/library).
 */
public class MyNewsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int informationId;
        private String title;
        private String headLinesName;
        private String createDate;
        /**
         * ImageBean elements, read through getUrl; null when the row has no pictures.
         */
        private List<ImageBean> images;
        /**
         * An EnumBean: name holds the constant and desc the text to show; null when the reply left
         * it out.
         */
        private EnumBean status;

        public int getInformationId() {
            return informationId;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadLinesName() {
            return headLinesName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public EnumBean getStatus() {
            return status;
        }
    }
}
