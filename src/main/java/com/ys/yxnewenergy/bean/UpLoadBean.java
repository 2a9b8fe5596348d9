package com.ys.yxnewenergy.bean;

/**
 * Upload result wrapper exposing data.url. With no setters, the fields stay null unless filled
 * from outside.
 */
public class UpLoadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
