/*
 * Describes one paper the user published: its tag, name, question count, money amounts, times,
 * access rules and contact phone, plus its audit and pay state as EnumBean values. All fields are
 * private with getters only, so the object is a read-only snapshot of the server's reply.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.EnumBean;

/**
 * One of the papers the user published (GET /paper/queryById/{id}).
 */
public class QueDetailBean {

    private String tagsName;
    private String paperName;
    private int questionNum;
    private String createTime;
    private int totalAmount;
    private int rewardNum;
    /**
     * answerTime and practiceTime are plain ints; this class fixes no unit for them.
     */
    private int answerTime;
    private int practiceTime;
    /**
     * overdue is kept as the server's text; nothing here parses it into a date or a flag.
     */
    private String overdue;
    private String paperAttribute;
    private String permissionName;
    private String remarkOne;
    private String remarkTwo;
    private String phoneNum;
    /**
     * name: WAIT_RELESE, WAIT_AUDIT, AUDIT_SUCCESS, AUDIT_FAILURE or CANCEL.
     */
    private EnumBean auditStatus;
    /**
     * Pay method of the paper, kept as an EnumBean like auditStatus rather than as a plain string.
     */
    private EnumBean payType;

    public String getTagsName() {
        return tagsName;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public int getPracticeTime() {
        return practiceTime;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getPaperAttribute() {
        return paperAttribute;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getRemarkOne() {
        return remarkOne;
    }

    public String getRemarkTwo() {
        return remarkTwo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public EnumBean getAuditStatus() {
        return auditStatus;
    }

    public EnumBean getPayType() {
        return payType;
    }
}
