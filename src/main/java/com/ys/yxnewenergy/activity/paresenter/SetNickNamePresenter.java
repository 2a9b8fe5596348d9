/*
 * Sends a new nickname to the server for a SetNickNameView, showing a waiting dialog while the
 * request runs on an IO thread and delivering the reply on the main thread.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.SetNickNameView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetNickNamePresenter extends BasePresenter<SetNickNameView> {
    public SetNickNamePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The nickname is passed on as given, with no null or empty check here. On success the dialog
     * is hidden before resetsucc receives the server's message text, and on failure the error goes
     * to ApiErrorHelper.handleCommonError.
     */
    public void setNickName(String nickname) {
        mContext.showWaitingDialog("加载中...");
        ApiRetrofit.getInstance().resetNickName(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().resetsucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
