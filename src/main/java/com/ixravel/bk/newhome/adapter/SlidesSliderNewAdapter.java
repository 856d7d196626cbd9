/*
 * Feeds a banner slider with slide images taken from a presenter. The count and each slide are
 * read from the presenter at bind time, so the slider reflects the presenter's current slides.
 * Each image URL is built for SLIDER_IMAGE_WIDTH by SLIDER_IMAGE_HEIGHT and stretched to fill the
 * view.
 */
package com.ixravel.bk.newhome.adapter;

import android.widget.ImageView;

import com.ixravel.bk.constants.Values;
import com.ixravel.bk.newhome.SliderContract;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Slide;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class SlidesSliderNewAdapter extends SliderAdapter {
    private final SliderContract.Presenter sliderPresenter;

    public SlidesSliderNewAdapter(SliderContract.Presenter sliderPresenter){
        this.sliderPresenter = sliderPresenter;
    }

    @Override
    public int getItemCount() {
        return sliderPresenter.getSlidesCount();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        Slide slide = sliderPresenter.getSlide(position);
        // When the presenter has no slide at the position, the holder is left unbound rather than
        // failing.
        if(slide==null) return;
        imageSlideViewHolder.bindImageSlide(StringUtil.getCloudflareSliderUrl(Values.SLIDER_IMAGE_WIDTH, Values.SLIDER_IMAGE_HEIGHT, slide.getImageUri()));
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageSlideViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
