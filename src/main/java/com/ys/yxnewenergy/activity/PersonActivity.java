/*
 * Runs the account page. On each resume it fills in the name, mobile, avatar and three
 * verification states from values kept by Constant, and its click method opens the matching edit,
 * verification, logout or web page. Changing the avatar is a chain: the gallery result arrives in
 * onActivityResult, and the presenter uploads the file and calls uploadsucc with the stored URL.
 * That URL is kept in avatarUrl and sent back to the presenter, and resetsucc saves it and redraws
 * the page.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.PersonPresenter;
import com.ys.yxnewenergy.activity.view.PersonView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.GlideEngine;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.RoundImageView2;

import java.io.File;
import java.util.List;

/**
 * 个人中心 修改头像
 */

public class PersonActivity extends BaseActivity<PersonView, PersonPresenter> implements PersonView {
    RoundImageView2 personHeadImg;
    RelativeLayout personHeadRe;
    TextView personNameTv;
    RelativeLayout personNameRe;
    TextView personMobileTv;
    RelativeLayout personMobileRe;
    TextView personIdsTv;
    RelativeLayout personIdsRe;
    TextView personJSZTv;
    RelativeLayout personJSZRe;
    TextView personXSZTv;
    RelativeLayout personXSZRe;
    TextView personLoginOut;
    String avatarUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_person;
    }

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("账号管理");
    }

    /**
     * Reading the data in onResume rather than once at creation means values changed while another
     * screen was open are shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void setData() {
        personNameTv.setText(Constant.getData("username"));
        personMobileTv.setText(Constant.getData("mobile"));
        Glide.with(this).load(Constant.getData("avatar")).into(personHeadImg);

        // Only the string "1" counts as verified, and any other stored value shows the unverified
        // label; the same rule applies to driver and vehicle status below.
        if (Constant.getData("idcard_status").equals("1")){
            personIdsTv.setText("已认证");
            personIdsTv.setTextColor(getResources().getColor(R.color.c_14C789));
        }else {
            personIdsTv.setText("未认证");
        }

        if (Constant.getData("driver_status").equals("1")){
            personJSZTv.setText("已认证");
            personJSZTv.setTextColor(getResources().getColor(R.color.c_14C789));
        }else {
            personJSZTv.setText("未认证");
        }

        if (Constant.getData("vehicle_status").equals("1")){
            personXSZTv.setText("已认证");
            personXSZTv.setTextColor(getResources().getColor(R.color.c_14C789));
        }else {
            personXSZTv.setText("未认证");
        }


    }

    /**
     * Every row, the logout text and the three link texts on this page reach here through the
     * binder, and each case is picked by the id of the tapped view.
     */
    public void click(View v) {
        switch (v.getId()) {
            // REQUEST_CODE_CHOOSE_PHOTO here must match the requestCode check in onActivityResult.
            case R.id.personHeadRe:
                // single image selection, request code REQUEST_CODE_CHOOSE_PHOTO
                PictureSelector.create(PersonActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(Constant.REQUEST_CODE_CHOOSE_PHOTO);
                break;
            case R.id.personNameRe:
                jumpToActivity(SetNickNameActivity.class);
                break;
            case R.id.personMobileRe:
                jumpToActivity(ChangeMobileActivitty.class);
                break;
            // A verified row does nothing on tap; this check uses the same "1" test as setData, so
            // the label and the tap behaviour agree.
            case R.id.personIdsRe:
                if (!Constant.getData("idcard_status").equals("1")){
                    jumpToActivity(BindIDsActivity.class);
                }
                break;
            case R.id.personJSZRe:
                if (!Constant.getData("driver_status").equals("1")){
                    jumpToActivity(BindDrivingLicenceActivity.class);
                }
                break;
            case R.id.personXSZRe:
                if (!Constant.getData("vehicle_status").equals("1")){
                    jumpToActivity(BindDrivingPermitActivity.class);
                }
                break;
            case R.id.personLoginOut:
                // Stored user data is cleared first, and only then is LoginActivity opened through
                // jumpToActivityAndClearTop.
                Constant.clear();
                jumpToActivityAndClearTop(LoginActivity.class);
                break;
            // The three links open fixed web pages titled service introduction, user agreement and
            // privacy policy.
            case R.id.personInduTv:
                jumpToWebViewActivity("https://m.app.example/#/Article/service","服务介绍");
                break;
            case R.id.personXieYi:
                jumpToWebViewActivity("https://m.app.example/#/Article/UserAgreement","用户协议");
                break;
            case R.id.personZC:
                jumpToWebViewActivity("https://m.app.example/#/Article/PrivacyAgreement","隐私政策");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled gallery returns a result code other than RESULT_OK,
        // and other request codes belong to other launches.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE_CHOOSE_PHOTO) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode means index 0 is the one chosen image, and the compressed path
            // is used because compress(true) was set when the gallery was opened; the preview
            // appears before the upload finishes.
            Glide.with(this).load(localMediaList.get(0).getCompressPath()).into(personHeadImg);
            File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());//压缩后图片路径
            mPresenter.uploadfontimg(file);
        }
    }

    @Override
    public void uploadsucc(UpLoadBean bean) {
        avatarUrl = bean.getData().getUrl();
        mPresenter.resetHeadIcon(avatarUrl);
    }

    @Override
    public void resetsucc(String msg) {
        UIUtils.showToast(msg);
        // The new avatar is stored and shown, so a later resume does not bring back the old one.
        Constant.setData("avatar", avatarUrl);
        // setData reloads every field, including the avatar from the value just stored.
        setData();
    }
}
