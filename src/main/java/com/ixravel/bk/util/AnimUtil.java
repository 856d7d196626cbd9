/*
 * Provides screen-transition animation ids and a fly-to-cart animation. The four in/out methods
 * choose slide resources by whether LocaleUtil reports Arabic. animateViewToCart loads an image
 * into a placeholder ImageView, then moves it from the source view's screen position toward the
 * cart icon while shrinking it. The placeholder is visible only while that animation runs.
 */
package com.ixravel.bk.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.bk.R;

public class AnimUtil {

    public static Context context;
    /**
     * Duration in milliseconds, as setDuration expects. It is public and mutable, so changing it
     * affects every later cart animation.
     */
    public static int ANIM_DURATION = 1000;


    public AnimUtil(Context context) {
        AnimUtil.context = context;
    }

    /**
     * Each of these four methods checks LocaleUtil on every call, so a language switch applies to
     * the next transition. outF returns platform android.R resources, while the other three return
     * the app's own resources.
     */
    public static int inF() {
        if (LocaleUtil.getInstance().isArabic())
            return R.anim.slide_out_right;
        else
            return R.anim.slide_in_left;
    }

    public static int inS() {
        if (LocaleUtil.getInstance().isArabic())
            return R.anim.slide_in_right;
        else
            return R.anim.slide_out_left;
    }

    public static int outF() {
        if (LocaleUtil.getInstance().isArabic())
            return android.R.anim.slide_in_left;
        else
            return android.R.anim.slide_out_right;
    }

    public static int outS() {
        if (LocaleUtil.getInstance().isArabic())
            return R.anim.slide_out_left;
        else
            return R.anim.slide_in_right;
    }


    /**
     * cartIconLocation must hold at least an x and a y in screen pixels, in the same coordinate
     * space that getLocationOnScreen fills for the source view. Any exception hides the
     * placeholder and prints the stack trace.
     */
    public static void animateViewToCart(Context caller, View sourceView, String url, int[] cartIconLocation, ImageView dummyImage) {
        try {

            TypedValue tv = new TypedValue();
            int actionBarHeight = 0;
            // The theme's action bar height is subtracted from the end Y only. If the attribute
            // does not resolve, the offset stays 0.
            if (caller.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, caller.getResources().getDisplayMetrics());
            }

            // A null, literal "null", empty or default-image URL is replaced by the fixed default
            // image, so Glide always gets a URL to load.
            if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() || url.toLowerCase().contains("default-image.png"))
                url = "https://cdn.imagehost.example/system/default-image.png";

            dummyImage.getLayoutParams().width = sourceView.getWidth();
            dummyImage.getLayoutParams().height = sourceView.getHeight();

            Glide.with(caller)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .into(dummyImage);

            int[] location = new int[2];
            sourceView.getLocationOnScreen(location);

            float startX = location[0];
            float startY = location[1];

            float endX = cartIconLocation[0];
            float endY = cartIconLocation[1];

            AnimatorSet animSet = new AnimatorSet();

            // Example: source at (100, 800), cart at (900, 60) and an action bar of 150 px give
            // translationY 800 to -90 and translationX 100 to 900. Over the same span both scales
            // drop to 10%.
            ObjectAnimator animY = ObjectAnimator.ofFloat(dummyImage, "translationY", startY, endY - actionBarHeight);

            ObjectAnimator animX = ObjectAnimator.ofFloat(dummyImage, "translationX", startX, endX);

            ObjectAnimator animV = ObjectAnimator.ofFloat(dummyImage, "scaleY", 1, 0.1f);

            ObjectAnimator animV1 = ObjectAnimator.ofFloat(dummyImage, "scaleX", 1, 0.1f);


            animSet.playTogether(animX, animY, animV1, animV);
            animSet.setDuration(ANIM_DURATION);
            // The placeholder is hidden on both end and cancel, so an interrupted run does not
            // leave it on screen.
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    dummyImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    dummyImage.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    dummyImage.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animSet.start();


        } catch (Exception e) {
            dummyImage.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
