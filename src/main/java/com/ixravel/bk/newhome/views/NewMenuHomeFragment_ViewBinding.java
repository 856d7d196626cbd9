/*
 * Fills NewMenuHomeFragment's @BindView fields from the view inflated in its onCreateView, and
 * sets them back to null in unbind. Each lookup requires the id to exist in the source view and
 * the view to be of the stated class, or ButterKnife throws with the quoted field description in
 * its message. unbind may run once; a second call throws IllegalStateException.
 */
package com.ixravel.bk.newhome.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.bk.R;

public class NewMenuHomeFragment_ViewBinding implements Unbinder {
  private NewMenuHomeFragment target;

  /**
   * Lookups run in order and write straight into the fragment, so categoryTitle and itemsList,
   * which come last, are set only if every earlier id was found.
   */
  public NewMenuHomeFragment_ViewBinding(NewMenuHomeFragment target, View source) {
    this.target = target;

    target.withSearchLayout = Utils.findRequiredViewAsType(source, R.id.withSearchLayout, "field 'withSearchLayout'", FrameLayout.class);
    target.searchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.searchEmptyLayout, "field 'searchEmptyLayout'", LinearLayout.class);
    target.searchEmptyText = Utils.findRequiredViewAsType(source, R.id.searchEmptyText, "field 'searchEmptyText'", TextView.class);
    target.searchEmptyDesc = Utils.findRequiredViewAsType(source, R.id.searchEmptyDesc, "field 'searchEmptyDesc'", TextView.class);
    target.newMenuItemSearchShimmer = Utils.findRequiredViewAsType(source, R.id.newMenuItemSearchShimmer, "field 'newMenuItemSearchShimmer'", ShimmerFrameLayout.class);
    target.menuItemSearchList = Utils.findRequiredViewAsType(source, R.id.menuItemSearchList, "field 'menuItemSearchList'", RecyclerView.class);
    target.searchItem = Utils.findRequiredViewAsType(source, R.id.searchItem, "field 'searchItem'", EditText.class);
    target.menuCategoryItems = Utils.findRequiredViewAsType(source, R.id.menuCategoryItems, "field 'menuCategoryItems'", RecyclerView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
    target.itemsList = Utils.findRequiredViewAsType(source, R.id.itemsList, "field 'itemsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMenuHomeFragment target = this.target;
    // The stored target doubles as the cleared flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset to null, leaving the fragment with no
    // references to the unbound views.
    target.withSearchLayout = null;
    target.searchEmptyLayout = null;
    target.searchEmptyText = null;
    target.searchEmptyDesc = null;
    target.newMenuItemSearchShimmer = null;
    target.menuItemSearchList = null;
    target.searchItem = null;
    target.menuCategoryItems = null;
    target.categoryTitle = null;
    target.itemsList = null;
  }
}
