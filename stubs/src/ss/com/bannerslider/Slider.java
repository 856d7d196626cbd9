// Stand-in for BannerSlider's Slider (ss.com.bannerslider, not served by any registry): a banner
// pager. setAdapter builds one ImageView page per slide, bound by the adapter; a click on a page
// calls the OnSlideClickListener with its position; setInterval advances the pages in a loop while
// the view is attached.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Wraps a ViewPager whose pages come from an inner PagerAdapter: each page is a new full-size
 * ImageView, bound by the SliderAdapter and set to pass its position to the click listener. The
 * image loader is one static shared by every Slider. A posted runnable moves to the next page,
 * wrapping to the first, and reposts itself while the interval is positive and the view is
 * attached; detaching cancels it.
 */
public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ViewPager pager;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = pager.getAdapter();
            if (pages != null && pages.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.getCount(), true);
            }
            scheduleAdvance();
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Installs the loader that every slide's image goes through. */
    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new Pages());
    }

    public SliderAdapter getAdapter() {
        return adapter;
    }

    /** Milliseconds between automatic moves to the next slide; 0 or less stops them. */
    public void setInterval(int interval) {
        this.interval = interval;
        scheduleAdvance();
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    /** The slide on screen. */
    public int getCurrentSlidePosition() {
        return pager.getCurrentItem();
    }

    private void scheduleAdvance() {
        removeCallbacks(advance);
        if (interval > 0 && isAttachedToWindow()) postDelayed(advance, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAdvance();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
            imageView.setOnClickListener(v -> {
                if (onSlideClickListener != null) onSlideClickListener.onSlideClick(position);
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
