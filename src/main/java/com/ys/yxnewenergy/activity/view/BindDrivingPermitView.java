/*
 * Callbacks for binding a driving permit: the uploaded image result and a success message string.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.UpLoadBean;

public interface BindDrivingPermitView {
    void uploadimg(UpLoadBean upLoadBean);

    void rzsucc(String msg);
}
