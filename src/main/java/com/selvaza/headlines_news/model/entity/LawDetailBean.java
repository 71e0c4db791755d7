package com.selvaza.headlines_news.model.entity;

/**
 * The user's lawyer application (GET /lawyer), as forwarded between the lawyer screens. The
 * prices are whole amounts, so they go back into the form as they are.
 */
public class LawDetailBean {

    /**
     * 0 when the user has not applied.
     */
    private int lawyerId;
    /**
     * name: WAIT_AUDIT, NORMAL, or another state that allows re-applying.
     */
    private EnumBean status;
    private String remark;
    private String updateDate;
    private int chatConsultPrice;
    private int callConsultPrice;
    private int documentServicePrice;
    private int caseAgentPrice;
    private String address;
    private String provinceCode;
    private String cityCode;
    private String countryCode;
    private String email;

    public int getLawyerId() {
        return lawyerId;
    }

    public EnumBean getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getChatConsultPrice() {
        return chatConsultPrice;
    }

    public int getCallConsultPrice() {
        return callConsultPrice;
    }

    public int getDocumentServicePrice() {
        return documentServicePrice;
    }

    public int getCaseAgentPrice() {
        return caseAgentPrice;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }
}
