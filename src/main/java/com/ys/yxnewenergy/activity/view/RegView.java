/*
 * Callbacks for registration: the verification code was sent, and a RegBean arrives when
 * registration succeeds.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.RegBean;

public interface RegView {
    void sendVcodeSucc();

    void regSucc(RegBean regBean);
}
