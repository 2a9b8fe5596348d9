/*
 * Shows an order-confirmation screen for a car purchase and runs its deposit payment through
 * WeChat Pay. initView fills the screen from Intent extras and requests discounts. The discount
 * popup's selection sets discountid and recomputes the total. Tapping orderBtn with orderCheck
 * ticked submits the order. The presenter's callbacks then chain subOrderSucc to getWeChatData to
 * getWeChatSucc, which hands the parsed pay parameters to JPay. JPay's result is posted to handler
 * as code 3, 4 or 5, and each code shows a toast after a delay.
 */
package com.ys.yxnewenergy.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.ConfimOrderPresenter;
import com.ys.yxnewenergy.activity.view.ConfimOrderView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.DiscountBean;
import com.ys.yxnewenergy.bean.OrderBean;
import com.ys.yxnewenergy.bean.WeChatDataBean;
import com.ys.yxnewenergy.pop.SelDistantPopup;
import com.ys.yxnewenergy.utils.JPay;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.SmoothCheckBox;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfimOrderActivity extends BaseActivity<ConfimOrderView, ConfimOrderPresenter> implements ConfimOrderView {

    /**
     * These widget fields are package-private because the ViewBinder in the same package assigns
     * them directly.
     */
    RelativeLayout relativelayout;
    ImageView orderImg;
    TextView orderTitle;
    TextView orderDesc;
    TextView orderCarType;
    TextView orderCarPrice;
    TextView orderDJ;
    TextView orderBuyType;
    TextView orderDistantTv;
    RelativeLayout orderDistantRe;
    TextView orderAllCost;
    SmoothCheckBox orderCheck;
    Button orderBtn;

    SelDistantPopup selDistantPopup;

    /**
     * Read from the Intent. It chooses both the label 全款/贷款 and the buy-type code "2"/"1" sent to
     * subBuy.
     */
    boolean isFullBuy;
    /**
     * Defaults are "", but getStringExtra returns null for a missing extra, which replaces these
     * values. discountid keeps "" until a discount is picked, so an order without a discount is
     * submitted with "".
     */
    String store_id = "", goods_id = "", sku_price_id = "", img = "", cartype = "", title = "", desc = "", djmoney = "", price = "", discountid = "";

    @Override
    public void initView() {
        super.initView();
        isFullBuy = getIntent().getBooleanExtra("isFullBuy", false);
        store_id = getIntent().getStringExtra("store_id");
        goods_id = getIntent().getStringExtra("goods_id");
        sku_price_id = getIntent().getStringExtra("sku_price_id");
        price = getIntent().getStringExtra("carprice");
        img = getIntent().getStringExtra("img");
        cartype = getIntent().getStringExtra("cartype");
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        djmoney = getIntent().getStringExtra("djmoney");
        // The popup receives djmoney when it is built and is filled with discount items later, in
        // getDiscountSucc.
        selDistantPopup = new SelDistantPopup(this, djmoney);
        selDistantPopup.setClick(new SelDistantPopup.Click() {
            @Override
            public void ItemSel(String id, String amount) {
                // The total is always recomputed from djmoney, so picking another discount
                // replaces the previous one instead of stacking. djmoney and amount must parse
                // as numbers or Double.parseDouble throws. For example, djmoney "5000" and amount
                // "500" give 4500 before UIUtils.setdouble formats it.
                discountid = id;
                orderDistantTv.setText("-¥" + amount);
                String allPrice = UIUtils.setdouble(Double.parseDouble(djmoney) - Double.parseDouble(amount));
                orderAllCost.setText("合计:" + allPrice);
                orderBtn.setText("确认支付¥" + allPrice);
                selDistantPopup.dismiss();
            }
        });
        hideBaseToolBar();
        //动态设置状态栏高度
        int statusBarHeight = UIUtils.getStatusBarHeight(ConfimOrderActivity.this);
        // The cast requires relativelayout's parent to be a ConstraintLayout. Otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) relativelayout.getLayoutParams();
        // The base toolbar is hidden, so the header is pushed down by the status bar height to
        // avoid drawing under it.
        params.topMargin = statusBarHeight;
        relativelayout.setLayoutParams(params);

        Glide.with(ConfimOrderActivity.this).load(img).into(orderImg);
        orderTitle.setText(title);
        orderDesc.setText(desc);
        // Before any discount is chosen, the deposit, button text and total all show djmoney.
        // ItemSel later overwrites the button and total with the discounted amount.
        orderDJ.setText("¥" + djmoney);
        orderBtn.setText("确认支付¥" + djmoney);
        orderAllCost.setText("合计:" + djmoney);
        orderBuyType.setText(isFullBuy ? "全款" : "贷款");
        orderCarType.setText(new SpanUtils().append("车型：").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
                .append(cartype).setFontSize(12, true).setForegroundColor(Color.parseColor("#050505"))
                .create());
        orderCarPrice.setText(new SpanUtils().append("总价：").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
                .append("￥" + price).setFontSize(14, true).setForegroundColor(Color.parseColor("#F85A40"))
                .create());
        // The discount list returns through getDiscountSucc. If it has not arrived, the popup
        // opened by orderDistantRe has no loaded data.
        mPresenter.getDiscounts();
    }

    /**
     * The ViewBinder's three listeners call this method.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.orderBack:
                finish();
                break;
            case R.id.orderDistantRe:
                selDistantPopup.showPopupWindow();
                break;
            case R.id.orderBtn:
                // The checkbox stands for the chosen payment method. Without it ticked, no order
                // is submitted.
                if (!orderCheck.isChecked()) {
                    UIUtils.showToast("请先选择支付方式");
                    return;
                }
                // The order number comes back in subOrderSucc, which starts the payment step.
                mPresenter.subBuy(goods_id,sku_price_id,store_id,isFullBuy?"2":"1",discountid);
                break;
        }
    }

    @Override
    protected ConfimOrderPresenter createPresenter() {
        return new ConfimOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confimorder;
    }

    @Override
    public void getDiscountSucc(DiscountBean json) {
        selDistantPopup.setDistantData(json.getData());
    }

    @Override
    public void subOrderSucc(OrderBean json) {
        // The payment request is keyed by the order number of the order just created.
        mPresenter.getWeChatData(json.getData().getOrder_sn());
    }

    @Override
    public void getWeChatSucc(WeChatDataBean json) {
        try {
            // pay_data is itself a JSON string. A missing key or malformed JSON throws
            // JSONException, which is only printed, so no payment starts and no message is shown.
            JSONObject data = new JSONObject(json.getData().getPay_data());
            // Each JPay callback becomes one message code for handler: 3 success, 4 error (its
            // code and message are dropped), 5 cancel.
            JPay.getIntance(this).toWxPay(data.getString("appid"), data.getString("partnerid"), data.getString("prepayid"),
                    data.getString("noncestr"), data.getString("timestamp"), data.getString("sign"), new JPay.JPayListener() {
                        @Override
                        public void onPaySuccess() {
                            handler.sendEmptyMessage(3);
                        }

                        @Override
                        public void onPayError(int error_code, String message) {
                            handler.sendEmptyMessage(4);
                        }

                        @Override
                        public void onPayCancel() {
                            handler.sendEmptyMessage(5);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity. Its
     * codes come only from the JPay listener above.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Each case waits 500 ms before acting.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            jumpToActivity(PaySuccActivity.class);
                            // Finishing after opening PaySuccActivity keeps Back from returning to
                            // an order that has already been paid.
                            finish();
                        }
                    }, 500);

                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);
                    break;
            }
        }
    };
}
