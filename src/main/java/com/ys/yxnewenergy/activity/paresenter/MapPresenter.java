/*
 * Supplies the map screen with charging piles, fix points, the user's cars and rescue data, and
 * submits rescue requests. Each method runs one ApiRetrofit call on the IO scheduler and delivers
 * the result to a MapViews callback on the main thread. Errors go to ApiErrorHelper. Every method
 * except getuserCarData wraps its call in a waiting dialog that onNext closes. getuserCarData
 * loads quietly and hands over the whole MyCarBean, including an empty car list, leaving the view
 * to decide what to do with it.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.MapViews;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapPresenter extends BasePresenter<MapViews> {
    public MapPresenter(BaseActivity mContext) {
        super(mContext);
    }


    /**
     * city is passed through as given, and the piles come back as a ChargingPileBean.
     */
    public void getChargingPile(String city) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().getchargingpile(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ChargingPileBean>(mContext) {

                    @Override
                    public void onNext(ChargingPileBean chargingPileBean) {
                        mContext.hideWaitingDialog();
                        getView().getChargingPileSucc(chargingPileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getfixPoints(String city) {
        mContext.showWaitingDialog("加载中...");
        // This endpoint returns the same ChargingPileBean type as getChargingPile, but the result
        // goes to getFixPointsSucc, so the view can tell the two lists apart.
        ApiRetrofit.getInstance().getfixpoints(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ChargingPileBean>(mContext) {

                    @Override
                    public void onNext(ChargingPileBean chargingPileBean) {
                        mContext.hideWaitingDialog();
                        getView().getFixPointsSucc(chargingPileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getuserCarData() {
        // No dialog is shown here, so the call can run alongside a dialog-wrapped request without
        // opening a second one.
        ApiRetrofit.getInstance().getMyCar().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCarBean>(mContext) {

                    @Override
                    public void onNext(MyCarBean myCarBean) {
                        // Unlike HomePresenter and MinePresenter, this method does not check for
                        // an empty list or open NoCarActivity; the bean goes to the view as is.
                        getView().getMyCarSucc(myCarBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * The coordinates stay doubles all the way into subrescue and are not rounded or formatted
     * here.
     */
    public void ConfimRescue(String carId, String rescueType, String address, double latitude, double longitude) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().subrescue(carId, rescueType, address, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {

                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // Only the server's message text reaches the view, not the NormalBean
                        // itself.
                        getView().subrescueSucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getRescueData() {
        // The dialog message is empty here, while the other calls in this class show "加载中...".
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getresuceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RescueBean>(mContext) {

                    @Override
                    public void onNext(RescueBean rescueBean) {
                        mContext.hideWaitingDialog();
                        // The RescueBean is passed unchanged to getrescueSucc.
                        getView().getrescueSucc(rescueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
