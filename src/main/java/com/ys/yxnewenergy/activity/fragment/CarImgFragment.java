/*
 * Shows image URLs in a three-column grid and opens a full-screen preview when one is tapped.
 * initView creates the adapter and the click listener. setImages replaces the adapter's list and
 * needs initView to have run first. A tap turns the whole list into LocalMedia items and hands
 * them, with the tapped position, to PictureSelector.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.CarImgAdapter;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.utils.GlideEngine;
import com.ys.yxnewenergy.weight.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CarImgFragment extends BaseFragment {


    RecyclerView carimgRecy;
    CarImgAdapter carImgAdapter;
    /**
     * Preview list that is reused and rebuilt from the adapter's URLs on every tap.
     */
    ArrayList<LocalMedia> data = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_carimg;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        carImgAdapter = new CarImgAdapter(getContext());
        // Three grid columns, matching the span count of 3 given to the decoration.
        carimgRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        carimgRecy.addItemDecoration(new GridSpacingItemDecoration(3, 5, false));
        carimgRecy.setAdapter(carImgAdapter);
        carImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showBigImage(carImgAdapter.getData(), position);
            }
        });
    }

    private void showBigImage(List<String> data, int position) {
        // Clearing first stops earlier taps from piling up. For three URLs and a tap on the
        // second, the preview gets three items and opens at position 1.
        this.data.clear();
        for (int i = 0; i < data.size(); i++) {
            LocalMedia imageInfo = new LocalMedia();
            imageInfo.setPath(data.get(i));
            this.data.add(imageInfo);
        }
        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, this.data);
    }

    public void setImages(List<String> url) {
        carImgAdapter.setNewData(url);

    }
}
