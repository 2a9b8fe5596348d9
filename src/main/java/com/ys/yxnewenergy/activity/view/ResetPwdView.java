/*
 * Callbacks that ResetPwdPresenter invokes after a successful code request and a successful
 * password reset; neither carries any data.
 */
package com.ys.yxnewenergy.activity.view;

public interface ResetPwdView {
    void sendVcodeSucc();

    void resetPwdSucc();
}
