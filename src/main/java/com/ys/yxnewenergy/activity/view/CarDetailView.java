package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.CarDetailBean;

/**
 * getStoreDataSucc passes the same bean type together with the isstore flag.
 */
public interface CarDetailView {
    void getCarDetailSucc(CarDetailBean carLstBeanBaseBean);

    void getStoreDataSucc(CarDetailBean carLstBeanBaseBean, boolean isstore);
}
