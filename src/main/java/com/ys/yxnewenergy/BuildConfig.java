package com.ys.yxnewenergy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ys.yxnewenergy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "offical";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.2";
  public static final boolean IS_SHOW_LOG = true;
  public static final String BASE_HTTP_URL = "https://api.newenergy.example";
  public static final String H5_URL = "https://m.newenergy.example/#/";
}
