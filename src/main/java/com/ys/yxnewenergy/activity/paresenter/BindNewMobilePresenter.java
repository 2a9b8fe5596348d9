/*
 * Drives binding a new phone number in two steps. getvcode asks the server for a verification code
 * for phone with the type string changemobile and signals sendVcodeSucc. bindNewPhone then sends
 * phone and the entered code to bindNewMobile and passes the server message to bindNewMobileSucc.
 * Both show a waiting dialog, run on the IO scheduler, are observed on the main thread and route
 * errors to ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.BindNewMobileView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindNewMobilePresenter extends BasePresenter<BindNewMobileView> {


    public BindNewMobilePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }


    public void getvcode(String phone) {
        mContext.showWaitingDialog("加载中...");
        // This is the same getvcode call that ChangeMobilePresenter makes with checkoldmobile; the
        // second argument is the only difference.
        ApiRetrofit.getInstance().getvcode(phone, "changemobile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // The NormalBean body is not used; reaching onNext is what counts as
                        // success.
                        getView().sendVcodeSucc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * phone and vocode are sent as given, with no local check for empty values or format.
     */
    public void bindNewPhone(String phone, String vocode) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().bindNewMobile(phone, vocode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().bindNewMobileSucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
