/*
 * Holds two int values, an amount and an answer count, both defaulting to 0, with plain getters
 * and setters.
 */
package com.selvaza.headlines_news.model.response;

public class SocialBean {
    private int amount;
    private int answerTimes;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public void setAnswerTimes(int answerTimes) {
        this.answerTimes = answerTimes;
    }
}
