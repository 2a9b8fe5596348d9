/*
 * Screen for submitting a vehicle permit photo: picking an image previews it and uploads it at
 * once through the presenter, uploadimg stores the returned URL, and the submit button sends that
 * URL via xszrz. On rzsucc the server message is shown and vehicle_status is recorded as "1"
 * through Constant.setData. There is no name field here, so the photo URL is the only input.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.BindDrivingPermitPresenter;
import com.ys.yxnewenergy.activity.view.BindDrivingPermitView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.GlideEngine;
import com.ys.yxnewenergy.utils.UIUtils;

import java.io.File;

public class BindDrivingPermitActivity extends BaseActivity<BindDrivingPermitView, BindDrivingPermitPresenter>
        implements BindDrivingPermitView {
    ImageView bindDrivingFontImg;
    RelativeLayout bindDrivingFontRe;
    Button bindDrivingBtn;
    TextView bindDrivingFontTv;
    /**
     * Empty until the upload callback fills it; the submit check treats empty as no photo yet.
     */
    private String uploadimg = "";

    @Override
    public void initView() {
        super.initView();

        setActivityTitle("绑定行驶证");
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.bindDrivingFontRe:
                // The same single, compressed gallery pick as the licence screen, answering under
                // REQUEST_CODE_CHOOSE_FONTPHOTO.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(Constant.REQUEST_CODE_CHOOSE_FONTPHOTO);
                break;
            case R.id.bindDrivingBtn:
                if (uploadimg.isEmpty()) {
                    UIUtils.showToast("请上传行驶证");
                    return;
                }
                mPresenter.xszrz(uploadimg);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.REQUEST_CODE_CHOOSE_FONTPHOTO) {
                // Hides bindDrivingFontTv once an image is chosen, before the preview loads into
                // bindDrivingFontImg.
                bindDrivingFontTv.setVisibility(View.GONE);
                Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()).into(bindDrivingFontImg);
                File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                // Uploading starts as soon as the image is chosen; submit stays blocked until
                // uploadimg receives the URL.
                mPresenter.uploadfontimg(file);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_binddrivingpermit;
    }

    @Override
    protected BindDrivingPermitPresenter createPresenter() {
        return new BindDrivingPermitPresenter(this);
    }

    @Override
    public void uploadimg(UpLoadBean upLoadBean) {
        uploadimg = upLoadBean.getData().getUrl();
    }

    @Override
    public void rzsucc(String msg) {
        ToastUtils.showShort(msg);
        Constant.setData("vehicle_status", "1");
    }
}
