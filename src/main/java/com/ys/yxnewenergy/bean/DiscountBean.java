/*
 * Lists the user's coupons under data. Each entry has an int id, a name, an amount as text, the
 * start and end of its usable period as longs, and a sel flag the app sets when the coupon is
 * picked.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class DiscountBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_coupons_id;
        private String name;
        private String amount;
        private long usetimestart;
        private long usetimeend;
        private boolean sel;

        public int getUser_coupons_id() {
            return user_coupons_id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public long getUsetimestart() {
            return usetimestart;
        }

        public long getUsetimeend() {
            return usetimeend;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
