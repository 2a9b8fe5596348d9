/*
 * Runs the registration screen. The send-code text checks the phone and asks the presenter for a
 * verification code, and the submit button checks phone, code and password before calling the
 * presenter's register request. The presenter reports back through sendVcodeSucc, which starts a
 * countdown on the send-code text. It also calls regSucc, which stores the returned user profile
 * and token through Constant and opens MainActivity.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.RegPresenter;
import com.ys.yxnewenergy.activity.view.RegView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.RegBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.CountDownUtil;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

/**
 * 注册页面
 */

public class RegisiterActivity extends BaseActivity<RegView, RegPresenter> implements RegView {
    ImageView repwdClose;
    EditText regPhoneEt;
    EditText regVcodeEt;
    TextView regVcodeTv;
    EditText regNewPwd;
    Button regBtn;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_regisiter;
    }

    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The shared toolbar is hidden, so the page's own close icon, handled in click, is the way
        // out.
        hideBaseToolBar();
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.repwdClose:
                finish();
                break;
            case R.id.regVcodeTv:
                getvcode();
                break;
            case R.id.regBtn:
                // The checks stop at the first failure, in the order phone present, phone format,
                // code, password; isempty takes the prompt for its field and returns true when the
                // trimmed text is empty.
                if (NotEmpty.isempty(regPhoneEt.getText().toString().trim(), "请输入手机号")) {
                    return;
                }
                if (!UIUtils.isMobile(regPhoneEt.getText().toString().trim())) {
                    UIUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (NotEmpty.isempty(regVcodeEt.getText().toString().trim(), "请输入验证码")) {
                    return;
                }
                if (NotEmpty.isempty(regNewPwd.getText().toString().trim(), "请输入密码")) {
                    return;
                }
                mPresenter.regisiter(regPhoneEt.getText().toString().trim()
                        , regVcodeEt.getText().toString().trim()
                , regNewPwd.getText().toString().trim()
                );
                break;
        }
    }

    /**
     * Both the send-code tap and the countdown listener call this, so a resend goes through the
     * same phone checks.
     */
    private void getvcode() {
        if (NotEmpty.isempty(regPhoneEt.getText().toString().trim(), "请输入手机号")) {
            return;
        }
        if (!UIUtils.isMobile(regPhoneEt.getText().toString().trim())) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getvcode(regPhoneEt.getText().toString().trim());
    }

    @Override
    public void sendVcodeSucc() {
        UIUtils.showToast("验证码发送成功");
        // 60000L milliseconds gives a 60-second countdown on regVcodeTv.
        new CountDownUtil(regVcodeTv)
                .setCountDownMillis(60000L)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getvcode();
                    }
                })
                .start();
    }

    @Override
    public void regSucc(RegBean bean) {//注册成功

        // Each value is joined with "" so it is stored as a string, which is the form
        // PersonActivity's setData reads back with equals("1").
        Constant.setData("id",bean.getData().getUserinfo().getId()+"");
        Constant.setData("username",bean.getData().getUserinfo().getUsername()+"");
        Constant.setData("mobile",bean.getData().getUserinfo().getMobile()+"");
        Constant.setData("avatar",bean.getData().getUserinfo().getAvatar()+"");
        Constant.setData("idcard_status",bean.getData().getUserinfo().getIdcard_status()+"");
        Constant.setData("driver_status",bean.getData().getUserinfo().getDriver_status()+"");
        Constant.setData("vehicle_status",bean.getData().getUserinfo().getVehicle_status()+"");
        Constant.setData("token",bean.getData().getUserinfo().getToken());
        Constant.setData("user_id",bean.getData().getUserinfo().getUser_id()+"");
        // MainActivity is opened through jumpToActivityAndClearTop, and finish closes this screen
        // as well.
        jumpToActivityAndClearTop(MainActivity.class);
        finish();
    }
}
