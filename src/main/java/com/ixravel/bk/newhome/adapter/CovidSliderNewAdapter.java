/*
 * Feeds the mid-page banner slider from the presenter's mid-banner list. The count and each slide
 * are read from the presenter at bind time, and each image is requested at the fixed slider width
 * and height.
 */
package com.ixravel.bk.newhome.adapter;

import android.widget.ImageView;

import com.ixravel.bk.constants.Values;
import com.ixravel.bk.newhome.SliderContract;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Slide;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class CovidSliderNewAdapter extends SliderAdapter {

    private final SliderContract.Presenter sliderPresenter;

    public CovidSliderNewAdapter(SliderContract.Presenter sliderPresenter) {
        this.sliderPresenter = sliderPresenter;
    }

    @Override
    public int getItemCount() {
        return sliderPresenter.getMidSlidesCount();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        Slide sliderItem = sliderPresenter.getMidSlide(position);
        // A null slide leaves the view holder untouched.
        if (sliderItem != null) {
            viewHolder.bindImageSlide(StringUtil.getCloudflareSliderUrl(Values.SLIDER_IMAGE_WIDTH, Values.SLIDER_IMAGE_HEIGHT, sliderItem.getImageUri()));
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
