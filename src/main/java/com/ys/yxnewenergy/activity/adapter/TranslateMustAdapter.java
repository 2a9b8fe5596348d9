/*
 * Binds each necessary cost entry to a pop_translatemust row with title and price, and shows a
 * re-press button only on the row titled 交强险. Pressing it passes the stored old cost and the row
 * position to a CostChange listener.
 */
package com.ys.yxnewenergy.activity.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;

public class TranslateMustAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.SkuPriceBean.NecessaryCostBean.ListBean, BaseViewHolder> {

    /**
     * One value is shared by the whole adapter, and the last bound 交强险 row or setoldcost
     * overwrites it.
     */
    String oldcost="";

    public TranslateMustAdapter() {
        super(R.layout.pop_translatemust);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarDetailBean.DataBean.SkuPriceBean.NecessaryCostBean.ListBean item) {
        helper.setText(R.id.item_title,item.getTitle())
                .setText(R.id.item_price,item.getPrice());
        if(item.getTitle().equals("交强险")){
            helper.setVisible(R.id.itemRePress,true);
            oldcost=item.getPrice();
        }else{
            helper.setVisible(R.id.itemRePress,false);
        }
        helper.getView(R.id.itemRePress).setOnClickListener(v -> {
            // oldcost is parsed at click time, so it must hold a number by then. For example,
            // 950.0 stored by setoldcost gives 950.0.
            if(costChange!=null)costChange.change(Double.parseDouble(oldcost),helper.getAdapterPosition());
        });
    }
    public void setoldcost(double cost){
        this.oldcost=cost+"";
    }

    public interface CostChange{
        void change(double oldcost,int position);
    }
    CostChange costChange;

    public void setCostChange(CostChange costChange) {
        this.costChange = costChange;
    }
}
