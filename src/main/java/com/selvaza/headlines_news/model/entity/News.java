package com.selvaza.headlines_news.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An article row of the news lists; goes to the detail screen as an Intent extra.
 */
public class News implements Serializable {

    private int informationId;
    private int createBy;
    private String title;
    private String headLinesName;
    private int browseNum;
    private String createDate;
    /**
     * End of the paid sticky-top time; null when the item is not stuck on top.
     */
    private String stickEndDate;
    private List<ImageBean> images;
    private SourceTypeBean sourceType;
    private AdvertDTOBean advertDTO;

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

    public String getStickEndDate() {
        return stickEndDate;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public SourceTypeBean getSourceType() {
        return sourceType;
    }

    public AdvertDTOBean getAdvertDTO() {
        return advertDTO;
    }

    /**
     * name is "ADVERT" for an advert row.
     */
    public static class SourceTypeBean extends EnumBean {
    }

    /**
     * The advert of an ADVERT row.
     */
    public static class AdvertDTOBean extends AdvertBean {
    }
}
