/*
 * Presenter for a SelCityView that only passes the activity on to BasePresenter and makes no
 * server requests.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.SelCityView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;

public class SelCityPresenter extends BasePresenter<SelCityView> {
    public SelCityPresenter(BaseActivity context) {
        super(context);
    }
}
