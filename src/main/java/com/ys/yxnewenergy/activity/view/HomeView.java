package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.HomeBannerBean;
import com.ys.yxnewenergy.bean.SettingBean;

/**
 * getUserCarDataSucc receives only the tile type, not the car list itself.
 */
public interface HomeView {
    void getHomeBannerSucc(HomeBannerBean homeBannerBean);

    void getSettingSucc(SettingBean settingBean);

    void getUserCarDataSucc(int type);
}
