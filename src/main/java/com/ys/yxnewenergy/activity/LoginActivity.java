/*
 * Drives a login screen that offers two methods: phone number plus verification code, or phone
 * number plus password. Clicks arrive at click, which switches tabs, opens other screens, or
 * validates the active form and hands the trimmed values to LoginPresenter. The presenter reports
 * back through the LoginView callbacks. sendVcodeSucc starts a 60-second countdown on the code
 * button, and loginByMoileSucc stores the returned user data and moves to MainActivity.
 * isLoginByMobile is the state shared between the tab buttons and the login button, and it chooses
 * which form is checked and submitted.
 */
package com.ys.yxnewenergy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.LoginPresenter;
import com.ys.yxnewenergy.activity.view.LoginView;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.LoginBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.CountDownUtil;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView{
    TextView loginByPhone;
    TextView loginByAccount;
    /**
     * Starts true, so pressing login before touching a tab uses the phone-and-code form. Only the
     * two tab cases change it.
     */
    boolean isLoginByMobile =true ;
    EditText loginByPhonePhoneEt;
    EditText loginByPhoneVcodeEt;
    TextView loginByPhoneVcodeTv;
    LinearLayout loginByPhoneLL;
    LinearLayout loginByAccountLL;
    EditText loginByAccountPhoneEt;
    EditText loginByAccountPwdEt;
    TextView loginRegTv;
    TextView loginForgetPwd;
    Button loginBtn;
    CheckBox loginCheck;
    TextView loginXY;
    TextView loginZC;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs the base setup through super first, then hides the toolbar that BaseActivity
        // provides.
        hideBaseToolBar();
    }

    public void click(View view) {
        switch (view.getId()) {
            // Each tab case sets the flag, colours its own label c_35C09F and the other c_011A19,
            // and shows only its own panel, keeping the flag and the visible form in step.
            case R.id.loginByPhone:
                isLoginByMobile = true;
                loginByPhone.setTextColor(getResources().getColor(R.color.c_35C09F));
                loginByAccount.setTextColor(getResources().getColor(R.color.c_011A19));
                loginByPhoneLL.setVisibility(View.VISIBLE);
                loginByAccountLL.setVisibility(View.GONE);
                break;
            case R.id.loginByAccount:
                isLoginByMobile = false;
                loginByPhone.setTextColor(getResources().getColor(R.color.c_011A19));
                loginByAccount.setTextColor(getResources().getColor(R.color.c_35C09F));
                loginByAccountLL.setVisibility(View.VISIBLE);
                loginByPhoneLL.setVisibility(View.GONE);
                break;
            case R.id.loginForgetPwd:
            // The second forget-password and register links share these cases, so both copies of
            // each link behave the same.
            case R.id.loginForgetPwd2:
                jumpToActivity(ResetPwdActivity.class);
                break;
            case R.id.loginBtn:


                // The agreement checkbox gates both login methods. The return leaves click without
                // validating anything or calling the presenter.
                if(!loginCheck.isChecked()){
                    UIUtils.showToast("请先同意协议");
                    return;
                }
                if (isLoginByMobile) {
                    loginByMobile();
                } else {
                    setLoginByAccount();
                }
                break;
            case R.id.loginByPhone_Vcode_Tv:
                getvcode();
                break;
            case R.id.loginRegTv:
            case R.id.loginRegTv2:
                jumpToActivity(RegisiterActivity.class);
                break;
            // The agreement and privacy links open in the web view screen with a fixed address and
            // a fixed title.
            case R.id.loginXY:
                jumpToWebViewActivity("https://m.shop.example/#/Article/UserAgreement","用户协议");
                break;
            case R.id.loginZC:
                jumpToWebViewActivity("https://m.shop.example/#/Article/PrivacyAgreement","隐私政策");
                break;
        }
    }
    /**
     * The checks run in order and each failure returns: empty phone, then phone format via
     * UIUtils.isMobile, then empty password. Every read is trimmed, so surrounding spaces are
     * never tested or sent, and a field holding only spaces reaches the empty check as an empty
     * string.
     */
    private void setLoginByAccount() {
        if (NotEmpty.isempty(loginByAccountPhoneEt.getText().toString().trim(), "请输入手机号"))
            return;
        if(!UIUtils.isMobile(loginByAccountPhoneEt.getText().toString().trim())){
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        if (NotEmpty.isempty(loginByAccountPwdEt.getText().toString().trim(), "请输入密码"))
            return;
        mPresenter.loginByAccount(loginByAccountPhoneEt.getText().toString().trim(), loginByAccountPwdEt.getText().toString().trim());

    }
    /**
     * Follows the same order as account login, with the verification code field in place of the
     * password and the presenter's loginByMobile as the target.
     */
    private void loginByMobile() {
        if (NotEmpty.isempty(loginByPhonePhoneEt.getText().toString().trim(), "请输入手机号"))
            return;
        if(!UIUtils.isMobile(loginByPhonePhoneEt.getText().toString().trim())){
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        if (NotEmpty.isempty(loginByPhoneVcodeEt.getText().toString().trim(), "请输入验证码"))
            return;
        mPresenter.loginByMobile(loginByPhonePhoneEt.getText().toString().trim(), loginByPhoneVcodeEt.getText().toString().trim());

    }

    /**
     * Needs only a valid phone number. It is called both from the code button's click and from the
     * countdown's listener, so each path validates the current field text before asking the
     * presenter to send a code.
     */
    private void getvcode() {
        if (NotEmpty.isempty(loginByPhonePhoneEt.getText().toString().trim(), "请输入手机号"))
            return;
        if(!UIUtils.isMobile(loginByPhonePhoneEt.getText().toString().trim())){
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getvcode(loginByPhonePhoneEt.getText().toString().trim());

    }

    @Override
    protected LoginPresenter createPresenter() {
        // Passing this lets the presenter call sendVcodeSucc and loginByMoileSucc back on this
        // activity.
        return new LoginPresenter(this);
    }

    @Override
    public void sendVcodeSucc() {
        UIUtils.showToast("验证码发送成功");
        // 60 * 1000 gives 60000 ms, a 60-second countdown on the code button in c_35C09F and
        // white. The listener given to CountDownUtil calls getvcode directly rather than going
        // through click.
        new CountDownUtil(loginByPhoneVcodeTv).setCountDownMillis(60 * 1000).setCountDownColor(R.color.c_35C09F, R.color.white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getvcode();
            }
        }).start();
    }

    @Override
    public void loginByMoileSucc(LoginBean bean) {
        // All saving and navigation is handed to saveData.
        saveData(bean);

    }

    private void saveData(LoginBean bean) {
        // The whole user info object is kept as JSON under logindata, and selected fields under
        // their own keys. The "" + prefix turns numbers into strings and turns a null field into
        // the text null, while token is stored as it is.
        Constant.setData("logindata", new Gson().toJson(bean.getData().getUserinfo()));
        Constant.setData("id", "" + bean.getData().getUserinfo().getId());
        Constant.setData("username", "" + bean.getData().getUserinfo().getUsername());
        Constant.setData("mobile", "" + bean.getData().getUserinfo().getMobile());
        Constant.setData("avatar", "" + bean.getData().getUserinfo().getAvatar());
        Constant.setData("score", "" + bean.getData().getUserinfo().getScore());
        Constant.setData("token", bean.getData().getUserinfo().getToken());
        Constant.setData("user_id", "" + bean.getData().getUserinfo().getUser_id());
        // finish after navigating removes the login screen, so going back from MainActivity does
        // not return to it.
        jumpToActivityAndClearTop(MainActivity.class);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits through MyApp.exit and returns true, which skips the default back handling.
        // Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApp.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
