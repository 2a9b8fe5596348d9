/*
 * Binds each store entry from CarDetailBean to an item_solder row with name, address and avatar.
 * Taps on the call area go to a listener set through setItemCall.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.weight.RoundImageView2;

public class SolderAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.StoreBean, BaseViewHolder> {
    Context context;
    public SolderAdapter( Context activity) {
        super(R.layout.item_solder);
        context=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailBean.DataBean.StoreBean item) {
        RoundImageView2 img=helper.getView(R.id.item_img);
        LinearLayout call=helper.getView(R.id.item_call);
        helper.setText(R.id.item_name,item.getName())
                .setText(R.id.item_desc,item.getAddress());
        // Glide loads the avatar using the Context passed to the constructor.
        Glide.with(context).load(item.getAvatar()).into(img);
        // itemCall is read at tap time, so a listener set after binding still applies. With no
        // listener set, the tap does nothing.
        call.setOnClickListener(v -> {
            if (itemCall!=null){
                itemCall.call(item.getMobile());
            }
        });
    }

    public interface ItemCall{
        void call(String mobile);
    }
    ItemCall itemCall;

    public void setItemCall(ItemCall itemCall) {
        this.itemCall = itemCall;
    }
}
