/*
 * Callbacks for binding IDs: separate upload results through uploadfontimg and uploadbackimg, plus
 * a success message.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.UpLoadBean;

public interface BindIDsView {
    void uploadfontimg(UpLoadBean upLoadBean);
    void uploadbackimg(UpLoadBean upLoadBean);

    void rzsucc(String msg);
}
