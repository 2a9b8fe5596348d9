/*
 * Tests the search-entry screen, which keeps search history in the Constant store under "histroy"
 * as comma-joined terms and shows one label per term in a LineBreakLayout. Each search must open
 * SearchInfoActivity with the term in "searchcontent". The tests cover trimming, appending,
 * searching again from a label, clearing, skipping empty and duplicate terms, and the five-term
 * cap.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.weight.LineBreakLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static SearchFilterActivity open() {
        return Robolectric.buildActivity(SearchFilterActivity.class).setup().get();
    }

    /**
     * Asserts that the last search opened SearchInfoActivity and returns the term it carried;
     * reading the intent removes it from the queue.
     */
    private static String searched(SearchFilterActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("searchcontent");
    }

    @Test
    public void searchStoresTermAndHistoryLabelsSearchAgain() {
        SearchFilterActivity activity = open();
        LineBreakLayout labels = activity.findViewById(R.id.search_histroy);
        assertEquals(0, labels.getChildCount());
        // Spaces around the term are trimmed before it is searched and stored, so " 启程 " becomes
        // "启程".
        type(activity, R.id.searchContentEt, " 启程 ");
        click(activity, R.id.searchGo);
        assertEquals("启程", searched(activity));
        assertEquals("启程", Constant.getData("histroy"));
        type(activity, R.id.searchContentEt, "云驰");
        click(activity, R.id.searchGo);
        assertEquals("云驰", searched(activity));
        // New terms are appended after older ones.
        assertEquals("启程,云驰", Constant.getData("histroy"));

        // A new activity builds its labels from the stored history in order, so index 1 is the
        // second term, "云驰".
        activity = open();
        labels = activity.findViewById(R.id.search_histroy);
        assertEquals(2, labels.getChildCount());
        labels.getChildAt(1).performClick();
        assertEquals("云驰", searched(activity));

        // Clearing empties the stored history and removes the labels from the layout that is
        // already shown.
        click(activity, R.id.search_clear);
        assertEquals("", Constant.getData("histroy"));
        assertEquals(0, labels.getChildCount());
        click(activity, R.id.searchBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyKeepsNoEmptyTermNoDuplicateAndStopsAtFive() {
        Constant.setData("histroy", "a,b,c,d");
        SearchFilterActivity activity = open();
        // An empty term still opens the search with "" but is not stored.
        click(activity, R.id.searchGo);
        assertEquals("", searched(activity));
        type(activity, R.id.searchContentEt, "b");
        click(activity, R.id.searchGo);
        // "b" is already stored, so it is neither added again nor moved.
        assertEquals("a,b,c,d", Constant.getData("histroy"));
        type(activity, R.id.searchContentEt, "e");
        click(activity, R.id.searchGo);
        assertEquals("a,b,c,d,e", Constant.getData("histroy"));
        // the cap is checked against the stored history, which now holds five terms
        type(activity, R.id.searchContentEt, "f");
        click(activity, R.id.searchGo);
        // Past the cap the term is still searched but not stored.
        assertEquals("f", searched(activity));
        assertEquals("a,b,c,d,e", Constant.getData("histroy"));

        activity = open();
        assertEquals(5, ((LineBreakLayout) activity.findViewById(R.id.search_histroy)).getChildCount());
    }
}
