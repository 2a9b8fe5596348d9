/*
 * Runs the requests of the ID binding screen. uploadfontimg and uploadbackimg post an image file
 * to the same ApiRetrofit2 upload call with the same multipart field named file. They differ only
 * in which view callback, uploadfontimg or uploadbackimg, receives the UpLoadBean. setrz then
 * submits name, number and the front and back values through ApiRetrofit.rzIds and passes the
 * server message to rzsucc. Each request shows a waiting dialog, runs on the IO scheduler, is
 * observed on the main thread, hides the dialog on success and hands errors to
 * ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.BindIDsView;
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

public class BindIDsPresenter extends BasePresenter<BindIDsView> {

    public BindIDsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void uploadfontimg(File file) {
        // When offline, a toast is shown and the method returns before the dialog or the request,
        // so the view's uploadfontimg is not called.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            UIUtils.showToast("当前网络不可用，请检查网络情况");
            return;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mContext.showWaitingDialog("");
        ApiRetrofit2.getInstance().upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean uploadImgBean) {
                        mContext.hideWaitingDialog();
                        // The server request is the same for both sides, so this callback is the
                        // only thing that tells the view the result belongs to the front image.
                        getView().uploadfontimg(uploadImgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void uploadbackimg(File file) {
        // Same offline early return as uploadfontimg: a toast, no dialog and no request.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            UIUtils.showToast("当前网络不可用，请检查网络情况");
            return;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mContext.showWaitingDialog("");
        ApiRetrofit2.getInstance().upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean uploadImgBean) {
                        mContext.hideWaitingDialog();
                        // The result is routed to the back-image callback; swapping this with the
                        // call in uploadfontimg would hand each result to the other side's
                        // callback.
                        getView().uploadbackimg(uploadImgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Submits name, number, front and back to rzIds as given, and passes the server message to
     * rzsucc.
     */
    public void setrz(String name, String number, String front, String back) {
        // This method has no network check, so an offline call still shows the dialog and sends
        // the request.
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().rzIds(name, number, front, back)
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
