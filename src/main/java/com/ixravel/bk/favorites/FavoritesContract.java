package com.ixravel.bk.favorites;

import android.widget.ImageView;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.TimedEvent;

import java.util.LinkedList;

/**
 * Pairs the favorites presenter with the screen that renders it. The presenter holds the list and
 * the search state; the view only reacts.
 */
public interface FavoritesContract {
    interface Presenter extends BasePresenter {
        /**
         * Pages start at 1; the activity requests page 1 on creation.
         */
        void getFavorites(int page);
        /**
         * bind the card view at this position
         * @param position the position we need to bind
         * @param holder the viewholder
         */
        void onBindFavoriteViewAtPosition(int position, FavoriteViewHolder holder);

        /**
         * Get the number of Favorites we have on the list
         * @return number of Favorites
         */
        int getFavoritesCount();

        /**
         * Return the favorites list
         * @return a LinkedList of Favorites
         */
        LinkedList<Favorite> getFavorites();

        void addToCartFavorite(Favorite favorite, ImageView imageView);

        /**
         * The activity sets this to false whenever it shows the full list. It sets it to true only
         * when a search returns at least one result.
         */
        void setToSearch(boolean isFromSearch);
        void addCartItem(Favorite favorite);


        void deleteFavorite(Favorite favorite);

        void searchFavorites(String query);

        void getTimedEvent(Favorite favorite, MenuItem menuItem);

        void getCartQuantity();
        void getConcept(Favorite favorite, TimedEvent timedEvent);
        String getMenuCategory(String categoryId);
        void getIngredients(Favorite favorite, String categoryId, MenuItem menuItem);
        void getModifiers(Favorite favorite, String categoryId, MenuItem menuItem);


    }

    interface View extends BaseView<Presenter> {
        /**
         * The activity uses the argument only for its size. It then redraws from the presenter's
         * own list.
         */
        void showFavorites(LinkedList<Favorite> favorites);
        void setFavorite(Favorite favorite);

        /**
         * Send to the menu view to go to the selected category
         * @param categoryId categoryId
         * @param menuItemId menuitemid
         */
        void showMenuItem(String categoryId, String menuItemId);

        void addToCartFavorite(MenuItem menuItem, ImageView parent);
        void showMessage(String message);
        void showError(String error);
        void setCartQuantity(int quantity);
        /**
         * An empty list shows the no-match message rather than leaving search mode.
         */
        void showSearchFavorites(LinkedList<Favorite> favorite);
        void deleteFavoriteSuccess();
        void showLoading();


    }
}
