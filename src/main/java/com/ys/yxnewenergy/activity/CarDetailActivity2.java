/*
 * Shows one car's detail screen and starts its purchase flow. initView reads the car id from the
 * intent and builds the city, spec and store popups. It then fills the tab bar, adds four
 * fragments to one container with the first shown, and asks the presenter for the detail.
 * getCarDetailSucc stores the bean, resets the current spec to the first entry and fills the
 * fragments, price texts, banner and popups. Picking a city reloads the detail under a new id. The
 * full-payment and instalment buttons fetch stores, whose popup finally opens the order screen.
 * id, sku_price_id, img, price and carDetailBean are shared between these callbacks.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.fragment.CSPZFragment;
import com.ys.yxnewenergy.activity.fragment.CarImgFragment;
import com.ys.yxnewenergy.activity.fragment.SolderFragment;
import com.ys.yxnewenergy.activity.fragment.TranslateFragment;
import com.ys.yxnewenergy.activity.paresenter.CarDetailPresenter;
import com.ys.yxnewenergy.activity.view.CarDetailView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.pop.CarTypeSelPopup;
import com.ys.yxnewenergy.pop.SelCityPopup;
import com.ys.yxnewenergy.pop.SelStorePopup;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.TabEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarDetailActivity2 extends BaseActivity<CarDetailView, CarDetailPresenter> implements CarDetailView {


    /**
     * Package-visible so the ViewBinder in the same package can assign them during bind.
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
    TextView cardetailCall;
    TextView cardetailGoHome;
    TextView cardetailFullEarnest;
    LinearLayout cardetailFullEarnestLl;
    TextView cardetailFQEarnest;
    LinearLayout cardetailFQEarnestLl;
    TextView cardetailIndicator;
    CommonTabLayout t22;
    String id = "";//当前车辆id
    String img = "";//当前规格选中的图片
    String price = "";//当前规格的现价

    /**
     * Null until the first getCarDetailSucc; the spec and store popup callbacks read it, so they
     * rely on the detail having loaded.
     */
    CarDetailBean carDetailBean;

    SelCityPopup selCityPopup;
    SelStorePopup selStorePopup;
    CarTypeSelPopup carTypeSelPopup;

    CSPZFragment cspzFragment;
    CarImgFragment carImgFragment;
    SolderFragment solderFragment;
    TranslateFragment translateFragment;

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // Replaced later when a city is picked, and used both for reloads and for the store
        // request.
        id = getIntent().getStringExtra("id");//车辆在车型内的id
        selStorePopup = new SelStorePopup(this);
        // Packs the chosen store with the current spec id, image, price, shown car type and detail
        // fields into the inherited bundle, then opens the order confirmation screen.
        selStorePopup.setClick(new SelStorePopup.Click() {
            @Override
            public void ItemSel(String storeId, boolean isFullBuy, String goods_id) {
                bundle.putString("store_id", storeId);//门店id
                bundle.putBoolean("isFullBuy", isFullBuy);//是否全款
                bundle.putString("goods_id", goods_id);//车型在门店内的id
                bundle.putString("sku_price_id", sku_price_id);//车辆在车型内的规格id
                bundle.putString("img", img);

                // price is only set by the translate fragment's callback wired in getFragments, so
                // it stays "" until that fragment reports a value.
                bundle.putString("carprice", price);
                // Uses the displayed text, which getCarDetailSucc and the spec popup keep equal to
                // the selected spec.
                bundle.putString("cartype", cardetailCarType.getText().toString().trim());

                bundle.putString("title", carDetailBean.getData().getTitle());
                bundle.putString("desc", carDetailBean.getData().getSubtitle());
                bundle.putString("djmoney", carDetailBean.getData().getEarnest_money());
                jumpToActivityForBundle(ConfimOrderActivity.class, bundle);
            }
        });

        selCityPopup = new SelCityPopup(this);
        selCityPopup.setClick(new SelCityPopup.Click() {
            @Override
            public void ItemSel(String goods_id, boolean isFullBuy) {
                //点击城市后以新的车辆id重新加载详情
                id = goods_id;
                // id is assigned before the request so that, when the reply arrives, the location
                // loop in getCarDetailSucc matches the new car and labels the city button.
                mPresenter.getDetailData(goods_id);
            }
        });
        carTypeSelPopup = new CarTypeSelPopup(this);
        carTypeSelPopup.setClick(new CarTypeSelPopup.Click() {
            @Override
            public void selectType(int pos) {
                //切换汽车规格
                sku_price_id = carDetailBean.getData().getSku_price().get(pos).getId()+"";
                img = carDetailBean.getData().getSku_price().get(pos).getImage();
                cardetailCarType.setText(carDetailBean.getData().getSku_price().get(pos).getGoods_sku_text());
                translateFragment.setTranslate(carDetailBean,pos);
            }
        });

        //初始化tablayout
        for (int i = 0; i < Constant.sCarDetailTabTitles.length; i++) {
            // Icon arrays hold four entries each, so the title array must not be longer or this
            // loop goes out of bounds; field initializers have already filled them before initView
            // runs.
            mTabEntities.add(new TabEntity(Constant.sCarDetailTabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        t22.setTabData(mTabEntities);
        t22.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow the icon order: 0 store, 1 parameters, 2 images, 3 translate;
                // any other position does nothing.
                switch (position) {
                    case 0:
                        initSolderFragment();
                        break;
                    case 1:
                        initCspzFragment();
                        break;
                    case 2:
                        initCarImgFragment();
                        break;
                    case 3:
                        inittranslateFragment();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Fragments must exist before being added here and before the detail reply, because
        // getCarDetailSucc calls into all four.
        getFragments();
        // All four share one container, so without the hiding step below they would overlap.
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        f.add(R.id.carDetailFramelayout,solderFragment);
        f.add(R.id.carDetailFramelayout,cspzFragment);
        f.add(R.id.carDetailFramelayout,carImgFragment);
        f.add(R.id.carDetailFramelayout,translateFragment).commit();

        // Committed after the add transaction, so the hide and show apply to fragments already
        // queued for adding.
        initSolderFragment();

        // Requested last, so the reply finds the popups and fragments ready.
        mPresenter.getDetailData(id);
    }

    /**
     * Show and hide instead of replace keep each fragment alive, so its data survives tab
     * switches.
     */
    private void initSolderFragment() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        hideFragment(f);
        f.show(solderFragment);
        f.commit();
    }

    private void initCarImgFragment() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        hideFragment(f);
        f.show(carImgFragment);
        f.commit();
    }

    private void initCspzFragment() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        hideFragment(f);
        f.show(cspzFragment);
        f.commit();
    }

    private void inittranslateFragment() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        hideFragment(f);
        f.show(translateFragment);
        f.commit();
    }

    /**
     * Hides every fragment that exists in the given transaction; the caller then shows one,
     * leaving exactly one visible after commit.
     */
    private void hideFragment(FragmentTransaction f) {
        if (translateFragment!=null) {
            f.hide(translateFragment);
        }
        if (cspzFragment!=null) {
            f.hide(cspzFragment);
        }
        if (carImgFragment!=null) {
            f.hide(carImgFragment);
        }
        if (solderFragment!=null) {
            f.hide(solderFragment);
        }
    }

    private void getFragments() {
        // Each screen has its own four, so a detail opened from another detail shows its own car.
        translateFragment = new TranslateFragment();
        cspzFragment = new CSPZFragment();
        carImgFragment = new CarImgFragment();
        solderFragment = new SolderFragment();

        // The only writer of price, which the store selection later puts into the order bundle.
        translateFragment.setSendMoney(new TranslateFragment.sendMoney() {
            @Override
            public void send(String prices) {
                price = prices;
            }
        });
    }

    /**
     * Reused across reloads; setBanner clears it first so a city switch does not append the old
     * car's images.
     */
    ArrayList<String> urls = new ArrayList<>();

    private void setBanner(CarDetailBean bean) {
        urls.clear();
        for (int i = 0; i < bean.getData().getImages().size(); i++) {
            urls.add(bean.getData().getImages().get(i));
        }
        // Counter text is position plus one over the count, e.g. 5 images start at "1/5" and page
        // index 1 shows "2/5".
        this.cardetailIndicator.setText("1/" + this.urls.size());
        this.cardetailBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cardetailIndicator.setText((position + 1) + "/" + CarDetailActivity2.this.urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cardetailBanner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each image is drawn with corners rounded by a 30 pixel radius.
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        });
    }

    /**
     * Single handler for the eight clickable views bound by the ViewBinder, chosen by view id;
     * other ids are ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cardetailBack:
                finish();
                break;
            case R.id.cardetailSearch:
                jumpToActivity(SearchFilterActivity.class);
                break;
            case R.id.cardetailLocation:
                selCityPopup.showPopupWindow();
                break;
            case R.id.cardetailCarTypeLl:
                carTypeSelPopup.showPopupWindow();
                break;

            case R.id.cardetailCall:
                UIUtils.call(this, Constant.getData("KFMobile"));
                break;
            case R.id.cardetailGoHome:
                jumpToActivityAndClearTop(MainActivity.class);
                break;
            case R.id.cardetailFullEarnestLl://全款购买
                // The flag marks full payment; the presenter returns it to getStoreDataSucc, and
                // the store popup passes it back into the order bundle.
                mPresenter.getStoreLst(id, true);
                break;
            case R.id.cardetailFQEarnestLl://分期购买
                mPresenter.getStoreLst(id, false);
                break;
        }
    }

    /**
     * Set to the first spec on each detail load and changed by the spec popup; read when the order
     * bundle is built.
     */
    private String sku_price_id = "";//当前规格选中的id


    /**
     * Index order matches the tab switch in initView; both arrays must keep the same length as the
     * tab titles.
     */
    private int[] mIconSelectIds = {
            R.mipmap.icon_soldersel, R.mipmap.icon_cspz, R.mipmap.icon_carimgsel, R.mipmap.icon_translate};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_solerunsel, R.mipmap.icon_cspzunsel, R.mipmap.icon_carimgunsel, R.mipmap.icon_translateunsel};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenter(this);
    }

    @Override
    public void getCarDetailSucc(CarDetailBean bean) {
        // Stored first so the popup callbacks read this car's data from now on.
        this.carDetailBean = bean;
        // Assumes at least one spec; an empty sku_price list throws here.
        sku_price_id = bean.getData().getSku_price().get(0).getId()+"";
        img = bean.getData().getSku_price().get(0).getImage();

        // Every reload resets the translate fragment to spec 0, matching the reset of sku_price_id
        // and img.
        translateFragment.setTranslate(bean,0);
        cspzFragment.setData(bean);
        solderFragment.setStoreData(bean.getData().getStore());
        carImgFragment.setImages(bean.getData().getMain_image());

        cardetailCarTitle.setText(bean.getData().getTitle());
        String priceWan = "";
        String originalPriceWan = "";
        // Converts to units of ten thousand: 120000 leaves no remainder and gives "12", while
        // 125000 leaves 5000 and takes the setdouble branch with price / 10000.
        if (bean.getData().getPrice() % 10000 != 0) {
            priceWan = UIUtils.setdouble(bean.getData().getPrice() / 10000);
        } else {
            priceWan = (int) bean.getData().getPrice() / 10000 + "";
        }
        if (bean.getData().getOriginal_price() % 10000 != 0) {
            originalPriceWan = UIUtils.setdouble(bean.getData().getOriginal_price() / 10000);
        } else {
            originalPriceWan = (int) bean.getData().getOriginal_price() / 10000 + "";
        }
        // Shows the subtitle followed by a range from price to original_price, both in
        // ten-thousand units.
        cardetailCarPrice.setText(bean.getData().getSubtitle() + "  厂商指导价：" + priceWan + "万-" + originalPriceWan + "万");

        cardetailFullEarnest.setText(String.format("定金%s", bean.getData().getEarnest_money()));
        cardetailFQEarnest.setText(String.format("定金%s", bean.getData().getEarnest_money()));

        // One spec shows its raw price, several show a min to max range, and an empty list skips
        // this block.
        if (bean.getData().getSku_price().size() == 1) {
            cardetailSoldPrice.setText(bean.getData().getSku_price().get(0).getPrice() + "");
        } else if (bean.getData().getSku_price().size() > 1) {
            List<String> listValues = new ArrayList<>();
            for (int i = 0; i < bean.getData().getSku_price().size(); i++) {
                listValues.add(bean.getData().getSku_price().get(i).getPrice());
            }
            // 按数值比较价格
            Comparator<String> byValue = new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
                }
            };
            String min = Collections.min(listValues, byValue);
            String max = Collections.max(listValues, byValue);
            String minWan = "";
            String maxWan = "";
            // Same conversion as above, e.g. min "95000" goes through setdouble and max "200000"
            // becomes "20", giving a range ending in "20万".
            if (Double.parseDouble(min) % 10000 != 0) {
                minWan = UIUtils.setdouble(Double.parseDouble(min) / 10000);
            } else {
                minWan = (int) Double.parseDouble(min) / 10000 + "";
            }
            if (Double.parseDouble(max) % 10000 != 0) {
                maxWan = UIUtils.setdouble(Double.parseDouble(max) / 10000);
            } else {
                maxWan = (int) Double.parseDouble(max) / 10000 + "";
            }
            cardetailSoldPrice.setText(minWan + "万-" + maxWan + "万");
        }
        // Shows spec 0 so the label matches the sku_price_id and img reset at the top.
        cardetailCarType.setText(bean.getData().getSku_price().get(0).getGoods_sku_text());
        carTypeSelPopup.setRecyData(bean.getData().getSku_price());
        setBanner(bean);
        selCityPopup.setCityData(bean.getData().getLocation());//设置城市数据
        // Labels the city button with the location whose goods_id equals the current id; with no
        // match the previous text stays.
        for (int i = 0; i < bean.getData().getLocation().size(); i++) {
            if(id.equals(bean.getData().getLocation().get(i).getGoods_id())){
                cardetailLocation.setText(bean.getData().getLocation().get(i).getName());
                break;
            }
        }
    }

    @Override
    public void getStoreDataSucc(CarDetailBean bean, boolean isFullBuy) {
        // Buy type is set before the stores and before showing, so the popup's callback reports
        // the mode the user tapped.
        selStorePopup.setBuyType(isFullBuy);
        // The car id from this reply is passed as a string and comes back as goods_id in the store
        // selection callback.
        selStorePopup.setStores(bean.getData().getStore(), bean.getData().getId()+"");
        selStorePopup.showPopupWindow();
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id looked up by the ViewBinder plus the fragment
        // container carDetailFramelayout.
        return R.layout.activity_detail2;
    }
}
