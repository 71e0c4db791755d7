/*
 * Reads the response body into mData and Gson-decodes it into mType. A failure while reading or
 * decoding is printed and yields null.
 */
package com.selvaza.headlines_news.network.parser;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 *
 * 说明：实体类返回值解析
 */

public class ObjectParser<T> extends BaseParser {

    private Gson mGson = new Gson();

    @Override
    public T parse(Response response) {
        if (response == null) {
            return null;
        }
        T t = null;
        try {
            // Storing the text matters because the body can be read only once, and BaseCallback
            // needs it afterwards for its code check.
            mData = response.body().string();
            t = mGson.fromJson(mData, mType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
