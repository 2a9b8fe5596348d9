/*
 * Bottom sheet listing the user's cars in a RecyclerView, with single selection tracked by
 * oldposition. Callers load the list with setData and may mark the current pick with
 * setOldPosition. A tap moves the selected flag, reports the car's name and id as strings through
 * Click, and dismisses. The close icon dismisses without reporting.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.SelCarAdapter;
import com.ys.yxnewenergy.bean.MyCarBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelCarPopup extends BasePopupWindow {


    Context context_;
    Click click;
    SelCarAdapter selCarAdapter;
    ImageView pop_close;
    RecyclerView pop_recy;
    /**
     * Index of the item whose sel flag is set, or -1 for none; it must index the current adapter
     * data.
     */
    int oldposition = -1;

    public SelCarPopup(Context context) {
        super(context);
        this.context_ = context;
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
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
        return createPopupById(R.layout.pop_selcar);
    }

    private void bindEvent() {
        pop_recy = findViewById(R.id.pop_recy);
        pop_close = findViewById(R.id.pop_close);
        pop_close.setOnClickListener(v -> {
            dismiss();
        });
        selCarAdapter = new SelCarAdapter();

        pop_recy.setLayoutManager(new LinearLayoutManager(context_));
        pop_recy.setAdapter(selCarAdapter);
        selCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Clears the previous item first so that at most one stays selected. With
                // oldposition 2 and a tap on 0, item 2 goes false, item 0 goes true, and
                // oldposition becomes 0.
                if (oldposition != -1)
                    selCarAdapter.getData().get(oldposition).setSel(false);
                selCarAdapter.getData().get(position).setSel(true);
                selCarAdapter.notifyDataSetChanged();
                // The selection is recorded even with no Click set; only reporting and dismissing
                // depend on it.
                oldposition = position;
                if (click != null) {
                    click.selCar(selCarAdapter.getData().get(position).getVehicle_name(),
                            selCarAdapter.getData().get(position).getId() + "");
                    dismiss();
                }
            }
        });
    }


    public void setdismiss() {
        dismiss();
    }

    public void setData(List<MyCarBean.DataBean> datas) {
        selCarAdapter.setNewData(datas);
    }

    /**
     * Call this after setData when a car is already chosen, so the next tap clears that item's
     * flag.
     */
    public void setOldPosition(int oldPosition) {
        this.oldposition = oldPosition;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void selCar(String name,String id);
    }
}
