/*
 * Generic response wrapper with an int status code, a typed payload and several string fields that
 * default to empty.
 */
package com.selvaza.headlines_news.model.entity;

/**
 * Json定义
 */
public class DataEntity<D> {

    /**
     * Only exactly 200 counts as success, so the unset default of 0 fails.
     */
    public boolean isSuccess(){
        return 200 == code;
    }

    public int code;
    public D data = null;
    public String tag = "";
    public String state = "";
    public String msg = "";
    public String objectKey="";
    public String localPath="";

    @Override
    public String toString() {
        return "DataEntity{" +
                ", code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
