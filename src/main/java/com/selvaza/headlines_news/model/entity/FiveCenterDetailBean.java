/*
 * Read-only holder for one centre application: two description texts, its creation date, its id
 * and its audit state, exposed only through getters.
 */
package com.selvaza.headlines_news.model.entity;

/**
 * The user's application to a law-popularising centre (GET /lawcenter/my).
 */
public class FiveCenterDetailBean {

    private String descOne;
    private String descTwo;
    private String createDate;
    private int enterLawCenterId;
    /**
     * name: NORMAL, NOT_PASS, PASS_PAY...
     */
    private EnumBean auditStatus;

    public String getDescOne() {
        return descOne;
    }

    public String getDescTwo() {
        return descTwo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getEnterLawCenterId() {
        return enterLawCenterId;
    }

    /**
     * Returns the EnumBean itself, or null when the reply had no auditStatus, so check for null
     * before reading its name.
     */
    public EnumBean getAuditStatus() {
        return auditStatus;
    }
}
