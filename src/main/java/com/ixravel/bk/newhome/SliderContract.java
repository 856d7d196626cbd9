/*
 * Declares a presenter and a view for two slide carousels, the main slider and the mid banner. The
 * presenter offers the same fetch, count, position lookup, list and select methods for each
 * carousel. The view shows either set of slides, or opens a link, a menu category or a menu item.
 */
package com.ixravel.bk.newhome;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.LinkedList;

public class SliderContract {
    public interface Presenter {

        void getSlider();

        int getSlidesCount();

        Slide getSlide(int position);

        LinkedList<Slide> getSliders();

        void selectSlide(int position);

        void getMidSlider();

        int getMidSlidesCount();

        Slide getMidSlide(int position);

        LinkedList<Slide> getMidSliders();

        void selectMidSlide(int position);
    }

    public interface View {
        void showSlides(LinkedList<Slide> slides);

        void showLink(Uri link);

        void showMenuCategory(String categoryId);

        void showMenuItem(String categoryId);

        void showMidBanner(LinkedList<Slide> slides);
    }
}
