package com.selvaza.headlines_news.model.response;

/**
 * The user's bound bank card (GET /bindBank/getBinds).
 */
public class BankListBean {

    private String bankName;
    private String bankCard;

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }
}
