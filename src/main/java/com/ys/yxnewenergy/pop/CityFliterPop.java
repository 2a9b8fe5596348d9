/*
 * Popup at the bottom of the screen that lists cities in a divided vertical list for a single
 * choice. setData fills it and resets the remembered row, and setItemSelectCity registers the
 * listener. A tap clears the sel flag on the row held in oldSelPosition and sets it on the tapped
 * row. With a listener present, it passes the city id as text along with the name, then closes.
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
import com.ys.yxnewenergy.activity.adapter.CityFilterAdapter;
import com.ys.yxnewenergy.bean.FilterBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CityFliterPop extends BasePopupWindow {


    RecyclerView pop_recy;
    CityFilterAdapter cityFilterAdapter;
    /**
     * Null until setItemSelectCity is called; with no listener, taps only move the highlight and
     * the popup stays open.
     */
    ItemSelectCity itemSelectCity;

    public CityFliterPop(Context context) {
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
        cityFilterAdapter= new CityFilterAdapter();
        // Load-more is off; the list comes only from setData.
        cityFilterAdapter.setEnableLoadMore(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL);//添加分隔线。
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        pop_recy.addItemDecoration(dividerItemDecoration);
        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(cityFilterAdapter);

        cityFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: taps on row 0 and then row 3 clear row 0's flag, set row 3's flag, and
                // leave oldSelPosition at 3.
                if(oldSelPosition!=-1){
                    cityFilterAdapter.getData().get(oldSelPosition).setSel(false);
                }

                cityFilterAdapter.getData().get(position).setSel(true);
                // Redraws all rows, so both the old row and the new row show their changed state.
                cityFilterAdapter.notifyDataSetChanged();

                oldSelPosition=position;

                if(itemSelectCity!=null){
                    itemSelectCity.SelectCity(""+ cityFilterAdapter.getData().get(position).getId(), cityFilterAdapter.getData().get(position).getName());
                    dismiss();
                }

            }
        });

    }

    public void setData(List<FilterBean.DataBean.CityBean> filterList) {
        // Resetting to -1 keeps the next tap from clearing an index from the previous list, which
        // could hit an unrelated row or run past the end of a shorter list.
        oldSelPosition=-1;
        cityFilterAdapter.setNewData(filterList);
    }

    public void setItemSelectCity(ItemSelectCity itemSelectCity) {
        this.itemSelectCity=itemSelectCity;
    }

    /**
     * Receives the tapped city; id is getId() joined onto an empty string.
     */
    public interface ItemSelectCity{
        void SelectCity(String id, String name);
    }
}
