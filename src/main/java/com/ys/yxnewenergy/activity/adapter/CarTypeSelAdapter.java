/*
 * Lists the SKU price entries of a car detail as item_cartypesel rows, each showing only its
 * goods_sku_text.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;

public class CarTypeSelAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.SkuPriceBean, BaseViewHolder> {
    public CarTypeSelAdapter() {
        super(R.layout.item_cartypesel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarDetailBean.DataBean.SkuPriceBean skuPriceBean) {
        baseViewHolder.setText(R.id.item_title,skuPriceBean.getGoods_sku_text());
    }
}
