/*
 * Runs a password reset for a ResetPwdView in two server calls. getvcode requests a verification
 * code for a mobile number, and resetPwd submits the number, that code and the new password. Each
 * call shows a waiting dialog, runs its request on an IO thread and handles the response on the
 * main thread. There, success hides the dialog and notifies the view, and errors go to
 * ApiErrorHelper.handleCommonError. The presenter keeps no state, so the caller must keep the
 * mobile number between the two steps.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.ResetPwdView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {
    public ResetPwdPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The literal "resetpwd" is passed as the second argument to getvcode. On success the view is
     * only told that the code was sent and receives no response data.
     */
    public void getvcode(String mobile) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().getvcode(mobile,"resetpwd")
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

    public void resetPwd(String mobile, String vcode, String pwd) {
        mContext.showWaitingDialog("加载中...");
        // The API takes pwd before vcode, the reverse of this method's parameters; keep that order
        // when editing either signature.
        ApiRetrofit.getInstance().resetPwd(mobile,pwd, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().resetPwdSucc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
