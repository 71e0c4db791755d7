/*
 * An article's full detail in one reply: header fields, counters, the signed-in user's collect,
 * like and follow flags, an optional advert, related articles and a page of comments. Only
 * isAttention has a setter, so the follow state can change in place while every other field stays
 * as received. The nested InfoListBean and CommentBean hold the related rows and the comments.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.AdvertBean;
import com.selvaza.headlines_news.model.entity.ImageBean;

import java.util.List;

/**
 * An article's detail (GET /info/detail/{id}).
 */
public class NewDetailBean {

    private String title;
    /**
     * The author's avatar.
     */
    private String headLinesCorn;
    private String headLinesName;
    private String createDate;
    /**
     * The counts here are ints, so any count the reply left out reads as 0.
     */
    private int browseNum;
    private int createBy;
    private int commentNum;
    private int praiseStepNum;
    /**
     * Red-packet money left on the article; above 0 the red packet shows.
     */
    private int awardBalance;
    /**
     * Whether the signed-in user collected it.
     */
    private boolean isCollection;
    /**
     * Whether the signed-in user liked it.
     */
    private boolean isPraiseStep;
    /**
     * Whether the signed-in user follows the author.
     */
    private boolean isAttention;
    /**
     * Null when the article carries no advert, so check before reading its fields.
     */
    private AdvertBean advertDTO;
    /**
     * Related articles.
     */
    private List<InfoListBean> infoList;
    /**
     * Wraps the comment list in a CommentBean; both the wrapper and its list may be null if the
     * reply left them out.
     */
    private CommentBean comment;

    public String getTitle() {
        return title;
    }

    public String getHeadLinesCorn() {
        return headLinesCorn;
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

    public int getCreateBy() {
        return createBy;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseStepNum() {
        return praiseStepNum;
    }

    public int getAwardBalance() {
        return awardBalance;
    }

    /**
     * The getters keep the field's is prefix, which gives isIsCollection, isIsPraiseStep and
     * isIsAttention.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsPraiseStep() {
        return isPraiseStep;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    /**
     * The only setter in the class; it flips the follow flag in place, and later isIsAttention
     * calls return the new value.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public AdvertBean getAdvertDTO() {
        return advertDTO;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public CommentBean getComment() {
        return comment;
    }

    /**
     * A related-article row: id, creator id, title, author name, views, date and pictures, without
     * the source type or advert that News rows have. Its pictures are ImageBean, read through
     * getUrl.
     */
    public static class InfoListBean {

        private int informationId;
        private int createBy;
        private String title;
        private String headLinesName;
        private int browseNum;
        private String createDate;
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

        public String getHeadLinesName() {
            return headLinesName;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<ImageBean> getImages() {
            return images;
        }
    }

    /**
     * The comments; the video detail uses the same shape.
     */
    public static class CommentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment: the commenter's headImg and nickName, its createTime, the comment text and
         * createBy. Its time field is createTime, unlike the createDate of other rows.
         */
        public static class ListBean {

            private String headImg;
            private String nickName;
            private String createTime;
            private String comment;
            /**
             * An int, so it reads as 0 when the reply left it out.
             */
            private int createBy;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getComment() {
                return comment;
            }

            public int getCreateBy() {
                return createBy;
            }
        }
    }
}
