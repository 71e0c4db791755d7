/*
 * Bundles what one request needs: a url and either form params, a JSON body string or a file.
 * OkHttpHelper picks which field to read by the method called, so, for example, postByJson reads
 * only json and ignores params.
 */
package com.selvaza.headlines_news.network;

import java.io.File;
import java.util.Map;

/**
 * What one request carries: its address, and params, a JSON body or a file.
 */
public class RequestEntity {
    private String url;
    private Map<String, String> params;
    private String json;
    private File listfile;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public File getListfile() {
        return listfile;
    }

    public void setListfile(File listfile) {
        this.listfile = listfile;
    }
}
