/*
 * Loads the user's profile for the order screen. It makes one silent ApiRetrofit.userinfo call on
 * the IO scheduler and passes the UserInfoBean to OrderView on the main thread. No waiting dialog
 * is used, and errors go to ApiErrorHelper.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.OrderView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getUserInfo(){
        // This is the same request and callback shape as MinePresenter.getUserInfo, with no
        // dialog.
        ApiRetrofit.getInstance().userinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // The bean reaches the view unchanged.
                        getView().getuserinfoSucc(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
