/*
 * Binds each store entry from CarDetailBean to an item_store row with name, nickname, full
 * address, avatar and a selection icon. Taps on the row and on its call area both go to one
 * ItemCall listener. The adapter only displays isSel() and leaves changing it to that listener.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.weight.RoundImageView2;

public class StoreAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.StoreBean, BaseViewHolder> {
    Context context;
    public StoreAdapter( Context activity) {
        super(R.layout.item_store);
        context=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailBean.DataBean.StoreBean item) {
        RoundImageView2 img=helper.getView(R.id.item_img);
        ImageView sel=helper.getView(R.id.item_sel);
        LinearLayout call=helper.getView(R.id.item_call);
        // The address is province, city, area and street joined with no separator.
        helper.setText(R.id.item_name,item.getName())
                .setText(R.id.item_desc,item.getNickname())
                .setText(R.id.item_address,item.getProvince_name()+item.getCity_name()+item.getArea_name()+item.getAddress());
        Glide.with(context).load(item.getAvatar()).into(img);
        if(item.isSel()){
            sel.setImageResource(R.mipmap.icon_sel);
        }else{
            sel.setImageResource(R.mipmap.icon_unsel);
        }
        helper.setOnClickListener(R.id.item_re, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCall!=null){
                    // The position is read at click time, not at bind time, so it follows rows
                    // that have moved. RecyclerView reports -1 if the row is no longer in the
                    // adapter.
                    itemCall.itemSel(helper.getAdapterPosition());
                }
            }
        });
        call.setOnClickListener(v -> {
            if (itemCall!=null){
                itemCall.call(item.getMobile());
            }
        });
    }

    public interface ItemCall{
        void itemSel(int postion);
        void call(String mobile);
    }
    ItemCall itemCall;

    public void setItemCall(ItemCall itemCall) {
        this.itemCall = itemCall;
    }
}
