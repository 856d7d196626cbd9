/*
 * Shows a full-screen dialog where the user customizes one menu item (size, meal deal or sandwich
 * only, combo parts, modifiers, quantity, favorite) and then adds it to the cart or updates an
 * existing cart entry. The fragment is the MenuContract.View for its own MenuPresenter: user
 * actions go to the presenter, and the presenter calls back through methods such as setMenuItem,
 * setSizes, selectSize, setMenuItemTotalPrice and addCartItem. setMenuItem is the central render
 * pass. It sets the meal-deal toggle, size controls, favorite button, details, modifier list and
 * combo lists, and it runs again whenever the size or the meal-deal mode changes. originalMenuItem
 * holds a JSON snapshot of the item, and later size changes are rebuilt from it. cartMenuItem
 * holds a cart index while a cart entry is being edited, or -1 for a new item.
 */
package com.ixravel.bk.menuitem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.adapter.ComboMainYourWayListAdapter;
import com.ixravel.bk.menuitem.adapter.CombosListAdapter;
import com.ixravel.bk.menuitem.adapter.ModifierGroupsRecyclerViewAdapter;
import com.ixravel.bk.menuitem.adapter.SizesRecyclerViewAdapter;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.MenuPresenter;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MenuItemDialogFragment extends BaseDialogFragment
        implements MenuContract.View {

    /**
     * Created in onCreate with this fragment as its view, so the presenter exists before
     * onViewCreated starts it and passes it the arguments.
     */
    private MenuContract.Presenter menuPresenter;

    @BindView(R.id.backArrow) ConstraintLayout backArrow;
    @BindView(R.id.mainTitleText) TextView mainTitleText;
    @BindView(R.id.backText) TextView backText;
    @BindView(R.id.cartQuantityHolder) ConstraintLayout cartQuantityHolder;
    @BindView(R.id.itemPrice) TextView itemPrice;
    @BindView(R.id.itemCal) TextView itemCal;
    @BindView(R.id.itemName) TextView itemName;
    @BindView(R.id.itemImage) ImageView itemImage;
    @BindView(R.id.itemModifiers) TextView itemModifiers;
    @BindView(R.id.allergensContainer) FlowLayout allergensContainer;
    @BindView(R.id.additionsList) RecyclerView additionsList;
    @BindView(R.id.addToCart) TextView addToCart;
    @BindView(R.id.addToCartContainer) ConstraintLayout addToCartContainer;
    @BindView(R.id.priceTotal) TextView priceTotal;
    @BindView(R.id.quantity) TextView quantity;
    @BindView(R.id.quantityDown) ImageButton quantityDown;
    @BindView(R.id.quantityUp) ImageButton quantityUp;
    @BindView(R.id.cartQuantityMenu) TextView cartQuantityMenu;
    @BindView(R.id.mealDealsContainer) ConstraintLayout mealDealsContainer;
    @BindView(R.id.buttonType) SegmentedButtonGroup buttonType;
    @BindView(R.id.buttonSizesType) SegmentedButtonGroup buttonSizesType;

    @BindView(R.id.tabsLayoutSizes) android.widget.FrameLayout tabsLayoutSizes;

    @BindView(R.id.smallButton) SegmentedButton smallButton;
    @BindView(R.id.mediumButton) SegmentedButton mediumButton;
    @BindView(R.id.largeButton) SegmentedButton largeButton;


    @BindView(R.id.mealSizeLabel) TextView mealSizeLabel;

    @BindView(R.id.itemSizes) RecyclerView itemSizes;
    @BindView(R.id.sizesLayout) ConstraintLayout sizesLayout;

    @BindView(R.id.sandwichOnlyButton) SegmentedButton sandwichOnlyButton;
    @BindView(R.id.mealDealButton) SegmentedButton mealDealButton;

    @BindView(R.id.combosList) RecyclerView combosList;
    @BindView(R.id.yourWayList) RecyclerView yourWayList;

    private ComboMainYourWayListAdapter comboMainYourWayListAdapter;
    private CombosListAdapter combosListAdapter;

    @BindView(R.id.divider) View divider;

    @BindView(R.id.card_fav) FloatingActionButton favorite;

    private ModifierGroupsRecyclerViewAdapter modifierGroupsAdapter;
    private SizesRecyclerViewAdapter sizesRecyclerViewAdapter;

    /**
     * Id of the size most recently chosen or found selected; selectSize compares it with the
     * presenter's selected size id to decide whether the item must be rebuilt.
     */
    private String sizeId;

    private MenuItem menuItemSelected;
    private MenuCategory menuCategorySelected;

    /**
     * JSON snapshot taken by setMenuItem only while this is null, and replaced in changeMealDeal;
     * selectSize hands it to the presenter so a size change starts from this state and not from
     * the current edited item.
     */
    private String originalMenuItem;
    /**
     * Index of the cart entry being edited, read from the "cart_menu_item" argument; -1 means a
     * new item, which switches the add button label and click action and lets the cart badge open
     * the cart.
     */
    private int cartMenuItem = -1;
    /**
     * canChange and canChangeSize are false while setMenuItem and setSizes set segmented
     * positions, so listeners from an earlier render do not react. showSizes is recomputed by each
     * setSizes call and also read by setupCombos.
     */
    private boolean fromFavorite = false, firstTab = true, canChange = false, canChangeSize = false, showSizes = false;

    /**
     * Passed only through the constructor, never through arguments, so it lives only on this
     * instance; onDismiss reports the last category and item to it.
     */
    private MenuItemDialogListener listener;
    /**
     * Item id of the first item in the combo's first sandwich-named component; changeMealDeal uses
     * it to fetch the stand-alone sandwich item, and it stays empty when no such component exists.
     */
    private String sandwichId = "";

    public MenuItemDialogFragment() {
    }

    public MenuItemDialogFragment(MenuItemDialogListener menuItemDialogListener) {
        this.listener = menuItemDialogListener;
    }

    /**
     * Takes the listener directly instead of a Bundle; callers add the item or cart arguments with
     * setArguments before showing the dialog.
     */
    public static MenuItemDialogFragment newInstance(MenuItemDialogListener menuItemDialogListener) {
        return new MenuItemDialogFragment(menuItemDialogListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes also keeps the listener, presenter and
        // JSON snapshot, none of which is saved in the state Bundle.
        setRetainInstance(true);

        menuPresenter = new MenuPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full screen; the transparent background lets the
            // inflated layout draw the whole visible surface.
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs before super.onDismiss, so the listener sees the item and category last rendered;
        // both are still null if no item was ever set.
        if (listener != null) {
            listener.dismissPage(menuCategorySelected, menuItemSelected);
        }
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_item_page, container, false);
        // Binds the @BindView fields to this view; every field use in later callbacks needs this
        // binding to have happened first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starting the presenter before the arguments are read lets it call setupViews and
        // setupTranslations before any item is rendered, if its start does so.
        menuPresenter.start();

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The favorite flag is stored independently of which of the three argument cases
                // below applies.
                if (bundle.containsKey("favorite")) {
                    fromFavorite = bundle.getBoolean("favorite");
                }

                // Argument cases are checked in order and only the first match runs: an order_type
                // of true goes straight to the presenter's addCartItem; category and item ids ask
                // the presenter to look up the item; a cart index renders that cart entry
                // directly.
                if (bundle.containsKey("order_type") && bundle.getBoolean("order_type")) {
                    menuPresenter.addCartItem(true, true);
                } else if (bundle.containsKey("menu_category_id") && bundle.containsKey("menu_item_id")) {
                    String codeCategory = bundle.getString("menu_category_id");
                    String codeItem = bundle.getString("menu_item_id");
                    menuPresenter.setMenuCategory(codeCategory);
                    menuPresenter.getMenuItem(false, codeItem);
                } else if (bundle.containsKey("cart_menu_item")) {
                    cartMenuItem = bundle.getInt("cart_menu_item");
                    List<MenuItem> menuCart = CacheUtil.getInstance().getCart();
                    // The index is checked only against the upper bound; an index at or past the
                    // cart size leaves the dialog without a rendered item.
                    if (menuCart != null && cartMenuItem < menuCart.size()) {
                        MenuItem menuItem = menuCart.get(cartMenuItem);
                        menuPresenter.setMenuCategory(menuItem);
                        menuPresenter.setMenuItem(menuItem);

                        // The presenter is given the cart item first so that setMenuItem and the
                        // later cart update work on the same object the presenter holds.
                        setMenuItem(menuPresenter.getMenuCategory(), menuPresenter.getMenuItem());
                    }
                }
            }

            // Runs after any argument case, even when there were no arguments, so the badge always
            // matches the cached cart count once the view is up.
            setCartQuantity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the cart badge for an empty cart and otherwise shows the cached count through
     * StringUtil.localize; for example a count of 3 shows the localized form of "3". Failures,
     * such as views that are not bound yet, are only printed.
     */
    public void setCartQuantity() {
        try {
            int cartQuantity = CacheUtil.getInstance().getCartQuantity();
            if (cartQuantity == 0) {
                cartQuantityMenu.setVisibility(View.GONE);
            } else {
                cartQuantityMenu.setText(StringUtil.localize(String.valueOf(cartQuantity)));
                cartQuantityMenu.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        backArrow.setOnClickListener(v -> {
            dismiss();
        });

        cartQuantityHolder.setOnClickListener(new View.OnClickListener() {
            // When editing a cart entry the cart is not opened again, but the dialog is still
            // dismissed. The 200 ms delay lets the cart begin to show before this dialog goes
            // away.
            @Override
            public void onClick(View v) {
                if (cartMenuItem == -1) {
                    ((MainActivity) requireActivity()).showCart();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });

        quantityUp.setOnClickListener(v -> {
            // Quantity changes go through the presenter, which is expected to report the new value
            // back through setMenuItemQuantity.
            menuPresenter.changeMenuItemQuantity(true);
        });

        quantityDown.setOnClickListener(v -> {
            menuPresenter.changeMenuItemQuantity(false);
        });
    }


    @Override
    public void setupTranslations() {
        // Each label uses a cached translation with an English fallback; the button and title
        // texts are upper-cased after the lookup, so translated values are upper-cased too.
        mealSizeLabel.setText(CacheUtil.getInstance().getTranslations("meal_size", "Meal Size"));
        mealDealButton.setText(CacheUtil.getInstance().getTranslations("meal_deal", "Meal Deal"));
        addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART").toUpperCase());
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        mainTitleText.setText(CacheUtil.getInstance().getTranslations("customize", "CUSTOMIZE").toUpperCase());
    }

    /**
     * Builds the combo part of the screen for the current item: it picks the combo variant that
     * matches the selected size, lets the presenter preselect components, labels the sandwich-only
     * button, then fills the combo and "your way" lists. It reads menuItemSelected, so setMenuItem
     * assigns that field first.
     */
    public void setupCombos(){
        if(!menuItemSelected.isCombo){
            return;
        }

        if (menuItemSelected.combo.isEmpty()) {
            return;
        }

        int selectedIndex = 0;

        // The size label is visible only after setSizes showed the size controls, so a variant is
        // chosen by size only when sizes are on screen; otherwise variant 0 is used.
        if(mealSizeLabel.getVisibility() == View.VISIBLE){
            int index = 0;
            // Takes the position of the first selected size as the combo index. For example, sizes
            // Small, Medium and Large with Medium selected give index 1 and combo.get(1); the
            // combo list is assumed to run in the same order as the sizes.
            for(ModifierItem mi: menuItemSelected.getSizes().getModifierItems()) {
                if (mi.getAttributes().isSelected()) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
        }

        // The presenter gets the index and the item before componentsSelectFirst, and the item
        // again afterwards so it holds the version with the updated components.
        menuPresenter.assignComboIndex(selectedIndex);
        menuPresenter.assignMenuItem(menuItemSelected);


        menuItemSelected.combo.get(selectedIndex).components = menuPresenter.componentsSelectFirst(menuItemSelected.combo.get(selectedIndex).components);

        menuPresenter.assignMenuItem(menuItemSelected);

        for(int i = 0; i < menuItemSelected.combo.get(selectedIndex).components.size(); i++) {
            // The first component whose English or French name contains "sandwich"
            // (case-insensitive) names the sandwich-only button, with "(x)" in the translated
            // template replaced by that component's localized name.
            if(menuItemSelected.combo.get(selectedIndex).components.get(i).name.getEnglish().toLowerCase().contains("sandwich") || menuItemSelected.combo.get(selectedIndex).components.get(i).name.getFrench().toLowerCase().contains("sandwich") ) {
                sandwichOnlyButton.setText(CacheUtil.getInstance().getTranslations("ala_carte_only", "(x) only").replace("(x)", translated(LocaleUtil.getInstance().getLanguage(), menuItemSelected.combo.get(selectedIndex).components.get(i).name)));

                    if(!menuItemSelected.combo.get(selectedIndex).components.get(i).items.isEmpty()){
                        // Only the first item of that component is recorded, as text, for
                        // changeMealDeal's lookup; an empty component leaves sandwichId unchanged.
                        sandwichId = String.valueOf(menuItemSelected.combo.get(selectedIndex).components.get(i).items.get(0).itemId);
                    }

                break;
            }
        }

        final ArrayList<MenuItemComponents> mealDeals = filterMealDeal(menuItemSelected.combo.get(selectedIndex).components);

        try {
            FragmentActivity ma = getActivity();
            if (ma != null) {
                combosListAdapter = new CombosListAdapter(ma, mealDeals, menuPresenter);
                combosList.setAdapter(combosListAdapter);

                // Sandwich-only mode hides the size controls and the combo list. Otherwise the
                // size controls are shown again only if setSizes allowed sizes and the item has
                // more than one combo variant.
                if(menuItemSelected.isSandwichOnly){
                    mealSizeLabel.setVisibility(View.GONE);
                    sizesLayout.setVisibility(View.GONE);
                    combosList.setVisibility(View.GONE);
                }else{
                    if(showSizes) {
                        if(menuItemSelected.combo.size() > 1) {
                            mealSizeLabel.setVisibility(View.VISIBLE);
                            sizesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    combosList.setVisibility(View.VISIBLE);

                }

                try {
                    // Saving and restoring the layout manager state around notifyDataSetChanged
                    // keeps the scroll position. If that throws, for example with no layout
                    // manager, the data is still refreshed.
                    Parcelable listState = combosList.getLayoutManager().onSaveInstanceState();
                    combosListAdapter.notifyDataSetChanged();
                    combosList.getLayoutManager().onRestoreInstanceState(listState);
                } catch (Exception e) {
                    combosListAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }

                // Passes the same filtered components on, so the "your way" list follows the same
                // sandwich-only rule as the combo list.
                setupYourWay(mealDeals);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Items marked not itemable are returned as given. Otherwise sandwich-only mode returns just
     * the components whose English or French name contains "sandwich". The other list receives
     * every component, sandwich ones included, so outside sandwich-only mode the result holds all
     * of them in their original order.
     */
    public ArrayList<MenuItemComponents> filterMealDeal(ArrayList<MenuItemComponents> items){
        if(menuItemSelected.customFieldObjectMap.isNotItemable){
            return items;
        }

        ArrayList<MenuItemComponents> sandwichList = new ArrayList<>();
        ArrayList<MenuItemComponents> withoutSandwichList = new ArrayList<>();

        for(MenuItemComponents mi : items){
            if(mi.name.getEnglish().toLowerCase().contains("sandwich") || mi.name.getFrench().toLowerCase().contains("sandwich") ){
                sandwichList.add(mi);
            }

            withoutSandwichList.add(mi);
        }


        if(menuItemSelected.isSandwichOnly){
            return sandwichList;
        }

        return withoutSandwichList;
    }

    /**
     * Picks the text for a language code, compared case-insensitively: "en-us" gives English, "fr"
     * gives French, and any other code, including Arabic, gives the Arabic text.
     */
    public String translated(String language, Translated translated) {
        if (language.equalsIgnoreCase("en-us")) {
            return translated.getEnglish();
        } else if (language.equalsIgnoreCase("fr")) {
            return translated.getFrench();
        }else {
            return translated.getArabic();
        }
    }

    /**
     * Shows the "your way" list for the components the presenter's filterComponents keeps; when
     * none remain it returns early and leaves the list's visibility and adapter as they were.
     */
    public void setupYourWay(ArrayList<MenuItemComponents> components){
        final ArrayList<MenuItemComponents> yourWayComponents = menuPresenter.filterComponents(components);

        if(yourWayComponents.isEmpty()){
            return;
        }

        // A fresh adapter is built on each call with the current menuItemSelected, so it always
        // refers to the item from the latest render.
        comboMainYourWayListAdapter = new ComboMainYourWayListAdapter(requireActivity(), yourWayComponents, menuPresenter, menuItemSelected);

        yourWayList.setAdapter(comboMainYourWayListAdapter);
        yourWayList.setVisibility(View.VISIBLE);

        try {
            Parcelable listState = yourWayList.getLayoutManager().onSaveInstanceState();
            comboMainYourWayListAdapter.notifyDataSetChanged();
            yourWayList.getLayoutManager().onRestoreInstanceState(listState);
        } catch (Exception e) {
            comboMainYourWayListAdapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    /**
     * Switches between meal deal and sandwich only. It flags the item, attaches the stand-alone
     * sandwich item fetched by sandwichId when the presenter finds one, and stores the result as
     * the new JSON snapshot, so later size rebuilds keep this mode. Then it re-renders through
     * setMenuItem.
     */
    public void changeMealDeal(boolean sandwichOnly, MenuItem menuItemSelected){
        MenuItem menuItem = new Gson().fromJson(originalMenuItem, MenuItem.class);

        menuItemSelected.isSandwichOnly = sandwichOnly;
        menuItem.isSandwichOnly = sandwichOnly;
        
        // An empty or unmatched sandwichId leaves any earlier sandwichMenuItem in place, because
        // the field is only overwritten on a non-null result.
        MenuItem menuItemApi = menuPresenter.getMenuItemSingle(sandwichId);
        if(menuItemApi != null){
            menuItemSelected.sandwichMenuItem = menuItemApi;

            Log.e("AADSADADAA", "AA:"+new Gson().toJson(menuItemSelected));
        }
        
        originalMenuItem = new Gson().toJson(menuItemSelected);
        this.menuItemSelected = menuItemSelected;

        menuPresenter.setMenuItem(menuItemSelected);
        setMenuItem(menuCategorySelected, this.menuItemSelected);
    }

    /**
     * Fills the image, description, allergen chips, calories, base price and name. In
     * sandwich-only mode with a fetched sandwich item, that item's details are shown instead of
     * the combo's.
     */
    public void itemDetails(MenuItem menuItem) {
        if(menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null){
            menuItem = menuItem.sandwichMenuItem;
        }

        // Allergen chips flow right to left for Arabic; the old chips are removed because this
        // method runs on every re-render.
        allergensContainer.setRtl(LocaleUtil.getInstance().isArabic());
        allergensContainer.removeAllViews();

        String imageUrl = menuItem.getImage();
        // Loads the image only when the URL is present, is not the text "null", is not empty and
        // is not the default image; otherwise the current image view content is left alone.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty() && !imageUrl.toLowerCase().contains("default-image.png")) {
            try {
                Activity ma = getActivity();
                if (ma != null) {
                    Glide.with(ma).load(imageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.centerInsideTransform())
                            .placeholder(R.drawable.logo_placeholder)
                            .error(R.drawable.logo_placeholder)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    itemImage.setImageResource(R.drawable.logo_placeholder);
                                    // Returning false lets Glide still apply the error drawable to
                                    // the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The full-screen photo viewer is wired up only after a
                                    // successful load, so a failed or placeholder image cannot be
                                    // opened.
                                    itemImage.setOnClickListener(v -> {
                                        Intent intent = new Intent(requireActivity(), MenuItemPhotoViewActivity.class);
                                        intent.putExtra("imageUrl", imageUrl);
                                        startActivity(intent);
                                    });
                                    return false;
                                }
                            }).into(itemImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        itemModifiers.setVisibility(View.VISIBLE);
        // The description is set before its check; the branches below then hide the view when the
        // localized description is null or empty.
        itemModifiers.setText(menuItem.getDescription(LocaleUtil.getInstance().getLanguage()));

        if (menuItem.getDescription(LocaleUtil.getInstance().getLanguage()) != null) {
            if (!menuItem.getDescription(LocaleUtil.getInstance().getLanguage()).isEmpty()) {
                itemModifiers.setVisibility(View.VISIBLE);
            } else {
                itemModifiers.setVisibility(View.GONE);
            }
        } else {
            itemModifiers.setVisibility(View.GONE);
        }

        for (Allergen item : menuItem.getAllergens()) {
            // Each allergen becomes an inflated chip holding an icon and a bold name, added to the
            // flow layout in list order.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_allergen, allergensContainer, false);

            ImageView icon = view.findViewById(R.id.icon);

            String image = item.getAttributes().getIcon();

            // The icon uses the same URL check as the item image; with no usable URL, or when
            // loading fails, the icon is hidden and only the name shows.
            if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty() && !image.toLowerCase().contains("default-image.png")) {
                Glide.with(getActivity()).load(image)
                        .apply(RequestOptions.centerCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                icon.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                icon.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(icon);
            } else {
                icon.setVisibility(View.GONE);
            }

            TextView textView = view.findViewById(R.id.value);
            textView.setTypeface(FontHandler.getExtraboldTypeface());
            textView.setText(item.getAttributes().getName());

            allergensContainer.addView(view);
        }

        String calories = menuItem.getCalories();
        int caloriesCount = menuItem.getCalorieCount();

        // The calorie text wins unless it is null, empty, "null" or "0"; then the numeric count is
        // used if it is nonzero. For example, calories "0" with a count of 450 gives "(450 cal)".
        // If both are missing, itemCal keeps its earlier text.
        if (calories == null || calories.isEmpty() || calories.trim().equals("null") || calories.trim().equals("0")) {
            if (caloriesCount != 0) {
                itemCal.setText("(" + caloriesCount + " " + CacheUtil.getInstance().getTranslations("cal", "cal") + ")");
            }
        } else {
            itemCal.setText("(" + calories + " " + CacheUtil.getInstance().getTranslations("cal", "cal") + ")");
        }

        // Shows the item's own price; setMenuItemTotalPrice later overwrites this same view with
        // the presenter's total.
        itemPrice.setText(StringUtil.getFormattedPrice(menuItem.getPrice()));

        itemName.setText(menuItem.getName(LocaleUtil.getInstance().getLanguage()));

        Log.e("AAAAAJSON", "AAA:"+new Gson().toJson(menuItem.getPrice()));
        Log.e("AAAASANakasulod", "AAA:"+menuItem.getName(LocaleUtil.getInstance().getLanguage()));
    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        // The snapshot is taken only on the first render. Later calls, including those from
        // selectSize with a rebuilt item, keep it unless changeMealDeal replaces it.
        if (originalMenuItem == null) {
            originalMenuItem = new Gson().toJson(menuItem);
        }

        // Set before buttonType.setPosition: a listener from an earlier render is still attached
        // at that point, and the false value keeps it from starting changeMealDeal if setPosition
        // notifies it.
        canChange = false;

        // Meal Deals
        mealDealsContainer.setVisibility(View.GONE);
        divider.setVisibility(View.INVISIBLE);
        // The meal-deal toggle is shown only for combos not marked not itemable; every other item
        // keeps the container hidden and the divider invisible.
        if (menuItem.isCombo) {
            // Not meal dealable
            if(menuItem.customFieldObjectMap.isNotItemable) {
                mealDealsContainer.setVisibility(View.GONE);
                divider.setVisibility(View.INVISIBLE);
            } else {
                mealDealsContainer.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                // The segmented control is mirrored for Arabic. Non-Arabic position 0 is meal deal
                // and 1 is sandwich only; Arabic swaps them. The current mode is shown without
                // animation.
                if(menuItem.isSandwichOnly) {
                    if(!LocaleUtil.getInstance().isArabic()) {
                        buttonType.setPosition(1, false);
                    } else {
                        buttonType.setPosition(0, false);
                    }
                } else {
                    if(!LocaleUtil.getInstance().isArabic()) {
                        buttonType.setPosition(0, false);
                    } else {
                        buttonType.setPosition(1, false);
                    }
                }

                // Maps a tapped position back through the same mirroring, so Arabic position 0
                // means sandwich only. The captured menuItem is the one from this render.
                buttonType.setOnPositionChangedListener(position -> {
                    switch (position) {
                        case 0:
                            if(canChange) {
                                // Meal deal
                                if(!LocaleUtil.getInstance().isArabic()) {
                                    changeMealDeal(false, menuItem);
                                } else {
                                    changeMealDeal(true, menuItem);
                                }
                            }
                            break;
                        case 1:
                            if(canChange) {
                                // Sandwich
                                if(LocaleUtil.getInstance().isArabic()) {
                                    changeMealDeal(false, menuItem);
                                } else {
                                    changeMealDeal(true, menuItem);
                                }
                            }
                            break;
                    }
                });
            }
        }

        // Only after the new position and listener are in place may taps switch modes; size taps
        // are held back the same way for the duration of setSizes.
        canChange = true;
        canChangeSize = false;

        // Sizes
        setSizes(menuItem);
        canChangeSize = true;

        // Favorites
        favorite.setOnClickListener(v -> {
            menuPresenter.setMenuCategory(menuCategory);
            menuPresenter.setMenuItem(menuItem);

            if (AuthUtil.getInstance().isSignedIn()) {
                String message = CacheUtil.getInstance().getTranslations("item_removed_from_favorites","Item removed from favorites");

                Set<String> favorites = CacheUtil.getInstance().getFavorites();
                // The look is chosen from membership before the toggle: an item already in
                // favorites gets the unselected look and the removal message, any other item gets
                // the selected look and the added message.
                if (favorites.contains(menuItem.getId())) {
                    favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    favorite.setImageResource(R.drawable.favorite_heart_unselected);
                    favorite.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    message = CacheUtil.getInstance().getTranslations("item_added_to_favorites","Item added to favorites");

                    favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D62300")));
                    favorite.setImageResource(R.drawable.ic_heart);
                    favorite.setColorFilter(Color.WHITE);
                }

                menuPresenter.addRemoveFavorite(false);
                menuPresenter.favoriteMessage(message);
            }
        });

        favorite.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);

        // Sets the favorite button's starting look from the cached favorite ids for signed-in
        // users; signed-out users get a hidden button.
        if (AuthUtil.getInstance().isSignedIn()) {
            Set<String> favorites = CacheUtil.getInstance().getFavorites();
            boolean inFavorites = favorites.contains(menuItem.getId());

            favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(inFavorites ? "#D62300" : "#F5F5F5")));
            favorite.setImageResource(inFavorites ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected);
            favorite.setColorFilter(inFavorites ? Color.WHITE : Color.parseColor("#CCCCCC"));
        }

        itemDetails(menuItem);

        // A cart index of 0 or more means a cart entry is being edited, which shows the update
        // label here and sends the click to updateCartItem below.
        if (cartMenuItem >= 0) {
            addToCart.setText(CacheUtil.getInstance().getTranslations("update", "UPDATE").toUpperCase());
        } else {
            addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART").toUpperCase());
        }

        // The modifier list is shown only when the presenter reports at least one modifier group;
        // a new adapter is built on each render.
        if (menuPresenter.getModifierGroupsCount() > 0) {
            modifierGroupsAdapter = new ModifierGroupsRecyclerViewAdapter(getActivity(), menuPresenter);
            modifierGroupsAdapter.setOnAction(new ModifierItemViewHolder.OnAction() {
                @Override
                public void onCheckedChanged(boolean selected, ModifierGroup modifierGroup, ModifierItem modifierItem) {
                    // The presenter records the change first, then the size controls are redrawn
                    // for this item and the list is refreshed with its scroll position kept.
                    menuPresenter.selectModifierItem(selected, modifierGroup, modifierItem);

                    setSizes(menuItem);

                    try {
                        Parcelable listState = additionsList.getLayoutManager().onSaveInstanceState();
                        modifierGroupsAdapter.notifyDataSetChanged();
                        additionsList.getLayoutManager().onRestoreInstanceState(listState);
                    } catch (Exception e) {
                        modifierGroupsAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onQuantityChanged(boolean up, ModifierGroup modifierGroup, ModifierItem modifierItem) {
                    // Same order as selection changes: presenter update, then size redraw, then a
                    // refresh that keeps the scroll position.
                    menuPresenter.changeModifierItemQuantity(up, modifierGroup, modifierItem);

                    setSizes(menuItem);

                    try {
                        Parcelable listState = additionsList.getLayoutManager().onSaveInstanceState();
                        modifierGroupsAdapter.notifyDataSetChanged();
                        additionsList.getLayoutManager().onRestoreInstanceState(listState);
                    } catch (Exception e) {
                        modifierGroupsAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                }
            });

            additionsList.setAdapter(modifierGroupsAdapter);
            additionsList.setVisibility(View.VISIBLE);
        } else {
            additionsList.setVisibility(View.GONE);
        }

        // Shows the quantity stored on the item's attributes, which also sets whether the decrease
        // button works.
        setMenuItemQuantity(menuItem.getAttributes().getQuantity());

        addToCartContainer.setOnClickListener(v -> {
            if (cartMenuItem >= 0) {
                menuPresenter.updateCartItem(cartMenuItem);
            } else {
                // New items go through the presenter's getCartMenuItem; cart entries are updated
                // in place at their index.
                menuPresenter.getCartMenuItem();
            }
        });

        if (true) {
            boolean empty = true;

            String name;

            // Sizes
            for (ModifierItem item : menuItem.getSizes().getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    if (empty) {
                        empty = false;
                    }
                    name = item.getAttributes().getName();
                }
            }

            // Drinks
            for (ModifierItem item : menuItem.getDrinks().getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    if (empty) {
                        empty = false;
                    }
                    name = item.getAttributes().getName();
                }
            }

            // Fries
            for (ModifierItem item : menuItem.getFries().getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    if (empty) {
                        empty = false;
                    }
                    name = item.getAttributes().getName();
                }
            }

            // Modifier Groups
            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }
                for (ModifierItem item : modifierGroup.getModifierItems()) {
                    if (item.getAttributes().isSelected()) {
                        if (empty) {
                            empty = false;
                        }

                        if (item.getAttributes().getQuantity() == 1) {
                            name = item.getAttributes().getName();
                        } else {
                                name = item.getAttributes().getName() +
                                        " x " + item.getAttributes().getQuantity();
                        }
                    }
                }
            }

            // Individual Modifier Items
            for (ModifierItem item : menuItem.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    if (empty) {
                        empty = false;
                    }
                    name = item.getAttributes().getName();
                }
            }

            // Ingredients
            for (Ingredient item : menuItem.getIngredients()) {
                if (!item.getAttributes().isSelected()) {
                    name = item.getAttributes().getName();
                    if (empty) {
                        empty = false;
                    }
                }
            }
        }

        // Stored before setupCombos, which reads these fields; storing them last also means
        // onDismiss and changeMealDeal see the item from the latest render.
        menuItemSelected = menuItem;
        menuCategorySelected = menuCategory;
        setupCombos();

        // Asks the presenter for the total; setMenuItemTotalPrice is the view method that writes a
        // total into priceTotal and itemPrice.
        menuPresenter.getMenuItemTotalPrice();
    }

    @Override
    public void setMenuItemQuantity(int quantity) {
        quantityDown.setFocusable(quantity != 1);
        quantityDown.setClickable(quantity != 1);
        this.quantity.setText(StringUtil.localize(String.valueOf(quantity)));
    }

    @Override
    public void setMenuItemTotalPrice(double price) {
        // The same total goes to the footer total and the header price, replacing the base price
        // written by itemDetails.
        priceTotal.setText(StringUtil.getFormattedPrice(price));
        itemPrice.setText(StringUtil.getFormattedPrice(price));

    }

    @Override
    public void setSizes(MenuItem menuItem) {
        showSizes = true;

        VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
        // A size group whose initial visibility is "hidden" is shown anyway when its type is
        // "drinks"; any other hidden group hides the size controls.
        if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")
                && !menuItem.getSizes().getAttributes().getType().equalsIgnoreCase("drinks")) {
            showSizes = false;
        }

        if (showSizes) {
            Log.e("AASDADADADADAD", "AADaD:"+menuItem.getSizes().getModifierItems().size() );
            if (menuItem.getSizes().getModifierItems().size() > 1) {
                // # Tabs
                if (menuItem.getSizes().getModifierItems().size() <= 3) {
                    // The small tab is never toggled here. With 2 sizes the medium tab shows and
                    // the large one is hidden; with 3 sizes all three show, labeled from sizes 0,
                    // 1 and 2.
                    if(menuItem.getSizes().getModifierItems().size() >= 2) {
                        mediumButton.setVisibility(View.VISIBLE);
                    } else {
                        mediumButton.setVisibility(View.GONE);
                    }
                    if(menuItem.getSizes().getModifierItems().size() == 3) {
                        largeButton.setVisibility(View.VISIBLE);
                    } else {
                        largeButton.setVisibility(View.GONE);
                    }

                    switch (menuItem.getSizes().getModifierItems().size()) {
                        case 2:
                            mediumButton.setText(menuItem.getSizes().getModifierItems().get(1).getAttributes().getName());
                            smallButton.setText(menuItem.getSizes().getModifierItems().get(0).getAttributes().getName());
                            break;
                        case 3:
                            largeButton.setText(menuItem.getSizes().getModifierItems().get(2).getAttributes().getName());
                            mediumButton.setText(menuItem.getSizes().getModifierItems().get(1).getAttributes().getName());
                            smallButton.setText(menuItem.getSizes().getModifierItems().get(0).getAttributes().getName());
                            break;
                    }

                    buttonSizesType.setOnPositionChangedListener(position -> {
                        // Tab taps are ignored while setSizes is still running. Outside Arabic,
                        // the tab position is the size index.
                        if (canChangeSize) {
                            if(!LocaleUtil.getInstance().isArabic()) {
                                sizeId = menuItem.getSizes().getModifierItems().get(position).getId();
                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(position).getId());
                            } else {
                                // Arabic tabs run mirrored. With 3 sizes, position 2 is size 0, 1
                                // is size 1 and 0 is size 2. With 2 sizes, position 2 is size 0
                                // and position 1 is size 1, and position 0 selects nothing.
                                if(menuItem.getSizes().getModifierItems().size() > 1) {
                                    if(menuItem.getSizes().getModifierItems().size() == 2) {
                                        switch (position) {
                                            case 2:
                                                sizeId = menuItem.getSizes().getModifierItems().get(0).getId();
                                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(0).getId());
                                                break;
                                            case 1:
                                                sizeId = menuItem.getSizes().getModifierItems().get(1).getId();
                                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(1).getId());
                                                break;
                                        }
                                    }else if(menuItem.getSizes().getModifierItems().size() == 3) {
                                        switch (position) {
                                            case 2:
                                                sizeId = menuItem.getSizes().getModifierItems().get(0).getId();
                                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(0).getId());
                                                break;
                                            case 1:
                                                sizeId = menuItem.getSizes().getModifierItems().get(1).getId();
                                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(1).getId());
                                                break;
                                            case 0:
                                                sizeId = menuItem.getSizes().getModifierItems().get(2).getId();
                                                menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(2).getId());
                                                break;
                                        }
                                    }
                                } else {
                                    sizeId = menuItem.getSizes().getModifierItems().get(position).getId();
                                    menuPresenter.selectSize(menuItem.getSizes().getModifierItems().get(position).getId());
                                }

                            }
                        }
                    });

                    mealSizeLabel.setVisibility(View.VISIBLE);
                    sizesLayout.setVisibility(View.VISIBLE);

                    itemSizes.setVisibility(View.GONE);
                    tabsLayoutSizes.setVisibility(View.VISIBLE);
                } else { // List
                    mealSizeLabel.setVisibility(View.VISIBLE);
                    sizesLayout.setVisibility(View.VISIBLE);

                    tabsLayoutSizes.setVisibility(View.GONE);

                    // With more than three sizes a list replaces the tabs. A tap records the size
                    // id, tells the presenter, and refreshes the list so the selection mark moves.
                    sizesRecyclerViewAdapter = new SizesRecyclerViewAdapter(getActivity(), menuPresenter);
                    sizesRecyclerViewAdapter.setOnAction(modifierItem -> {
                        sizeId = modifierItem.getId();
                        menuPresenter.selectSize(modifierItem.getId());
                        sizesRecyclerViewAdapter.notifyDataSetChanged();
                    });

                    itemSizes.setAdapter(sizesRecyclerViewAdapter);
                    itemSizes.setVisibility(View.VISIBLE);
                }

                String selectedSize = "";

                // Check if selected
                for (ModifierItem modifierItem: menuItem.getSizes().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        sizeId = modifierItem.getId();
                        menuPresenter.setSelectedSizeId(modifierItem.getId());
                        selectedSize = modifierItem.getAttributes().getName();
                    }
                }

                // The tab is found by comparing button text with the selected size name, ignoring
                // case; the large tab counts only when visible. With no selected size, or a name
                // matching no tab, the position stays as it was.
                if(largeButton.getText().equalsIgnoreCase(selectedSize) && largeButton.getVisibility() == View.VISIBLE) {
                    if(LocaleUtil.getInstance().isArabic()){
                        buttonSizesType.setPosition(0,false);
                    }else {
                        buttonSizesType.setPosition(2, false);
                    }
                } else if(smallButton.getText().equalsIgnoreCase(selectedSize)) {
                    if(!LocaleUtil.getInstance().isArabic()) {
                        buttonSizesType.setPosition(0, false);
                    } else {
                        buttonSizesType.setPosition(2, false);
                    }
                } else if (mediumButton.getText().equalsIgnoreCase(selectedSize)) {
                    buttonSizesType.setPosition(1, false);
                }
            } else {
                mealSizeLabel.setVisibility(View.GONE);
                sizesLayout.setVisibility(View.GONE);
            }
        } else {
            mealSizeLabel.setVisibility(View.GONE);
            sizesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectSize() {
        // Rebuilds only when the presenter's selected size differs from sizeId. The presenter
        // corrects the size modifier on the JSON snapshot, and that item is then both given to the
        // presenter and re-rendered.
        if(!menuPresenter.selectedSizeId().equals(sizeId)) {
            MenuItem originalMenuItemGson = menuPresenter.correctSizeModifier(sizeId, originalMenuItem);
            menuPresenter.assignMenuItem(originalMenuItemGson);
            setMenuItem(menuCategorySelected, originalMenuItemGson);
        }
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        // Vibrates for 500 ms through VibrationEffect on API 26 and later and for 100 ms through
        // the older call before that; the host must be a MainActivity for the casts below.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else{
                vibrator.vibrate(100);
            }
        }
        ((MainActivity) getActivity()).dismissDialogs();
        // The badge and the activity's cart count are refreshed after the item is added, and the
        // dialog is dismissed last, so onDismiss reports the item just added.
        setCartQuantity();

        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("item_added_to_cart","Item added to cart"), Toast.LENGTH_SHORT).show();

        ((MainActivity) getActivity()).setCartQuantity(CacheUtil.getInstance().getCartQuantity());
        dismiss();
    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView view) {
        addCartItem(menuItem);
    }

    @Override
    public void updateCartItem() {
        ((MainActivity) getActivity()).dismissDialogs();
        ((MainActivity) getActivity()).updateCartFragment();

        // Uses the translation lookup without an explicit fallback, unlike the other messages
        // here.
        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("item_updated"), Toast.LENGTH_SHORT).show();

        dismiss();
    }

    @Override
    public void showMessage(String message) {
        ((MainActivity) requireActivity()).dismissDialogs();

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCartExpiry() {
        try {
            // Does nothing when the fragment is detached; a host that is not a MainActivity makes
            // the cast throw, and the exception is only printed.
            MainActivity ma = (MainActivity) getActivity();
            if (ma != null) {
                ma.setCartExpiry();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This and the remaining MenuContract.View callbacks have empty bodies, so presenter calls to
     * them have no effect on this dialog.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreOpen(boolean isOpen, String type) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellers) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {

    }

    @Override
    public void showAddress(String addressHumanReadable) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void showMenuCategories(boolean changeOrderType, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void selectMenuCategory(int menuCategoryIndex, MenuCategory menuCategory) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean isMealDealable) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }
}
