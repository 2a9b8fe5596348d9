/*
 * Lists the user's vehicles under data. Each has an int id; a name, number, images and is_default,
 * all as Strings; and a sel flag the app can set.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class MyCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String is_default;
        private String vehicle_name;
        private String vehicle_number;
        /**
         * images is a single String here, not a list as in CarDetailBean.
         */
        private String images;
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getImages() {
            return images;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
