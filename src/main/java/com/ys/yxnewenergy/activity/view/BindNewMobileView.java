/*
 * Callbacks for binding a new mobile number: the code was sent, and the binding succeeded with a
 * message.
 */
package com.ys.yxnewenergy.activity.view;

public interface BindNewMobileView {
    void sendVcodeSucc();

    void bindNewMobileSucc(String msg);
}
