/*
 * Holds one page of video rows. Each ListBean carries a video's ids, title, URLs, uploader, top
 * flag and counts, plus a sourceType that tells a video row from an advert row and, for an advert
 * row, an advertDTO. Rows implement Serializable so a whole row can travel in an Intent.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.AdvertBean;
import com.selvaza.headlines_news.model.entity.EnumBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of videos (GET /video/page).
 */
public class VideoListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A video row; goes to the detail screen as an Intent extra.
     */
    public static class ListBean implements Serializable {

        /**
         * videoId is the id the detail request takes in its path.
         */
        private int videoId;
        private int createBy;
        private String videoTitle;
        private String videoUrl;
        private String coverImg;
        private String userName;
        private String headImg;
        /**
         * True while the video is stuck on top.
         */
        private boolean topFlag;
        private int browseNum;
        private int praiseNum;
        private int commentNum;
        /**
         * Serializing a row also writes sourceType and advertDTO, so EnumBean and AdvertBean must
         * be serializable too; otherwise putting the row in an Intent fails with
         * NotSerializableException.
         */
        private SourceTypeBean sourceType;
        /**
         * Only meaningful on ADVERT rows; on VIDEO rows it may be null.
         */
        private AdvertDTOBean advertDTO;

        public int getVideoId() {
            return videoId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean getTopFlag() {
            return topFlag;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public SourceTypeBean getSourceType() {
            return sourceType;
        }

        public AdvertDTOBean getAdvertDTO() {
            return advertDTO;
        }

        /**
         * name is "VIDEO" or "ADVERT".
         */
        public static class SourceTypeBean extends EnumBean {
        }

        /**
         * The advert of an ADVERT row.
         */
        public static class AdvertDTOBean extends AdvertBean {
        }
    }
}
