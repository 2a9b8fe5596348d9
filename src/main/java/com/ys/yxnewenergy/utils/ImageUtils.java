/*
 * Loads an image from a URL into an ImageView with Glide, tied to the given context.
 */
package com.ys.yxnewenergy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
