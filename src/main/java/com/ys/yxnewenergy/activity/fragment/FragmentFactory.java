/*
 * Keeps one shared FragmentFactory and, inside it, at most one object of each of ten fragment
 * types, created on first request. Each getter checks its field, then checks again under the
 * FragmentFactory.class lock before constructing, so concurrent first calls build a single object;
 * later calls skip the lock and return the cached one. mInstance is static and nothing clears the
 * fields, so every caller receives the same fragment objects for the life of the class.
 */
package com.ys.yxnewenergy.activity.fragment;

public class FragmentFactory {
    /**
     * Created by getInstance on its first call and never replaced.
     */
    static FragmentFactory mInstance;
    /**
     * One cached fragment per type; each stays null until its getter is first called.
     */
    private CarAboutFragment carAboutFragment;
    private CarAllInfoFragment carAllInfoFragment;
    private SolderFragment solderFragment;
    private CarImgFragment carImgFragment;
    private CSPZFragment cspzFragment;
    private TranslateFragment translateFragment;
    private HomeFragment homeFragment;
    private CustomerFragment customerFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;

    // 私有化构造方法
    private FragmentFactory() {

    }

    //提供一个静态方法、返回该类的唯一实例
    public static FragmentFactory getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (mInstance == null) {
            synchronized (FragmentFactory.class) {
                if (mInstance == null) {
                    mInstance = new FragmentFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * Every getter below follows the same pattern and shares the class lock with getInstance, so
     * first calls to different getters also wait on each other.
     */
    public CarAboutFragment getCarAboutFragment() {
        if (carAboutFragment == null) {
            synchronized (FragmentFactory.class) {
                if (carAboutFragment == null) {
                    carAboutFragment = new CarAboutFragment();
                }
            }
        }
        return carAboutFragment;
    }


    public CarAllInfoFragment getCarAllInfoFragment() {
        if (carAllInfoFragment == null) {
            synchronized (FragmentFactory.class) {
                if (carAllInfoFragment == null) {
                    carAllInfoFragment = new CarAllInfoFragment();
                }
            }
        }
        return carAllInfoFragment;
    }

    public SolderFragment getSolderFragment() {
        if (solderFragment == null) {
            synchronized (FragmentFactory.class) {
                if (solderFragment == null) {
                    solderFragment = new SolderFragment();
                }
            }
        }
        return solderFragment;
    }

    public CarImgFragment getCarImgFragment() {
        if (carImgFragment == null) {
            synchronized (FragmentFactory.class) {
                if (carImgFragment == null) {
                    carImgFragment = new CarImgFragment();
                }
            }
        }
        return carImgFragment;
    }

    /**
     * Every caller that fills this fragment through setData reaches the same CSPZFragment object.
     */
    public CSPZFragment getCspzFragment() {
        if (cspzFragment == null) {
            synchronized (FragmentFactory.class) {
                if (cspzFragment == null) {
                    cspzFragment = new CSPZFragment();
                }
            }
        }
        return cspzFragment;
    }


    public TranslateFragment getTranslateFragment() {
        if (translateFragment == null) {
            synchronized (FragmentFactory.class) {
                if (translateFragment == null) {
                    translateFragment = new TranslateFragment();
                }
            }
        }
        return translateFragment;
    }

    public HomeFragment getHomeFragment() {
        if (homeFragment == null) {
            synchronized (FragmentFactory.class) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
            }
        }
        return homeFragment;
    }

    /**
     * The cached CustomerFragment survives onDestroyView, which nulls its WebView, so canGoBack on
     * it returns false until that field is set again.
     */
    public CustomerFragment getCustomerFragment() {
        if (customerFragment == null) {
            synchronized (FragmentFactory.class) {
                if (customerFragment == null) {
                    customerFragment = new CustomerFragment();
                }
            }
        }
        return customerFragment;
    }

    public OrderFragment getOrderFragment() {
        if (orderFragment == null) {
            synchronized (FragmentFactory.class) {
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                }
            }
        }
        return orderFragment;
    }

    public MineFragment getMineFragment() {
        if (mineFragment == null) {
            synchronized (FragmentFactory.class) {
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
            }
        }
        return mineFragment;
    }

}
