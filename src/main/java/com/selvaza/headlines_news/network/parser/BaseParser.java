/*
 * Base for response parsers: parse turns a Response into T, and parseResponse is the entry point
 * BaseCallback calls on the worker thread.
 */
package com.selvaza.headlines_news.network.parser;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 *
 * 说明：返回值解析基类
 */

public abstract class BaseParser<T> {
    /**
     * Raw body text that BaseCallback later re-reads for code, msg and data; parse is expected to
     * set it.
     */
    public String mData = "";
    /**
     * Target type for decoding, assigned by BaseCallback's constructor.
     */
    public Type mType;

    /**
     * 解析返回值
     *
     * @param response
     * @return
     */
    public abstract T parse(Response response);

    /**
     * 用于解析返回值
     *
     * @param response
     */
    public T parseResponse(Response response) {
        return parse(response);
    }
}
