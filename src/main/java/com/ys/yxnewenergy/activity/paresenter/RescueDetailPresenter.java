/*
 * Fetches rescue data and cancels a rescue request for a RescueDetailView. Each call shows a
 * waiting dialog, runs the API request on an IO thread and delivers the reply on the Android main
 * thread. On success, onNext hides the dialog and then calls the matching view method. Errors are
 * handed to ApiErrorHelper.handleCommonError with the subscriber's context_. The two methods share
 * only the activity and view that BasePresenter holds, so they can be called in either order.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.RescueDetailView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RescueDetailPresenter extends BasePresenter<RescueDetailView>{
    public RescueDetailPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The dialog is hidden before the view is told, so getRescueDataSucc runs with the dialog
     * already closed and can safely open other UI.
     */
    public void getRescueData(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getresuceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RescueBean>(mContext){
                    @Override
                    public void onNext(RescueBean rescueBean) {
                        mContext.hideWaitingDialog();
                        getView().getRescueDataSucc(rescueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * No rescue identifier is passed, and the view receives only the message text from the
     * NormalBean, not the bean itself.
     */
    public void cancelJY(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().cancelJY()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext){
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().cancelJYSucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
