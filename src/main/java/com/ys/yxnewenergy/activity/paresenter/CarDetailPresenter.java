/*
 * Loads car detail data for the car detail screen. getDetailData and getStoreLst send the same
 * getcarDetail request for an id and differ only in which view callback receives the
 * CarDetailBean. Each shows a waiting dialog, runs on the IO scheduler, is observed on the main
 * thread, hides the dialog on success and passes errors to ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.CarDetailView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarDetailPresenter extends BasePresenter<CarDetailView> {

    public CarDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Loads the car detail for id and passes the whole bean to getCarDetailSucc.
     */
    public void getDetailData(String id) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().getcarDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CarDetailBean>(mContext) {
                    @Override
                    public void onNext(CarDetailBean carDetailBean) {
                        mContext.hideWaitingDialog();
                        // Only the success path reaches the view; on error getCarDetailSucc is not
                        // called, and the helper handles the failure.
                        getView().getCarDetailSucc(carDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Same getcarDetail request as getDetailData. Only the callback differs: getStoreDataSucc,
     * which also receives isFullBuy unchanged.
     */
    public void getStoreLst(String id, boolean isFullBuy) {
        // Nothing is cached between the two methods, so calling getDetailData and then getStoreLst
        // for the same id issues two separate requests.
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().getcarDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CarDetailBean>(mContext) {
                    @Override
                    public void onNext(CarDetailBean carDetailBean) {
                        mContext.hideWaitingDialog();
                        // isFullBuy is captured by the subscriber, so the value at call time is
                        // handed back when the response arrives.
                        getView().getStoreDataSucc(carDetailBean, isFullBuy);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request does not call getStoreDataSucc, so the isFullBuy value
                        // of that call is never returned to the view.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
