/*
 * Holds three int counters, total, auditTotal and systemTotal, each defaulting to 0, with plain
 * accessors. Nothing keeps total consistent with the other two.
 */
package com.selvaza.headlines_news.model.entity;

public class ReadCountBean {

    private int auditTotal;
    private int total;

    public int getAuditTotal() {
        return auditTotal;
    }

    public void setAuditTotal(int auditTotal) {
        this.auditTotal = auditTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Also 0 until set.
     */
    private int systemTotal;

    public int getSystemTotal() {
        return systemTotal;
    }

    public void setSystemTotal(int systemTotal) {
        this.systemTotal = systemTotal;
    }
}
