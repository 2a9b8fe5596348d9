/*
 * Carries the home page banner entries as a list of strings under data.banner.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class HomeBannerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> banner;

        public List<String> getBanner() {
            return banner;
        }
    }
}
