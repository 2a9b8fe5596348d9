/*
 * Handles the profile screen's avatar changes in two separate steps. uploadfontimg sends an image
 * file as multipart form data through ApiRetrofit2 and returns an UpLoadBean to the view.
 * resetHeadIcon sends a head URL through ApiRetrofit and returns the server message. The presenter
 * does not link the two steps itself: the view has to take what it needs from the upload result
 * and pass a URL to resetHeadIcon. Both calls show a waiting dialog and run on the IO scheduler
 * with main-thread callbacks.
 */
package com.ys.yxnewenergy.activity.paresenter;

import com.ys.yxnewenergy.activity.view.PersonView;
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

public class PersonPresenter extends BasePresenter<PersonView> {
    public PersonPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void uploadfontimg(File file) {
        // The network check runs before anything else. With no connection the method shows a toast
        // and returns before any dialog opens or any request body is built.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            UIUtils.showToast("当前网络不可用，请检查网络情况");
            return;
        }
        // The whole file becomes the request body with the media type multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name. For example, a file
        // named avatar.jpg is sent as field "file" with filename avatar.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mContext.showWaitingDialog("");
        // The upload goes through ApiRetrofit2, not the ApiRetrofit client used by resetHeadIcon
        // and the other presenters.
        ApiRetrofit2.getInstance().upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {

                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        mContext.hideWaitingDialog();
                        // The UpLoadBean is handed over unchanged through uploadsucc.
                        getView().uploadsucc(upLoadBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }

    public void resetHeadIcon(String headUrl) {
        mContext.showWaitingDialog("加载中...");
        // headUrl is sent as given, and no network check is made here, unlike uploadfontimg.
        ApiRetrofit.getInstance().resetHeadIcon(headUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NormalBean>(mContext) {

                    @Override
                    public void onNext(NormalBean normalBean) {
                        mContext.hideWaitingDialog();
                        // Only the server's message text reaches the view.
                        getView().resetsucc(normalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
