/*
 * Runs the requests of the driving permit binding screen. uploadfontimg checks the network, posts
 * the image file as a multipart part named file through ApiRetrofit2 and hands the UpLoadBean to
 * uploadimg. xszrz sends the image URL through ApiRetrofit.xszrz and passes the server message to
 * rzsucc. Both show a waiting dialog first, subscribe on the IO scheduler, observe on the main
 * thread, hide the dialog in onNext and route errors to ApiErrorHelper.handleCommonError.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.BindDrivingPermitView;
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

public class BindDrivingPermitPresenter extends BasePresenter<BindDrivingPermitView> {


    public BindDrivingPermitPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void uploadfontimg(File file) {
        // When offline, a toast appears and nothing else happens: no dialog, no request and no
        // call to uploadimg.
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
                        // Only this success path reaches the view; a failed upload goes to
                        // handleCommonError instead, and uploadimg is not called.
                        getView().uploadimg(uploadImgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Unlike uploadfontimg, this method has no network check, so an offline attempt still shows
     * the dialog and sends the request.
     */
    public void xszrz(String xszurl) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().xszrz(xszurl)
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
