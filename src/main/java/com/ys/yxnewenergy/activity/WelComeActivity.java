/*
 * Splash screen that waits 2 seconds, then either shows the agreement popup or moves on to login
 * or the main screen. Choosing agree in the popup stores "1" under "isagree", so later launches
 * skip it; disagree exits through MyApp.exit. The popup's two links open WebViewActivity with a
 * page url and title. GoNext opens LoginActivity when no "token" is stored and MainActivity
 * otherwise, and finishes the splash in both cases.
 */
package com.ys.yxnewenergy.activity;

import android.os.Handler;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.pop.ShowXYPopup;
import com.ys.yxnewenergy.utils.Constant;

public class WelComeActivity extends BaseActivity {

    ShowXYPopup showXYPopup;
    /**
     * Created with the activity on the main thread, so the delayed check runs there; onDestroy
     * removes whatever is still pending.
     */
    Handler handler = new Handler();

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // When this activity is not the root of its task it closes at once, and no delayed check
        // is posted.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        showXYPopup = new ShowXYPopup(this);
        showXYPopup.setClick(new ShowXYPopup.Click() {
            @Override
            public void disagree() {
                showXYPopup.dismiss();
                MyApp.exit();

            }

            @Override
            public void agree() {
                Constant.setData("isagree", "1");
                showXYPopup.dismiss();
                GoNext();
            }

            @Override
            public void ys() {
                jumpToWebViewActivity("https://m.company.example/#/Article/PrivacyAgreement", "隐私政策");
            }

            @Override
            public void xy() {
                jumpToWebViewActivity("https://m.company.example/#/Article/UserAgreement", "用户协议");
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAgreement();
            }
        }, 2000);
    }

    private void GoNext() {
        if (Constant.getData("token").isEmpty()) {
            jumpToActivityAndClearTop(LoginActivity.class);
        } else {
            // The static reference is cleared before MainActivity is launched again.
            if (MainActivity.instance != null) {
                MainActivity.instance = null;
            }
            jumpToActivityAndClearTop(MainActivity.class);
        }
        finish();
    }


    private void checkAgreement() {
        // An empty "isagree" value means the user has never agreed, so the popup is shown and
        // GoNext waits for agree.
        if (Constant.getData("isagree").isEmpty()) {
            showXYPopup.showPopupWindow();
        } else {
            GoNext();
        }
    }



    @Override
    protected void onDestroy() {
        // A screen left during the splash neither shows the popup nor opens the next one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

  @Override
    protected int provideContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
