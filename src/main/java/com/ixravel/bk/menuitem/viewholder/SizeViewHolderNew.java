/*
 * Renders one size option as a row with a check or uncheck icon and the option's name, and reports
 * a choice through OnAction. setModifierItem paints the icon from the item's selected flag and
 * installs a row click handler. That handler fires only for an unselected option, so tapping the
 * size already chosen does nothing. The holder never changes the selected flag itself, so the
 * receiver must update the model and rebind the rows for the icons to move.
 */
package com.ixravel.bk.menuitem.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class SizeViewHolderNew extends RecyclerView.ViewHolder implements MenuContract.View {

  private Context context;
  private MenuContract.Presenter menuPresenter;

  /**
   * Shows the selection icon. Taps are handled on mainItemSize, not on this button.
   */
  @BindView(R.id.imageButton)
  ImageButton imageButton;
  @BindView(R.id.mainItemSize)
  ConstraintLayout mainItemSize;
  @BindView(R.id.name)
  TextView name;

  /**
   * The callback carries only the chosen item, not its group.
   */
  public interface OnAction {
    void onCheckedChanged(ModifierItem modifierItem);
  }

  /**
   * Null until setOnAction is called. Taps are ignored until then.
   */
  private OnAction onAction;

  public void setOnAction(OnAction onAction) {
    this.onAction = onAction;
  }

  /**
   * Binding runs before the setup hooks so the view fields are already set. The hooks themselves
   * are empty.
   */
  public SizeViewHolderNew(Context context, MenuContract.Presenter presenter, View view) {
    super(view);
    ButterKnife.bind(this, view);
    this.context = context;
    this.menuPresenter = presenter;
    setupViews();
    setupFonts();
    setupTranslations();
  }

  @Override
  public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {
    // The icon is chosen at bind time, so a changed selection shows only after the adapter rebinds
    // this row.
    if (modifierItem.getAttributes().isSelected()) {
      imageButton.setImageResource(R.drawable.check_item);
    } else {
      imageButton.setImageResource(R.drawable.uncheck_item);
    }

    mainItemSize.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Selection is checked at tap time. An already selected size produces no callback, so a
        // size cannot be deselected from its own row.
        if (!modifierItem.getAttributes().isSelected() && onAction != null) {
          onAction.onCheckedChanged(modifierItem);
        }
      }
    });

    mainItemSize.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!modifierItem.getAttributes().isSelected() && onAction != null) {
          onAction.onCheckedChanged(modifierItem);
        }
      }
    });

    // The name is set as plain text, with no price or HTML, unlike the modifier row.
    name.setText(modifierItem.getAttributes().getName());
  }

  /**
   * These setup hooks and every MenuContract.View method below have empty bodies. Only
   * setModifierItem does work in this holder.
   */
  @Override
  public void setupViews() {

  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void setupTranslations() {

  }

  @Override
  public void setPresenter(MenuContract.Presenter presenter) {

  }

  @Override
  public void showStore(Store store) {

  }

  @Override
  public void showMenuCategories(boolean isBulk, LinkedList<MenuCategory> menuCategories) {

  }

  @Override
  public void showAddress(String offers) {

  }

  @Override
  public void showStoreOpen(boolean storeOpen, String storeStatus) {

  }

  @Override
  public void reloadMenu() {

  }

  @Override
  public void selectMenuCategory(int adapterPosition, MenuCategory menuCategory) {

  }

  @Override
  public void setFavorite(MenuItem menuItem) {

  }

  @Override
  public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

  }

  @Override
  public void setMenuCategory(MenuCategory menuCategory, boolean isSelected) {

  }

  @Override
  public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

  }

  @Override
  public void setModifierGroup(ModifierGroup modifierGroup) {

  }

  @Override
  public void setIngredient(Ingredient ingredient) {

  }

  @Override
  public void setMenuItemTotalPrice(double price) {
  }

  @Override
  public void setMenuItemQuantity(int quantity) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void showLatestOffers(List<MenuItem> latestOffers) {

  }

  @Override
  public void setCartExpiry() {

  }

  @Override
  public void showBestSellers(LinkedList<MenuItem> bestSellers) {

  }

  @Override
  public void showOrderFromRestaurants(LinkedList<MenuItem> bestSellers) {

  }

  @Override
  public void showDigitalOffers(LinkedList<Campaign> offers) {

  }

  @Override
  public void showDigitalOffer(Campaign offer) {

  }

  @Override
  public void showOrderType() {

  }

  @Override
  public void setSizes(MenuItem sizes) {

  }

  @Override
  public void selectSize() {

  }

  @Override
  public void addCartItem(MenuItem menuItem, ImageView imageView) {

  }

  @Override
  public void showSearchedMenuItems(LinkedList<MenuItem> items) {

  }

  @Override
  public void hideSearchedMenuItems(MenuCategory category) {

  }

  @Override
  public void addCartItem(MenuItem menuItem) {

  }

  @Override
  public void updateCartItem() {

  }
}
