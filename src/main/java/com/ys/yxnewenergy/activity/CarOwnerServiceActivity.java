/*
 * Shows the car owner service screen: a one-image banner, two tab images and a three-column grid
 * of service tiles. initView builds the tile list. A tap on a tile is dispatched by its type to a
 * web page, to a toast, or to a presenter request for the user's car data. The presenter reports
 * back through getRescueDataSucc, which opens either the rescue detail screen or the map screen.
 * The generated binder wires the tab images to click, which opens one of two web pages.
 */
package com.ys.yxnewenergy.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.BannerImageAdapter;
import com.ys.yxnewenergy.activity.adapter.HomeTypeAdapter;
import com.ys.yxnewenergy.activity.paresenter.CarOwnerServicePresenter;
import com.ys.yxnewenergy.activity.view.CarOwnerServiceView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.bean.TypeBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主服务
 */

public class CarOwnerServiceActivity extends BaseActivity<CarOwnerServiceView, CarOwnerServicePresenter> implements CarOwnerServiceView {


    Banner serviceBanner;
    ImageView serviceTabCarService;
    ImageView serviceTabCarInfo;
    RecyclerView serviceRecy;
    HomeTypeAdapter homeTypeAdapter;
    /**
     * Backs the grid. The item click handler looks up tiles here by adapter position, so this must
     * stay the same list that is given to the adapter.
     */
    ArrayList<TypeBean> typeBeans = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("车主服务");
        List<Drawable> urls = new ArrayList<>();
        urls.add(getResources().getDrawable(R.mipmap.icon_banner2));

        // 设置适配器
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(urls);
        // The corner radius is 5 dp converted to pixels, and the lifecycle observer ties the
        // banner to this activity's lifecycle.
        serviceBanner.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)
                .setBannerRound(BannerUtils.dp2px(5))
                .setIndicator(new CircleIndicator(this));

        homeTypeAdapter = new HomeTypeAdapter(this);
        // Three columns: eight tiles fill rows of 3, 3 and 2, and nine tiles fill three full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        serviceRecy.setLayoutManager(gridLayoutManager);
        serviceRecy.setAdapter(homeTypeAdapter);
        // parseBoolean yields true only for the text true, in any letter case, so a missing or
        // different stored value hides the violation query tile.
        boolean isCheck = Boolean.parseBoolean(Constant.getData("isCheck"));
        typeBeans.add(new TypeBean(R.mipmap.icon_shfw, "售后服务", 8));
        typeBeans.add(new TypeBean(R.mipmap.icon_spservice, "上牌服务", 0));
        typeBeans.add(new TypeBean(R.mipmap.icon_train, "司机驾驶培训", 1));
        typeBeans.add(new TypeBean(R.mipmap.icon_bd2, "应急补电", 2));
        typeBeans.add(new TypeBean(R.mipmap.icon_yjjy, "应急救援", 5));
        typeBeans.add(new TypeBean(R.mipmap.icon_sg, "事故理赔", 4));
        typeBeans.add(new TypeBean(R.mipmap.icon_vehicle, "车辆无偿替换", 3));
        // Each tile carries a type separate from its position. With isCheck true, the tile at
        // position 7 is the violation query (type 6) and the body advertising tile moves to
        // position 8. Its type 7 still picks the same action.
        if (isCheck) {
            typeBeans.add(new TypeBean(R.mipmap.icon_wzsearch, "违章查询", 6));
        }
        typeBeans.add(new TypeBean(R.mipmap.icon_carad, "车身广告", 7));
        homeTypeAdapter.setNewData(typeBeans);

        serviceRecy.setHasFixedSize(true);
        // Keeps the grid from taking nested scroll gestures itself.
        serviceRecy.setNestedScrollingEnabled(false);
        homeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (typeBeans.get(position).getType()) {
                    case 0:
                        jumpToWebViewActivity("https://m.shop.example/#/Article/Registration", "上牌服务");
                        break;
                    case 2:
                        // Types 2, 3, 4 and 5 request car data with codes 3, 4, 5 and 6. That code
                        // returns as position in getRescueDataSucc.
                        mPresenter.getuserCarData(Constant.SEARCHBD);
                        break;
                    case 1:
                        jumpToWebViewActivity("https://m.shop.example/#/Article/train", "车辆培训使用");
                        break;
                    case 3:
                        mPresenter.getuserCarData(Constant.SEARCHBC);
                        break;
                    case 4:
                        mPresenter.getuserCarData(Constant.SEARCHLP);
                        break;
                    case 5:
                        mPresenter.getuserCarData(Constant.SEARCHJY);
                        break;
                    case 6:
                        // Type 6 only shows a coming-soon toast, so the optional violation query
                        // tile opens no page.
                        UIUtils.showToast("即将上线");
                        break;
                    case 7:
                        jumpToWebViewActivity("https://m.shop.example/#/Article/advertisement", "车身广告");
                        break;
                    case 8:
                        jumpToWebViewActivity("https://m.shop.example/#/AfterService", "售后服务");
                        break;
                }
            }
        });

    }

    @Override
    protected CarOwnerServicePresenter createPresenter() {
        return new CarOwnerServicePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_carownerservice;
    }

    /**
     * The generated binder calls this for both tab images; any other view id is ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.serviceTabCarService:
                //车生活
                jumpToWebViewActivity("https://m.shop.example/#/Article/life", "车生活");
                break;
            case R.id.serviceTabCarInfo:
                //用车知识
                jumpToWebViewActivity("https://m.shop.example/#/Article/tips", "用车知识");
                break;
        }
    }

    /**
     * A non-null now value in the returned data opens the rescue detail screen with the whole
     * bean. Otherwise the map screen opens, and the request code is passed back as position.
     */
    @Override
    public void getRescueDataSucc(RescueBean bean, int position) {
        if(bean.getData().getNow()!=null){
            bundle.putParcelable("bean",bean);
            jumpToActivityForBundle(RescueDetailActivity.class,bundle);
        }else{
            bundle.putInt("position", position);
            jumpToActivityForBundle(MapActivity.class, bundle);
        }
    }
}
