/*
 * Declares the two roles of the home menu screen. The Presenter covers stores, menu categories and
 * items, item customisation through sizes, ingredients and modifier groups, the cart, favourites,
 * search and digital offers. The View displays each of these. The Presenter extends BasePresenter,
 * and the View extends BaseView typed with this Presenter. Several presenter methods return void
 * and share names with view methods that take the data, for example getStore with showStore and
 * search with showSearchedMenuItems.
 */
package com.ixravel.bk.newhome;

import android.widget.ImageView;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.menu.viewholders.IngredientViewHolder;
import com.ixravel.bk.menu.viewholders.SizeViewHolder;
import com.ixravel.bk.menuitem.viewholder.ModifierGroupViewHolder;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.views.DigitalOfferViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.TimedEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public interface MenuContract {

    interface Presenter extends BasePresenter {

        // region Stores
        void getConcept(TimedEvent timedEvent);

        void getStore();

        void getStoreOpen();

        void getAddress();

        void getTimedEvent();
        // endregion

        // region Home
        void getMenuCategories(String storeId, String locale);

        void parseMenu(String menuType, String connectionType, JSONObject menuObject);

        void refreshMenuCategories();

        int getMenuCategoriesCount();

        LinkedList<MenuCategory> getMenuCategories();

        MenuCategory getMenuCategoryByPosition(int position);

        /**
         * A category can be selected by list position together with the category object or, in the
         * next overload, by category id. View declares the same position-and-category form.
         */
        void selectMenuCategory(int position, MenuCategory menuCategory);

        void selectMenuCategory(String categoryId);

        List<MenuItem> getMenuItemsByCategoryId(String categoryId);

        /**
         * getMenuCategoryItems and refreshMenuCategoryItems take the same position and category id
         * pair.
         */
        void getMenuCategoryItems(int position, String categoryId);

        void refreshMenuCategoryItems(int position, String categoryId);

        int getMenuItemsCount(MenuCategory menuCategory);

        void getOrderFromRestaurants();

        LinkedList<MenuItem> getOrderFromRestaurantsList();

        List<Campaign> getLatestOffersList();

        LinkedList<MenuItem> getBestSellers();

        int getDigitalOffersCount();

        LinkedList<Campaign> getDigitalOffers();

        /**
         * Each onBind...AtPosition method fills a holder for one position and has a count method
         * alongside it; here that is getDigitalOffersCount.
         */
        void onBindDigitalOfferViewAtPosition(int position, DigitalOfferViewHolder holder);

        void getDigitalCoupons();
        // endregion

        // region Menu Item
        void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem);

        void setMenuItem(MenuItem menuItem);

        void assignMenuItem(MenuItem menuItem);

        /**
         * The no-argument form returns the current item, while the overload taking an isCart flag
         * and a category item id returns nothing.
         */
        MenuItem getMenuItem();

        void getMenuItem(boolean isCart, String categoryItemId);

        MenuCategory getMenuCategory();

        /**
         * Although it shares the getter name, this overload returns a String rather than a
         * MenuCategory.
         */
        String getMenuCategory(String categoryId);

        /**
         * setMenuCategory has three overloads: one taking a MenuItem, one taking a category id and
         * one taking a MenuCategory.
         */
        void setMenuCategory(MenuItem menuItem);

        void setMenuCategory(String categoryId);

        /**
         * Resolves a category from a category item id, while getMenuCategoryFromSearch takes a
         * MenuItem instead.
         */
        MenuCategory getMenuCategoryItemId(String categoryItemId);

        MenuCategory getMenuCategoryFromSearch(MenuItem menuItem);

        void setMenuCategory(MenuCategory menuCategory);

        void refresh();

        void getBestSeller();

        void favoriteMessage(String type);

        boolean selectMenuItem(String categoryItemId);

        MenuCategory getMenuCategoryByCategoryId(String categoryId);

        void setSelectedSizeId(String selectedSizeId);

        String selectedSizeId();

        void updateComponents(ComponentModifierItem componentModifierItem, int layoutType, int viewType);

        void changeMenuItemQuantity(boolean increased);

        void onBindIngredientViewAtPosition(int position, IngredientViewHolder holder);

        void getModifiers();

        void getIngredients();

        int getIngredientsCount();

        void selectIngredient(boolean selected, Ingredient ingredient);

        int getSizesCount();

        void selectSize(String sizeId);

        void onBindSizeViewAtPosition(int position, SizeViewHolder holder);

        int modifierItemQuantityCount(List<ModifierItem> itemList);

        /**
         * The three YourWay updates share the modifier item, its position, layoutType and
         * modifierGroupPosition. They differ in their final arguments: an ingredient flag, a
         * notRemoved flag with an explicit quantity, or notRemoved alone.
         */
        void updateComponentsFromYourWay(ModifierItem modifierItem, int position, int layoutType, int modifierGroupPosition, boolean ingredient);

        void updateComponentsFromYourWayQuantity(ModifierItem modifierItem, int position, int layoutType, int modifierGroupPosition, boolean notRemoved, int quantity);

        void updateComponentsFromYourWayQuantityCheck(ModifierItem modifierItem, int position, int layoutType, int modifierGroupPosition, boolean notRemoved);

        void onBindModifierGroupViewAtPosition(int position, ModifierGroupViewHolder holder);

        /**
         * Modifier items are bound per group, so the position goes with the given ModifierGroup,
         * and getModifierItemsCount takes the same group.
         */
        void onBindModifierItemViewAtPosition(ModifierGroup modifierGroup, int position, ModifierItemViewHolder holder);

        int getModifierItemsCount(ModifierGroup modifierGroup);

        void selectModifierItem(boolean selected, ModifierGroup modifierGroup, ModifierItem modifierItem);

        void changeModifierItemQuantity(boolean increased, ModifierGroup modifierGroup, ModifierItem modifierItem);

        /**
         * Takes the offers list as an argument, along with the coupon code, and returns a
         * Campaign.
         */
        Campaign lookupDigitalCoupon(LinkedList<Campaign> digitalOffers, String couponCode);
        // endregion

        // region Cart

        void updateCartItem(int position);

        /**
         * Two booleans, isEdit and isQuantity, qualify the add, while updateCartItem takes a cart
         * position instead.
         */
        void addCartItem(boolean isEdit, boolean isQuantity);

        boolean isAboveMax(ModifierGroup modifierGroup, int position);

        void getCartMenuItem();

        void addCartMenuItem();

        /**
         * The ImageView overload matches View.addCartItem(MenuItem, ImageView) by name, and the
         * plain form matches View.addCartItem(MenuItem).
         */
        void addCartMenuItem(ImageView imageView);

        int getMenuCategoryPosition(String name);

        int getModifierGroupsCount();

        void addRemoveFavorite(boolean isLocal);

        // endregion

        void prepareMenuItem(boolean isLocal);

        void prepareMenu(String menuId, String itemId, List<MenuCategoryItem> menuItemItemList);

        MenuItem getMenuItemSingle(String menuId);

        void getMenuItemTotalPrice();

        void getMenuCdn(String json, String fileLocation);

        void reloadMenu();

        // region Search
        void search(String search);

        int getSearchItemsSize();

        void clearSearchedMenuItems();

        void hideSearchedMenuItems();
        // endregion

        void resetMenuItem();

        int getModifierGroupIndex(ModifierGroup modifierGroup);

        int getModifierGroupSelectedModifierItemsCount(ModifierGroup modifierGroup);

        /**
         * filterComponents and componentsSelectFirst both take and return an ArrayList of
         * MenuItemComponents.
         */
        ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components);

        /**
         * Selects the first item inside the components.
         *
         * @param components : ArrayList of MenuItemComponents
         * @return components : ArrayList of defaultComponents
         */
        ArrayList<MenuItemComponents> componentsSelectFirst(ArrayList<MenuItemComponents> components);

        MenuItem correctSizeModifier(String sizeModifierId, String modifierItemId);

        void assignComboIndex(int index);
    }

    interface View extends BaseView<Presenter> {

        void showError(String cause);

        void showMessage(String cause);

        void showStoreOpen(boolean open, String message);

        void showStore(Store store);

        void showOrderType();

        void showAddress(String address);

        /**
         * Takes an isLocal flag, as do setMenuCategory below and the presenter's prepareMenuItem
         * and addRemoveFavorite.
         */
        void showMenuCategories(boolean isLocal, LinkedList<MenuCategory> menuCategories);

        void selectMenuCategory(int position, MenuCategory menuCategory);

        void setMenuCategory(MenuCategory menuCategory, boolean isLocal);

        void setMenuItem(MenuCategory menuCategory, MenuItem menuItem);

        void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem);

        void setMenuItemQuantity(int qty);

        void addCartItem(MenuItem menuItem, ImageView imageView);

        void showSearchedMenuItems(LinkedList<MenuItem> menuItems);

        void hideSearchedMenuItems(MenuCategory menuCategory);

        void reloadMenu();

        void setFavorite(MenuItem menuItem);

        void updateCartItem();

        void addCartItem(MenuItem menuItem);

        void selectSize();

        void setSizes(MenuItem menuItem);

        void setModifierGroup(ModifierGroup modifierGroup);

        void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem);

        /**
         * The price arrives as a double, while the presenter's getMenuItemTotalPrice returns
         * nothing.
         */
        void setMenuItemTotalPrice(double menuItemTotalPrice);

        void setIngredient(Ingredient ingredient);

        void showOrderFromRestaurants(LinkedList<MenuItem> orderFromRestaurants);

        void showLatestOffers(List<MenuItem> menuItems);

        void showBestSellers(LinkedList<MenuItem> bestSellers);

        void showDigitalOffers(LinkedList<Campaign> digitalOffers);

        void showDigitalOffer(Campaign campaign);
    }

}
