/*
 * Runs the requests of the driving licence binding screen. uploadfontimg posts an image file as
 * multipart form data through ApiRetrofit2 and hands the UpLoadBean to uploadsucc. jszrz posts a
 * name and image URL through ApiRetrofit and hands the server message to rzsucc. Each request
 * shows a waiting dialog, runs on the IO scheduler and delivers onNext and onError on the Android
 * main thread. The dialog is hidden on success, and failures go to
 * ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.BindDrivingLicenceView;
import com.ys.yxnewenergy.api.ApiRetrofit;
import com.ys.yxnewenergy.api.ApiRetrofit2;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.factory.ApiErrorHelper;
import com.ys.yxnewenergy.factory.BaseSubscriber;
import com.ys.yxnewenergy.utils.NetUtils;
import com.ys.yxnewenergy.utils.UIUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindDrivingLicencePresenter extends BasePresenter<BindDrivingLicenceView> {

    public BindDrivingLicencePresenter(BaseActivity base) {
        super(base);
    }

    public void uploadfontimg(File file) {
        // When NetUtils reports no network, a toast is shown and the method returns before any
        // dialog or request, so no view callback follows.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            UIUtils.showToast("当前网络不可用，请检查网络情况");
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's form field is named file and carries the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mContext.showWaitingDialog("");
        // subscribeOn keeps the upload off the main thread, and observeOn brings the callbacks
        // back to it so the dialog and the view can be touched there.
        ApiRetrofit2.getInstance().upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean uploadImgBean) {
                        mContext.hideWaitingDialog();
                        getView().uploadsucc(uploadImgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Sends name and imgUrl to jszRZ with no network check first, and passes the server message to
     * rzsucc.
     */
    public void jszrz(String name, String imgUrl) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().jszRZ(name, imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        getView().rzsucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
