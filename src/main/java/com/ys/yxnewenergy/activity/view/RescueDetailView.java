/*
 * Callbacks that RescueDetailPresenter invokes on the main thread after loading or cancelling a
 * rescue succeeds.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.RescueBean;

public interface RescueDetailView {
    void getRescueDataSucc(RescueBean rescueBean);

    void cancelJYSucc(String msg);
}
