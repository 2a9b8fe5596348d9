/*
 * Shows one car's detail page. initView sets up the popups, builds four tab pages over a ViewPager
 * and asks the presenter to load data for the intent's "id". When that data arrives,
 * getCarDetailSucc stores it and fills the header texts, the price range, the tab fragments and
 * the image banner. The selected SKU index drives sku_price_id, the type label and the translate
 * fragment: it is index 0 on load and the picked index when CarTypeSelPopup reports a choice.
 * Clicks on bound views arrive in click, which dispatches by view id.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.TabPagerAdapter;
import com.ys.yxnewenergy.activity.fragment.CSPZFragment;
import com.ys.yxnewenergy.activity.fragment.CarImgFragment;
import com.ys.yxnewenergy.activity.fragment.FragmentFactory;
import com.ys.yxnewenergy.activity.fragment.SolderFragment;
import com.ys.yxnewenergy.activity.fragment.TranslateFragment;
import com.ys.yxnewenergy.activity.paresenter.CarDetailPresenter;
import com.ys.yxnewenergy.activity.view.CarDetailView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.pop.CarTypeSelPopup;
import com.ys.yxnewenergy.pop.SelStorePopup;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.weight.TabEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarDetailActivity extends BaseActivity<CarDetailView, CarDetailPresenter> implements CarDetailView {

    /**
     * These package-private view fields are filled by CarDetailActivity$$ViewBinder. They are null
     * before binding and after unbind.
     */
    Banner cardetailBanner;
    ImageView cardetailBack;
    ImageView cardetailSearch;
    TextView cardetailLocation;
    TextView cardetailCarTitle;
    TextView cardetailCarPrice;
    TextView cardetailSoldPrice;
    TextView cardetailCarType;
    LinearLayout cardetailCarTypeLl;
    ConsecutiveViewPager cardetailVp;
    TextView cardetailCall;
    TextView cardetailGoHome;
    TextView cardetailFullEarnest;
    LinearLayout cardetailFullEarnestLl;
    TextView cardetailFQEarnest;
    LinearLayout cardetailFQEarnestLl;

    TextView cardetailIndicator;
    TabLayout tabLayout;


    /**
     * These references are kept so that getCarDetailSucc and the SKU popup can push data into the
     * tabs; they are assigned in getFragments.
     */
    TranslateFragment translateFragment;
    CSPZFragment cspzFragment;
    CarImgFragment carImgFragment;
    SolderFragment solderFragment;


    /**
     * Overwritten from the intent extra in initView; getStringExtra returns null when the extra is
     * absent, so it can end up null.
     */
    String id="";

    SelStorePopup selStorePopup;
    CarTypeSelPopup carTypeSelPopup;

    //初始化被选择的icon
    private int[] mIconSelectIds = {
            R.mipmap.icon_translate,R.mipmap.icon_cspz,R.mipmap.icon_carimgsel,R.mipmap.icon_soldersel
    };

    //初始化未被选择的icon
    private int[] mIconUnselectIds = {
            R.mipmap.icon_translateunsel, R.mipmap.icon_cspzunsel,R.mipmap.icon_carimgunsel,R.mipmap.icon_solerunsel
    };

    /**
     * Pairs each title in Constant.sCarDetailTabTitles with the selected and unselected icon at
     * the same index.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Stays null until getCarDetailSucc runs; selectType reads it.
     */
    CarDetailBean carDetailBean;
    /**
     * Holds the id of the currently chosen SKU as a string: the first SKU's id on load, or the
     * picked one in selectType.
     */
    private String sku_price_id="";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cardetail;
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        cardetailLocation.setText(Constant.getData("location"));
        id= getIntent().getStringExtra("id");
        selStorePopup = new SelStorePopup(this);
        selStorePopup.setClick(new SelStorePopup.Click() {
            @Override
            public void ItemSel(String store_id, boolean isFullBuy, String goods_id) {

            }
        });

        carTypeSelPopup = new CarTypeSelPopup(this);
        carTypeSelPopup.setClick(new CarTypeSelPopup.Click() {
            @Override
            public void selectType(int pos) {
                // pos indexes getSku_price(), the same list that getCarDetailSucc hands to the
                // popup, so the positions line up. For example, pos 2 takes the third SKU's id,
                // label and translate data.
                sku_price_id=carDetailBean.getData().getSku_price().get(pos).getId()+"";
                cardetailCarType.setText(carDetailBean.getData().getSku_price().get(pos).getGoods_sku_text());
                translateFragment.setTranslate(carDetailBean,pos);
            }
        });


        // The loop runs over sCarDetailTabTitles, so both icon arrays need at least that many
        // entries or this throws.
        for (int i = 0; i < Constant.sCarDetailTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(Constant.sCarDetailTabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // getTabs and getFragments must return lists of the same length and order, because index i
        // of each forms one page. getFragments also assigns the fragment fields, so it must run
        // before any data callback.
        cardetailVp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getTabs(), getFragments()));
        //TabLayout与ViewPager联动
        cardetailVp.setOffscreenPageLimit(4);
        // setupWithViewPager creates one tab per adapter page and labels each tab with the
        // adapter's page title.
        tabLayout.setupWithViewPager(cardetailVp);


        //ViewPager的高度需扣除TabLayout的高度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                cardetailVp.setAdjustHeight(tabLayout.getHeight());
            }
        });

        // The result arrives in getCarDetailSucc.
        mPresenter.getDetailData(id);
    }



    /**
     * Returns the four page titles, in the same order as getFragments.
     */
    private List<String> getTabs(){
        List<String> tabs = new ArrayList<>();
        tabs.add("购车计算");
        tabs.add("参数配置");
        tabs.add("车辆图片");
        tabs.add("销售");
        return tabs;
    }

    private List<Fragment> getFragments(){

        translateFragment=FragmentFactory.getInstance().getTranslateFragment();
        cspzFragment=FragmentFactory.getInstance().getCspzFragment();
        carImgFragment=FragmentFactory.getInstance().getCarImgFragment();
        solderFragment=FragmentFactory.getInstance().getSolderFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(translateFragment);
        fragments.add(cspzFragment);
        fragments.add(carImgFragment);
        fragments.add(solderFragment);
        return fragments;
    }

    //轮播图设置
    ArrayList<String> urls=new ArrayList<>();
    /**
     * Refills urls, which the adapter and the page listener both read, so the indicator's total
     * always matches the banner's image count.
     */
    private void setBanner(CarDetailBean bean) {
        urls.clear();
        for (int i=0;i<bean.getData().getImages().size();i++){
            urls.add(bean.getData().getImages().get(i));
        }

        // The indicator starts at page 1. With 5 images it shows "1/5", and selecting position 2
        // shows "3/5"; with no images it shows "1/0".
        cardetailIndicator.setText("1/"+urls.size());

        cardetailBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cardetailIndicator.setText((position+1)+"/"+urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cardetailBanner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide ties the load to the item view's lifecycle. RoundedCorners takes its
                // radius in pixels, here 30.
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        });
    }


    /**
     * Dispatches by view id; ids with no case here, cardetailSearch and cardetailCall, do nothing
     * when clicked.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cardetailBack:
                finish();
                break;
            case R.id.cardetailCarTypeLl:
                carTypeSelPopup.showPopupWindow();
                break;
            case R.id.cardetailFullEarnestLl:  //全款
                // Both earnest buttons share one popup; only the flag passed to setBuyType
                // differs, true here and false for the instalment button.
                selStorePopup.setBuyType(true);
                selStorePopup.showPopupWindow();
                break;
            case R.id.cardetailFQEarnestLl:   //分期
                selStorePopup.setBuyType(false);
                selStorePopup.showPopupWindow();
                break;
            case R.id.cardetailGoHome:  //首页
                jumpToActivityAndClearTop(MainActivity.class);
                break;
        }
    }

    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenter(this);
    }

    @Override
    public void getCarDetailSucc(CarDetailBean bean) {
        carDetailBean=bean;
        // Reading get(0) needs at least one SKU; with an empty list this line throws before any
        // text is set.
        sku_price_id=carDetailBean.getData().getSku_price().get(0).getId()+"";

        translateFragment.setTranslate(bean,0);
        solderFragment.setStoreData(bean.getData().getStore());
        carImgFragment.setImages(bean.getData().getImages());

        cardetailCarTitle.setText(bean.getData().getTitle());
        cardetailCarPrice.setText("厂商指导价："+bean.getData().getPrice()+"-"+bean.getData().getOriginal_price());
        cardetailFullEarnest.setText(String.format("定金%s", bean.getData().getEarnest_money()));
        cardetailFQEarnest.setText(String.format("定金%s", bean.getData().getEarnest_money()));

        // With one SKU, only its price is shown; with several, a min-max range is shown. An empty
        // list cannot get here, because get(0) above has already thrown.
        if (bean.getData().getSku_price().size()==1){
            cardetailSoldPrice.setText(bean.getData().getSku_price().get(0).getPrice()+"");
        }else if (bean.getData().getSku_price().size()>1){
            ArrayList<String> prices=new ArrayList<>();
            for (int i=0;i<bean.getData().getSku_price().size();i++){
                prices.add(bean.getData().getSku_price().get(i).getPrice());
            }
            // Compared as numbers: as strings, "104800" would sort before "89800".
            Comparator<String> byValue = (a, b) -> Double.compare(Double.parseDouble(a), Double.parseDouble(b));
            // Every price must parse as a double, or parseDouble throws. For example,
            // ["104800","89800","95000"] gives min "89800" and max "104800", so the text is
            // "89800-104800".
            String minprice= Collections.min(prices, byValue); //找到ArrayList中最小元素
            String maxprice= Collections.max(prices, byValue); //找到ArrayList中最大元素

            cardetailSoldPrice.setText(minprice+"-"+maxprice);
        }

        // The type label defaults to the first SKU, which keeps it consistent with sku_price_id
        // and with setTranslate(bean, 0) above.
        cardetailCarType.setText(bean.getData().getSku_price().get(0).getGoods_sku_text());

        // The popup gets the same SKU list, so the positions it reports to selectType index into
        // carDetailBean correctly.
        carTypeSelPopup.setRecyData(bean.getData().getSku_price());

        // The banner is built last, after all the text fields are filled.
        setBanner(bean);
    }

    @Override
    public void getStoreDataSucc(CarDetailBean bean,boolean isFullBuy) {
    }


}
