/*
 * Shows a bottom-anchored popup for one ChargingPileBean list item, with its title, distance,
 * address and phone number. setData must run before the popup is used: it stores the bean and both
 * coordinates, and the click listeners read those fields when they fire. pop_dh hands both points
 * and the title to UIUtils.startDH, and pop_call passes the item's phone number to UIUtils.call.
 * The distance comes from Baidu's DistanceUtil and is shown in metres or kilometres.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.utils.UIUtils;

import razerdp.basepopup.BasePopupWindow;

public class UpkeepPopup extends BasePopupWindow {
    Context context_;
    TextView pop_title,pop_distance,pop_address,pop_mobile,pop_dh;
    ImageView pop_call,pop_kf;
    ChargingPileBean.DataBean.ListBean bean;
    /**
     * myLat is the position passed into setData, and targetLat is the item's own position. Both
     * are rebuilt on every setData call.
     */
    LatLng myLat,targetLat;
    public UpkeepPopup(Context context) {
        super(context);
        this.context_=context;
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
        this.bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 10);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 10);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_unkeep);
    }

    private void bindEvent() {
        pop_mobile=findViewById(R.id.pop_mobile);
        pop_dh=findViewById(R.id.pop_dh);
        pop_title=findViewById(R.id.pop_title);
        pop_distance=findViewById(R.id.pop_distance);
        pop_call=findViewById(R.id.pop_call);
        pop_address=findViewById(R.id.pop_address);
        pop_kf=findViewById(R.id.pop_kf);
        // The bean and the two LatLngs are read when the tap happens, so the handler uses whatever
        // the last setData call stored.
        pop_dh.setOnClickListener(view -> {
            UIUtils.startDH(context_,myLat,targetLat,bean.getTitle());
        });
        pop_call.setOnClickListener(view -> {
            UIUtils.call(context_,bean.getTel());
        });
        pop_kf.setOnClickListener(view -> {
        });
    }
    public void setdismiss(){
        this.dismiss();
    }

    /**
     * lat and log are the current position, with latitude first, as LatLng expects.
     */
    public void setData(ChargingPileBean.DataBean.ListBean bean,double lat,
                        double  log){
        this.bean=bean;
        pop_title.setText(bean.getTitle());
         myLat = new LatLng(lat,log);
         targetLat = new LatLng(bean.getLat(),bean.getLog());
        // DistanceUtil returns metres. Anything above 1000 is shown in km through
        // UIUtils.setdouble: for example, 2500 becomes setdouble(2.5) and is shown with the 约…km
        // format.
        double  distance = DistanceUtil.getDistance(myLat, targetLat);
       if(distance>1000){
           pop_distance.setText(String.format("约%skm",UIUtils.
                   setdouble(distance/1000)));
       }else{
           // Distances up to and including 1000 are cut to a whole number of metres: 800.7 is
           // shown as 约800m, and exactly 1000 as 约1000m.
           pop_distance.setText(String.format("约%sm",(int)distance));
       }
       pop_address.setText("地址:"+bean.getAddress());
        pop_mobile.setText("电话:"+bean.getTel());
    }
}
