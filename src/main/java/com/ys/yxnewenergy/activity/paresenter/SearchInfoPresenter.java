/*
 * Loads the filter options and paged car lists for a SearchInfoView. Both requests run on an IO
 * thread, deliver their results on the main thread and send errors to
 * ApiErrorHelper.handleCommonError. getfilterData opens a waiting dialog and closes it on success.
 * getcarDataLst opens no dialog, so its onNext has none to close, and the two must not be mixed up
 * when editing.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.SearchInfoView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.bean.FilterBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchInfoPresenter extends BasePresenter<SearchInfoView> {
    public SearchInfoPresenter(BaseActivity context) {
        super(context);
    }

    public void getfilterData(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getfilterdata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FilterBean>(mContext){
                    @Override
                    public void onNext(FilterBean filterBean) {
                        mContext.hideWaitingDialog();
                        getView().getfilterdatasucc(filterBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * All six arguments go to getcarlst unchanged and in the same order, with no check on pageno
     * or pagesize. The result reaches getcarlstsucc without any note of the request, so the view
     * must remember which page it asked for, for example pageno 2 with pagesize 10.
     */
    public void getcarDataLst(String keywords,String categoryId,String brandId,String city,int pageno,int pagesize){
        ApiRetrofit.getInstance().getcarlst(keywords,categoryId,brandId,city,pageno,pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CarLstBean>(mContext){
                    @Override
                    public void onNext(CarLstBean carLstBean) {
                        getView().getcarlstsucc(carLstBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
