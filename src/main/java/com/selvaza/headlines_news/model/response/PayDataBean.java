/*
 * Carries the fields of one WeChat pay order, read-only through getters. The values must reach the
 * SDK unchanged: sign is computed over the other fields, so changing any of them, including the
 * timestamp's text, makes the payment fail.
 */
package com.selvaza.headlines_news.model.response;

/**
 * A WeChat pay order (GET /pay/wechat/payment), handed to the WeChat SDK as it is.
 */
public class PayDataBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageMsg;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageMsg() {
        return packageMsg;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
