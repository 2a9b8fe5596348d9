/*
 * Shows a bottom-anchored detail sheet for one ListBean charging pile. setData fills in the title,
 * the address, a styled price line, a fixed parking line and the straight-line distance from the
 * caller's position. Three image buttons forward to a caller-supplied Click: one passes the pile's
 * tel, one passes its lat, log and address, and one asks for more info. bean_ is shared between
 * setData and those handlers, so setData must run before the call or navigation buttons are
 * tapped.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.utils.UIUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 充电桩详情
 */
public class FindElectricFittingPopup extends BasePopupWindow {


    Context context_;
    Click click;
    TextView pop_title, pop_distance, pop_address, pop_price, pop_stopcar, fix_dh;
    /**
     * Holds the last bean given to setData; the call and navigation click handlers read it later.
     */
    ChargingPileBean.DataBean.ListBean bean_;
    ImageView fix_person, fix_kf;

    public FindElectricFittingPopup(Context context) {
        super(context);
        this.context_ = context;
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
        // bindEvent runs after super(context) so that the view from onCreateContentView already
        // exists for findViewById.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from a vertical offset of 1 to 0 on show; the dismiss animation runs the same
        // slide in reverse.
        return getTranslateVerticalAnimation(1, 0, 10);
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return getTranslateVerticalAnimation(0, 1, 10);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_findelectricfitting);
    }

    private void bindEvent() {
        fix_person = findViewById(R.id.fix_person);
        fix_kf = findViewById(R.id.fix_kf);
        pop_title = findViewById(R.id.pop_title);
        pop_distance = findViewById(R.id.pop_distance);
        pop_address = findViewById(R.id.pop_address);
        pop_price = findViewById(R.id.pop_price);
        pop_stopcar = findViewById(R.id.pop_stopcar);
        fix_dh = findViewById(R.id.fix_dh);
        fix_kf.setOnClickListener(view -> {
            // None of these handlers dismiss the popup, and with no Click set a tap does nothing.
            if (click != null) click.call(bean_.getTel());
        });
        fix_person.setOnClickListener(view -> {
            if (click != null) click.goInfo();
        });
        fix_dh.setOnClickListener(view -> {
            if (click != null)
                click.godh(bean_.getLat(), bean_.getLog(), bean_.getAddress());
        });
    }

    public void setData(ChargingPileBean.DataBean.ListBean bean, double mlat, double mlog) {
        bean_ = bean;
        pop_title.setText(bean.getTitle());
        pop_address.setText("地址：" + bean.getAddress());
        // Built from four spans, each with its own size and color; only the getPrice value varies.
        pop_price.setText(new SpanUtils()
                .append("参考价：").setFontSize(14, true).setForegroundColor(Color.parseColor("#040404"))
                .append("￥").setFontSize(12, true).setForegroundColor(Color.parseColor("#FC5B41"))
                .append(bean.getPrice() + "元").setFontSize(20, true).setForegroundColor(Color.parseColor("#FC5B41"))
                .append("/度").setFontSize(14, true).setForegroundColor(Color.parseColor("#040404"))
                .create());
        pop_stopcar.setText(new SpanUtils()
                .append("停车：免费").setFontSize(14, true).setForegroundColor(Color.parseColor("#201603"))
                .append("（参照停车场实际费用）").setFontSize(14, true).setForegroundColor(Color.parseColor("#C0C0C0"))
                .create());
        // Baidu's DistanceUtil returns the distance in metres between the caller's mlat/mlog and
        // the pile's coordinates.
        double dis = DistanceUtil.getDistance(
                new LatLng(mlat, mlog),
                new LatLng(bean.getLat(), bean.getLog()));
        // Only distances strictly above 1000 m switch to km: 2500 becomes setdouble(2.5) with a km
        // suffix, while exactly 1000 stays in metres.
        if (dis > 1000) {
            pop_distance.setText(String.format("约%skm", UIUtils.setdouble((dis / 1000))));
        } else {
            // The int cast truncates, so 850.7 m shows as 850.
            pop_distance.setText(String.format("约%sm", (int) dis));
        }
    }

    public void setdismiss() {
        dismiss();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void godh(double lat, double log, String address);

        void call(String tel);

        void goInfo();
    }
}
