/*
 * Binds each commercial insurance option to an item_commercialinsurance row: a title, a check box
 * tied to the item's need value, and either a chosen sub-option with its price or the item's own
 * price. Check changes write need back into the item and call choose(). Taps on options that have
 * a sub-list report the row position through selectItem(). One Handler, shared by all rows, delays
 * setting the check state.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.weight.SmoothCheckBox;

public class TranslateCommercialInsuranceAdapter extends BaseQuickAdapter<CarDetailBean.DataBean.SkuPriceBean.InsuranceBean.ListBeanXX, BaseViewHolder> {

    /**
     * It is created with no Looper argument, so it posts to the looper of the thread that builds
     * the adapter.
     */
    Handler handler=new Handler();

    public TranslateCommercialInsuranceAdapter() {
        super(R.layout.item_commercialinsurance);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarDetailBean.DataBean.SkuPriceBean.InsuranceBean.ListBeanXX item) {
        SmoothCheckBox check=helper.getView(R.id.item_check);
        TextView subtitle=helper.getView(R.id.item_subTitle);
        ImageView arrow=helper.getView(R.id.item_arrow);
        helper.setText(R.id.item_title,item.getTitle());
        helper.getView(R.id.item_ll).setOnClickListener(v -> {
            // Only items with a sub-list react to row taps.
            if(item.getList()!=null){
                if(itemClick!=null){
                    itemClick.selectItem(helper.getAdapterPosition());
                }
            }
        });
        // The check state from getNeed() is applied 100 ms later on the main looper, not
        // immediately. A row bound again first drops the state still pending for its earlier item.
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                if(item.getNeed()==1){
                    check.setChecked(true);
                }else{
                    check.setChecked(false);
                }
            }
        };
        // The check view itself is the token, so only the callback queued for this view is
        // cancelled and other rows keep theirs.
        handler.removeCallbacksAndMessages(check);
        handler.postAtTime(runnable,check,SystemClock.uptimeMillis()+100);
        check.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                item.setNeed(isChecked ? 1 : 0);
                if(itemClick!=null)itemClick.choose();
            }
        });
        // With a sub-list, getDefultPosition() must index into it; a value of 2 shows the third
        // option's title and price. Without a sub-list, the subtitle and arrow are INVISIBLE, so
        // they keep their space.
        if(item.getList()!=null){
            subtitle.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            subtitle.setText(item.getList().get(item.getDefultPosition()).getTitle());
            helper.setText(R.id.item_price,"¥"+item.getList().get(item.getDefultPosition()).getPrice());
        }else{
            subtitle.setVisibility(View.INVISIBLE);
            arrow.setVisibility(View.INVISIBLE);
            helper.setText(R.id.item_price,"¥"+item.getPrice());
        }
    }

    public interface ItemChoose{
        void selectItem(int position);
        void choose();
    }
    ItemChoose itemClick;

    public void setItemClick(ItemChoose itemClick) {
        this.itemClick = itemClick;
    }
}
