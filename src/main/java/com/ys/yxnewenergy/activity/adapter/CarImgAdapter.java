/*
 * Loads each image url of the list into the item_img view of an item_carimg row with Glide. The
 * Context given to the constructor, not the inherited one, drives the Glide requests, so its
 * lifecycle governs the loads.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;

public class CarImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    public CarImgAdapter(Context context) {
        super(R.layout.item_carimg);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView imageView=baseViewHolder.getView(R.id.item_img);
        Glide.with(context).load(url).into(imageView);
    }
}
