/*
 * Registration response shaped like LoginBean. data.userinfo holds the user's ids, name, mobile,
 * avatar and token. In place of score it has three int statuses for the id card, the driver and
 * the vehicle, and this class doesn't define what their values mean.
 */
package com.ys.yxnewenergy.bean;

public class RegBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }
    }

    public static class UserinfoBean {
        private int id;
        private String username;
        private String mobile;
        private String avatar;
        /**
         * These statuses are primitive ints, so each reads 0 when never assigned.
         */
        private int idcard_status;
        private int driver_status;
        private int vehicle_status;
        private String token;
        private int user_id;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIdcard_status() {
            return idcard_status;
        }

        public int getDriver_status() {
            return driver_status;
        }

        public int getVehicle_status() {
            return vehicle_status;
        }

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
