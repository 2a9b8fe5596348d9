/*
 * Handles the login screen's requests: sending a verification code, and logging in either by
 * mobile plus code or by account plus password. Each method shows a waiting dialog, calls
 * ApiRetrofit on the IO scheduler, and on the main thread hides the dialog and notifies LoginView.
 * Both login paths report success through the same loginByMoileSucc callback with a LoginBean, so
 * the view cannot tell which path succeeded from the callback alone. Errors go to ApiErrorHelper.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.LoginView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.LoginBean;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getvcode(String mobile) {
        mContext.showWaitingDialog("加载中...");
        // The second argument is the literal "login"; RegPresenter calls the same endpoint with
        // "register".
        ApiRetrofit.getInstance().getvcode(mobile, "login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {

                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // The NormalBean is not passed on; the view is only told that sending
                        // succeeded.
                        getView().sendVcodeSucc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void loginByMobile(String mobile, String vcode) {
        mContext.showWaitingDialog("加载中...");
        // The mobile number and code are forwarded without local checks, so any validation has to
        // happen in the view before this call.
        ApiRetrofit.getInstance().loginByMobile(mobile, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>(mContext) {

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mContext.hideWaitingDialog();
                        // A mobile login reports success through loginByMoileSucc.
                        getView().loginByMoileSucc(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void loginByAccount(String account, String password) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().loginByAccount(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>(mContext) {

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mContext.hideWaitingDialog();
                        // An account login reports success through the same callback as a mobile
                        // login, so the view handles both in one place.
                        getView().loginByMoileSucc(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
