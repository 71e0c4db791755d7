/*
 * Carries a card description string and two int amounts, a minimum withdrawal and a
 * social-security balance, with plain accessors and no checks between them.
 */
package com.selvaza.headlines_news.model.entity;

public class WithDrawBean {

    private String cardInfo;
    /**
     * No code here compares the balance against this minimum, and both default to 0.
     */
    private int minWithdrawAmount;
    private int socialSecurityBalance;

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(int minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public int getSocialSecurityBalance() {
        return socialSecurityBalance;
    }

    public void setSocialSecurityBalance(int socialSecurityBalance) {
        this.socialSecurityBalance = socialSecurityBalance;
    }
}
