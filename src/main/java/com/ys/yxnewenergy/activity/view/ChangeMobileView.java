/*
 * Callbacks for changing the mobile number: the verification code was sent, and verification
 * passed with a data string.
 */
package com.ys.yxnewenergy.activity.view;

public interface ChangeMobileView {
    void sendVcodeSucc();

    void verifySucc(String data);
}
