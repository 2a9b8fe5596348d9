/*
 * Banner adapter that shows a list of Drawables as full-page slides. onCreateHolder builds a bare
 * ImageView that fills its page and stretches the image with FIT_XY, ignoring aspect ratio.
 * onBindView hands the Drawable at each position to Glide for that view.
 */
package com.ys.yxnewenergy.activity.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Drawable, BannerImageAdapter.BannerViewHolder> {
    public BannerImageAdapter(List<Drawable> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Drawable data, int position, int size) {

        // Glide takes the item view's own context, so the constructor needs no Context.
        Glide.with(holder.imageView.getContext())
                .load(data)
                .into(holder.imageView);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
