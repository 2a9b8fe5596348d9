/*
 * Callbacks for mobile login: the verification code was sent, and the login result arrives as a
 * LoginBean.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.LoginBean;

public interface LoginView {
    void sendVcodeSucc();

    void loginByMoileSucc(LoginBean loginBean);
}
