/*
 * Adapter for car search results in itemm_searchinfo rows. Each row gets a rounded image loaded by
 * Glide, styled label-value lines for cargo volume and range, a price block, and plain title,
 * sales and category texts. The styled text comes from SpanUtils, where each append starts a new
 * segment and the setters after it style only that segment.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.weight.RoundImageView;

public class SearchInfoAdapter extends BaseQuickAdapter<CarLstBean.DataBeanX.DataBean, BaseViewHolder> {
    public SearchInfoAdapter() {
        super(R.layout.itemm_searchinfo);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarLstBean.DataBeanX.DataBean dataBean) {
        RoundImageView imageView = baseViewHolder.getView(R.id.item_img);
        Glide.with(mContext).load(dataBean.getImage()).into(imageView);
        // Labels are 12dp grey, values 12dp darker; a range of 300 shows as "续航里程： 300km".
        baseViewHolder.setText(R.id.item_bulk, new SpanUtils().append("载货体积：").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
                .append(" " + dataBean.getCargo_volume()).setFontSize(12, true).setForegroundColor(Color.parseColor("#161616")).create());
        baseViewHolder.setText(R.id.item_endurance, new SpanUtils().append("续航里程：").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
                .append(" " + dataBean.getRecharge() + "km").setFontSize(12, true).setForegroundColor(Color.parseColor("#161616")).create());
        // With price 5.8 and original price 6.5 this shows a small red ￥, a large red 5.8, then a
        // small grey struck-through ￥6.5 in one view.
        baseViewHolder.setText(R.id.item_price, new SpanUtils().append("￥").setFontSize(10, true).setForegroundColor(Color.parseColor("#F85A40"))
                .append("" + dataBean.getPrice()).setFontSize(20, true).setForegroundColor(Color.parseColor("#F85A40"))
                .append("￥" + dataBean.getOriginal_price()).setFontSize(10, true).setForegroundColor(Color.parseColor("#C0C0C0")).setStrikethrough().create());
        // Prefixing "" turns the sales value into a String, so setText never takes a number as a
        // resource id.
        baseViewHolder.setText(R.id.item_title, dataBean.getTitle())
                .setText(R.id.item_solded, "" + dataBean.getSales())
                .setText(R.id.item_type, dataBean.getCategory_name());
    }
}
