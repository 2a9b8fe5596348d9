/*
 * Popup at the bottom of the screen that lists car categories in a divided vertical list for a
 * single choice. The caller fills it with setData and registers a listener with
 * setItemSelectCategory. Each tap moves the sel flag from the last tapped row, kept in
 * oldSelPosition, to the tapped row. It then hands the category id and name to the listener and
 * closes.
 */
package com.ys.yxnewenergy.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.CarFilterAdapter;
import com.ys.yxnewenergy.bean.FilterBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CarFliterPop extends BasePopupWindow {

    RecyclerView pop_recy;
    CarFilterAdapter carFilterAdapter;
    /**
     * Null until setItemSelectCategory is called.
     */
    ItemSelectCategory itemSelectCategory;

    public CarFliterPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_cityfilter);
    }

    /**
     * -1 means no row has been tapped since the last setData, so there is no flag to clear.
     */
    int oldSelPosition=-1;
    private void bindView() {

        pop_recy = findViewById(R.id.pop_recy);
        carFilterAdapter= new CarFilterAdapter();
        // Load-more is off; the whole list comes from setData.
        carFilterAdapter.setEnableLoadMore(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL);//添加分隔线。
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        pop_recy.addItemDecoration(dividerItemDecoration);
        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(carFilterAdapter);

        carFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: taps on row 1 and then row 4 clear row 1's flag, set row 4's flag, and
                // leave oldSelPosition at 4.
                if(oldSelPosition!=-1){
                    carFilterAdapter.getData().get(oldSelPosition).setSel(false);
                }

                carFilterAdapter.getData().get(position).setSel(true);
                // Redraws all rows, so both the old row and the new row show their changed state.
                carFilterAdapter.notifyDataSetChanged();

                oldSelPosition=position;

                // Reporting and closing happen only with a listener, which is set through
                // setItemSelectCategory. The mark is kept either way, and the id is sent as a string.
                if(itemSelectCategory!=null){
                    itemSelectCategory.SelectCategory(""+ carFilterAdapter.getData().get(position).getId(), carFilterAdapter.getData().get(position).getName());
                    dismiss();
                }

            }
        });

    }

    public void setData(List<FilterBean.DataBean.CategoryBean> filterList) {
        // Resetting to -1 keeps the next tap from clearing an index taken from the old list, which
        // could point at an unrelated row or past the end of a shorter list.
        oldSelPosition=-1;
        carFilterAdapter.setNewData(filterList);
    }

    public void setItemSelectCategory(ItemSelectCategory itemSelectCategory) {
        this.itemSelectCategory =itemSelectCategory;
    }

    /**
     * Receives the tapped category; id is getId() turned into text.
     */
    public interface ItemSelectCategory{
        void SelectCategory(String id, String name);
    }
}
