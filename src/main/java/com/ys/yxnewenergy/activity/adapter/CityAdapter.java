/*
 * Shows each location of a car detail as one item_city row holding its name; no selection state or
 * click handling lives here.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;

public class CityAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.LocationBean, BaseViewHolder> {
    public CityAdapter() {
        super(R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarDetailBean.DataBean.LocationBean locationBean) {
        baseViewHolder.setText(R.id.item_city,locationBean.getName());
    }
}
