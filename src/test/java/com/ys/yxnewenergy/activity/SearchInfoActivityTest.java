/*
 * Tests the search-results screen against the stub server: the first page and load-more paging,
 * the city, brand and car-type filter popups that restart at page 1, the back key with an open
 * popup, and a term with no match. The list's SearchInfoAdapter data is the source of truth, and
 * awaitCount polls it while requests answer asynchronously. Helpers open the screen with a term,
 * scroll to the end to trigger load-more, and pick a row from a filter popup by its visible name.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.adapter.SearchInfoAdapter;
import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.utils.Constant;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static SearchInfoActivity open(String term) {
        Intent intent = new Intent().putExtra("searchcontent", term);
        return Robolectric.buildActivity(SearchInfoActivity.class, intent).setup().get();
    }

    private static RecyclerView list(SearchInfoActivity activity) {
        return activity.findViewById(R.id.searchRecy);
    }

    private static SearchInfoAdapter cars(SearchInfoActivity activity) {
        return (SearchInfoAdapter) list(activity).getAdapter();
    }

    /** Scrolls the results to their last row and lets a load-more request answer. */
    private static void scrollToEnd(SearchInfoActivity activity) {
        RecyclerView recy = list(activity);
        recy.scrollToPosition(recy.getAdapter().getItemCount() - 1);
        // Idling the main looper runs the queued layout and scroll callbacks, so a load-more
        // request can start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a filter header's popup and taps the row with this name. */
    private static void pick(SearchInfoActivity activity, int header, String name) {
        // The popup must show, and its first row must be "全部". After the tap the popup must be
        // gone and the header must show the picked name; if no row matches, an AssertionError is
        // thrown.
        click(activity, header);
        View decor = activity.getWindow().getDecorView();
        RecyclerView rows = decor.findViewById(R.id.pop_recy);
        assertTrue(rows.isShown());
        assertEquals("全部", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_name));
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(text(row, R.id.item_name))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(decor.findViewById(R.id.pop_recy));
                assertEquals(name, text(decor, header));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void awaitCount(SearchInfoActivity activity, int count) {
        // The test waits because each list request finishes asynchronously.
        await(() -> cars(activity).getData().size() == count);
    }

    @Test
    public void listsPagesAndFiltersThenOpensACar() {
        SearchInfoActivity activity = open("");
        // The first page holds 20 cars; scrolling to the end loads 8 more, giving 28. A second
        // scroll leaves page at 2, so no third page is requested.
        awaitCount(activity, 20);
        CarLstBean.DataBeanX.DataBean first = cars(activity).getData().get(0);
        View row = list(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getTitle(), text(row, R.id.item_title));
        assertTrue(text(row, R.id.item_endurance).startsWith("续航里程： "));

        scrollToEnd(activity);
        awaitCount(activity, 28);
        scrollToEnd(activity);
        assertEquals(2, activity.page);

        pick(activity, R.id.searchCityFilter, "北京市");
        awaitCount(activity, 6);
        // Changing a filter reloads from page 1.
        assertEquals(1, activity.page);
        pick(activity, R.id.searchBrandFilter, "启程");
        awaitCount(activity, 3);
        // Choosing "全部" clears only the city filter and keeps the brand, so every one of the 9
        // results must have a title that starts with that brand.
        pick(activity, R.id.searchCityFilter, "全部");
        awaitCount(activity, 9);
        for (CarLstBean.DataBeanX.DataBean car : cars(activity).getData()) {
            assertTrue(car.getTitle().startsWith("启程"));
        }
        // The car-type filter narrows the brand results further, to 3.
        pick(activity, R.id.searchCarFilter, "轻客");
        awaitCount(activity, 3);

        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity2.class.getName(), next.getComponent().getClassName());
        // The car id is passed as a string extra.
        assertEquals("" + cars(activity).getData().get(1).getId(), next.getStringExtra("id"));
    }

    @Test
    public void backKeyClosesAShownFilterThenTheScreen() {
        SearchInfoActivity activity = open("");
        View decor = activity.getWindow().getDecorView();
        TextView header = activity.findViewById(R.id.searchCityFilter);
        click(activity, R.id.searchCityFilter);
        assertTrue(decor.findViewById(R.id.pop_recy).isShown());
        // While its popup is open the header must not use the idle color c_5C5C5C.
        int idle = activity.getResources().getColor(R.color.c_5C5C5C);
        assertNotEquals(idle, header.getCurrentTextColor());
        // The first back press only closes the popup and restores the idle color; the second
        // finishes the screen.
        TestSupport.back(activity);
        assertNull(decor.findViewById(R.id.pop_recy));
        assertEquals(idle, header.getCurrentTextColor());
        assertFalse(activity.isFinishing());
        TestSupport.back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termWithoutMatchShowsEmptyViewAndIsStored() {
        // The term is stored beforehand, so the expected history holds it once with the new term
        // appended after it.
        Constant.setData("histroy", "启程");
        SearchInfoActivity activity = open("启程");
        // The term from the intent is copied into the search field.
        assertEquals("启程", text(activity.getWindow().getDecorView(), R.id.searchContentEt));
        awaitCount(activity, 9);
        type(activity, R.id.searchContentEt, "不存在的车");
        click(activity, R.id.searchGo);
        awaitCount(activity, 0);
        ArrayList<View> empty = new ArrayList<>();
        // The empty view must be a child of the list, found by its text, and shown once the
        // results are empty.
        list(activity).findViewsWithText(empty, "暂无相关车辆", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.size() == 1 && empty.get(0).isShown());
        assertEquals("启程,不存在的车", Constant.getData("histroy"));
        click(activity, R.id.searchBack);
        assertTrue(activity.isFinishing());
    }
}
