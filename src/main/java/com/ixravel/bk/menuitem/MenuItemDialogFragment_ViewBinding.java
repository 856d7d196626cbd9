/*
 * Binds the views of the menu item dialog's layout to fields of a MenuItemDialogFragment and later
 * clears them, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * its resource ID in the given root view. It casts each view to the field's type and assigns it
 * straight onto the fragment's package-visible fields. unbind releases the same fields. The
 * fragment can rely on these fields only between construction and unbind, and unbind may run once
 * per instance.
 */
package com.ixravel.bk.menuitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;

public class MenuItemDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MenuItemDialogFragment target;

  /**
   * source is the inflated root that holds all the views. Each lookup is required, so ButterKnife
   * throws an IllegalStateException naming the quoted field if an ID is absent from the layout or
   * its view is not of the requested class.
   */
  public MenuItemDialogFragment_ViewBinding(MenuItemDialogFragment target, View source) {
    this.target = target;

    // Each lookup's description string only feeds that error message, so keep it matching the
    // field name when renaming.
    target.mainTitleText = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'mainTitleText'", TextView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.cartQuantityHolder = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'", ConstraintLayout.class);
    target.cartQuantityMenu = Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantityMenu'", TextView.class);
    target.quantityDown = Utils.findRequiredViewAsType(source, R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
    target.quantityUp = Utils.findRequiredViewAsType(source, R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.addToCartContainer = Utils.findRequiredViewAsType(source, R.id.addToCartContainer, "field 'addToCartContainer'", ConstraintLayout.class);
    target.priceTotal = Utils.findRequiredViewAsType(source, R.id.priceTotal, "field 'priceTotal'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.itemCal = Utils.findRequiredViewAsType(source, R.id.itemCal, "field 'itemCal'", TextView.class);
    target.allergensContainer = Utils.findRequiredViewAsType(source, R.id.allergensContainer, "field 'allergensContainer'", FlowLayout.class);
    target.itemModifiers = Utils.findRequiredViewAsType(source, R.id.itemModifiers, "field 'itemModifiers'", TextView.class);
    target.sizesLayout = Utils.findRequiredViewAsType(source, R.id.sizesLayout, "field 'sizesLayout'", ConstraintLayout.class);
    target.smallButton = Utils.findRequiredViewAsType(source, R.id.smallButton, "field 'smallButton'", SegmentedButton.class);
    target.mediumButton = Utils.findRequiredViewAsType(source, R.id.mediumButton, "field 'mediumButton'", SegmentedButton.class);
    target.largeButton = Utils.findRequiredViewAsType(source, R.id.largeButton, "field 'largeButton'", SegmentedButton.class);
    target.tabsLayoutSizes = Utils.findRequiredViewAsType(source, R.id.tabsLayoutSizes, "field 'tabsLayoutSizes'", FrameLayout.class);
    target.mealSizeLabel = Utils.findRequiredViewAsType(source, R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);
    target.buttonSizesType = Utils.findRequiredViewAsType(source, R.id.buttonSizesType, "field 'buttonSizesType'", SegmentedButtonGroup.class);
    target.itemSizes = Utils.findRequiredViewAsType(source, R.id.itemSizes, "field 'itemSizes'", RecyclerView.class);
    target.mealDealButton = Utils.findRequiredViewAsType(source, R.id.mealDealButton, "field 'mealDealButton'", SegmentedButton.class);
    target.sandwichOnlyButton = Utils.findRequiredViewAsType(source, R.id.sandwichOnlyButton, "field 'sandwichOnlyButton'", SegmentedButton.class);
    target.buttonType = Utils.findRequiredViewAsType(source, R.id.buttonType, "field 'buttonType'", SegmentedButtonGroup.class);
    target.mealDealsContainer = Utils.findRequiredViewAsType(source, R.id.mealDealsContainer, "field 'mealDealsContainer'", ConstraintLayout.class);
    // The field name differs from its ID: favorite is looked up under R.id.card_fav, so a rename
    // on either side must keep this pairing.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'favorite'", FloatingActionButton.class);
    target.combosList = Utils.findRequiredViewAsType(source, R.id.combosList, "field 'combosList'", RecyclerView.class);
    target.additionsList = Utils.findRequiredViewAsType(source, R.id.additionsList, "field 'additionsList'", RecyclerView.class);
    target.yourWayList = Utils.findRequiredViewAsType(source, R.id.yourWayList, "field 'yourWayList'", RecyclerView.class);
    // Uses the untyped lookup, so divider is a plain View and any view class in the layout is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    // The reference is taken and nulled before any field is cleared, so a repeated call fails fast
    // with the exception instead of clearing an already released fragment.
    MenuItemDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbinding. A view added to one list must be added to the other.
    target.mainTitleText = null;
    target.backText = null;
    target.backArrow = null;
    target.cartQuantityHolder = null;
    target.cartQuantityMenu = null;
    target.quantityDown = null;
    target.quantityUp = null;
    target.quantity = null;
    target.addToCartContainer = null;
    target.priceTotal = null;
    target.addToCart = null;
    target.itemName = null;
    target.itemImage = null;
    target.itemPrice = null;
    target.itemCal = null;
    target.allergensContainer = null;
    target.itemModifiers = null;
    target.sizesLayout = null;
    target.smallButton = null;
    target.mediumButton = null;
    target.largeButton = null;
    target.tabsLayoutSizes = null;
    target.mealSizeLabel = null;
    target.buttonSizesType = null;
    target.itemSizes = null;
    target.mealDealButton = null;
    target.sandwichOnlyButton = null;
    target.buttonType = null;
    target.mealDealsContainer = null;
    target.favorite = null;
    target.combosList = null;
    target.additionsList = null;
    target.yourWayList = null;
    target.divider = null;
  }
}
