/*
 * The callback that SetNickNamePresenter invokes with the server's message after the nickname is
 * saved.
 */
package com.ys.yxnewenergy.activity.view;

public interface SetNickNameView {
    void resetsucc(String msg);
}
