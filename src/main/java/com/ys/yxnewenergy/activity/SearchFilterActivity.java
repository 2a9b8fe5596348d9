/*
 * Shows a search screen that lists past search terms and opens SearchInfoActivity with a typed
 * term or a tapped past term. Past terms live in one comma-separated string under the key
 * "histroy", read and written through Constant. setHistroy turns that string into labels when the
 * view is set up, storedata appends a term after a search, and the clear button empties it.
 * storedata does not refresh the labels on screen.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.weight.LineBreakLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchFilterActivity extends BaseActivity {

    TextView   searchClear;
    LineBreakLayout searchHistroy;
    ImageView   searchBack;
    EditText    searchContentEt;
    TextView    searchGo;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_searchfilter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        setHistroy();
    }

    /**
     * Returns with no labels when the stored string is empty. Otherwise it splits on commas, so
     * stored "a,b" gives the two labels "a" and "b".
     */
    private void setHistroy() {
        String data = Constant.getData("histroy");
        if (data.isEmpty()) return;
        String[] split = data.split(",");
        ArrayList<String> strings = new ArrayList<String>(Arrays.asList(split));
        searchHistroy.setLables(strings,true);
        searchHistroy.setItemSelect(new LineBreakLayout.ItemSelect() {
            @Override
            public void select(int position) {
                // The text is read back from the tapped child rather than from the split array. So
                // each LineBreakLayout child must be a LinearLayout whose first child is a
                // TextView, or the casts throw ClassCastException.
                LinearLayout childAt = (LinearLayout) searchHistroy.getChildAt(position);
                String text = ((TextView) childAt.getChildAt(0)).getText().toString().trim();
                // putString replaces any earlier value under this key in the shared bundle.
                bundle.putString("searchcontent",text);
                jumpToActivityForBundle(SearchInfoActivity.class,bundle);
            }
        });
    }


    public void click(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                // This clears the stored history and the shown labels.
                Constant.setData("histroy","");
                searchHistroy.removeAllViews();
                break;
            case R.id.searchBack:
                finish();
                break;
            case R.id.searchGo:
                // An empty term is still sent to the result screen, but storedata returns without
                // saving it.
                bundle.putString("searchcontent",searchContentEt.getText().toString().trim());
                jumpToActivityForBundle(SearchInfoActivity.class,bundle);
                storedata(searchContentEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Scratch buffer for storedata; it is emptied at the start of each call, so nothing carries
     * over between searches.
     */
    StringBuilder builder = new StringBuilder();

    /**
     * Example: stored "a,b" and term "c" write "a,b,c"; term "b" is a duplicate, so the builder
     * stays empty and nothing is written.
     */
    private void storedata(String searchcontent) {
        if(searchcontent.isEmpty()) return;
        String data = Constant.getData("histroy");

        builder.delete(0, builder.length());

        if (data.isEmpty()) {
            builder.append(searchcontent);
        } else {
            boolean isexist = false;
            String[] split = data.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (searchcontent.equals(s)) {
                    isexist = true;
                }
            }
            // The limit is checked against the stored entries just split. Once they hold five
            // terms, new terms are not added.
            if ( !isexist && split.length < 5) {
                builder.append(data).append(",").append(searchcontent);
            }
        }
        // An empty builder means the term was a duplicate or the list was full. Skipping the write
        // leaves the stored string as it was.
        if (!builder.toString().isEmpty())
            Constant.setData("histroy",builder.toString());
    }
}
