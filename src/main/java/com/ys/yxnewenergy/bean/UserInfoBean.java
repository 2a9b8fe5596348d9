package com.ys.yxnewenergy.bean;

import java.util.List;

/**
 * User profile response: data.user carries identity fields, int verification statuses and a level,
 * and data.banner is a list of strings. Nothing here sets a field, so every getter returns null or
 * 0 unless the object was populated from outside, for example by reflection. Callers should check
 * data and user for null before chaining getters.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private List<String> banner;

        public UserBean getUser() {
            return user;
        }

        public List<String> getBanner() {
            return banner;
        }
    }

    public static class UserBean {
        private int id;
        private String username;
        private String mobile;
        private String avatar;
        private String birthday;
        private int idcard_status;
        private int driver_status;
        private int vehicle_status;
        private String url;
        private int level;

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

        public String getBirthday() {
            return birthday;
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

        public String getUrl() {
            return url;
        }

        public int getLevel() {
            return level;
        }
    }
}
