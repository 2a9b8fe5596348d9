/*
 * Binds each SelMapBean to an item_selarea row, showing its name, a distance label with the
 * address, and a selection marker. The LatLng given to the constructor is used only for items that
 * carry no distance of their own.
 */
package com.ys.yxnewenergy.activity.adapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.SelMapBean;
import com.ys.yxnewenergy.utils.UIUtils;

public class SelAreaAdapter extends BaseQuickAdapter<SelMapBean, BaseViewHolder> {
    LatLng lat;
    public SelAreaAdapter(LatLng location) {
        super(R.layout.item_selarea);
        lat=location;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelMapBean item) {
        // A nonzero distance from the item is shown as is, in metres. Zero means the distance is
        // measured from lat instead.
        if(item.getDistance()!=0){
            helper.setText(R.id.item_title,item.getName())
                    .setText(R.id.item_detail,item.getDistance()+"m内|"+item.getAddress());
        }else{
            double distance = DistanceUtil.getDistance(lat, item.getLatLng());
            // Over 1000 is shown in km, so 1500 becomes 1.5 before UIUtils.setdouble formats it.
            // Otherwise the int cast truncates, so 820.7 shows as 820m.
            if(distance>1000){
                helper.setText(R.id.item_title,item.getName())
                        .setText(R.id.item_detail,UIUtils.setdouble(distance/1000)+"km内|"+item.getAddress());
            }else{
                int mm=(int) distance;
                helper.setText(R.id.item_title,item.getName())
                        .setText(R.id.item_detail,mm+"m内|"+item.getAddress());
            }
        }
        if(item.isIssel()){
            helper.setVisible(R.id.item_sel,true);
        }else{
            helper.setVisible(R.id.item_sel,false);
        }
    }
}
