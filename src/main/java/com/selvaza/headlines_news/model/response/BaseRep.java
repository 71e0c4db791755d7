/*
 * Envelope of a reply: its code, its message and data kept as a raw string. The payload must be
 * parsed again into the bean for its endpoint.
 */
package com.selvaza.headlines_news.model.response;

/**
 * The reply's envelope: code, msg and the text of data.
 */
public class BaseRep {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
