/*
 * Drives checking the current phone number. getvcode asks the server for a code for phone with the
 * type string checkoldmobile and signals sendVcodeSucc. verifyVocde sends the entered code to
 * verifyvcode and passes the server message to verifySucc. Both show a waiting dialog, run on the
 * IO scheduler, are observed on the main thread and route errors to
 * ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.ChangeMobileView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeMobilePresenter extends BasePresenter<ChangeMobileView> {

    public ChangeMobilePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }


    public void getvcode(String phone) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().getvcode(phone, "checkoldmobile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // The response body is ignored; reaching onNext is the only success
                        // signal.
                        getView().sendVcodeSucc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void verifyVocde(String mVcode) {
        mContext.showWaitingDialog("加载中...");
        // Only mVcode is sent; the phone given to getvcode is not stored by this presenter and is
        // not part of this request.
        ApiRetrofit.getInstance().verifyvcode(mVcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // On error this is not reached, so verifySucc is called only for a
                        // successful response.
                        getView().verifySucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
