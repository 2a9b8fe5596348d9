/*
 * Callbacks for the person screen: a reset message string and an image upload result.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.UpLoadBean;

public interface PersonView {
    void resetsucc(String msg);

    void uploadsucc(UpLoadBean upLoadBean);
}
