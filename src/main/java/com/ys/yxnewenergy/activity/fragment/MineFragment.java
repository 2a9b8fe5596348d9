/*
 * Shows the user's profile page and routes its entries to other screens. On each resume it reads
 * the stored token and isCheck flag, and when a token exists asks MinePresenter for user info. The
 * presenter answers through getuserinfoSucc, which saves the user's fields in Constant, fills
 * name, avatar, banner and verification text, and toggles rows by user level. Every click from the
 * binder reaches click, which opens an activity or a web page by view id, while getRescueDataSucc
 * opens either the rescue detail or the map.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.CarOwnerServiceActivity;
import com.ys.yxnewenergy.activity.MapActivity;
import com.ys.yxnewenergy.activity.PersonActivity;
import com.ys.yxnewenergy.activity.RescueDetailActivity;
import com.ys.yxnewenergy.activity.adapter.ImageAdapter;
import com.ys.yxnewenergy.activity.paresenter.MinePresenter;
import com.ys.yxnewenergy.activity.view.MineView;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.RoundImageView2;

import java.util.List;

public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {


    RoundImageView2 mineHeadicon;
    TextView mineNickName;
    TextView mineCarOwner;
    LinearLayout linearlayout;
    TextView mineUnRZ;
    ImageView mineSetting;
    LinearLayout mineMyCar;
    LinearLayout MinzBy;
    LinearLayout MineCarService;
    Banner MineBanner;
    LinearLayout mineMyTG;
    LinearLayout mineSoldHisroy;
    LinearLayout mineShare;
    LinearLayout mineQY;
    LinearLayout mineHHR;
    LinearLayout MineCwz;
    LinearLayout mineQYLL;
    /**
     * Refreshed from Constant on every onResume; only whether it is empty matters here, deciding
     * if user info is fetched.
     */
    String token = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Mirrors visibility changes into onResume and onPause so the refresh in onResume also runs
     * when this already-resumed fragment becomes the visible page; the isResumed check stops a
     * visible hint that arrives before resume from refreshing early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        token = Constant.getData("token");
        String data = Constant.getData("isCheck");
        // MineCwz is shown only when isCheck parses as true; Boolean.parseBoolean ignores case, so
        // "TRUE" shows it while "1", "yes" or an empty value hide it.
        if (!data.isEmpty()){
            if (Boolean.parseBoolean(data) == true){
                MineCwz.setVisibility(View.VISIBLE);
            }else {
                MineCwz.setVisibility(View.GONE);
            }
        }else {
            MineCwz.setVisibility(View.GONE);
        }
        // Without a token no request is made and the texts and visibilities from the last load
        // stay as they were.
        if (!token.isEmpty()) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Shared target of every listener the binder attaches; an id with no case here falls out of
     * the switch and does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
//            个人信息
            case R.id.mineSetting:
            case R.id.mineSetting2:
                jumpToActivity(PersonActivity.class);
                break;
//            我的爱车
            case R.id.mineMyCar:
                jumpToWebViewActivity("https://m.carapp.example/#/myCars", "我的爱车");
                break;
            case R.id.MinzBy:
                // MapActivity is opened with "position" set to Constant.SEARCHWB, whereas
                // getRescueDataSucc uses SEARCHJY under the same key.
                bundle.putInt("position", Constant.SEARCHWB);
                jumpToActivityForBundle(MapActivity.class, bundle);
                break;
//                车主服务
            case R.id.MineCarService:
                jumpToActivity(CarOwnerServiceActivity.class);
                break;
//            推广
            case R.id.mineMyTG:
                jumpToWebViewActivity("https://m.carapp.example/#/MyPromotion", "我的推广");
                break;
//            售车记录
            case R.id.mineSoldHisroy:
                jumpToWebViewActivity("https://m.carapp.example/#/soldCarRecord", "售车记录");
                break;
//            分享海报
            case R.id.mineShare:
                jumpToWebViewActivity("https://m.carapp.example/#/sharePoster", "分享海报");
                break;
            case R.id.MineCwz:
                UIUtils.showToast("即将上线");
                break;
//                优惠券
            case R.id.mineDiscountTv:
                jumpToWebViewActivity("https://m.carapp.example/#/coupons", "我的优惠券");
                break;
//            邀请码
            case R.id.mineVocde:
                jumpToWebViewActivity("https://m.carapp.example/#/Invitation", "邀请码");
                break;
//            问题反馈
            case R.id.mineFeedBack:
                jumpToWebViewActivity("https://m.carapp.example/#/Question", "问题反馈");
                break;
//            关于我们
            case R.id.mineAboutUsTv:
                jumpToWebViewActivity("https://m.carapp.example/#/Article/aboutUs", "关于我们");
                break;

        }

    }

    @Override
    protected MinePresenter createPresenter() {
        // The cast requires the fragment to sit in a MainActivity; any other host throws
        // ClassCastException here.
        return new MinePresenter((MainActivity) getContext());
    }

    @Override
    public void getuserinfoSucc(UserInfoBean bean) {
        // Level decides the rows: level 2 shows mineQYLL and mineHHR and hides mineCarOwner, level
        // 1 shows only mineCarOwner, level 0 hides all three; any other level hides mineQYLL but
        // leaves the other two as they were.
        if ( bean.getData().getUser().getLevel() == 2){
            mineQYLL.setVisibility(View.VISIBLE);
        }else {
            mineQYLL.setVisibility(View.GONE);
        }

        // Values are saved as strings; the + "" concatenation turns a null field into the text
        // "null", e.g. a missing avatar is stored as "null", while url is passed exactly as
        // returned.
        Constant.setData("id", bean.getData().getUser().getId() + "");
        Constant.setData("username", bean.getData().getUser().getUsername() + "");
        Constant.setData("mobile", bean.getData().getUser().getMobile() + "");
        Constant.setData("avatar", bean.getData().getUser().getAvatar() + "");
        Constant.setData("birthday", bean.getData().getUser().getBirthday() + "");
        Constant.setData("idcard_status", bean.getData().getUser().getIdcard_status() + "");
        Constant.setData("driver_status", bean.getData().getUser().getDriver_status() + "");
        Constant.setData("vehicle_status", bean.getData().getUser().getVehicle_status() + "");
        Constant.setData("url", bean.getData().getUser().getUrl());
        Constant.setData("level", bean.getData().getUser().getLevel() + "");
        mineNickName.setText(bean.getData().getUser().getUsername());
        RequestOptions options = new RequestOptions();
        // If the avatar fails to load, the launcher icon is shown instead.
        options.error(R.mipmap.ic_launcher);
        Glide.with(getContext()).load(bean.getData().getUser().getAvatar()).apply(options).into(mineHeadicon);
        if (bean.getData().getUser().getLevel() == 0) {
            mineHHR.setVisibility(View.GONE);
            mineCarOwner.setVisibility(View.GONE);
        } else if (bean.getData().getUser().getLevel() == 1) {
            mineHHR.setVisibility(View.GONE);
            mineCarOwner.setVisibility(View.VISIBLE);
        } else if (bean.getData().getUser().getLevel() == 2) {
            mineHHR.setVisibility(View.VISIBLE);
            mineCarOwner.setVisibility(View.GONE);
        }
        setBanner(bean.getData().getBanner());

        // The user counts as verified when any one of the three statuses equals 1; for example
        // idcard 0, driver 1, vehicle 0 gives the verified text.
        if (bean.getData().getUser().getIdcard_status() == 1 || bean.getData().getUser().getDriver_status() == 1 || bean.getData().getUser().getVehicle_status() == 1) {
            mineUnRZ.setText("已实名认证");
        } else {
            mineUnRZ.setText("未实名认证");
        }
    }
  /**
   * With a current rescue (getNow not null) the whole entity goes to RescueDetailActivity as a
   * Parcelable; otherwise the map opens with position SEARCHJY.
   */
  @Override
    public void getRescueDataSucc(RescueBean entity) {
        // 跳转到救援详情
        if (entity.getData().getNow()!= null){
            bundle.putParcelable("bean",entity);
            jumpToActivityForBundle(RescueDetailActivity.class,bundle);
        }else {
            // 跳转到救援界面
            bundle.putInt("position", Constant.SEARCHJY);
            jumpToActivityForBundle(MapActivity.class, bundle);
        }
    }




    /**
     * Builds a new ImageAdapter from the list on every call; the banner starts at item 0 without
     * animation, follows this fragment's lifecycle through the observer, and gets corners rounded
     * by 5dp converted to pixels.
     */
    private void setBanner(List<String> banners) {
        ImageAdapter mBannerAdapter = new ImageAdapter(banners, getContext());
        MineBanner.setAdapter(mBannerAdapter)
                .setCurrentItem(0, false)
                .addBannerLifecycleObserver(this)
                .setBannerRound(BannerUtils.dp2px(5))
                .setIndicator(new CircleIndicator(getContext()));
    }
}
