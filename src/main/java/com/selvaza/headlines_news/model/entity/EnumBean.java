package com.selvaza.headlines_news.model.entity;

import java.io.Serializable;

/**
 * A server enum as replies carry it: name is the constant (e.g. "ADVERT", "AUDIT_SUCCESS"),
 * desc the text shown to the user. sourceType, status, auditStatus, payType and authType all have
 * this shape.
 */
public class EnumBean implements Serializable {

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
