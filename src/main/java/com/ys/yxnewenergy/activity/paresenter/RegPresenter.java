/*
 * Drives the registration screen: it requests a verification code for registration and then
 * submits the mobile number, code and password. Each method shows a waiting dialog, calls
 * ApiRetrofit on the IO scheduler, and on the main thread hides the dialog and notifies RegView.
 * Errors go to ApiErrorHelper.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.RegView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.RegBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegPresenter extends BasePresenter<RegView> {
    public RegPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getvcode(String mobile) {
        mContext.showWaitingDialog("加载中...");
        // The literal "register" is sent as the second argument; LoginPresenter sends "login" to
        // the same endpoint.
        ApiRetrofit.getInstance().getvcode(mobile, "register")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {

                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().sendVcodeSucc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void regisiter(String mobile, String vcode, String password) {
        mContext.showWaitingDialog("加载中...");
        // The arguments go to regisier in the order mobile, password, vcode, which differs from
        // this method's parameter order of mobile, vcode, password.
        ApiRetrofit.getInstance().regisier(mobile, password, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegBean>(mContext) {

                    @Override
                    public void onNext(RegBean regBean) {
                        mContext.hideWaitingDialog();
                        // The RegBean is passed unchanged to regSucc.
                        getView().regSucc(regBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
