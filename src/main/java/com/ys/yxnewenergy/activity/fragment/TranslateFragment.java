/*
 * Computes and displays car purchase totals in two panes, full payment and installments, for one
 * SKU of a CarDetailBean. setTranslate must be called first: it stores the bean and SKU index,
 * then fills both panes and calculates their totals. After that, dialogs and popups let the user
 * change the bare price, compulsory cost rows, commercial insurance choices, down-payment ratio,
 * loan years and interest rate. Each change writes to the fields or to the bean, and then reruns
 * the matching total method. Both panes report their total through the optional sendMoney
 * callback, so the listener holds whichever pane recalculated last. The two compulsory-cost lists
 * share the same row objects, while the installment insurance list is a separate copy.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.TranslateCommercialInsuranceAdapter;
import com.ys.yxnewenergy.activity.adapter.TranslateMustAdapter;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.pop.DetailSelPopup;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.AlertDialog2;
import com.ys.yxnewenergy.weight.AlertInPutDialog;

import java.util.List;

//试算
public class TranslateFragment extends BaseFragment {
    /**
     * Filled by the view binder from the layout and set back to null on unbind. Every method below
     * assumes they are bound.
     */
    NestedScrollView translateAllmoneySv;
    NestedScrollView translateDkmoneySv;
    TextView translateAllMoneyTv;
    TextView translateDKTv;
    RecyclerView translateMustNeedRecy;
    RecyclerView translateCommercialRecy;
    TextView transitionMustPayTv;
    TextView transitionSelPayTv;
    TextView translateSelTypeTv;
    TextView translateSelAllCostTv;
    TextView transitionCarPrice;
    TextView transitionMustNoticeTv;
    TextView transitionSelNoticeTv;
    TextView transitionQKMustStateTv;
    TextView transitionQKSelStateTv;
    TextView transitionDKAllCostTv;
    TextView transitionDKSFTv;
    TextView transitionDKMonthPayTv;
    TextView transitionDKInterestTv;
    TextView transitionDKloansTv;
    TextView transitionDKTitleTv;
    TextView transitionDKCarPriceTv;
    RadioGroup transitionDKProportionRg;
    RadioGroup transitionDKYearsRg;
    TextView transitionDKMustPayTv;
    TextView transitionDKMustNoticeTv;
    TextView transitionDKMustStateTv;
    RecyclerView transitionDKMustRecy;
    TextView transitionDKSelectAllTv;
    TextView transitionDKSelectNoticeTv;
    TextView transitionDKSelectStateTv;
    RecyclerView transitionDKSelectRecy;
    TextView transitionDKInterestRoteTv;

    /**
     * Receives a total already formatted by UIUtils.qianweifenge, so listeners get display text
     * rather than a number.
     */
    public interface sendMoney {
        void send(String money);
    }

    /**
     * Null until setSendMoney is called. Both total methods check for null before they send.
     */
    sendMoney sendMoney;
    /**
     * Set only by setTranslate. The total methods and the must-cost editors all read through it
     * without null checks, so any of them that runs before setTranslate fails.
     */
    CarDetailBean carDetailBean;
    /**
     * Compulsory total for the full-payment pane, read back from the bean's necessary_cost
     * allcount each time setfullmustcost runs.
     */
    double qkmustPay = 0;   //强制
    double qkcarcost = 0;
    double dkmustPay = 0;   //分期强制
    double dkcarcost = 0;   //分期裸车价
    /**
     * Starts at 0.1, the same ratio the second down-payment radio button sets. The installment
     * numbers computed before any radio change use 10%.
     */
    double Proportion = 0.1;//首付比例
    double years = 1;  //年限
    /**
     * Written only by translateDetail. setShowDKAllMoney adds whatever value is stored here, so
     * the installment total uses the latest computed interest.
     */
    double interestMoney = 0;  //利息
    /**
     * Yearly rate as a fraction, for example 0.049 for 4.9%. It comes from lending_rates or from
     * the rate dialog after dividing by 100.
     */
    double interest = 0;
    /**
     * Index into sku_price. Every read and write of prices, insurance and necessary_cost in both
     * panes goes through this one index.
     */
    int qkposition = 0;   //全款价格位置
    /**
     * Running compulsory total that the two must-cost editors adjust. It is reset from allcount in
     * setShowfullMoney.
     */
    double kqmust = 0;

    /**
     * The first adapter of each pair serves the full-payment pane and the second serves the
     * installment pane.
     */
    TranslateMustAdapter translateMustAdapter, translateDKMustAdapter;
    TranslateCommercialInsuranceAdapter translateCommercialInsuranceAdapter, translateDKCommercialInsuranceAdapter;
    AlertDialog2 alertDialog;
    AlertInPutDialog alertInPutDialog;
    DetailSelPopup detailSelPopup;


    /**
     * setListener runs first so the RadioGroups respond as soon as the view is ready. The dialogs
     * and popup are created once and reused for every edit. The four adapters are built here
     * before setTranslate can fill them with data.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setListener();
        alertDialog = new AlertDialog2(getContext());
        alertInPutDialog = new AlertInPutDialog(getContext());
        detailSelPopup = new DetailSelPopup(getContext());
        translateMustAdapter = new TranslateMustAdapter();
        // Called by the adapter with the row's current price and its position. The row is updated
        // only when the user confirms a non-empty amount.
        translateMustAdapter.setCostChange(new TranslateMustAdapter.CostChange() {
            @Override
            public void change(double oldcost, int position) {
                alertDialog.builder().setHiti("请输入交强险").setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {

                                String price = alertDialog.getPrice();
                                // Only the empty case is rejected. Any other text is parsed, so
                                // entries that are not numbers fail in parseDouble.
                                if (price.isEmpty()) {
                                    UIUtils.showToast("请输入金额");
                                    return;
                                } else {
                                    // This row object is also shown by translateDKMustAdapter,
                                    // because both adapters receive the same necessary_cost list.
                                    // The new price therefore shows up in both panes.
                                    translateMustAdapter.getData().get(position).setPrice(price);
                                    double newcost = Double.parseDouble(price);
                                    // Swaps this row's old price for the new one in the stored
                                    // total and keeps it as kqmust for the next edit. Example: kqmust
                                    // 950, oldcost 200, entry 300 gives 950 - 200 + 300 = 1050.
                                    carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().setAllcount(UIUtils.setdouble(kqmust = kqmust - oldcost + newcost));
                                    // Re-reads the allcount just written, so qkmustPay and the
                                    // full-payment total now include the edited row.
                                    setfullmustcost();
                                    translateMustAdapter.setoldcost(oldcost);
                                    translateMustAdapter.notifyDataSetChanged();
                                    alertDialog.setDismiss();
                                }
                            }
                        }).show();
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        translateMustNeedRecy.addItemDecoration(itemDecoration);
        translateMustNeedRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        translateMustNeedRecy.setAdapter(translateMustAdapter);
        translateCommercialInsuranceAdapter = new TranslateCommercialInsuranceAdapter();
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        translateCommercialRecy.addItemDecoration(itemDecoration2);
        translateCommercialRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        translateCommercialRecy.setAdapter(translateCommercialInsuranceAdapter);
        // choose handles an item being switched on or off, and only recomputes the total.
        // selectItem opens the popup so the user can pick one of the item's price options.
        translateCommercialInsuranceAdapter.setItemClick(new TranslateCommercialInsuranceAdapter.ItemChoose() {
            @Override
            public void choose() {
                setShowQKAllMoney(translateSelItemsPay());
            }

            @Override
            public void selectItem(final int position) {
                // The popup's click handler is replaced each time it opens. It writes to the row
                // that was tapped last, because position is captured when the popup opens.
                detailSelPopup.setClick(new DetailSelPopup.Click() {
                    @Override
                    public void selectPrice(int select) {
                        translateCommercialInsuranceAdapter.getData().get(position).setDefultPosition(select);
                        // Redraws only the changed row. The total is recomputed from
                        // defultPosition, so the row must be updated first.
                        translateCommercialInsuranceAdapter.notifyItemChanged(position);
                        setShowQKAllMoney(translateSelItemsPay());
                    }
                });
                detailSelPopup.setRecyData(translateCommercialInsuranceAdapter.getData().get(position).getList());
                detailSelPopup.showPopupWindow();
            }
        });

        // 分期 强制
        translateDKMustAdapter = new TranslateMustAdapter();
        DividerItemDecoration itemDecoration3 = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration3.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        transitionDKMustRecy.addItemDecoration(itemDecoration3);
        transitionDKMustRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        transitionDKMustRecy.setAdapter(translateDKMustAdapter);
        // Edits in the installment pane write the same SKU necessary_cost total as the
        // full-payment editor, also through kqmust.
        translateDKMustAdapter.setCostChange(new TranslateMustAdapter.CostChange() {
            @Override
            public void change(double oldcost, int position) {
                alertDialog.builder().setHiti("请输入交强险").setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {

                                String price = alertDialog.getPrice();
                                if (price.isEmpty()) {
                                    UIUtils.showToast("请输入金额");
                                    return;
                                } else {
                                    translateDKMustAdapter.getData().get(position).setPrice(price);
                                    double newcost = Double.parseDouble(price);
                                    // The same adjustment of kqmust as in the full-payment editor.
                                    // Only the installment totals are refreshed here, through
                                    // setdkmustcost; qkmustPay keeps its old value until
                                    // setfullmustcost runs again.
                                    carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().setAllcount(UIUtils.setdouble(kqmust = kqmust - oldcost + newcost));
                                    setdkmustcost();
                                    translateDKMustAdapter.setoldcost(oldcost);
                                    translateDKMustAdapter.notifyDataSetChanged();
                                    alertDialog.setDismiss();
                                }
                            }
                        }).show();
            }
        });
        translateDKCommercialInsuranceAdapter = new TranslateCommercialInsuranceAdapter();
        DividerItemDecoration itemDecoration4 = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration4.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        transitionDKSelectRecy.addItemDecoration(itemDecoration4);
        transitionDKSelectRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        transitionDKSelectRecy.setAdapter(translateDKCommercialInsuranceAdapter);
        translateDKCommercialInsuranceAdapter.setItemClick(new TranslateCommercialInsuranceAdapter.ItemChoose() {
            @Override
            public void choose() {
                setShowDKAllMoney(translateDkSelItemsPay());
            }

            @Override
            public void selectItem(final int position) {
                detailSelPopup.setClick(new DetailSelPopup.Click() {
                    @Override
                    public void selectPrice(int select) {
                        translateDKCommercialInsuranceAdapter.getData().get(position).setDefultPosition(select);
                        translateDKCommercialInsuranceAdapter.notifyItemChanged(position);
                        setShowDKAllMoney(translateDkSelItemsPay());
                    }
                });
                detailSelPopup.setRecyData(translateDKCommercialInsuranceAdapter.getData().get(position).getList());
                detailSelPopup.showPopupWindow();
            }
        });
    }

    /**
     * Each checked radio sets Proportion or years and then recomputes the installment pane. Ids
     * outside the listed buttons change nothing.
     */
    private void setListener() {
        transitionDKProportionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The first button sets 0.3, the second 0.1 and the third 0.2. The order of values
                // does not follow the order of the buttons.
                switch (checkedId) {
                    case R.id.transitionDKProportionRb1:
                        Proportion = 0.3;
                        translateDetail();
                        break;
                    case R.id.transitionDKProportionRb2:
                        Proportion = 0.1;
                        translateDetail();
                        break;
                    case R.id.transitionDKProportionRb3:
                        Proportion = 0.2;
                        translateDetail();
                        break;
                    default:
                        break;
                }

            }


        });
        transitionDKYearsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Buttons one to five set whole years from 1 to 5, used both for the interest and
                // for the 12-payments-per-year count.
                switch (checkedId) {
                    case R.id.transitionDKYearsRb1:
                        years = 1;
                        translateDetail();
                        break;
                    case R.id.transitionDKYearsRb2:
                        years = 2;
                        translateDetail();
                        break;
                    case R.id.transitionDKYearsRb3:
                        years = 3;
                        translateDetail();
                        break;
                    case R.id.transitionDKYearsRb4:
                        years = 4;
                        translateDetail();
                        break;
                    case R.id.transitionDKYearsRb5:
                        years = 5;
                        translateDetail();
                        break;
                    default:
                        break;
                }

            }


        });
    }


    /**
     * Uses simple interest on the loaned part. Example: dkcarcost 100000 and Proportion 0.1 give
     * pay 10000 and loans 90000. With interest 0.05 and 3 years, interestMoney is 0.05 × 90000 × 3
     * = 13500, and monthPay is (90000 + 13500) / 36 = 2875.
     */
    private void translateDetail() {       //分期试算
        // Stops a division by zero in monthPay. The listeners never set years or Proportion to 0,
        // so in practice this return is not reached.
        if (years == 0 || Proportion == 0) {
            return;
        }
        double pay = dkcarcost * Proportion;   //首付
        double loans = dkcarcost - pay;  //贷款
        interestMoney = interest * loans * years;  //利息
        double monthPay = (loans + interestMoney) / (years * 12);   //月供
        double othercost = translateDkSelItemsPay();   //其他费用
        // Runs after interestMoney has been updated, so the installment total contains the
        // interest from this call.
        setShowDKAllMoney(othercost);   //全款
        // The shown down payment also includes the commercial insurance and compulsory costs.
        // Example: pay 10000, othercost 1100 and dkmustPay 950 show as 12050.
        transitionDKSFTv.setText(UIUtils.qianweifenge(pay + othercost + dkmustPay));  //首付
        transitionDKMonthPayTv.setText(UIUtils.qianweifenge(monthPay));   //月供
        transitionDKInterestTv.setText(UIUtils.qianweifenge(interestMoney));     //利息
        transitionDKloansTv.setText(UIUtils.qianweifenge(loans));   // 贷款
    }


    /**
     * Single entry point for every click the binder wires up. It branches on the id of the tapped
     * view.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.transitionCarPrice:  ///全款裸车
                alertDialog.builder().setHiti("请输入裸车价").setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {

                                String price = alertDialog.getPrice();
                                // An empty entry only shows a toast and leaves the dialog open. A
                                // non-empty entry must parse as a double.
                                if (price.isEmpty()) {
                                    UIUtils.showToast("请输入裸车价");
                                    return;
                                } else {
                                    transitionCarPrice.setText(price);
                                    // The typed value replaces the SKU price for this pane only.
                                    // The label shows the raw text, and setfullmustcost then
                                    // recomputes the full-payment total with it.
                                    qkcarcost = Double.parseDouble(price);
                                    setfullmustcost();
                                    alertDialog.setDismiss();
                                }
                            }
                        }).show();
                break;
            case R.id.transitionDKCarPriceTv:       //分期裸车
                alertDialog.builder().setHiti("请输入裸车价").setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {

                                String price = alertDialog.getPrice();
                                if (price.isEmpty()) {
                                    UIUtils.showToast("请输入裸车价");
                                    return;
                                } else {
                                    transitionDKCarPriceTv.setText(price);
                                    // The installment bare price feeds translateDetail, which
                                    // recalculates the down payment, loan, interest, monthly
                                    // payment and total.
                                    dkcarcost = Double.parseDouble(price);
                                    translateDetail();
                                    alertDialog.setDismiss();
                                }
                            }
                        }).show();
                break;
            case R.id.transitionDKLLRe:  //分期利率
                alertInPutDialog.builder().setMsg("请输入利率").setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The rate is typed as a percentage and stored as a fraction. For
                                // example, 4.9 shows through setdouble and sets interest to 0.049.
                                String lr = alertInPutDialog.getlr();
                                if (lr.isEmpty()) {
                                    UIUtils.showToast("请输入利率");
                                    return;
                                }
                                transitionDKInterestRoteTv.setText(UIUtils.setdouble(Double.valueOf(lr)));
                                interest = Double.parseDouble(lr) / 100;
                                translateDetail();
                            }
                        }).show();
                break;
            case R.id.transitionDKMustStateTv:
                // A list counts as shown only while it is VISIBLE. GONE, or any other state, makes
                // the next tap show it. The label is switched to match.
                if (transitionDKMustRecy.getVisibility() == View.VISIBLE) {
                    transitionDKMustRecy.setVisibility(View.GONE);
                    transitionDKMustStateTv.setText("展开-");
                } else {
                    transitionDKMustRecy.setVisibility(View.VISIBLE);
                    transitionDKMustStateTv.setText("收起-");
                }
                break;
            case R.id.transitionDKSelectStateTv:
                if (transitionDKSelectRecy.getVisibility() == View.VISIBLE) {
                    transitionDKSelectRecy.setVisibility(View.GONE);
                    transitionDKSelectStateTv.setText("展开-");
                } else {
                    transitionDKSelectRecy.setVisibility(View.VISIBLE);
                    transitionDKSelectStateTv.setText("收起-");
                }

                break;
            case R.id.transitionQKMustStateTv:
                if (translateMustNeedRecy.getVisibility() == View.VISIBLE) {
                    translateMustNeedRecy.setVisibility(View.GONE);
                    transitionQKMustStateTv.setText("展开-");
                } else {
                    translateMustNeedRecy.setVisibility(View.VISIBLE);
                    transitionQKMustStateTv.setText("收起-");
                }
                break;
            case R.id.transitionQKSelStateTv:
                if (translateCommercialRecy.getVisibility() == View.VISIBLE) {
                    translateCommercialRecy.setVisibility(View.GONE);
                    transitionQKSelStateTv.setText("展开-");
                } else {
                    translateCommercialRecy.setVisibility(View.VISIBLE);
                    transitionQKSelStateTv.setText("收起-");
                }

                break;
            // Switching to full payment swaps the two tab text colors and shows only the
            // full-payment scroll view. The totals are left as they are.
            case R.id.translateAllMoneyTv:        //切换全款
                translateDKTv.setTextColor(getResources().getColor(R.color.c_201603));
                translateAllMoneyTv.setTextColor(getResources().getColor(R.color.c_35C09F));
                translateAllmoneySv.setVisibility(View.VISIBLE);
                translateDkmoneySv.setVisibility(View.GONE);
                break;
            case R.id.translateDKTv:   //切换分期
                translateDKTv.setTextColor(getResources().getColor(R.color.c_35C09F));
                translateAllMoneyTv.setTextColor(getResources().getColor(R.color.c_201603));
                translateAllmoneySv.setVisibility(View.GONE);
                translateDkmoneySv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the bean and SKU index before anything reads them. The full-payment pane is filled
     * first, so both panes' default insurance choices are reset to the first option before the
     * installment copy is made.
     */
    public void setTranslate(CarDetailBean carDetailBean, int pos) {
        this.qkposition = pos;
        this.carDetailBean = carDetailBean;
        setShowfullMoney();   //初始全款的显示
        setShowloansMoney();   // 初始分期的显示
    }

    private void setShowloansMoney() {   //分期显示
        // lending_rates is already a fraction. Multiplying by 100 gives the label, for example
        // 0.049 shows as 4.9 followed by %.
        interest = carDetailBean.getData().getLending_rates();   //利率
        transitionDKInterestRoteTv.setText(UIUtils.setdouble(carDetailBean.getData().getLending_rates() * 100) + "%");
        // The same necessary_cost list object that setShowfullMoney gives to the full-payment
        // adapter, not a copy.
        translateDKMustAdapter.setNewData(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getList());   //分期强制险
        // Resets each insurance item to its first price option on the bean's list. The Gson copy
        // made next starts from position 0 as well.
        for (int i = 0; i < carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList().size(); i++) {
            carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList().get(i).setDefultPosition(0);
        }
        // The installment pane gets its own copy of the items, so its choices stay apart from the
        // full-payment pane's.
        translateDKCommercialInsuranceAdapter.setNewData(new Gson().fromJson(new Gson().toJson(carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList()),
                new TypeToken<List<CarDetailBean.DataBean.SkuPriceBean.InsuranceBean.ListBeanXX>>() {}.getType()));             //分期商业险
        transitionDKTitleTv.setText(carDetailBean.getData().getTitle() + carDetailBean.getData().getSku_price().get(qkposition).getGoods_sku_text());
        // The SKU price string must be numeric. It is parsed for the label and for dkcarcost.
        transitionDKCarPriceTv.setText(UIUtils.qianweifenge(Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getPrice())));         //裸车
        // The SKU price string is parsed a second time here for the calculation, apart from the
        // formatted label above.
        dkcarcost = Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getPrice());

        setdkmustcost();
    }

    //强制 费用
    private void setdkmustcost() {
        // allcount must hold a numeric string. The must-cost editors keep it current through
        // kqmust.
        dkmustPay = Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getAllcount());
        transitionDKMustPayTv.setText("¥" + UIUtils.setdouble(dkmustPay));
        transitionDKMustNoticeTv.setText(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getRemark());
        transitionDKSelectNoticeTv.setText(carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getRemark());
        //分期商业
        double othercost = translateDkSelItemsPay();
        setShowDKAllMoney(othercost);
        translateDetail();
    }

    /**
     * Installment total = bare price + compulsory cost + chosen insurance + interest. Example:
     * 100000 + 950 + 1100 + 13500 = 115550.
     */
    private void setShowDKAllMoney(double othercost) {   //分期全款
        double all = dkcarcost + dkmustPay + othercost + interestMoney;
        transitionDKAllCostTv.setText(UIUtils.qianweifenge(all));
        if (sendMoney != null) {
            sendMoney.send(UIUtils.qianweifenge(all));
        }
    }

    //分期商业险价格
    private double translateDkSelItemsPay() {
        double itemPay = 0;
        for (int i = 0; i < translateDKCommercialInsuranceAdapter.getData().size(); i++) {
            if (translateDKCommercialInsuranceAdapter.getData().get(i).getNeed() == 1) {
                itemPay += translateDKCommercialInsuranceAdapter.getData().get(i).getList() != null ?
                        Double.parseDouble(translateDKCommercialInsuranceAdapter.getData().get(i).getList().get(translateDKCommercialInsuranceAdapter.getData().get(i).getDefultPosition()).getPrice()) :
                        Double.parseDouble(translateDKCommercialInsuranceAdapter.getData().get(i).getPrice());
            }
        }
        transitionDKSelectAllTv.setText("¥" + UIUtils.setdouble(itemPay));
        return itemPay;
    }


    private void setShowfullMoney() {    //全款价款显示
        // The full-payment pane shows the bean's own lists directly, so edits in this pane change
        // the bean's data.
        translateMustAdapter.setNewData(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getList());
        translateSelTypeTv.setText("选择车款" + carDetailBean.getData().getTitle() + carDetailBean.getData().getSku_price().get(qkposition).getGoods_sku_text());
        transitionCarPrice.setText(carDetailBean.getData().getSku_price().get(qkposition).getPrice());
        transitionMustNoticeTv.setText(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getRemark());
        transitionSelNoticeTv.setText(carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getRemark());
        // Every insurance item starts at its first price option, so the initial total uses option
        // 0 for each item that has need 1.
        for (int i = 0; i < carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList().size(); i++) {
            carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList().get(i).setDefultPosition(0);
        }
        translateCommercialInsuranceAdapter.setNewData(carDetailBean.getData().getSku_price().get(qkposition).getInsurance().getList());
        // kqmust starts from the SKU as loaded; the must-pay editors keep it up to date.
        kqmust = Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getAllcount());
        // qkcarcost starts from the SKU price; the bare-price editor changes it.
        qkcarcost = Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getPrice());
        setfullmustcost();
    }

    //全款强制费用显示
    private void setfullmustcost() {
        // Reads the compulsory total from the bean rather than from the rows, so the must-cost
        // editors have to update allcount before calling this.
        qkmustPay = Double.parseDouble(carDetailBean.getData().getSku_price().get(qkposition).getNecessary_cost().getAllcount());
        transitionMustPayTv.setText("¥" + UIUtils.setdouble(qkmustPay));
        setShowQKAllMoney(translateSelItemsPay());
    }

    /**
     * Full-payment total = bare price + compulsory cost + chosen insurance, with no interest.
     * Example: 100000 + 950 + 1100 = 102050.
     */
    private void setShowQKAllMoney(double othercost) {    ///全款值
        double all = qkcarcost + qkmustPay + othercost;
        translateSelAllCostTv.setText(UIUtils.qianweifenge(all));
        if (sendMoney != null) {
            sendMoney.send(UIUtils.qianweifenge(all));
        }
    }

    /**
     * The listener that receives the formatted totals. It can be set or replaced at any time, and
     * it is null until then.
     */
    public void setSendMoney(sendMoney sendM) {
        sendMoney = sendM;
    }

    //全款 商业险价格
    private double translateSelItemsPay() {
        double itemPay = 0;
        for (int i = 0; i < translateCommercialInsuranceAdapter.getData().size(); i++) {
            if (translateCommercialInsuranceAdapter.getData().get(i).getNeed() == 1) {
                itemPay += translateCommercialInsuranceAdapter.getData().get(i).getList() != null ?
                        Double.parseDouble(translateCommercialInsuranceAdapter.getData().get(i).getList().get(translateCommercialInsuranceAdapter.getData().get(i).getDefultPosition()).getPrice()) :
                        Double.parseDouble(translateCommercialInsuranceAdapter.getData().get(i).getPrice());
            }
        }
        transitionSelPayTv.setText("¥" + UIUtils.setdouble(itemPay));
        return itemPay;
    }

    //全款 强制保险价格
    private double translateMustPay() {
        double itemPay = 0;
        for (int i = 0; i < translateMustAdapter.getData().size(); i++) {
            itemPay += Double.parseDouble(translateMustAdapter.getData().get(i).getPrice());
        }
        return itemPay;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_translate;
    }

    /**
     * Returns null, so this fragment has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
