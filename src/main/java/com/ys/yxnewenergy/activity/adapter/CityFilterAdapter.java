/*
 * Adapter for city filter options in the shared item_cityfilter row: the city name is colored
 * c_35C09F when its sel flag is set, otherwise c_201603.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.FilterBean;

public class CityFilterAdapter extends BaseQuickAdapter<FilterBean.DataBean.CityBean, BaseViewHolder> {
    public CityFilterAdapter() {
        super(R.layout.item_cityfilter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterBean.DataBean.CityBean cityBean) {
        baseViewHolder.setText(R.id.item_name, cityBean.getName());
        // Both branches assign a color, since a recycled row would otherwise keep the last item's
        // color.
        if (cityBean.isSel()) {
            baseViewHolder.setTextColor(R.id.item_name, mContext.getResources().getColor(R.color.c_35C09F));
        } else {
            baseViewHolder.setTextColor(R.id.item_name, mContext.getResources().getColor(R.color.c_201603));
        }
    }

}
