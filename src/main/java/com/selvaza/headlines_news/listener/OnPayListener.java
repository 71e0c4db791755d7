/*
 * Two callbacks: one passes a phone number String, the other signals that paying has finished.
 */
package com.selvaza.headlines_news.listener;

public interface OnPayListener {
    void onGetPhoneListener(String phoneNumber);
    void onFinishPayListener();
}
