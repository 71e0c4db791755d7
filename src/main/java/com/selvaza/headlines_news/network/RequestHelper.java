/*
 * Static facade that packs a URL with form parameters, a JSON string or a file into a new
 * RequestEntity and hands it to the matching OkHttpHelper method. Each call builds a fresh entity,
 * so no state is shared between requests. Results come back only through the callback passed in.
 * Map-based variants set params, JSON variants set only the body string, and the two file variants
 * add a File alongside the map.
 */
package com.selvaza.headlines_news.network;

import com.selvaza.headlines_news.network.callback.ObjectCallback;
import com.selvaza.headlines_news.network.callback.StringCallback;

import java.io.File;
import java.util.Map;

public class RequestHelper {
    /**
     * The map is stored in the entity unchanged; OkHttpHelper.postByObject decides how it is sent.
     */
    public static void requestPost(String strUrl, Map<String, String> param, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        OkHttpHelper.postByObject(requestEntity, callback);
    }

    public static void requestGet(String strUrl, Map<String, String> param, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        OkHttpHelper.getByObject(requestEntity, callback);
    }

    public static void requestDelete(String strUrl, Map<String, String> param, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        OkHttpHelper.deleteByObject(requestEntity, callback);
    }

    public static void requestPut(String strUrl, Map<String, String> param, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        OkHttpHelper.putByObject(requestEntity, callback);
    }

    /**
     * This is the only variant taking a StringCallback, and it goes through
     * OkHttpHelper.getByString instead of an object-based method.
     */
    public static void requestByString(String strUrl, Map<String, String> param, StringCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        OkHttpHelper.getByString(requestEntity, callback);
    }

    /**
     * The single File is stored through setListfile and posted together with the map by
     * postByFileObject.
     */
    public static void requestPostFile(String strUrl, Map<String, String> param, File file, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        requestEntity.setListfile(file);
        OkHttpHelper.postByFileObject(requestEntity, callback);
    }

    /**
     * The JSON variants set only the URL and JSON body, never params, so params stay at whatever
     * RequestEntity holds by default.
     */
    public static void requestPostJson(String strUrl, String json, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setJson(json);
        OkHttpHelper.postByJson(requestEntity, callback);
    }

    public static void requestPutJson(String strUrl, String json, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setJson(json);
        OkHttpHelper.putByJsonObject(requestEntity, callback);
    }

    public static void requestDeleteJson(String strUrl, String json, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setJson(json);
        OkHttpHelper.deleteByJsonObject(requestEntity, callback);
    }

    /**
     * Builds the same entity as requestPostFile; only the OkHttpHelper method differs,
     * postByVideoFileObject.
     */
    public static void requestPostVideoFile(String strUrl, Map<String, String> param, File file, ObjectCallback callback) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl(strUrl);
        requestEntity.setParams(param);
        requestEntity.setListfile(file);
        OkHttpHelper.postByVideoFileObject(requestEntity, callback);
    }

}
