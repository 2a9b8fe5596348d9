/*
 * Binds each SelCityBean to an item_selcity row that shows the city name, with a background chosen
 * by isSel().
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.SelCityBean;

public class SelCityAdapter extends BaseQuickAdapter<SelCityBean, BaseViewHolder> {

    public SelCityAdapter() {
        super(R.layout.item_selcity);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelCityBean item) {
        // Selected cities get the greengray circle and others the green one. Both are set on the
        // same item_city view that holds the text.
        if(item.isSel()){
            helper.setBackgroundRes(R.id.item_city,R.drawable.circle_shokegreengray_25);
        }else{
            helper.setBackgroundRes(R.id.item_city,R.drawable.circle_shokegreen_25);
        }
        helper.setText(R.id.item_city,item.getCityName());
    }
}
