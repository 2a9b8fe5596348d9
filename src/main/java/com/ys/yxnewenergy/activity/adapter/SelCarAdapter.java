/*
 * Binds each MyCarBean.DataBean to an item_selcar row: a selected or unselected icon from isSel(),
 * the vehicle name, the plate split into its first character and the rest, and the vehicle image.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.utils.ImageUtils;
import com.ys.yxnewenergy.weight.RoundImageView;

public class SelCarAdapter extends BaseQuickAdapter<MyCarBean.DataBean, BaseViewHolder> {

    public SelCarAdapter() {
        super(R.layout.item_selcar);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean.DataBean item) {
        RoundImageView img=helper.getView(R.id.item_img);
        if(item.isSel()){
            helper.setImageResource(R.id.item_issel,R.mipmap.icon_sel);
        }else{
            helper.setImageResource(R.id.item_issel,R.mipmap.icon_unsel);
        }
        // getVehicle_number() must not be null. An empty plate shows the name with empty plate
        // views.
        if(!item.getVehicle_number().isEmpty()){
            // The first character goes to item_pro and the remainder to item_platenum, so X12345
            // shows as X and 12345. A one-character plate leaves item_platenum empty.
            String provice = item.getVehicle_number().substring(0, 1);
            String plateNumberNoFirst = item.getVehicle_number().substring(1,item. getVehicle_number().length());
            helper.setText(R.id.item_title,item.getVehicle_name())
                    .setText(R.id.item_pro,provice)
                    .setText(R.id.item_platenum,plateNumberNoFirst);
        }else{
            helper.setText(R.id.item_title,item.getVehicle_name()).setText(R.id.item_pro,"").setText(R.id.item_platenum,"");
        }

        // The image loads through ImageUtils into the RoundImageView, using the adapter's
        // mContext.
        ImageUtils.setImage(mContext,item.getImages(),img);
    }
}
