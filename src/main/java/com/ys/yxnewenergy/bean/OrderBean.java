/*
 * Carries the order_sn string under data, reached through getData().getOrder_sn().
 */
package com.ys.yxnewenergy.bean;

public class OrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
