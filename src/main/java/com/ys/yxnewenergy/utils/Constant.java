/*
 * Gathers app-wide constants: the API and H5 base URLs, the WeChat app ID, activity request codes,
 * search type codes, tab titles and full H5 page URLs. It also provides a small static key/value
 * store for strings. The store is a SharedPreferencesHelper that is created lazily from
 * MyApp.getContext() the first time setData, getData or clear is called, and after that all three
 * methods share the same instance.
 */
package com.ys.yxnewenergy.utils;

import com.ys.yxnewenergy.app.MyApp;

public class Constant {

    public static final String   BASE_HTTP_URL="https://api.shop.example";

    public static final String   BASE_H5_URL="https://m.shop.example/#/";

    public static final String APP_ID_WX = "YOUR_WX_APP_ID"; //微信APPID

    /**
     * These four request codes have distinct values, 1 to 4.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    public static final int REQUEST_CODE_SELAREA = 2;
    public static final int REQUEST_CODE_CHOOSE_FONTPHOTO = 3;
    public static final int REQUEST_CODE_CHOOSE_BACKPHOTO = 4;



    /**
     * The search codes run from 1 to 4 here and continue with 5 and 6 below. SELCITY uses the same
     * value, 5, as SEARCHLP.
     */
    public static final int SEARCHCDZ=1;
    public static final int SEARCHWB=2;
    public static final int SEARCHBD=3;
    public static final int SEARCHBC=4;

    public static final int SELCITY=5;
    public static final int SEARCHLP=5;
    public static final int SEARCHJY=6;

    /**
     * The titles are listed in the order the tabs appear.
     */
    public static String[] sTabTitles = {"首页", "客服", "订单", "我的"};

    public static  String[] sCarDetailTabTitles ={"线下门店","参数配置","车辆图片","购车计算"};

    public static  String[] sCarDetailTab ={"概述","完整"};

//    生活当中的H5链接
    public static final String H5_carHub= BASE_H5_URL+"carHub"; //首页
    public static final String H5_DiscountActivity= BASE_H5_URL+"DiscountActivity";//优惠活动
    public static final String H5_INVITECode=BASE_H5_URL+"Invitation";//邀请码
    public static final String H5_Insurance=BASE_H5_URL+"Insurance";//车险
    public static final String H5_Finance=BASE_H5_URL+"Finance";//金融
    public static final String H5_Logistics=BASE_H5_URL+"Missions";//物流
    public static final String H5_Recovery=BASE_H5_URL+"Recovery";//废电瓶回收
    public static final String H5_Train=BASE_H5_URL+"Article/train";//培训须知
    public static final String H5_Intrudce=BASE_H5_URL+"Article/service";//个人加盟代理制度介绍
    public static final String H5_MyDiscount=BASE_H5_URL+"coupons";//我的优惠卷
    public static final String H5_MsgInfo=BASE_H5_URL+"notice";//站内信
    public static final String H5_MYCAR=BASE_H5_URL+"myCars";//我的爱车
    public static final String H5_RENTCar=BASE_H5_URL+"CarRentalRecord";//我的租车
    public static final String H5_MYSOLDED=BASE_H5_URL+"soldCarRecord";//我的出售车
    public static final String H5_MYTG=BASE_H5_URL+"MyPromotion";//推广信息
    public static final String H5_KEFU=BASE_H5_URL+"service";//客服
    public static final String H5_Share=BASE_H5_URL+"sharePoster";//分享
    public static final String H5_FEEDBack=BASE_H5_URL+"Question";//意见反馈
    public static final String H5_SHService=BASE_H5_URL+"AfterService";//售后服务
    public static final String H5_ZPDriver=BASE_H5_URL+"Recruit";//招聘司机
    public static final String H5_ORDER=BASE_H5_URL+"orders";//订单
    public static final String H5_SPService=BASE_H5_URL+"Article/Registration";//上牌服务

//关于我们
public static final String H5_AboutUs=BASE_H5_URL+"Article/aboutUs";

    public static final String H5_ZC=BASE_H5_URL+"Article/PrivacyAgreement";//隐私政策
    public static final String H5_XieYi=BASE_H5_URL+"Article/UserAgreement";//用户协议
    public static final String H5_CarLife=BASE_H5_URL+"Article/life";//汽车生活
    public static final String H5_ADs=BASE_H5_URL+"Article/advertisement";//广告
    public static final String H5_usedCar=BASE_H5_URL+"usedCar";//二手车
    public static final String H5_UseCar=BASE_H5_URL+"Article/tips";//车主小贴士
    public static final String H5_WaiBao=BASE_H5_URL+"Logistics";//外包



    /**
     * The first call creates the helper. Every later call reuses the same static instance.
     */
    public static void setData(String tag, String value) {
        if(helper==null) helper=new SharedPreferencesHelper(MyApp.getContext());
        helper.put(tag, value);
    }

    /**
     * This hands off to helper.clear(), which affects every key stored through this class.
     */
    public static void clear() {
        if(helper==null) helper=new SharedPreferencesHelper(MyApp.getContext());
        helper.clear();
    }

    /**
     * A missing key returns "", so callers cannot tell a stored empty string from a key that was
     * never set.
     */
    public static String getData(String tag) {

        if(helper==null) helper=new SharedPreferencesHelper(MyApp.getContext());
        return helper.get(tag, "");
    }

    /**
     * The field is null until one of the three methods above first runs.
     */
    static  SharedPreferencesHelper helper;


}
