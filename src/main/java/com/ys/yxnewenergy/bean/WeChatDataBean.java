package com.ys.yxnewenergy.bean;

/**
 * Wrapper exposing data.pay_data as a single string. It has no setters, so values come only from
 * outside.
 */
public class WeChatDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_data;

        public String getPay_data() {
            return pay_data;
        }
    }
}
