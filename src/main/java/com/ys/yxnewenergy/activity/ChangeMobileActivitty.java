/*
 * Runs the first step of changing the phone number: the user enters a number, requests a
 * verification code, then submits that code. Input checks run here before any presenter call. The
 * presenter answers through sendVcodeSucc and verifySucc, and a successful check moves on to the
 * bind new mobile screen.
 */
package com.ys.yxnewenergy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.ChangeMobilePresenter;
import com.ys.yxnewenergy.activity.view.ChangeMobileView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.utils.CountDownUtil;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

public class ChangeMobileActivitty extends BaseActivity<ChangeMobileView, ChangeMobilePresenter> implements ChangeMobileView {


    TextView changeMobileVcodeTv;
    EditText changeMobileEt;
    EditText changeMobileVcodeEt;
    Button changeMobileBtn;
    /**
     * Set to the latest activity that ran initView; nothing in this class clears it.
     */
    public static Activity instance;

    @Override
    public void initView() {
        super.initView();
        instance = this;
        setActivityTitle("修改手机号");
    }

    @Override
    protected ChangeMobilePresenter createPresenter() {
        return new ChangeMobilePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changemobile;
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.changeMobileVcodeTv:
                getvcode();
                break;
            case R.id.changeMobileBtn:
                if (NotEmpty.isempty(changeMobileVcodeEt.getText().toString().trim(), "请输入验证码")) {
                    return;
                }
                // Only the trimmed code is sent; the number typed above is not passed with it.
                mPresenter.verifyVocde(changeMobileVcodeEt.getText().toString().trim());
                break;
        }
    }

    /**
     * An empty number stops with its prompt and a malformed one with a toast. Only a number that
     * passes UIUtils.isMobile reaches the presenter.
     */
    private void getvcode() {
        if (NotEmpty.isempty(changeMobileEt.getText().toString().trim(), "请输入手机号")) {
            return;
        }
        if (!UIUtils.isMobile(changeMobileEt.getText().toString().trim())) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getvcode(changeMobileEt.getText().toString().trim());
    }

    @Override
    public void sendVcodeSucc() {
        UIUtils.showToast("验证码发送成功");
        // Counts down 60000 ms (60 s) on the code link. Its click listener reruns getvcode, so a
        // resend goes through the same checks.
        new CountDownUtil(changeMobileVcodeTv).setCountDownMillis(1000 * 60).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getvcode();
            }
        }).start();
    }

    @Override
    public void verifySucc(String msg) {
        UIUtils.showToast(msg);
        jumpToActivity(BindNewMobileActivity.class);
    }
}
