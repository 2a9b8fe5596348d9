/*
 * Serves the "mine" screen with the user's profile and, when a car exists, rescue data.
 * getUserInfo loads silently and passes the UserInfoBean to MineView. getuserCarData is the only
 * way into the private getRescueData. It loads the car list and, if the list is non-empty, starts
 * the rescue request; otherwise it opens NoCarActivity. This forms a two-step chain in which the
 * second request starts only after the first one succeeds. All callbacks run on the main thread,
 * and errors go to ApiErrorHelper.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.view.MineView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getUserInfo(){
        // No waiting dialog is used here, so the profile loads in the background.
        ApiRetrofit.getInstance().userinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        getView().getuserinfoSucc(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    public void getuserCarData() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyCar().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCarBean>(mContext) {

                    @Override
                    public void onNext(MyCarBean myCarBean) {
                        // The first dialog is closed before getRescueData opens its own, so one
                        // dialog is shown at a time across the two requests.
                        mContext.hideWaitingDialog();
                        // With one or more cars the chain continues to the rescue request, and
                        // with zero cars the chain stops and NoCarActivity opens; the view
                        // receives nothing about the car list itself.
                        if (myCarBean.getData().size() != 0) {
                            getRescueData();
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
     * This method is private and is called only from getuserCarData, so rescue data is requested
     * only after the user is known to have at least one car.
     */
    private void getRescueData() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getresuceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RescueBean>(mContext) {

                    @Override
                    public void onNext(RescueBean rescueBean) {
                        mContext.hideWaitingDialog();
                        // The RescueBean is passed unchanged to getRescueDataSucc.
                        getView().getRescueDataSucc(rescueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
