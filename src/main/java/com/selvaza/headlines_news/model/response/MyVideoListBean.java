/*
 * One page of the user's own videos; each row carries a title, tag names, a cover image address,
 * the video address, a creation date and its audit state.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.EnumBean;

import java.util.List;

/**
 * A page of the user's own videos (GET /video/my/video).
 */
public class MyVideoListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String videoTitle;
        private String tagsName;
        private String coverImg;
        private String videoUrl;
        private String createDate;
        /**
         * An EnumBean, so name holds the constant and desc the text to show; null if the reply
         * left it out.
         */
        private EnumBean auditStatus;

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getTagsName() {
            return tagsName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public EnumBean getAuditStatus() {
            return auditStatus;
        }
    }
}
