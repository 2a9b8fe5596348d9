/*
 * Adapter for home category tiles, each an item_hometype row with a title and an icon.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.bean.TypeBean;

public class HomeTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    Context context;

    public HomeTypeAdapter(Context context) {
        super(R.layout.item_hometype);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeBean typeBean) {
        ImageView imageView = baseViewHolder.getView(R.id.item_img);
        baseViewHolder.setText(R.id.item_title, typeBean.getTitle());
        // img is turned into an Integer, which Glide loads as a drawable resource id, not a url,
        // so img must hold a resource id.
        Glide.with(context).load(Integer.valueOf(typeBean.getImg())).into(imageView);
    }
}
