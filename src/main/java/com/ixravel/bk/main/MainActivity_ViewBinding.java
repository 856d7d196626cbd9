/*
 * Connects a MainActivity instance to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each layout id under a root view and writes the result straight into a
 * field on the activity. It stops at the first id that is missing or has the wrong type. unbind
 * then nulls each of those fields and the stored reference. The two calls form a one-shot pair:
 * construct once after the layout exists, and unbind once when the views must be released.
 */
package com.ixravel.bk.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ixravel.bk.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object as an Unbinder and release
 * all the view fields through one call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind, and null
   * afterwards marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Searches from the window's decor view, so each id below may sit anywhere in the activity's
   * window; if the content layout has not been set yet, the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws an
   * IllegalStateException quoting the description string if the id is absent under source or the
   * view cannot be cast to the given class. A layout change that drops or retypes any one of these
   * views therefore breaks construction rather than leaving a null field. Fields assigned before a
   * failing lookup stay set on the activity, since nothing is rolled back.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationLayout =
        Utils.findRequiredViewAsType(source, R.id.navigationLayout, "field 'navigationLayout'",
            NavigationView.class);
    target.drawerLayout =
        Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'",
            DrawerLayout.class);
    target.drawerMain =
        Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerMain'",
            ConstraintLayout.class);
    target.concept = Utils.findRequiredViewAsType(source, R.id.concept, "field 'concept'", ImageView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    target.customerName =
        Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.homepage = Utils.findRequiredViewAsType(source, R.id.homepage, "field 'homepage'", TextView.class);
    target.menuSidebar =
        Utils.findRequiredViewAsType(source, R.id.menu_sidebar, "field 'menuSidebar'", TextView.class);
    target.coupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'coupons'", TextView.class);
    target.branches = Utils.findRequiredViewAsType(source, R.id.branches, "field 'branches'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TextView.class);
    target.loyalty = Utils.findRequiredViewAsType(source, R.id.loyalty, "field 'loyalty'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'favorites'", TextView.class);
    target.signin = Utils.findRequiredViewAsType(source, R.id.signin, "field 'signin'", TextView.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", TextView.class);
    target.versionBuild =
        Utils.findRequiredViewAsType(source, R.id.version_build, "field 'versionBuild'", TextView.class);
    target.bubbleOrderLayout =
        Utils.findRequiredViewAsType(source, R.id.bubble_order_layout, "field 'bubbleOrderLayout'",
            ConstraintLayout.class);
    target.scheduleOrderLabel =
        Utils.findRequiredViewAsType(source, R.id.schedule_order_label, "field 'scheduleOrderLabel'", TextView.class);
    // Here the field cartQuantity is bound to the id cartQuantityMenu, while further down
    // getCartQuantity takes the id cartQuantity; changing either id in the layout must follow this
    // cross mapping.
    target.cartQuantity =
        Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantity'", TextView.class);
    target.dummyImage =
        Utils.findRequiredViewAsType(source, R.id.dummy_image, "field 'dummyImage'", ImageView.class);
    target.toggleMenu =
        Utils.findRequiredViewAsType(source, R.id.toggle_menu, "field 'toggleMenu'",
            FloatingActionButton.class);
    target.containerLanguage =
        Utils.findRequiredViewAsType(source, R.id.container_language, "field 'containerLanguage'",
            LinearLayout.class);
    target.primaryLanguage =
        Utils.findRequiredViewAsType(source, R.id.primary_language, "field 'primaryLanguage'", TextView.class);
    target.secondaryLanguage =
        Utils.findRequiredViewAsType(source, R.id.secondary_language, "field 'secondaryLanguage'", TextView.class);
    target.switchLanguage =
        Utils.findRequiredViewAsType(source, R.id.switch_language, "field 'switchLanguage'", SwitchView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    target.getCartQuantity =
        Utils.findRequiredViewAsType(source, R.id.cartQuantity, "field 'getCartQuantity'", TextView.class);
    target.homeCartQuantityHolder =
        Utils.findRequiredViewAsType(source, R.id.homeCartQuantityHolder, "field 'homeCartQuantityHolder'",
            ConstraintLayout.class);
    target.cartQuantityHolder =
        Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'",
            ConstraintLayout.class);
    target.scheduleIcon =
        Utils.findRequiredViewAsType(source, R.id.schedule_icon, "field 'scheduleIcon'", ConstraintLayout.class);
    target.backArrow =
        Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.mainTitleText =
        Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'mainTitleText'", TextView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.homeToolbar =
        Utils.findRequiredViewAsType(source, R.id.homeToolbar, "field 'homeToolbar'", FrameLayout.class);
    target.orderTypeContainerNew =
        Utils.findRequiredViewAsType(source, R.id.orderTypeContainerNew, "field 'orderTypeContainerNew'", ConstraintLayout.class);
    // Unlike the other lookups, this uses findRequiredView with no class, so the field receives a
    // plain View: a missing id still fails, but any view type is accepted.
    target.bottomBarToolbar =
        Utils.findRequiredView(source, R.id.bottomBarToolbar, "field 'bottomBarToolbar'");
    target.reachUsThrough =
        Utils.findRequiredViewAsType(source, R.id.reachUsThrough, "field 'reachUsThrough'", TextView.class);
    target.bkTwitter =
        Utils.findRequiredViewAsType(source, R.id.bkTwitter, "field 'bkTwitter'", ImageView.class);
    target.bkSocial =
        Utils.findRequiredViewAsType(source, R.id.bkSocial, "field 'bkSocial'", ImageView.class);
    target.bkInstagram =
        Utils.findRequiredViewAsType(source, R.id.bkInstagram, "field 'bkInstagram'", ImageView.class);
    target.bkFacebook =
        Utils.findRequiredViewAsType(source, R.id.bkFacebook, "field 'bkFacebook'", ImageView.class);
    target.bkYoutube =
        Utils.findRequiredViewAsType(source, R.id.bkYoutube, "field 'bkYoutube'", ImageView.class);
    target.menuToolbar =
        Utils.findRequiredViewAsType(source, R.id.menuToolbar, "field 'menuToolbar'", FrameLayout.class);
  }

  /**
   * Clears the activity's view references; it may be called only once per binding.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so callers must drop or guard this
    // Unbinder after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below after the stored
    // reference is gone.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order; a field added to the
    // constructor needs a matching line here, or the activity keeps holding that view after
    // unbind.
    target.navigationLayout = null;
    target.drawerLayout = null;
    target.drawerMain = null;
    target.concept = null;
    target.welcome = null;
    target.customerName = null;
    target.homepage = null;
    target.menuSidebar = null;
    target.coupons = null;
    target.branches = null;
    target.register = null;
    target.guest = null;
    target.history = null;
    target.loyalty = null;
    target.feedback = null;
    target.account = null;
    target.favorites = null;
    target.signin = null;
    target.signup = null;
    target.versionBuild = null;
    target.bubbleOrderLayout = null;
    target.scheduleOrderLabel = null;
    target.cartQuantity = null;
    target.dummyImage = null;
    target.toggleMenu = null;
    target.containerLanguage = null;
    target.primaryLanguage = null;
    target.secondaryLanguage = null;
    target.switchLanguage = null;
    target.orderType = null;
    target.branchName = null;
    target.getCartQuantity = null;
    target.homeCartQuantityHolder = null;
    target.cartQuantityHolder = null;
    target.scheduleIcon = null;
    target.backArrow = null;
    target.mainTitleText = null;
    target.backText = null;
    target.homeToolbar = null;
    target.orderTypeContainerNew = null;
    target.bottomBarToolbar = null;
    target.reachUsThrough = null;
    target.bkTwitter = null;
    target.bkSocial = null;
    target.bkInstagram = null;
    target.bkFacebook = null;
    target.bkYoutube = null;
    target.menuToolbar = null;
  }
}
