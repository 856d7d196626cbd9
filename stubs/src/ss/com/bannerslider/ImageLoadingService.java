// Stand-in for BannerSlider's ImageLoadingService (ss.com.bannerslider, not served by any
// registry): the image loader that Slider.init installs and that every slide loads through.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
