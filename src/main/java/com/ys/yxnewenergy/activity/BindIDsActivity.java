/*
 * Collects a name, an ID number and photos of both sides of an ID card, then submits them for
 * verification. Tapping a photo box opens a single-image gallery picker. onActivityResult previews
 * the compressed pick and passes the file to the presenter for upload. The presenter's
 * uploadfontimg and uploadbackimg callbacks store the returned URLs in fontimg and backimg. The
 * submit button runs setrz only when both text fields are filled and both URLs are set, and rzsucc
 * records the new status under idcard_status.
 */
package com.ys.yxnewenergy.activity;

import android.app.Activity;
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
import com.ys.yxnewenergy.activity.paresenter.BindIDsPresenter;
import com.ys.yxnewenergy.activity.view.BindIDsView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.GlideEngine;
import com.ys.yxnewenergy.utils.NotEmpty;
import com.ys.yxnewenergy.utils.UIUtils;

import java.io.File;

public class BindIDsActivity extends BaseActivity<BindIDsView, BindIDsPresenter> implements BindIDsView {

    EditText bindidsNameEt;
    EditText bindidsIDsEt;
    ImageView bindidsFontImg;
    RelativeLayout bindidsFontRe;
    ImageView bindidsBackImg;
    RelativeLayout bindidsBackRe;
    Button bindidsBtn;
    TextView bindidsBackTv;
    TextView bindidsFontTv;

    /**
     * Holds the URL from the last finished front upload. It is empty before any upload and after a
     * new pick, and submission stops while it is empty. backimg follows the same rule for the back
     * photo.
     */
    String fontimg = "";
    String backimg = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bindids;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("绑定身份证");
    }

    /**
     * All three listeners from the binder arrive here and are told apart by view id. Any other id
     * does nothing.
     */
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.bindidsFontRe) {
            // REQUEST_CODE_CHOOSE_FONTPHOTO marks the front photo and REQUEST_CODE_CHOOSE_BACKPHOTO
            // the back. onActivityResult tells the two apart only by these values.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .compress(true)
                    .forResult(Constant.REQUEST_CODE_CHOOSE_FONTPHOTO);
        } else if (id == R.id.bindidsBackRe) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .compress(true)
                    .forResult(Constant.REQUEST_CODE_CHOOSE_BACKPHOTO);
        } else if (id == R.id.bindidsBtn) {
            // Checks run in order and stop at the first failure: name, ID number, front URL, then
            // back URL.
            if (NotEmpty.isempty(bindidsNameEt.getText().toString().trim(), "请输入姓名"))
                return;
            if (NotEmpty.isempty(bindidsIDsEt.getText().toString().trim(), "请输入身份证号码"))
                return;
            if (fontimg.isEmpty()) {
                UIUtils.showToast("请上传身份证正面照片");
                return;
            }
            if (backimg.isEmpty()) {
                UIUtils.showToast("请上传身份证反面照片");
                return;
            }
            // The trimmed text is sent, the same values that passed the checks above.
            mPresenter.setrz(bindidsNameEt.getText().toString().trim(), bindidsIDsEt.getText().toString().trim(), fontimg, backimg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so nothing here runs and any earlier
        // upload URL stays usable.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.REQUEST_CODE_CHOOSE_FONTPHOTO) {
            // The preview appears before the upload finishes, so a visible image does not mean
            // fontimg is set yet; the previous upload no longer counts.
            fontimg = "";
            // The label over the front box is hidden once a photo is chosen.
            bindidsFontTv.setVisibility(View.GONE);
            Glide.with(BindIDsActivity.this)
                    .load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath())
                    .into(bindidsFontImg);
            // Only item 0 is read. SINGLE selection mode makes it the only item, and the
            // compressed path exists because compress(true) was requested.
            File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
            // The upload runs asynchronously, and its URL arrives later through uploadfontimg.
            mPresenter.uploadfontimg(file);
        } else if (resultCode == Activity.RESULT_OK && requestCode == Constant.REQUEST_CODE_CHOOSE_BACKPHOTO) {
            // This mirrors the front branch: the old back URL is dropped until uploadbackimg
            // delivers the new one.
            backimg = "";
            bindidsBackTv.setVisibility(View.GONE);
            Glide.with(BindIDsActivity.this)
                    .load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath())
                    .into(bindidsBackImg);
            File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
            mPresenter.uploadbackimg(file);
        }

    }

    @Override
    protected BindIDsPresenter createPresenter() {
        // The presenter is given this activity as its view, which is how the callbacks below are
        // reached.
        return new BindIDsPresenter(this);
    }

    @Override
    public void uploadfontimg(UpLoadBean upLoadBean) {
        // Until this callback runs, a newly picked photo leaves fontimg empty.
        fontimg = upLoadBean.getData().getUrl();
    }

    @Override
    public void uploadbackimg(UpLoadBean upLoadBean) {
        // Once both this field and fontimg are non-empty, the submit checks pass.
        backimg = upLoadBean.getData().getUrl();
    }

    @Override
    public void rzsucc(String data) {
        ToastUtils.showShort(data);
        // The status is stored, but the activity is not finished here, so the screen stays open
        // after success.
        Constant.setData("idcard_status", "1");
    }
}
