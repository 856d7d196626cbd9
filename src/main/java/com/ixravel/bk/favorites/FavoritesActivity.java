/*
 * Drives the favorites screen, showing the user's saved items as a two-column grid with a search
 * box, a cart badge and links back to the main menu. Lists, search state and cart count live in
 * the presenter: this activity asks it for data, and it calls back through the view methods such
 * as showFavorites, showSearchFavorites, setCartQuantity, showMessage and showError. The grid
 * adapter reads its item count and bindings from the same presenter, so every list refresh here is
 * just a notifyDataSetChanged. A full-screen blocker view and a shimmer cover the list until the
 * first result or error arrives.
 */
package com.ixravel.bk.favorites;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.LinkedList;

public class FavoritesActivity extends BaseActivity implements FavoritesContract.View {

    //ui
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.search_empty_layout)
    LinearLayout searchEmptyLayout;
    @BindView(R.id.search_container)
    CardView searchContainer;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.search_empty_text)
    TextView empty;
    @BindView(R.id.go_to_menu)
    MaterialButton goToMenu;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_empty_text_desc)
    TextView searchEmptyDesc;
    @BindView(R.id.new_menu_item_search_shimmer)
    ShimmerFrameLayout menuItemSearchShimmer;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.cartIcon)
    ImageView cartIcon;
    @BindView(R.id.cartQuantityMenu)
    TextView cartQuantity;
    @BindView(R.id.recycler_view) SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.dummy_image)
    ImageView dummyImage;
    //vars
    int actionbarheight;

    @BindView(R.id.blocker)
    View blockerView;
    private FavoritesContract.Presenter favoritesPresenter;
    private FavoritesRecyclerViewAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ButterKnife.bind(this);
        favoritesPresenter = new FavoritesPresenter(this);
        favoritesPresenter.start();

        // The blocker and the shimmer go up before the first page is requested. They stay over the
        // list until showFavorites, showMessage or showError hides them.
        blockerView.setVisibility(View.VISIBLE);
        menuItemSearchShimmer.setVisibility(View.VISIBLE);

        favoritesPresenter.getFavorites(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge picks up changes made elsewhere, for
        // example after visiting the cart.
        favoritesPresenter.getCartQuantity();
    }

    /**
     * When user press back, we open the app and navigate to the Menu again
     */
    @Override
    public void onBackPressed() {
          // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking
          // a new one. The "menu" extra tells it to open the menu, and finish removes this screen
          // from the back stack.
          Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("menu", true);
            startActivity(i);
            overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
            finish();
    }

    @Override
    public void setPresenter(FavoritesContract.Presenter presenter) {
        this.favoritesPresenter = presenter;
    }

    /**
     * Setup all the views
     */
    @Override
    public void setupViews() {
        //action bar
        final TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme's complex dimension value to pixels for the current display
            // density.
            actionbarheight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        //back
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> {
            onBackPressed();
        });

        //init adapter
        adapter = new FavoritesRecyclerViewAdapter(this, favoritesPresenter);

        //go to menu
        goToMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //cart
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back navigation, this leaves the activity alive underneath. Returning
                // from the cart lands here again, and onResume then refreshes the badge.
                Intent i = new Intent(FavoritesActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra("cart", true);
                startActivity(i);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box leaves search mode and redraws the presenter's full list. Any
                // other text is handed to the presenter, whose results come back through
                // showSearchFavorites.
                if (s.toString().length() == 0) {
                    favoritesPresenter.setToSearch(false);
                    showFavorites(favoritesPresenter.getFavorites());
                } else {
                    favoritesPresenter.searchFavorites(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        search.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the keyboard's search action is handled, and it just hides the keyboard,
            // because the text watcher has already run the search. Returning false for other
            // actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back"));
        this.title.setText(CacheUtil.getInstance().getTranslations("favorites"));
        // The two-argument lookups supply an English fallback when the key has no translation.
        this.empty.setText(CacheUtil.getInstance().getTranslations("no_favorites_found","No favorites found"));
        this.goToMenu.setText(CacheUtil.getInstance().getTranslations("go_to_menu","GO TO MENU"));
        this.search.setHint(CacheUtil.getInstance().getTranslations("search_through_your_favorites","Search through your favorites"));
        this.searchEmptyDesc.setText(CacheUtil.getInstance().getTranslations("empty_favorites","You can favorite an item by pressing\non the heart icon of an item"));

    }

    @Override
    public void showFavorites(final LinkedList<Favorite> favorites) {
        dismissDialogs();

        // The search flag is reset before the refresh so the adapter's count and bindings,
        // answered by the presenter, describe the full list.
        favoritesPresenter.setToSearch(false);
        blockerView.setVisibility(View.GONE);

        menuItemSearchShimmer.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();

        // An empty favorites list hides the search box entirely. The description is set again here
        // because showSearchFavorites may have replaced it with the no-match text.
        if (favorites.size() > 0) {
            searchContainer.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            searchContainer.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
            this.searchEmptyDesc.setText(CacheUtil.getInstance().getTranslations("empty_favorites","You can favorite an item by pressing\non the heart icon of an item"));
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFavorite(Favorite favorite) {

    }

    /**
     * Send the result to the menu to the menuItem and category view from other action
     */
    @Override
    public void showMenuItem(String categoryId, String menuItemId) {
        dismissDialogs();
        // Adds the target category and item to the intent this activity was started with and
        // returns it as the result. Only a caller that started this screen for a result receives
        // it.
        setResult(Activity.RESULT_OK, getIntent().putExtra("goToMenuItem", true).putExtra("menuCategoryId", categoryId).putExtra("menuItemId", menuItemId));
        finish();
    }

    @Override
    public void addToCartFavorite(MenuItem menuItem, ImageView view) {
        dismissDialogs();
        // Vibrates 500 ms on API 26 and above through VibrationEffect, and 100 ms through the
        // older overload.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
        Toast.makeText(this, CacheUtil.getInstance().getTranslations("favorite_added_to_cart"), Toast.LENGTH_SHORT).show();
        // Reads the count from the shared cache rather than asking the presenter again.
        setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    /**
     * Show a small popup with this message
     * @param message the message string
     */
    @Override
    public void showMessage(String message) {
        // Hiding the blocker and shimmer here keeps a failed or informational response from
        // leaving the list covered and untouchable.
        blockerView.setVisibility(View.GONE);
        menuItemSearchShimmer.setVisibility(View.GONE);
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Show an alert popup with this error message
     * @param error the error message string
     */
    @Override
    public void showError(String error) {
        blockerView.setVisibility(View.GONE);
        menuItemSearchShimmer.setVisibility(View.GONE);
        dismissDialogs();
        // An empty title gives an alert that shows only the error text.
        showAlertDialog("", error);
    }

    @Override
    public void setCartQuantity(int quantity) {
        // Zero hides the badge. Any other value, negatives included, is shown as a localized digit
        // string.
        if (quantity == 0){
            cartQuantity.setVisibility(View.GONE);
        }else{
            cartQuantity.setText(StringUtil.localize(String.valueOf(quantity)));
            cartQuantity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind the new favorites search result to the list
     * @param searchFavorites the favorites to show
     */
    @Override
    public void showSearchFavorites(LinkedList<Favorite> searchFavorites) {

        // No match keeps the search flag unchanged and only swaps the description to the no-match
        // text and hides the grid. On a match the flag is set before the refresh, so the presenter
        // serves the search results to the adapter.
        if (searchFavorites.size() == 0){
            this.searchEmptyDesc.setVisibility(View.VISIBLE);
            this.searchEmptyLayout.setVisibility(View.VISIBLE);
            this.searchEmptyDesc.setText(CacheUtil.getInstance().getTranslations("no_item_found_description","Sorry, we were unable to find something that matches your search."));
            recyclerView.setVisibility(View.GONE);
        }else{
            favoritesPresenter.setToSearch(true);
            adapter.notifyDataSetChanged();
            searchEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void deleteFavoriteSuccess() {

    }



    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Flies a copy of an item's image from the parent view's screen position toward the cart icon,
     * shrinking it to a tenth over 700 ms. Both target coordinates subtract actionbarheight. For
     * example, a parent at (100, 800), a cart icon at (900, 120) and a bar height of 168 give a
     * move from Y 800 to -48 and from X 100 to 732.
     */
    private void animateView(View parent, String imageUrl) {


        // A null, empty or literal "null" URL, and any URL containing the default image's file
        // name, is replaced by one fixed default image address.
        imageUrl  = imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() ? "https://cdn.app-assets.example/system/default-image.png" : imageUrl;
        if (imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.app-assets.example/system/default-image.png";
        }

        Glide.with(this).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).into(dummyImage);

        int[] parentLoc = new int[2];
        parent.getLocationOnScreen(parentLoc);
        float parentX = parentLoc[0];
        float parentY = parentLoc[1];

        int[] childLoc = new int[2];
        cartIcon.getLocationOnScreen(childLoc);
        float childX = childLoc[0];
        float childY = childLoc[1];

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveY = ObjectAnimator.ofFloat(dummyImage, "translationY", parentY,
                childY-actionbarheight);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(dummyImage, "translationX", parentX,
                childX-actionbarheight);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(dummyImage, "scaleY",
                1.0f, 0.1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(dummyImage, "scaleX",
                1.0f, 0.1f);

        animatorSet.playTogether(moveX, moveY, scaleX, scaleY);
        animatorSet.setDuration(700);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {dummyImage.setVisibility(View.VISIBLE); }
            @Override
            public void onAnimationEnd(Animator animation) {dummyImage.setVisibility(View.GONE); }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animatorSet.start();


    }

    /**
     * Attaching a click handler makes the blocker clickable, so while it is visible it absorbs
     * taps meant for the views below it.
     */
    @OnClick(R.id.blocker)
    void blocker(){

    }
}
