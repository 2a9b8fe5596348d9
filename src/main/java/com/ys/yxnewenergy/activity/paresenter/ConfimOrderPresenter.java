/*
 * Runs the order-confirmation screen's network calls. Each public method shows a waiting dialog
 * and fires one ApiRetrofit request on the IO scheduler. On the Android main thread it then closes
 * the dialog and passes the parsed bean to a ConfimOrderView callback. Failures go to
 * ApiErrorHelper.handleCommonError rather than to the view. The methods keep no fields of their
 * own beyond the BaseActivity given to the base class, so the presenter itself imposes no call
 * order.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.ConfimOrderView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.DiscountBean;
import com.ys.yxnewenergy.bean.OrderBean;
import com.ys.yxnewenergy.bean.WeChatDataBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfimOrderPresenter extends BasePresenter<ConfimOrderView> {
    public ConfimOrderPresenter(BaseActivity mContext) {
        super(mContext);
    }

    //获取优惠券
    public void getDiscounts() {
        // The dialog opens before the request is built so it covers the whole round trip; onNext
        // closes it once the bean arrives.
        mContext.showWaitingDialog("加载中...");
        // subscribeOn(Schedulers.io()) keeps the HTTP call off the UI thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back to the main thread,
        // which the dialog and view calls below need.
        ApiRetrofit.getInstance().getdiscount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DiscountBean>(mContext) {

                    @Override
                    public void onNext(DiscountBean discountBean) {
                        mContext.hideWaitingDialog();
                        // getView() supplies the attached ConfimOrderView, and the DiscountBean is
                        // handed over unchanged.
                        getView().getDiscountSucc(discountBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no callback, and the error goes with the
                        // subscriber's context_ to the shared helper.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getdis() {
        mContext.showWaitingDialog("加载中...");
        // This request uses the same threading as getDiscounts, but its response is typed as a
        // plain String rather than a bean.
        ApiRetrofit.getInstance().getdis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(mContext) {

                    @Override
                    public void onNext(String s) {
                        mContext.hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void subBuy(String goodsId, String skuPriceId, String storeId, String buyType, String couponsId) {
        mContext.showWaitingDialog("加载中...");
        // The five identifiers go to suborder in the order they arrive, and none of them is
        // checked here.
        ApiRetrofit.getInstance().suborder(goodsId, skuPriceId, storeId, buyType, couponsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderBean>(mContext) {

                    @Override
                    public void onNext(OrderBean orderBean) {
                        mContext.hideWaitingDialog();
                        // The created OrderBean reaches the view through subOrderSucc.
                        getView().subOrderSucc(orderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * orderSn is sent as given, and the WeChatDataBean reaches the view through getWeChatSucc.
     */
    public void getWeChatData(String orderSn) {
        mContext.showWaitingDialog("加载中...");
        // This call has the same IO-then-main-thread shape as the other requests, so getWeChatSucc
        // always runs on the UI thread.
        ApiRetrofit.getInstance().getWeChatData(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeChatDataBean>(mContext) {

                    @Override
                    public void onNext(WeChatDataBean weChatDataBean) {
                        mContext.hideWaitingDialog();
                        getView().getWeChatSucc(weChatDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure getWeChatSucc is not called and the error goes to the shared
                        // handler.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
