/*
 * Fetches home-screen data and checks whether the user has a car before a charging flow continues.
 * The banner and settings requests run silently without a waiting dialog, and each delivers its
 * bean straight to HomeView. getusercarData shows a dialog and loads the car list. If the list is
 * non-empty it calls back into the view with the charge type it was given; otherwise it opens
 * NoCarActivity. All work runs on the IO scheduler, and results come back on the main thread.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.NoCarActivity;
import com.ys.yxnewenergy.activity.view.HomeView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.HomeBannerBean;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getHomeBanner(){
        // No waiting dialog is shown here, so the banner loads in the background while the screen
        // stays usable.
        ApiRetrofit.getInstance().getHomeBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeBannerBean>(mContext) {

                    @Override
                    public void onNext(HomeBannerBean homeBannerBean) {
                        getView().getHomeBannerSucc(homeBannerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getSetting(){
        // This request is silent like getHomeBanner, and its SettingBean goes to the view
        // unchanged.
        ApiRetrofit.getInstance().getsetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SettingBean>(mContext) {

                    @Override
                    public void onNext(SettingBean settingBean) {
                        getView().getSettingSucc(settingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * chargType is never sent to the server. It is only carried through the closure and returned
     * to the view when a car exists.
     */
    public void getusercarData(int chargType){
        // The message is an empty string, unlike the "加载中..." used by most other calls.
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyCar().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCarBean>(mContext) {

                    @Override
                    public void onNext(MyCarBean myCarBean) {
                        mContext.hideWaitingDialog();
                        // The branch is decided only by the size of the car list. For example,
                        // with chargType 2 and one car the view gets getUserCarDataSucc(2), and
                        // with zero cars it gets no callback while NoCarActivity is opened.
                        if (myCarBean.getData().size() != 0) {
                            getView().getUserCarDataSucc(chargType);
                        } else {
                            // jumpToActivity comes from BasePresenter and is used instead of a
                            // view callback, so HomeView is not told that the list was empty.
                            jumpToActivity(NoCarActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
