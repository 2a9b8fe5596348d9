/*
 * Callbacks for binding a driving licence: an image upload result and a success message string.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.UpLoadBean;

public interface BindDrivingLicenceView {
    void uploadsucc(UpLoadBean upLoadBean);

    void rzsucc(String msg);
}
