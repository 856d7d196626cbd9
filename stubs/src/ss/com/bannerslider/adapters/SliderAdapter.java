// Stand-in for BannerSlider's SliderAdapter (ss.com.bannerslider, not served by any registry): the
// app says how many slides there are and binds each slide's image view.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
