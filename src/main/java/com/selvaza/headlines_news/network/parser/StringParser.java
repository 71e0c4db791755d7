/*
 * Reads a response body as a string into mData; on failure it prints the error and returns mData
 * as it was before.
 */
package com.selvaza.headlines_news.network.parser;

import okhttp3.Response;

/**
 * 说明：字符串返回值解析
 */

public class StringParser extends BaseParser {
    @Override
    public String parse(Response response) {
        try {
            mData = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mData;
    }
}
