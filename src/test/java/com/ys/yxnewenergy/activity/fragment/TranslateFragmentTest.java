/*
 * Opens CarDetailActivity2 for car 1 against the stub server, waits for its title to load, then
 * switches to the 购车计算 tab and drives the price calculator the way a user would: taps on labels,
 * edit dialogs, and the check and edit controls inside RecyclerView rows. It asserts every derived
 * total after each step. The full-payment pane and the 分期 pane keep separate figures. The helpers
 * share the decor view that openCalculator sets: row() finds a list row by its title, and input()
 * finds the first EditText in a dialog. The fixed 360×640 dp screen matters because row() needs a
 * laid-out view holder for every adapter position.
 */
package com.ys.yxnewenergy.activity.fragment;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.tap;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.CarDetailActivity2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 购车计算 tab of the seeded car 1 (启程E1, 深圳, spec 标准续航版 at 89800, rate 5%): must-pay costs
 * 500 + 950 + 0 = 1450; commercial insurance ticked at load: 第三者责任险 50万 1100 + 车辆损失险
 * round(89800 × 1.2%) = 1078, i.e. 2178.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TranslateFragmentTest {

    private ActivityController<CarDetailActivity2> controller;
    private CarDetailActivity2 activity;
    private View decor;

    @Before
    public void openCalculator() {
        // Starts the stub server with its default seed; the calculator needs no login.
        TestSupport.server();
        controller = Robolectric.buildActivity(CarDetailActivity2.class, new Intent().putExtra("id", "1")).setup();
        activity = controller.get();
        decor = activity.getWindow().getDecorView();
        // An empty title means the car detail has not arrived yet, and the tabs depend on it.
        await(() -> !text(decor, R.id.cardetailCarTitle).isEmpty());
        tapAndWait(decor, "购车计算");
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    /** A tap, then the time a user takes before the next one. */
    private static void tapAndWait(View root, String text) {
        tap(root, text);
        // Advances the paused main looper's clock by 300 ms, running anything posted to happen
        // within that time, such as dialog and list updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private String shown(int id) {
        return text(decor, id);
    }

    /**
     * Walks every adapter position and compares item_title; a position with no laid-out holder
     * would give null here. If no row matches, it fails with an AssertionError.
     */
    private static View row(View decor, int list, String title) {
        RecyclerView recy = decor.findViewById(list);
        for (int i = 0; i < recy.getAdapter().getItemCount(); i++) {
            View row = recy.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.item_title))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Searches depth-first in child order and returns the first EditText, or null when there is
     * none; a view that is not a ViewGroup ends the loop at once.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void fullPaymentTotalFollowsTheMustPayEditAndTheInsuranceChoices() {
        assertEquals("选择车款启程E1标准续航版", shown(R.id.translateSelTypeTv));
        assertEquals("89800", shown(R.id.transitionCarPrice));
        assertEquals("¥1450", shown(R.id.transitionMustPayTv));
        assertEquals("¥2178", shown(R.id.transitionSelPayTv));
        // 89800 + 1450 + 2178 = 93428, shown with thousands separators and two decimals.
        assertEquals("93,428.00", shown(R.id.translateSelAllCostTv));

        tapAndWait(decor, "89800");
        Dialog price = ShadowDialog.getLatestDialog();
        tap(price.getWindow().getDecorView(), "确定");
        // Confirming with an empty field only shows the toast; the value is typed into the same
        // dialog afterwards.
        awaitToast("请输入裸车价");
        input(price.getWindow().getDecorView()).setText("88000");
        tapAndWait(price.getWindow().getDecorView(), "确定");
        assertFalse(price.isShowing());
        assertEquals("88000", shown(R.id.transitionCarPrice));
        // 88000 + 1450 + 2178 = 91628.
        assertEquals("91,628.00", shown(R.id.translateSelAllCostTv));

        // 交强险 950 → 1200: must-pay 1450 − 950 + 1200 = 1700; total 88000 + 1700 + 2178.
        row(decor, R.id.translateMustNeedRecy, "交强险").findViewById(R.id.itemRePress).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View edit = dialog.getWindow().getDecorView();
        tap(edit, "确定");
        awaitToast("请输入金额");
        assertTrue(dialog.isShowing());
        input(edit).setText("1200");
        tapAndWait(edit, "确定");
        assertFalse(dialog.isShowing());
        assertEquals("1200", text(row(decor, R.id.translateMustNeedRecy, "交强险"), R.id.item_price));
        assertEquals("¥1700", shown(R.id.transitionMustPayTv));
        // 88000 + 1700 + 2178 = 91878.
        assertEquals("91,878.00", shown(R.id.translateSelAllCostTv));
        // a second edit swaps the current price: 1700 − 1200 + 1500 = 2000, then back to 1200.
        row(decor, R.id.translateMustNeedRecy, "交强险").findViewById(R.id.itemRePress).performClick();
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("1500");
        // Each edit opens a new dialog, so getLatestDialog is read again rather than reusing the
        // earlier one.
        tapAndWait(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("¥2000", shown(R.id.transitionMustPayTv));
        row(decor, R.id.translateMustNeedRecy, "交强险").findViewById(R.id.itemRePress).performClick();
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("1200");
        tapAndWait(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("¥1700", shown(R.id.transitionMustPayTv));

        // 第三者责任险 50万 → 200万 (1800): insurance 1800 + 1078 = 2878; total 88000 + 1700 + 2878.
        tapAndWait(decor, "第三者责任险");
        // Tapping the row title opens the coverage choices, and 200万 then becomes the row's
        // subtitle.
        tapAndWait(decor, "200万");
        assertEquals("200万", text(row(decor, R.id.translateCommercialRecy, "第三者责任险"), R.id.item_subTitle));
        assertEquals("¥2878", shown(R.id.transitionSelPayTv));
        assertEquals("92,578.00", shown(R.id.translateSelAllCostTv));

        // Ticking 玻璃单独破碎险 adds round(89800 × 0.2%) = 180; unticking 第三者责任险 takes its 1800 off.
        row(decor, R.id.translateCommercialRecy, "玻璃单独破碎险").findViewById(R.id.item_check).performClick();
        // 2878 + 180 = 3058; total 88000 + 1700 + 3058 = 92758.
        assertEquals("¥3058", shown(R.id.transitionSelPayTv));
        assertEquals("92,758.00", shown(R.id.translateSelAllCostTv));
        row(decor, R.id.translateCommercialRecy, "第三者责任险").findViewById(R.id.item_check).performClick();
        // 3058 − 1800 = 1258; total 88000 + 1700 + 1258 = 90958.
        assertEquals("¥1258", shown(R.id.transitionSelPayTv));
        assertEquals("90,958.00", shown(R.id.translateSelAllCostTv));

        // the 分期 pane keeps its own insurance choices
        tapAndWait(decor, "分期");
        assertEquals("¥2178", shown(R.id.transitionDKSelectAllTv));
        // 97469 = 89800 + 1450 + 2178 + 4041 interest at 10% down over 1 year, so neither the
        // 88000 price nor the 交强险 edit carried over to this pane either.
        assertEquals("97,469.00", shown(R.id.transitionDKAllCostTv));
    }

    @Test
    public void instalmentFollowsRatioYearsAndRateAndItsTotalGoesToTheOrder() {
        tapAndWait(decor, "分期");
        // isShown checks visibility up the parent chain, so these two lines prove which pane is on
        // screen.
        assertTrue(decor.findViewById(R.id.translate_dkmoney_sv).isShown());
        assertFalse(decor.findViewById(R.id.translate_allmoney_sv).isShown());
        assertEquals("89,800.00", shown(R.id.transitionDKCarPriceTv));
        assertEquals("5%", shown(R.id.transitionDKInterestRoteTv));
        assertEquals("必要花费仅供参考，以当地实际收费为准", shown(R.id.transitionDKMustNoticeTv));
        // 10%, 1 year: down 8980, loan 80820, interest 80820 × 5% = 4041, monthly 84861 / 12.
        assertEquals("12,608.00", shown(R.id.transitionDKSFTv));
        assertEquals("80,820.00", shown(R.id.transitionDKloansTv));
        assertEquals("4,041.00", shown(R.id.transitionDKInterestTv));
        assertEquals("7,071.75", shown(R.id.transitionDKMonthPayTv));
        // Price plus must-pay plus insurance plus interest: 89800 + 1450 + 2178 + 4041 = 97469.
        assertEquals("97,469.00", shown(R.id.transitionDKAllCostTv));

        // 30%, 3 years: down 26940 (+ 2178 + 1450 shown), loan 62860, interest 62860 × 5% × 3 = 9429,
        // monthly 72289 / 36.
        tapAndWait(decor, "首付30%");
        tapAndWait(decor, "3年");
        assertEquals("30,568.00", shown(R.id.transitionDKSFTv));
        assertEquals("62,860.00", shown(R.id.transitionDKloansTv));
        assertEquals("9,429.00", shown(R.id.transitionDKInterestTv));
        // 72289 / 36 = 2008.027…, shown rounded to two places.
        assertEquals("2,008.03", shown(R.id.transitionDKMonthPayTv));
        // 89800 + 1450 + 2178 + 9429 = 102857.
        assertEquals("102,857.00", shown(R.id.transitionDKAllCostTv));

        // Rate 4%: interest 62860 × 4% × 3 = 7543.2, monthly 70403.2 / 36.
        tapAndWait(decor, "贷款利率(点击修改)");
        Dialog dialog = ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText("4");
        tapAndWait(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
        assertEquals("7,543.20", shown(R.id.transitionDKInterestTv));
        // 70403.2 / 36 = 1955.644…, shown as 1955.64; total 93428 + 7543.2 = 100971.2.
        assertEquals("1,955.64", shown(R.id.transitionDKMonthPayTv));
        assertEquals("100,971.20", shown(R.id.transitionDKAllCostTv));
        // an empty rate changes nothing
        tapAndWait(decor, "贷款利率(点击修改)");
        // Confirming with an empty field shows only the toast, and the total stays at the 4%
        // figure.
        tapAndWait(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        awaitToast("请输入利率");
        assertEquals("100,971.20", shown(R.id.transitionDKAllCostTv));

        // 裸车价 80000: down 24000, loan 56000, interest 56000 × 4% × 3 = 6720, monthly 62720 / 36.
        tapAndWait(decor, "89,800.00");
        Dialog price = ShadowDialog.getLatestDialog();
        input(price.getWindow().getDecorView()).setText("80000");
        tapAndWait(price.getWindow().getDecorView(), "确定");
        // 24000 + 2178 + 1450 = 27628; the insurance stays at 2178 after the price change.
        assertEquals("27,628.00", shown(R.id.transitionDKSFTv));
        assertEquals("56,000.00", shown(R.id.transitionDKloansTv));
        assertEquals("6,720.00", shown(R.id.transitionDKInterestTv));
        assertEquals("1,742.22", shown(R.id.transitionDKMonthPayTv));
        // 80000 + 1450 + 2178 + 6720 = 90348; monthly 62720 / 36 = 1742.22.
        assertEquals("90,348.00", shown(R.id.transitionDKAllCostTv));

        click(activity, R.id.transitionDKMustStateTv);
        assertFalse(decor.findViewById(R.id.transitionDKMustRecy).isShown());
        // Collapsing hides the must-pay list and relabels the toggle as 展开-.
        assertEquals("展开-", shown(R.id.transitionDKMustStateTv));

        click(activity, R.id.cardetailFQEarnestLl);
        // The deposit button opens a store picker; the test waits for its confirm view, picks a
        // store and confirms.
        await(() -> decor.findViewById(R.id.pop_confim) != null);
        tap(decor, "深圳福田体验店");
        tap(decor, "确定");
        // The started order page receives the instalment total exactly as the pane formats it.
        assertEquals("90,348.00", shadowOf(activity).getNextStartedActivity().getStringExtra("carprice"));
    }
}
