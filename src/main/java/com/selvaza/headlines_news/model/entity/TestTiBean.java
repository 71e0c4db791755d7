package com.selvaza.headlines_news.model.entity;

/**
 * A paper row of the question-bank lists.
 */
public class TestTiBean {

    private int examPaperId;
    private String paperName;
    /**
     * Minutes.
     */
    private int answerTime;
    private String validity;
    private String authorName;
    private String paperAttribute;
    /**
     * 1 to 7; picks the row's button (practise, answer, continue, re-answer, see the score...).
     */
    private int status;
    /**
     * name is "ADVERT" for an advert row.
     */
    private EnumBean sourceType;
    private AdvertBean advertDTO;

    public int getExamPaperId() {
        return examPaperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public String getValidity() {
        return validity;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPaperAttribute() {
        return paperAttribute;
    }

    public int getStatus() {
        return status;
    }

    public EnumBean getSourceType() {
        return sourceType;
    }

    public AdvertBean getAdvertDTO() {
        return advertDTO;
    }
}
