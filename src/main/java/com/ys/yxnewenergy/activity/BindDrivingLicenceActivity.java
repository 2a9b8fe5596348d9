/*
 * Screen for submitting a driver's licence: the user enters a name and picks one photo, which is
 * previewed and uploaded through the presenter as soon as it is chosen. uploadsucc stores the
 * returned URL in imgurl, and the submit button sends the trimmed name with that URL through
 * jszrz; rzsucc shows the server message and records driver_status as "1" via Constant.setData.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.BindDrivingLicencePresenter;
import com.ys.yxnewenergy.activity.view.BindDrivingLicenceView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.GlideEngine;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

import java.io.File;

public class BindDrivingLicenceActivity extends BaseActivity<BindDrivingLicenceView, BindDrivingLicencePresenter>
        implements BindDrivingLicenceView {
    EditText bindidsNameEt;
    ImageView bindDrivingFontImg;
    RelativeLayout bindDrivingFontRe;
    Button bindDrivingBtn;
    TextView bindDrivingFontTv;
    /**
     * Stays empty until uploadsucc sets it, which is what blocks submitting before a photo upload
     * has succeeded.
     */
    String imgurl = "";

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("绑定驾驶证");
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.bindDrivingFontRe:
                // Single-image gallery pick with compression; the result comes back to
                // onActivityResult under REQUEST_CODE_CHOOSE_FONTPHOTO.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(Constant.REQUEST_CODE_CHOOSE_FONTPHOTO);
                break;
            case R.id.bindDrivingBtn:
                // Leaves without submitting when the check on the trimmed name returns true, with
                // the prompt message passed to it.
                if (NotEmpty.isempty(bindidsNameEt.getText().toString().trim(), "请输入姓名")) {
                    return;
                }
                if (imgurl.isEmpty()) {
                    UIUtils.showToast("请上传驾驶证");
                    return;
                }
                mPresenter.jszrz(bindidsNameEt.getText().toString().trim(), imgurl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and is ignored, leaving the text view and
        // any earlier image URL as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.REQUEST_CODE_CHOOSE_FONTPHOTO) {
                bindDrivingFontTv.setVisibility(View.GONE);
                Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()).into(bindDrivingFontImg);
                // The compressed file, not the original, is what gets previewed and uploaded.
                File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                mPresenter.uploadfontimg(file);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_binddrivinglicence;
    }

    @Override
    protected BindDrivingLicencePresenter createPresenter() {
        return new BindDrivingLicencePresenter(this);
    }

    @Override
    public void uploadsucc(UpLoadBean upLoadBean) {
        imgurl = upLoadBean.getData().getUrl();
    }

    @Override
    public void rzsucc(String msg) {
        ToastUtils.showShort(msg);
        Constant.setData("driver_status", "1");
    }
}
