/*
 * Login response. data.userinfo holds the signed-in user's ids, name, mobile, avatar, score and
 * token. UserinfoBean sits directly inside LoginBean rather than inside DataBean, and it differs
 * from RegBean's UserinfoBean in having score instead of that class's three status fields.
 */
package com.ys.yxnewenergy.bean;

public class LoginBean {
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
        private int score;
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

        public int getScore() {
            return score;
        }

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
