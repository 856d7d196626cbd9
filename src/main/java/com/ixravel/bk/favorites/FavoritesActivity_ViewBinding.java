/*
 * Connects FavoritesActivity's annotated fields to the views in its layout and attaches the
 * blocker's click handler. The constructor looks up each view by id and writes it into the
 * activity's package-visible fields, and unbind reverses this. Binding must happen after
 * setContentView, because a required view that is missing or of the wrong type makes the lookup
 * throw. After unbind every bound field is null, so activity code that touches them must not run
 * afterwards.
 */
package com.ixravel.bk.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  private View blockerViewRef;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.search_empty_text, "field 'empty'", TextView.class);
    target.goToMenu = Utils.findRequiredViewAsType(source, R.id.go_to_menu, "field 'goToMenu'", MaterialButton.class);
    target.searchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.search_empty_layout, "field 'searchEmptyLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", CardView.class);
    target.searchEmptyDesc = Utils.findRequiredViewAsType(source, R.id.search_empty_text_desc, "field 'searchEmptyDesc'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.cartIcon = Utils.findRequiredViewAsType(source, R.id.cartIcon, "field 'cartIcon'", ImageView.class);
    target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantity'", TextView.class);
    target.dummyImage = Utils.findRequiredViewAsType(source, R.id.dummy_image, "field 'dummyImage'", ImageView.class);
    target.menuItemSearchShimmer = Utils.findRequiredViewAsType(source, R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
    View view;
    // The blocker is kept in a separate reference because unbind nulls the activity's field before
    // it detaches the listener.
    view = Utils.findRequiredView(source, R.id.blocker, "field 'blockerView' and method 'blocker'");
    target.blockerView = view;
    blockerViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, before
    // forwarding it to blocker().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blocker();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the
    // teardown.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.backText = null;
    target.title = null;
    target.empty = null;
    target.goToMenu = null;
    target.searchEmptyLayout = null;
    target.recyclerView = null;
    target.searchContainer = null;
    target.searchEmptyDesc = null;
    target.search = null;
    target.cart = null;
    target.cartIcon = null;
    target.cartQuantity = null;
    target.dummyImage = null;
    target.menuItemSearchShimmer = null;
    target.blockerView = null;

    // Detaching the listener drops its hold on the activity through the captured target.
    blockerViewRef.setOnClickListener(null);
    blockerViewRef = null;
  }
}
