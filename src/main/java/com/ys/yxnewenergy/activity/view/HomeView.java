package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.HomeBannerBean;
import com.ys.yxnewenergy.bean.SettingBean;

/**
 * getUserCarDataSucc receives only a count, not the car list itself.
 */
public interface HomeView {
    void getHomeBannerSucc(HomeBannerBean homeBannerBean);

    void getSettingSucc(SettingBean settingBean);

    void getUserCarDataSucc(int size);
}
