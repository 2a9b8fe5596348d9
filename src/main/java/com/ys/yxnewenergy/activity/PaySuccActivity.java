/*
 * Shows the payment-success page without a presenter and gives it a title in initView; a tap on
 * the back-to-main button opens MainActivity through jumpToActivityAndClearTop.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;

/**
 * 支付成功页面
 */

public class PaySuccActivity extends BaseActivity {
    Button succOrderDetail;

    Button succBackToMain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paysucc;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this page sends no requests and only reacts to taps.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("支付页面");
    }


    public void click(View v){
        switch (v.getId()){
            case R.id.succBackToMain:
                jumpToActivityAndClearTop(MainActivity.class);
                break;
        }
    }


}
