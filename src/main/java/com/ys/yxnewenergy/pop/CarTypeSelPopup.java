/*
 * Popup at the bottom of the screen, as wide as MyApp.W, that slides up from below and lists the
 * SKU price options of a car detail. setRecyData fills the list and setClick registers a listener.
 * A tap passes only the row position to the listener and closes the popup, so the caller maps that
 * position back into the same skuPrice list it supplied. This class keeps no selection state.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.CarTypeSelAdapter;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.bean.CarDetailBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CarTypeSelPopup extends BasePopupWindow {

    Context context_;
    RecyclerView pop_recy;
    CarTypeSelAdapter carTypeSelAdapter;
    /**
     * Null until setClick is called.
     */
    Click click;

    public CarTypeSelPopup(Context context) {
        super(context);
        this.context_=context;
        // The width comes from MyApp.W instead of the content's measured width.
        setWidth(MyApp.W);
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one full offset below (1f) to its resting place (0f) in 100 ms.
        return getTranslateVerticalAnimation(1f, 0f, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of the show animation: from rest (0f) down by one full offset (1f) in 100
        // ms.
        return getTranslateVerticalAnimation(0f, 1f, 100);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_detailsel);
    }

    private void bindEvent() {

        pop_recy = findViewById(R.id.pop_recy);
        carTypeSelAdapter =new CarTypeSelAdapter();
        pop_recy.setLayoutManager(new LinearLayoutManager(context_));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL);//添加分隔线。
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        pop_recy.addItemDecoration(dividerItemDecoration);
        pop_recy.setAdapter(carTypeSelAdapter);

        carTypeSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener a tap does nothing, and the popup stays open.
                if(click!=null){
                    click.selectType(position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Public way for callers to close the popup from outside.
     */
    public void setdismiss() {
        dismiss();
    }


    /**
     * Replaces the rows; positions later passed to selectType index into this list.
     */
    public void setRecyData(List<CarDetailBean.DataBean.SkuPriceBean> skuPrice) {
        carTypeSelAdapter.setNewData(skuPrice);
    }

    public interface Click{
        /**
         * position is the adapter position of the tapped row, counted from 0.
         */
        void selectType(int position);
    }

    public void setClick(Click click){
        this.click=click;
    }
}
