/*
 * One page of collected items, the same shape for articles and library entries; each row has a
 * title, author name, view count, creation date and a list of pictures whose elements hold only an
 * imagePath.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of collected articles or library items (GET /info/collection, /info/collection/library).
 */
public class CollectNewBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Null when the row came without images; check before taking the first one.
         */
        private List<ImagesBean> images;
        private String title;
        private String headLinesName;
        private int browseNum;
        private String createDate;

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadLinesName() {
            return headLinesName;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public static class ImagesBean {

            /**
             * A collected row's picture names its address imagePath, not url as ImageBean does, so
             * the two picture types are not interchangeable.
             */
            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
