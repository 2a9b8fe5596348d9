/*
 * A single callback that delivers the user info bean to the order screen.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.UserInfoBean;

public interface OrderView {
    void getuserinfoSucc(UserInfoBean userInfoBean);
}
