/*
 * Loads banner-slider images into an ImageView with Glide. Each overload first sets FIT_XY, which
 * stretches the image to fill the view whatever its aspect ratio. All three overloads cache on
 * disk with DiskCacheStrategy.ALL.
 */
package com.ixravel.bk.views;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ss.com.bannerslider.ImageLoadingService;

public class SliderImageLoadingService implements ImageLoadingService {


    @Override
    public void loadImage(String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // URL loads here skip Glide's memory cache, so each bind reads from the disk cache or the
        // network; the other two overloads keep the memory cache.
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    @Override
    public void loadImage(int resource, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView.getContext())
                .load(resource)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder shows while the image loads, and errorDrawable replaces it if the load
        // fails.
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().placeholder(placeHolder).error(errorDrawable))
                .into(imageView);

    }
}
