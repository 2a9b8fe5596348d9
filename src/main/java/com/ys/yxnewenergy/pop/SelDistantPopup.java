/*
 * Coupon picker that reuses the pop_selcity layout, retitles it and caps the list at half of
 * MyApp.H. Coupons are loaded with setDistantData. A tap selects one only if its amount does not
 * exceed the djmoney given to the constructor, and the confirm button reports the selected
 * coupon's user_coupons_id and amount through Click. Confirm does not dismiss, so the caller
 * closes the sheet with setdismiss.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.DistantAdapter;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.bean.DiscountBean;
import com.ys.yxnewenergy.utils.UIUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelDistantPopup extends BasePopupWindow {


    Context context_;
    Click click;
    RecyclerView pop_recy;
    Button pop_confim;
    ImageView pop_close;
    DistantAdapter distantAdapter;
    TextView title;
    int oldSelPosition = -1;
    /**
     * Kept as a string and parsed on every item tap for the limit check.
     */
    String djmoney;

    public SelDistantPopup(Context context, String djmoney) {
        super(context);
        setWidth(MyApp.W);
        this.djmoney = djmoney;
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
        // The cast needs pop_recy's parent in pop_selcity to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pop_recy.getLayoutParams();
        layoutParams.height = MyApp.H / 2;
        pop_recy.setLayoutParams(layoutParams);
        title = findViewById(R.id.title);
        title.setText("优惠券");
        distantAdapter = new DistantAdapter();
        distantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both strings go through Double.parseDouble, so a non-numeric value throws
                // NumberFormatException. The check is strictly greater: with djmoney "30", a
                // coupon of "30" is accepted and "50" is rejected with a toast, leaving the
                // earlier selection untouched.
                if (Double.parseDouble(distantAdapter.getData().get(position).getAmount()) > Double.parseDouble(djmoney)) {
                    UIUtils.showToast("抵扣金额不能大于定金");
                    return;
                }
                // Single selection: the old flag is cleared before the new one is set, and
                // oldSelPosition tracks the chosen index.
                if (oldSelPosition != -1)
                    distantAdapter.getData().get(oldSelPosition).setSel(false);
                distantAdapter.getData().get(position).setSel(true);
                distantAdapter.notifyDataSetChanged();
                oldSelPosition = position;
            }
        });

        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(distantAdapter);
        pop_confim.setOnClickListener(v -> {
            // Without a selection, a toast asks for one and nothing is reported.
            if (oldSelPosition == -1) {
                UIUtils.showToast("请先选择优惠券");
                return;
            }
            if (click != null) {
                click.ItemSel(distantAdapter.getData().get(oldSelPosition).getUser_coupons_id() + ""
                        , distantAdapter.getData().get(oldSelPosition).getAmount());
            }
        });
        pop_close.setOnClickListener(v -> {
            dismiss();
        });
    }


    public void setdismiss() {
        dismiss();
    }

    public void setDistantData(List<DiscountBean.DataBean> datas) {
        // Reset so that a stale index from an earlier list is not used to clear or report an item
        // in the new one.
        oldSelPosition = -1;
        distantAdapter.setNewData(datas);
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void ItemSel(String id, String amount);
    }
}
