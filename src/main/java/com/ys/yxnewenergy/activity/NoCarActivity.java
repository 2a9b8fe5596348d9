/*
 * Shows a screen with no presenter and two buttons handled by click. Buy opens SearchInfoActivity
 * with empty search content and closes this screen, so Back from the search does not return here.
 * Back simply closes it.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;

public class NoCarActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nocar;
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.noCarBuy:
                // The empty string is passed as the initial search text.
                bundle.putString("searchcontent","");
                jumpToActivityForBundle(SearchInfoActivity.class,bundle);
                // Calling finish right after the jump removes this screen from the back stack.
                finish();
                break;
            case R.id.noCarBack:
                finish();
                break;
        }

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
