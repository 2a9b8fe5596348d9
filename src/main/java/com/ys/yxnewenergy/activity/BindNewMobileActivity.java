/*
 * Binds a new phone number to the account. The code label checks the number and asks the presenter
 * to send a verification code. The submit button checks the number and the code, then calls
 * bindNewPhone. After a code is sent, a 60-second countdown runs on the label. After a successful
 * bind, the number is saved under mobile and both this screen and any ChangeMobileActivitty still
 * held are closed.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.BindNewMobilePresenter;
import com.ys.yxnewenergy.activity.view.BindNewMobileView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.CountDownUtil;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

public class BindNewMobileActivity extends BaseActivity<BindNewMobileView, BindNewMobilePresenter> implements BindNewMobileView {

    TextView changeMobileVcodeTv;
    EditText changeMobileEt;
    EditText changeMobileVcodeEt;
    Button changeMobileBtn;
    /**
     * Set at submit time and read back in bindNewMobileSucc.
     */
    String mobile;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bindnewmobile;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("绑定新手机号");
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.changeMobileVcodeTv) {
            getvcode();
        } else if (id == R.id.changeMobileBtn) {
            if (NotEmpty.isempty(changeMobileEt.getText().toString().trim(), "请输入手机号"))
                return;
            // The format check comes after the empty check, so an empty field gets the empty-field
            // prompt rather than the format one.
            if (!UIUtils.isMobile(changeMobileEt.getText().toString().trim())) {
                UIUtils.showToast("请输入正确的手机号");
                return;
            }
            if (NotEmpty.isempty(changeMobileVcodeEt.getText().toString().trim(), "请输入验证码"))
                return;
            // The number is kept in a field because the success callback must save the number that
            // was sent, not whatever the input holds by then.
            mobile = changeMobileEt.getText().toString().trim();
            mPresenter.bindNewPhone(mobile, changeMobileVcodeEt.getText().toString().trim());
        }
    }

    /**
     * Runs the same number checks as submit, but ignores the code field, since no code exists yet.
     */
    private void getvcode() {
        if (NotEmpty.isempty(changeMobileEt.getText().toString().trim(), "请输入手机号"))
            return;
        if (!UIUtils.isMobile(changeMobileEt.getText().toString().trim())) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getvcode(changeMobileEt.getText().toString().trim());
    }

    @Override
    protected BindNewMobilePresenter createPresenter() {
        return new BindNewMobilePresenter(this);
    }

    @Override
    public void sendVcodeSucc() {
        UIUtils.showToast("验证码发送成功");
        // 60000 ms is 60 seconds. The listener passed here calls getvcode again, so a later tap
        // goes through the same checks.
        new CountDownUtil(changeMobileVcodeTv)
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
    public void bindNewMobileSucc(String data) {
        ToastUtils.showShort(data);
        // The number that was sent is stored, even if the field was edited while it was pending.
        Constant.setData("mobile", mobile);
        // If a ChangeMobileActivitty is still held, it is finished and its static reference
        // cleared. That way both screens close together and no finished activity stays referenced.
        if (ChangeMobileActivitty.instance != null) {
            ChangeMobileActivitty.instance.finish();
            ChangeMobileActivitty.instance = null;
        }
        finish();
    }
}
