/*
 * Bottom sheet for picking a store from CarDetailBean store entries. Rows come from StoreAdapter,
 * whose ItemCall either passes a mobile number to UIUtils.call or marks a row selected;
 * oldPosition tracks that single selection. Confirm requires a selection, reports the store id
 * with the isFullBuy flag and the goods_id saved earlier, then dismisses. Callers set both through
 * setBuyType and setStores before confirming.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.StoreAdapter;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.utils.UIUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelStorePopup extends BasePopupWindow {


    Context context_;
    Click click;
    RecyclerView pop_recy;
    Button pop_confim;
    ImageView pop_close;
    StoreAdapter storeAdapter;
    /**
     * Only echoed back to Click as fullBuy; it stays false until setBuyType runs.
     */
    private boolean isFullBuy;
    int oldPosition = -1;
    /**
     * Set along with the store list in setStores and returned unchanged on confirm.
     */
    String goods_id;

    public SelStorePopup(Context context) {
        super(context);
        setWidth(MyApp.W);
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
        return createPopupById(R.layout.pop_selstore);
    }

    private void bindEvent() {
        pop_close = findViewById(R.id.pop_close);
        pop_recy = findViewById(R.id.pop_recy);
        pop_confim = findViewById(R.id.pop_confim);
        // Unlike the other adapters here, StoreAdapter takes a context and reports taps through
        // its own ItemCall rather than an item-click listener.
        storeAdapter = new StoreAdapter(getContext());
        storeAdapter.setItemCall(new StoreAdapter.ItemCall() {
            @Override
            public void call(String mobile) {
                // The mobile argument is passed as-is to UIUtils.call.
                UIUtils.call(getContext(), mobile);
            }

            @Override
            public void itemSel(int position) {
                // Clears the previously chosen row so that only one keeps sel true. For example,
                // with oldPosition 1, a tap on 3 leaves only row 3 selected and sets oldPosition
                // to 3.
                if (oldPosition != -1)
                    storeAdapter.getData().get(oldPosition).setSel(false);
                storeAdapter.getData().get(position).setSel(true);
                storeAdapter.notifyDataSetChanged();
                oldPosition = position;
            }
        });
        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(storeAdapter);
        pop_close.setOnClickListener(v -> {
            dismiss();
        });
        pop_confim.setOnClickListener(v -> {
            if (oldPosition == -1) {
                UIUtils.showToast("请先选择门店");
                return;
            }
            // With no Click set, the confirm tap is ignored and the sheet stays open.
            if (click != null) {
                click.ItemSel(storeAdapter.getData().get(oldPosition).getId() + ""
                        , isFullBuy, goods_id);
                dismiss();
            }
        });
    }


    public void setdismiss() {
        dismiss();
    }

    public void setStores(List<CarDetailBean.DataBean.StoreBean> data, String goods_id) {
        this.goods_id = goods_id;
        // Reset because the old index belongs to the previous list.
        oldPosition = -1;
        storeAdapter.setNewData(data);
    }

    public void setBuyType(boolean bt) {
        this.isFullBuy = bt;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void ItemSel(String id, boolean fullBuy, String goods_id);
    }
}
