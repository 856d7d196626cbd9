/*
 * Copies views out of a root view into NewHomeFragment's fields by resource id, and later sets
 * those fields back to null. The constructor does every lookup at once against the given source
 * view, so that view must already be inflated when it is called. unbind then releases the
 * fragment's view references and can run only once per instance. Each lookup is required: if an id
 * is missing from the source, or the view found is not of the requested class, ButterKnife throws
 * an exception whose message uses the quoted field description.
 */
package com.ixravel.bk.newhome.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixravel.bk.R;

import ss.com.bannerslider.Slider;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; the constructor sets it and unbind sets it to null,
   * and that null is what marks the bindings as already cleared.
   */
  private NewHomeFragment target;

  /**
   * Runs the lookups one after another and assigns each result straight into a target field, so a
   * failure part way leaves the earlier fields set and the later ones untouched.
   */
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Plain findRequiredView does no cast, so searchCover, blocker and emptySlider are checked
    // only for presence, not for class.
    target.searchCover = Utils.findRequiredView(source, R.id.searchCover, "field 'searchCover'");
    target.promosLabel = Utils.findRequiredViewAsType(source, R.id.promosLabel, "field 'promosLabel'", TextView.class);
    target.blocker = Utils.findRequiredView(source, R.id.blocker, "field 'blocker'");
    // Typed lookups cast to the given class. For example, appBarLayout must be a material
    // AppBarLayout, and a view of any other class makes the lookup throw instead of assigning.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.newMenuBannerShimmer = Utils.findRequiredViewAsType(source, R.id.newMenuBannerShimmer, "field 'newMenuBannerShimmer'", ShimmerFrameLayout.class);
    target.menuItemShimmer = Utils.findRequiredViewAsType(source, R.id.menuItemShimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
    // slider and covidLayoutSlider are both Slider views, looked up under different ids.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.emptySlider = Utils.findRequiredView(source, R.id.emptySlider, "field 'emptySlider'");
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'buttonsLayout'", ConstraintLayout.class);
    target.heightMain = Utils.findRequiredViewAsType(source, R.id.heightMain, "field 'heightMain'", ConstraintLayout.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", CollapsingToolbarLayout.class);
    target.searchItem = Utils.findRequiredViewAsType(source, R.id.searchItem, "field 'searchItem'", EditText.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    target.findYourBkLabel = Utils.findRequiredViewAsType(source, R.id.findYourBkLabel, "field 'findYourBkLabel'", TextView.class);
    target.seeStoresNearYouLabel = Utils.findRequiredViewAsType(source, R.id.seeStoresNearYouLabel, "field 'seeStoresNearYouLabel'", TextView.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.historyLabel, "field 'historyLabel'", TextView.class);
    target.orderThemAgainLabel = Utils.findRequiredViewAsType(source, R.id.orderThemAgainLabel, "field 'orderThemAgainLabel'", TextView.class);
    target.ourMenuLabel = Utils.findRequiredViewAsType(source, R.id.ourMenuLabel, "field 'ourMenuLabel'", TextView.class);
    target.seeAllOurMenuLabel = Utils.findRequiredViewAsType(source, R.id.seeAllOurMenuLabel, "field 'seeAllOurMenuLabel'", TextView.class);
    target.seeAllPromosLabel = Utils.findRequiredViewAsType(source, R.id.seeAllPromosLabel, "field 'seeAllPromosLabel'", TextView.class);
    target.digitalOffersLabel = Utils.findRequiredViewAsType(source, R.id.digitalOffersLabel, "field 'digitalOffersLabel'", TextView.class);
    target.seeAllDigitalOffersLabel = Utils.findRequiredViewAsType(source, R.id.seeAllDigitalOffersLabel, "field 'seeAllDigitalOffersLabel'", TextView.class);
    // The RecyclerView fields are only located here; this binding sets no adapter or layout
    // manager on them.
    target.promosItemsList = Utils.findRequiredViewAsType(source, R.id.promosItemsList, "field 'promosItemsList'", RecyclerView.class);
    target.orderAgainLabel = Utils.findRequiredViewAsType(source, R.id.orderAgainLabel, "field 'orderAgainLabel'", TextView.class);
    target.seeAllOrderAgainLabel = Utils.findRequiredViewAsType(source, R.id.seeAllOrderAgainLabel, "field 'seeAllOrderAgainLabel'", TextView.class);
    target.popularNowLabel = Utils.findRequiredViewAsType(source, R.id.popularNowLabel, "field 'popularNowLabel'", TextView.class);
    target.seeAllPopularNowLabel = Utils.findRequiredViewAsType(source, R.id.seeAllPopularNowLabel, "field 'seeAllPopularNowLabel'", TextView.class);
    target.menuCategoryItems = Utils.findRequiredViewAsType(source, R.id.menuCategoryItems, "field 'menuCategoryItems'", RecyclerView.class);
    target.digitalOffersList = Utils.findRequiredViewAsType(source, R.id.digitalOffersList, "field 'digitalOffersList'", RecyclerView.class);
    target.orderAgainList = Utils.findRequiredViewAsType(source, R.id.orderAgainList, "field 'orderAgainList'", RecyclerView.class);
    target.popularNowList = Utils.findRequiredViewAsType(source, R.id.popularNowList, "field 'popularNowList'", RecyclerView.class);
    target.covidFrameLayout = Utils.findRequiredViewAsType(source, R.id.covidFrameLayout, "field 'covidFrameLayout'", FrameLayout.class);
    target.covidLayoutSlider = Utils.findRequiredViewAsType(source, R.id.covidLayoutSlider, "field 'covidLayoutSlider'", Slider.class);
    target.findYourBk = Utils.findRequiredViewAsType(source, R.id.findYourBk, "field 'findYourBk'", LinearLayout.class);
    target.userHistory = Utils.findRequiredViewAsType(source, R.id.userHistory, "field 'userHistory'", LinearLayout.class);
    // From withSearchLayout down to menuItemSearchList the ids and classes are the same as those
    // NewMenuHomeFragment_ViewBinding looks up, so any layout bound by either class needs these
    // search views.
    target.withSearchLayout = Utils.findRequiredViewAsType(source, R.id.withSearchLayout, "field 'withSearchLayout'", FrameLayout.class);
    target.searchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.searchEmptyLayout, "field 'searchEmptyLayout'", LinearLayout.class);
    target.searchEmptyText = Utils.findRequiredViewAsType(source, R.id.searchEmptyText, "field 'searchEmptyText'", TextView.class);
    target.searchEmptyDesc = Utils.findRequiredViewAsType(source, R.id.searchEmptyDesc, "field 'searchEmptyDesc'", TextView.class);
    target.newMenuItemSearchShimmer = Utils.findRequiredViewAsType(source, R.id.newMenuItemSearchShimmer, "field 'newMenuItemSearchShimmer'", ShimmerFrameLayout.class);
    target.menuItemSearchList = Utils.findRequiredViewAsType(source, R.id.menuItemSearchList, "field 'menuItemSearchList'", RecyclerView.class);
  }

  /**
   * Releases the fragment's view references. It must follow the constructor and may be called only
   * once.
   */
  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields is what makes the check above reject
    // later calls.
    this.target = null;

    // Every field set in the constructor is reset to null here, in the same order, so fragment
    // code that runs after unbind sees null views.
    target.searchCover = null;
    target.promosLabel = null;
    target.blocker = null;
    target.appBarLayout = null;
    target.newMenuBannerShimmer = null;
    target.menuItemShimmer = null;
    target.slider = null;
    target.emptySlider = null;
    target.buttonsLayout = null;
    target.heightMain = null;
    target.mainToolbar = null;
    target.searchItem = null;
    target.closeIcon = null;
    target.findYourBkLabel = null;
    target.seeStoresNearYouLabel = null;
    target.historyLabel = null;
    target.orderThemAgainLabel = null;
    target.ourMenuLabel = null;
    target.seeAllOurMenuLabel = null;
    target.seeAllPromosLabel = null;
    target.digitalOffersLabel = null;
    target.seeAllDigitalOffersLabel = null;
    target.promosItemsList = null;
    target.orderAgainLabel = null;
    target.seeAllOrderAgainLabel = null;
    target.popularNowLabel = null;
    target.seeAllPopularNowLabel = null;
    target.menuCategoryItems = null;
    target.digitalOffersList = null;
    target.orderAgainList = null;
    target.popularNowList = null;
    target.covidFrameLayout = null;
    target.covidLayoutSlider = null;
    target.findYourBk = null;
    target.userHistory = null;
    target.withSearchLayout = null;
    target.searchEmptyLayout = null;
    target.searchEmptyText = null;
    target.searchEmptyDesc = null;
    target.newMenuItemSearchShimmer = null;
    target.menuItemSearchList = null;
  }
}
