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
import com.ys.yxnewenergy.activity.adapter.BrandFilterAdapter;
import com.ys.yxnewenergy.bean.FilterBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup at the bottom of the screen that lists brands in a divided vertical list for a single
 * choice. The caller fills it with setData and registers a listener with setItemSelectBrand. A tap
 * moves the sel flag from the last tapped row to the tapped one, reports the brand's id as a
 * string along with its name, and closes the popup. The last tapped index is kept in
 * oldSelPosition so that its flag can be cleared.
 */
public class BrandFliterPop extends BasePopupWindow {

    RecyclerView pop_recy;
    BrandFilterAdapter brandFilterAdapter;
    /**
     * Null until setItemSelectBrand is called; with no listener, taps only move the highlight and
     * the popup stays open.
     */
    ItemSelectBeand itemSelectBeand;

    public BrandFliterPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_cityfilter);
    }

    /**
     * -1 means no row has been tapped yet, so there is no flag to clear.
     */
    int oldSelPosition=-1;
    private void bindView() {

        pop_recy = findViewById(R.id.pop_recy);
        brandFilterAdapter= new BrandFilterAdapter();
        // Load-more is off; the list is filled only through setData.
        brandFilterAdapter.setEnableLoadMore(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL);//添加分隔线。
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_bg));
        pop_recy.addItemDecoration(dividerItemDecoration);
        pop_recy.setLayoutManager(new LinearLayoutManager(getContext()));
        pop_recy.setAdapter(brandFilterAdapter);

        brandFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: taps on row 2 and then row 5 clear row 2's flag, set row 5's flag, and
                // leave oldSelPosition at 5.
                if(oldSelPosition!=-1){
                    brandFilterAdapter.getData().get(oldSelPosition).setSel(false);
                }

                brandFilterAdapter.getData().get(position).setSel(true);
                // Redraws all rows, so both the old row and the new row show their changed state.
                brandFilterAdapter.notifyDataSetChanged();

                oldSelPosition=position;

                if(itemSelectBeand!=null){
                    itemSelectBeand.SelectBrand(""+ brandFilterAdapter.getData().get(position).getId(), brandFilterAdapter.getData().get(position).getName());
                    dismiss();
                }

            }
        });

    }

    /**
     * Replaces the adapter's list without touching oldSelPosition, which the next tap still uses
     * as an index into the new list.
     */
    public void setData(List<FilterBean.DataBean.BrandBean> filterList) {
        brandFilterAdapter.setNewData(filterList);
    }

    public void setItemSelectBrand(ItemSelectBeand itemSelectBeand) {
        this.itemSelectBeand=itemSelectBeand;
    }

    /**
     * id reaches the listener as getId() joined onto an empty string, so the listener gets text
     * whatever type the bean uses.
     */
    public interface ItemSelectBeand{
        void SelectBrand(String id, String name);
    }
}
