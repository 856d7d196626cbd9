// Stand-in for BannerSlider's OnSlideClickListener (ss.com.bannerslider, not served by any
// registry): told the position of a slide the user clicked.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
