/*
 * Loads the car owner service screen in two chained requests. getuserCarData fetches the user's
 * cars. If the list is non-empty it calls getRescueData, whose RescueBean goes to
 * getRescueDataSucc together with the original switchPosition; if the list is empty it opens
 * NoCarActivity instead. Each request shows its own waiting dialog, runs on the IO scheduler, is
 * observed on the main thread and sends errors to ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.view.CarOwnerServiceView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarOwnerServicePresenter extends BasePresenter<CarOwnerServiceView> {

    public CarOwnerServicePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * switchPosition is not read here; it is only carried through to getRescueDataSucc.
     */
    public void getuserCarData(int switchPosition) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyCar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCarBean>(mContext) {
                    @Override
                    public void onNext(MyCarBean myCarBean) {
                        // The dialog is hidden before getRescueData shows a new one for the second
                        // request.
                        mContext.hideWaitingDialog();
                        if (myCarBean.getData().size() != 0) {
                            //车主服务需要加载救援数据,如果车主没绑定车辆则跳转至无车辆页
                            getRescueData(switchPosition);
                        } else {
                            jumpToActivity(NoCarActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * This is called only from getuserCarData's success path, so the view gets rescue data only
     * when at least one car is returned.
     */
    private void getRescueData(int switchPosition) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getresuceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RescueBean>(mContext) {
                    @Override
                    public void onNext(RescueBean rescueBean) {
                        mContext.hideWaitingDialog();
                        getView().getRescueDataSucc(rescueBean, switchPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
