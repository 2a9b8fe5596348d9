package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.CarDetailBean;

/**
 * getStoreDataSucc passes the same bean type together with the isFullBuy flag.
 */
public interface CarDetailView {
    void getCarDetailSucc(CarDetailBean carDetailBean);

    void getStoreDataSucc(CarDetailBean carDetailBean, boolean isFullBuy);
}
