/*
 * Callbacks that SearchInfoPresenter invokes with the filter options and with each requested page
 * of the car list.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.bean.FilterBean;

public interface SearchInfoView {

    void getfilterdatasucc(FilterBean filterBean);

    void getcarlstsucc(CarLstBean carLstBean);
}
