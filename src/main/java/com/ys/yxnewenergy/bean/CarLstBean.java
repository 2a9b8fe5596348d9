/*
 * Wraps a vehicle listing. data holds a DataBeanX whose own data field is the list of vehicles, so
 * callers reach the entries through getData().getData(). Each entry has an int id and sales count,
 * while prices, cargo volume, recharge and category name are kept as Strings.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class CarLstBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The middle layer between the response and the list of vehicle rows.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String image;
            private String cargo_volume;
            private String recharge;
            private String price;
            private String original_price;
            private String title;
            /**
             * sales is a primitive int, so it reads 0 when never assigned.
             */
            private int sales;
            private String category_name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getCargo_volume() {
                return cargo_volume;
            }

            public String getRecharge() {
                return recharge;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getTitle() {
                return title;
            }

            public int getSales() {
                return sales;
            }

            public String getCategory_name() {
                return category_name;
            }
        }
    }
}
