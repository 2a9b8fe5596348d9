/*
 * Bottom sheet listing location entries from CarDetailBean in a RecyclerView. setCityData fills
 * the list and setBuyType stores a flag. Tapping an entry passes its goods_id together with that
 * flag to Click and dismisses, so setBuyType should be called before the sheet is shown. The close
 * icon dismisses without reporting.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.CityAdapter;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.bean.CarDetailBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelCityPopup extends BasePopupWindow {


    Context context_;
    Click click;
    RecyclerView pop_recy;
    Button pop_confim;
    ImageView pop_close;
    CityAdapter cityAdapter;
    /**
     * Held only to be echoed back in ItemSel; it stays false until setBuyType is called.
     */
    boolean buyType;

    public SelCityPopup(Context context) {
        super(context);
        // The popup width is set to MyApp.W, as SelDistantPopup and SelStorePopup also do.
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
        return createPopupById(R.layout.pop_selcity);
    }

    private void bindEvent() {
        pop_close = findViewById(R.id.pop_close);
        pop_recy = findViewById(R.id.pop_recy);
        pop_confim = findViewById(R.id.pop_confim);
        cityAdapter = new CityAdapter();
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // No selection state is kept here: the tap itself is the choice. Without a Click
                // set, the tap is ignored and the sheet stays open.
                if (click != null) {
                    click.ItemSel(cityAdapter.getData().get(position).getGoods_id(), buyType);
                    dismiss();
                }
            }
        });
        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(cityAdapter);

        pop_close.setOnClickListener(v -> {
            dismiss();
        });
    }


    public void setdismiss() {
        dismiss();
    }

    public void setCityData(List<CarDetailBean.DataBean.LocationBean> locationBeans) {
        // Replaces the adapter's list, so positions in later taps index this new list.
        cityAdapter.setNewData(locationBeans);
    }

    public void setBuyType(boolean bt) {
        this.buyType = bt;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void ItemSel(String id, boolean buyType);
    }
}
