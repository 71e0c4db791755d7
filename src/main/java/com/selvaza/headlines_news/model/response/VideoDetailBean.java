/*
 * Holds one video's detail: title, uploader name and avatar, view, like and comment counts, award,
 * uploader id, cover and video URLs, the viewer's collect, like and follow flags, an advert and a
 * comment. Only attentionFlag has a setter, so after a follow or unfollow the flag can be updated
 * without reloading.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.AdvertBean;

/**
 * A video's detail (GET /video/query/{videoId}).
 */
public class VideoDetailBean {

    private String videoTitle;
    private String headImg;
    private String userName;
    private int browseNum;
    private int praiseNum;
    private int commentNum;
    /**
     * Red-packet money left on the video.
     */
    private int award;
    /**
     * createBy is the uploader's user id as an int.
     */
    private int createBy;
    private String coverImg;
    private String videoUrl;
    private boolean collectionFlag;
    private boolean praiseFlag;
    private boolean attentionFlag;
    private AdvertBean advertDTO;
    /**
     * Reuses NewDetailBean's comment type, so a change to that class also changes how this reply
     * is read.
     */
    private NewDetailBean.CommentBean comment;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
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

    public int getAward() {
        return award;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCollectionFlag() {
        return collectionFlag;
    }

    public boolean isPraiseFlag() {
        return praiseFlag;
    }

    public boolean isAttentionFlag() {
        return attentionFlag;
    }

    /**
     * The one mutable field, letting the follow state be flipped locally on the loaded object.
     */
    public void setAttentionFlag(boolean attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public AdvertBean getAdvertDTO() {
        return advertDTO;
    }

    public NewDetailBean.CommentBean getComment() {
        return comment;
    }
}
