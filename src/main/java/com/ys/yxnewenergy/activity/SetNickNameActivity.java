/*
 * Edits the user's nickname. initView shows the stored "username" in the input, click checks that
 * the input is not blank and passes the trimmed text to the presenter, and the presenter's success
 * callback resetsucc stores the name and closes the screen.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.SetNickNamePresenter;
import com.ys.yxnewenergy.activity.view.SetNickNameView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

public class SetNickNameActivity extends BaseActivity<SetNickNameView, SetNickNamePresenter> implements SetNickNameView {


    EditText setNickNameEt;
    Button setNickNameBtn;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("设置用户名");

        setNickNameEt.setText(Constant.getData("username"));

    }

    public void click (View view) {
        switch (view.getId()) {
            case R.id.setNickNameBtn:
                // A true result from NotEmpty.isempty stops the submit before the presenter is
                // called.
                if (NotEmpty.isempty(setNickNameEt.getText().toString().trim(),"请输入昵称")) {
                    return;
                }
                mPresenter.setNickName(setNickNameEt.getText().toString().trim());
                break;
        }
    }

    @Override
    protected SetNickNamePresenter createPresenter() {
        return new SetNickNamePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setnickname;
    }

    @Override
    public void resetsucc(String msg) {
        UIUtils.showToast(msg);
        // The name stored is whatever the input holds when the success reply arrives, not a value
        // returned by the presenter.
        Constant.setData("username",setNickNameEt.getText().toString().trim());
        finish();
    }
}
