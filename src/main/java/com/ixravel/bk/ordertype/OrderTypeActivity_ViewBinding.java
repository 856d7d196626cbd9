/*
 * Finds each view of the order-type activity by id and assigns it to the matching activity field.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. unbind nulls the same fields and may run only once; activity code that touches them
 * afterwards gets null.
 */
package com.ixravel.bk.ordertype;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  private OrderTypeActivity target;

  /**
   * Searches from the decor view, so the layout must already be in the window (after
   * setContentView) or the lookups below throw.
   */
  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or holds a different view
    // type, so a layout change that drops or retypes one of these views fails here, at bind time.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabLayout.class);
    target.deliveryTab = Utils.findRequiredViewAsType(source, R.id.deliveryTab, "field 'deliveryTab'", ConstraintLayout.class);
    target.otherTabs = Utils.findRequiredViewAsType(source, R.id.otherTabs, "field 'otherTabs'", ConstraintLayout.class);
    // Field and id names differ here (addNewAddress against addNewAddressContainer), as they do
    // for orderTypeText against orderType; renaming either side needs this line kept in step.
    target.addNewAddress = Utils.findRequiredViewAsType(source, R.id.addNewAddressContainer, "field 'addNewAddress'", ConstraintLayout.class);
    target.addNewAddressText = Utils.findRequiredViewAsType(source, R.id.addNewAddressText, "field 'addNewAddressText'", TextView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.mainTitleText = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'mainTitleText'", TextView.class);
    // backArrow, like deliveryTab and otherTabs, is bound as a ConstraintLayout, so the activity
    // field must be declared with a compatible type.
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.deliveryEditDone = Utils.findRequiredViewAsType(source, R.id.deliveryEditDone, "field 'deliveryEditDone'", TextView.class);
    target.editDelivery = Utils.findRequiredViewAsType(source, R.id.editDelivery, "field 'editDelivery'", ImageButton.class);
    target.tabsLayoutHolder = Utils.findRequiredViewAsType(source, R.id.tabsLayoutHolder, "field 'tabsLayoutHolder'", ConstraintLayout.class);
    target.orderTypeText = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderTypeText'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.noPreviousAddressFoundLabel = Utils.findRequiredViewAsType(source, R.id.noPreviousAddressFoundLabel, "field 'noPreviousAddressFoundLabel'", TextView.class);
    target.noPreviousAddressFoundDesc = Utils.findRequiredViewAsType(source, R.id.noPreviousAddressFoundDesc, "field 'noPreviousAddressFoundDesc'", TextView.class);
    target.addNewAddressButton = Utils.findRequiredViewAsType(source, R.id.addNewAddressButton, "field 'addNewAddressButton'", MaterialButton.class);
    target.bookmarkedAddressLabel = Utils.findRequiredViewAsType(source, R.id.bookmarkedAddressLabel, "field 'bookmarkedAddressLabel'", TextView.class);
    target.bookmarkList = Utils.findRequiredViewAsType(source, R.id.bookmarkList, "field 'bookmarkList'", RecyclerView.class);
    target.addressesLabel = Utils.findRequiredViewAsType(source, R.id.addressesLabel, "field 'addressesLabel'", TextView.class);
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addressesList, "field 'addressesList'", RecyclerView.class);
    target.confirmStore = Utils.findRequiredViewAsType(source, R.id.confirmStore, "field 'confirmStore'", MaterialButton.class);
    target.cartQuantityHolder = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'", ConstraintLayout.class);
    target.locationUser = Utils.findRequiredViewAsType(source, R.id.locationUser, "field 'locationUser'", FloatingActionButton.class);
    target.storesList = Utils.findRequiredViewAsType(source, R.id.storesList, "field 'storesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeActivity target = this.target;
    // A second call fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.deliveryTab = null;
    target.otherTabs = null;
    target.addNewAddress = null;
    target.addNewAddressText = null;
    target.backText = null;
    target.mainTitleText = null;
    target.backArrow = null;
    target.deliveryEditDone = null;
    target.editDelivery = null;
    target.tabsLayoutHolder = null;
    target.orderTypeText = null;
    target.branchName = null;
    target.emptyLayout = null;
    target.noPreviousAddressFoundLabel = null;
    target.noPreviousAddressFoundDesc = null;
    target.addNewAddressButton = null;
    target.bookmarkedAddressLabel = null;
    target.bookmarkList = null;
    target.addressesLabel = null;
    target.addressesList = null;
    target.confirmStore = null;
    target.cartQuantityHolder = null;
    target.locationUser = null;
    target.storesList = null;
  }
}
