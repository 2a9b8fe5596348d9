/*
 * Shows the nested insurance option entries of a car SKU as item_detailsel rows with title and
 * price.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;

public class DetailSelAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.SkuPriceBean.InsuranceBean.ListBeanXX.ListBeanX, BaseViewHolder> {
    public DetailSelAdapter() {
        super(R.layout.item_detailsel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarDetailBean.DataBean.SkuPriceBean.InsuranceBean.ListBeanXX.ListBeanX listBeanX) {
        // The price gets a ¥ prefix by string concatenation, so a price of 1200 shows as ¥1200.
        baseViewHolder.setText(R.id.item_title, listBeanX.getTitle())
                .setText(R.id.item_price, "¥" + listBeanX.getPrice());
    }
}
