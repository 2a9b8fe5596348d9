package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.RescueBean;

/**
 * The rescue result arrives with an int position alongside the bean.
 */
public interface CarOwnerServiceView {
    void getRescueDataSucc(RescueBean bean, int position);
}
