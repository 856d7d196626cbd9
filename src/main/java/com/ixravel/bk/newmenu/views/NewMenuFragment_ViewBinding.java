/*
 * Connects NewMenuFragment to its layout. The constructor finds each view by ID in source, casts
 * it to the field's declared type and stores it in the fragment. For five views it also installs a
 * click listener that forwards to a fragment method. Those five views are kept in this object's
 * own fields so unbind can detach their listeners. unbind nulls every fragment field and every
 * listener reference and may run only once. The layout must hold every ID used here, or the
 * constructor throws.
 */
package com.ixravel.bk.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;

import ss.com.bannerslider.Slider;

public class NewMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewMenuFragment target;

  /**
   * cardSearchView and the four view fields after it are used only by unbind, to remove the
   * listeners the constructor attached.
   */
  private View cardSearchView;

  private View cardCloseView;

  private View blockerView;

  private View withSearchLayoutView;

  private View cardOrderTypeView;

  public NewMenuFragment_ViewBinding(final NewMenuFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the cardSearch field and its click method; findRequiredView throws
    // IllegalStateException with this description in the message when the ID is absent.
    view = Utils.findRequiredView(source, R.id.card_search, "field 'cardSearch' and method 'cardSearchClicked'");
    target.cardSearch = Utils.castView(view, R.id.card_search, "field 'cardSearch'", FrameLayout.class);
    cardSearchView = view;
    // DebouncingOnClickListener drops further clicks until the main thread processes its posted
    // reset, so a quick double tap calls cardSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it keeps reaching
        // the fragment after unbind clears the field, until the listener itself is removed.
        target.cardSearchClicked();
      }
    });
    // Fields with no click method use findRequiredViewAsType, which looks up and casts in one call
    // and throws IllegalStateException if the ID is missing or the view has another type.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", AppCompatTextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", AppCompatTextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.card_close, "field 'cardClose' and method 'cardClose'");
    target.cardClose = Utils.castView(view, R.id.card_close, "field 'cardClose'", FrameLayout.class);
    cardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClose();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", AppCompatEditText.class);
    // searchCardContainer is filled from card_search_container, and orderTypeContainer on the next
    // line from card_pickup_container, so these field names do not match their IDs.
    target.searchCardContainer = Utils.findRequiredViewAsType(source, R.id.card_search_container, "field 'searchCardContainer'", CardView.class);
    target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.card_pickup_container, "field 'orderTypeContainer'", CardView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", CollapsingToolbarLayout.class);
    target.menuBannerShimmer = Utils.findRequiredViewAsType(source, R.id.new_menu_banner_shimmer, "field 'menuBannerShimmer'", ShimmerFrameLayout.class);
    target.menuItemShimmer = Utils.findRequiredViewAsType(source, R.id.new_menu_item_shimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
    target.menuTabsShimmer = Utils.findRequiredViewAsType(source, R.id.new_menu_tabs_shimmer, "field 'menuTabsShimmer'", ShimmerFrameLayout.class);
    // blocker is held as a plain View, so no cast is needed; its clicks go to setBlocker.
    view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'setBlocker'");
    target.blocker = view;
    blockerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBlocker();
      }
    });
    // Clicks on withSearchLayout call wSearchLayout, a method whose name differs from the field's.
    view = Utils.findRequiredView(source, R.id.with_search_layout, "field 'withSearchLayout' and method 'wSearchLayout'");
    target.withSearchLayout = Utils.castView(view, R.id.with_search_layout, "field 'withSearchLayout'", FrameLayout.class);
    withSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wSearchLayout();
      }
    });
    target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.no_search_layout, "field 'noSearchLayout'", FrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.menuItemSearchShimmer = Utils.findRequiredViewAsType(source, R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
    target.menuItemsSearchList = Utils.findRequiredViewAsType(source, R.id.menu_items_search_list, "field 'menuItemsSearchList'", RecyclerView.class);
    target.searchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.search_empty_layout, "field 'searchEmptyLayout'", LinearLayout.class);
    target.searchEmptyText = Utils.findRequiredViewAsType(source, R.id.search_empty_text, "field 'searchEmptyText'", AppCompatTextView.class);
    target.searchEmptyTextDesc = Utils.findRequiredViewAsType(source, R.id.search_empty_text_desc, "field 'searchEmptyTextDesc'", AppCompatTextView.class);
    // emptySlider is also kept as a plain View and is found without a cast.
    target.emptySlider = Utils.findRequiredView(source, R.id.empty_slider, "field 'emptySlider'");
    // card_order_type is bound only to a method. The fragment gets no field for it, so
    // cardOrderTypeView is the only reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.card_order_type, "method 'cardOrderTypeClicked'");
    cardOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardOrderTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewMenuFragment target = this.target;
    // Target is read and cleared first, so a second unbind call throws instead of running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout, so later use of these
    // fields fails with NullPointerException instead of touching detached views.
    target.cardSearch = null;
    target.coordinator = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.slider = null;
    target.orderType = null;
    target.branchName = null;
    target.searchBox = null;
    target.cardClose = null;
    target.searchText = null;
    target.searchCardContainer = null;
    target.orderTypeContainer = null;
    target.mainToolbar = null;
    target.menuBannerShimmer = null;
    target.menuItemShimmer = null;
    target.menuTabsShimmer = null;
    target.blocker = null;
    target.withSearchLayout = null;
    target.noSearchLayout = null;
    target.nestedScrollView = null;
    target.toolbar = null;
    target.menuItemSearchShimmer = null;
    target.menuItemsSearchList = null;
    target.searchEmptyLayout = null;
    target.searchEmptyText = null;
    target.searchEmptyTextDesc = null;
    target.emptySlider = null;

    // Each anonymous listener holds the fragment through the captured target, so removing them
    // stops a surviving view from still calling into the fragment.
    cardSearchView.setOnClickListener(null);
    cardSearchView = null;
    cardCloseView.setOnClickListener(null);
    cardCloseView = null;
    blockerView.setOnClickListener(null);
    blockerView = null;
    withSearchLayoutView.setOnClickListener(null);
    withSearchLayoutView = null;
    cardOrderTypeView.setOnClickListener(null);
    cardOrderTypeView = null;
  }
}
