/*
 * Callbacks for the mine screen: user info and rescue data, each delivered as its own bean.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.bean.UserInfoBean;

public interface MineView {
    void getuserinfoSucc(UserInfoBean userInfoBean);

    void getRescueDataSucc(RescueBean bean);
}
