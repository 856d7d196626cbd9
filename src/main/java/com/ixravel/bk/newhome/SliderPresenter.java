/*
 * Loads two lists of slides from the CMS and serves them to a slider view: the main slider, keyed
 * by the cached slider id, and a mid-page banner set, keyed by a fixed id. Each fetch replaces its
 * list in the success callback, parses the response's "data" array with Slide.parse, then pushes
 * the list to the view. The getters, counts and select methods read whichever list was last
 * stored. Selecting a slide routes its link to the view as a URL, a category or an item.
 */
package com.ixravel.bk.newhome;

import android.net.Uri;

import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CmsApiCall;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderPresenter implements SliderContract.Presenter {


    /**
     * Receives the parsed lists and the link navigation requests; it is held for the presenter's
     * whole lifetime.
     */
    private final SliderContract.View sliderView;


    /**
     * Both lists start empty, so counts read zero until the first fetch succeeds.
     */
    private LinkedList<Slide> slides = new LinkedList<>();
    private LinkedList<Slide> midBanners = new LinkedList<>();


    public SliderPresenter(SliderContract.View sliderView) {
        this.sliderView = sliderView;
    }

    @Override
    public LinkedList<Slide> getSliders() {

        return slides;
    }

    @Override
    public void getSlider() {

        CmsApiCall.getInstance().getSlider(CacheUtil.getInstance().getSliderId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // A fresh list is assigned rather than the old one cleared, so a reference
                // obtained earlier from getSliders keeps its old contents.
                slides = new LinkedList<Slide>();

                try {
                    //parsing response
                    JSONObject jsonObject = new JSONObject(data.toString());
                    JSONArray sliderItems = jsonObject.getJSONArray("data");

                    for (int i = 0; i < sliderItems.length(); i++) {
                        JSONObject jObj = sliderItems.getJSONObject(i);
                        Slide slide = Slide.parse(jObj);
                        slides.add(slide);
                    }
                } catch (JSONException e) {
                    // If parsing fails partway, the slides added so far stay and are still shown;
                    // for example, a malformed third entry leaves two slides.
                    e.printStackTrace();
                }

                sliderView.showSlides(slides);
            }

            @Override
            public void onError(Object error) {
                // On error the call is only logged: the previous list stays and the view is not
                // called.
                AppLogger.printRetrofitError(error);
            }
        });

    }

    @Override
    public LinkedList<Slide> getMidSliders() {
        return midBanners;
    }

    @Override
    public void getMidSlider() {
        // Passes a fixed id instead of the cached slider id; otherwise the flow matches getSlider,
        // storing into midBanners and calling showMidBanner.
        CmsApiCall.getInstance().getSlider("351", new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                midBanners = new LinkedList<Slide>();

                try {
                    //parsing response
                    JSONObject jsonObject = new JSONObject(data.toString());
                    JSONArray sliderItems = jsonObject.getJSONArray("data");

                    for (int i = 0; i < sliderItems.length(); i++) {
                        JSONObject jObj = sliderItems.getJSONObject(i);
                        Slide slide = Slide.parse(jObj);
                        midBanners.add(slide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                sliderView.showMidBanner(midBanners);
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });

    }

    @Override
    public int getSlidesCount() {
        return slides.size();
    }

    @Override
    public Slide getSlide(int position) {
        // Returns null for a position at or past the end; for example, with 3 slides, position 3
        // gives null.
        if (slides.size() > position)
            return slides.get(position);
        else
            return null;
    }

    @Override
    public void selectSlide(int position) {
        Slide slide;

        // With a single slide, index 0 is used whatever position is passed, so position 4 still
        // selects the only slide.
        if (slides.size() == 1) {
            slide = slides.get(0);
        } else {
            slide = slides.get(position);
        }

        // A slide with a null or empty link value does nothing, and link types other than the
        // three below are ignored.
        if (slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
            if (slide.getLinkType().equals("url")) {
                sliderView.showLink(Uri.parse(slide.getLinkValue()));
            } else if (slide.getLinkType().equals("category")) {
                sliderView.showMenuCategory(slide.getLinkValue());
            } else if (slide.getLinkType().equals("item")) {
                sliderView.showMenuItem(slide.getLinkValue());
            }
        }
    }

    @Override
    public int getMidSlidesCount() {
        return midBanners.size();
    }

    @Override
    public Slide getMidSlide(int position) {
        // There is no range check here, so the position must lie within 0..size-1 or
        // LinkedList.get throws.
        return midBanners.get(position);
    }

    @Override
    public void selectMidSlide(int position) {
        Slide slide;

        // Uses the same single-slide rule and link routing as selectSlide, applied to the
        // mid-banner list.
        if (midBanners.size() == 1) {
            slide = midBanners.get(0);
        } else {
            slide = midBanners.get(position);
        }

        if (slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
            if (slide.getLinkType().equals("url")) {
                sliderView.showLink(Uri.parse(slide.getLinkValue()));
            } else if (slide.getLinkType().equals("category")) {
                sliderView.showMenuCategory(slide.getLinkValue());
            } else if (slide.getLinkType().equals("item")) {
                sliderView.showMenuItem(slide.getLinkValue());
            }
        }
    }
}
