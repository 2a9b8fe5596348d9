/*
 * Resets a password from a phone number, an SMS code and a new password. The user first taps the
 * code label: getvcode checks the phone number and asks the presenter to send a code, and
 * sendVcodeSucc starts a 60-second countdown on that label. Submitting checks the phone number and
 * the new password, then passes all three values to the presenter. resetPwdSucc shows a toast and
 * closes the screen.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.ResetPwdPresenter;
import com.ys.yxnewenergy.activity.view.ResetPwdView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.utils.CountDownUtil;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

public class ResetPwdActivity extends BaseActivity<ResetPwdView,ResetPwdPresenter> implements ResetPwdView{
    ImageView repwdClose;
    EditText repwdPhoneEt;
    EditText repwdVcodeEt;
    TextView repwdVcodeTv;
    EditText rwpwdNewPwd;
    Button repwdBtn;

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.repwdClose:
                finish();
                break;
            case R.id.repwdVcodeTv:
                getvcode();
                break;
            case R.id.repwdBtn:
                // Validation order is: phone not empty, phone well formed, new password not empty.
                // The first check that fails stops the submit. NotEmpty.isempty takes the prompt
                // to use for the empty case, while the format check shows its own toast.
                if (NotEmpty.isempty(repwdPhoneEt.getText().toString().trim(),"请输入手机号")){
                    return;
                }
                if (!UIUtils.isMobile(repwdPhoneEt.getText().toString().trim())){
                    UIUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (NotEmpty.isempty(rwpwdNewPwd.getText().toString().trim(),"请输入重置后的密码")){
                    return;
                }
                // The verification code is passed trimmed, just as it was entered.
                mPresenter.resetPwd(repwdPhoneEt.getText().toString().trim(),repwdVcodeEt.getText().toString().trim(),rwpwdNewPwd.getText().toString().trim());
                break;
        }
    }

    /**
     * Shares the submit path's phone checks, so a code is requested only for a non-empty,
     * well-formed number.
     */
    private void getvcode() {
        if (NotEmpty.isempty(repwdPhoneEt.getText().toString().trim(),"请输入手机号")){
            return;
        }
        if (!UIUtils.isMobile(repwdPhoneEt.getText().toString().trim())){
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getvcode(repwdPhoneEt.getText().toString().trim());
    }

    @Override
    protected ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_resetpwd;
    }


    @Override
    public void sendVcodeSucc() {
        UIUtils.showToast("验证码发送成功");
        // 60000 ms gives a 60-second countdown on repwdVcodeTv. The listener given to
        // CountDownUtil calls getvcode, so a tap on the label goes through the same phone checks.
        new CountDownUtil(repwdVcodeTv).setCountDownMillis(60000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getvcode();
            }
        }).start();
    }

    @Override
    public void resetPwdSucc() {
        UIUtils.showToast("密码重置成功");
        finish();
    }
}
