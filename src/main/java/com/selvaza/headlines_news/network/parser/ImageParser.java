/*
 * Ignores the response, always returns null and never sets mData.
 */
package com.selvaza.headlines_news.network.parser;

import okhttp3.Response;

/**
 * 说明：图片返回值解析
 */

public class ImageParser extends BaseParser {
    @Override
    public Object parse(Response response) {
        return null;
    }
}
