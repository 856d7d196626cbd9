/*
 * Renders one modifier group of a menu item in a RecyclerView row. Every MenuContract.View method
 * it implements is empty except setModifierGroup. That method sets visibility from the group's
 * visibility config and then builds one of two layouts: a "yourway" layout with ingredients
 * between bun images plus an additions list, or a plain list through
 * ModifierItemsRecyclerViewAdapter. The presenter supplies selected counts, maximum checks and the
 * menu item's bun and patty images, and user changes go out through onAction. The helper filters
 * split the group's items into ingredients and additions and label each ingredient.
 */
package com.ixravel.bk.menuitem.viewholder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixravel.bk.R;
import com.ixravel.bk.menuitem.adapter.ComboAdditionsAdapter;
import com.ixravel.bk.menuitem.adapter.ComboYourWayListAdapter;
import com.ixravel.bk.menuitem.adapter.ModifierItemsRecyclerViewAdapter;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * ButterKnife binds these in the constructor. name is shared by both layouts. select,
     * minimumMaximum and recyclerView serve the plain group, while bunUp, bunDown, sandwichesList,
     * yourWayLayout and the *Addition views serve the yourway one.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.minimum_maximum)
    TextView minimumMaximum;
    @BindView(R.id.bunUp)
    ImageView bunUp;
    @BindView(R.id.bunDown)
    ImageView bunDown;
    @BindView(R.id.sandwichesList)
    RecyclerView sandwichesList;
    @BindView(R.id.yourWayLayout)
    ConstraintLayout yourWayLayout;
    @BindView(R.id.additionsLayout)
    ConstraintLayout additionsLayout;
    @BindView(R.id.nameAddition)
    TextView nameAddition;
    @BindView(R.id.minimum_maximum_addition)
    TextView minimumMaximumAddition;
    @BindView(R.id.selectAddition)
    TextView selectAddition;
    @BindView(R.id.recyclerViewAddition)
    RecyclerView recyclerViewAddition;

    /**
     * Receives selection and quantity changes. The plain list's adapter is given this value when
     * setModifierGroup runs, while the yourway listeners read the field each time they fire, so
     * set it before binding.
     */
    private ModifierItemViewHolder.OnAction onAction;
    private Activity context;
    private MenuContract.Presenter menuPresenter;

    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Binding comes first so the views are filled before the setup hooks run; those hooks do
     * nothing here.
     */
    public ModifierGroupViewHolder(Activity context, MenuContract.Presenter menuPresenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context        = context;
        this.menuPresenter  = menuPresenter;

        setupViews();
        setupFonts();
        setupTranslations();
    }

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
    public void selectMenuCategory(int menuCategoryPosition, MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {
    }

    @Override
    public void selectSize() {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    @Override
    public void setMenuItemTotalPrice(double totalPrice) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestsellers) {

    }

    @Override
    public void showMenuCategories(boolean refresh, LinkedList<MenuCategory> categories) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchedMenuItems) {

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
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> orderFromRestaurants) {

    } @Override
    public void addCartItem(MenuItem menuItem, ImageView viewImage) {

    }


    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void setSizes(MenuItem menuItem) {
    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean success) {
    }

    @Override
    public void showStoreOpen(boolean open, String message) {
    }

    /**
     * Called with the group for this row, and makes new adapters on every call. Views that a
     * branch does not touch keep what an earlier call set. A minimum below zero is one such case,
     * since it matches neither minimum case below.
     */
    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {
        // flag becomes 1 when the group is visible: either it has no visibility config, or its
        // initial value is anything but "hidden" in any case. flag decides whether the min/max
        // counter and hint, and a plain group's list, are shown.
        int flag = 0;
        if (modifierGroup.getAttributes().getVisibilityConfig() != null) {
            // The test ignores case, so an initial value of "Hidden" also hides the group.
            if (!modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {
                name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                flag = 1;
            } else {
                name.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                flag = 0;
            }
        } else {
            name.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            flag = 1;
        }

        // The title is set for every group, even a hidden one; in the yourway branch with no
        // ingredients it is cleared again.
        name.setText(modifierGroup.getAttributes().getName());
        Log.e("AADADADA12213", "ADAD:" + modifierGroup.getAttributes().getName());

        // A label of "yourway", in any case, picks the bun layout, and the plain list is hidden
        // there whatever flag is.
        if (modifierGroup.getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
            recyclerView.setVisibility(View.GONE);
            if (flag == 1) {
                if (modifierGroup.getAttributes().getMinimum() > 0) {
                    // The counter reads selected count over maximum, each run through
                    // StringUtil.localize: with 2 selected and a maximum of 3 it is "2/3", or
                    // "2\3" in Arabic.
                    if (!LocaleUtil.getInstance().isArabic())
                        minimumMaximumAddition.setText("(x)/(y)".replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup)))).replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                    else
                        minimumMaximumAddition.setText("(x)\\(y)".replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup)))).replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                    minimumMaximumAddition.setVisibility(View.VISIBLE);

                    // The hint is the "select_atleast" translation, falling back to the given
                    // text, with (x) replaced by the localized minimum: a minimum of 1 gives
                    // "(Select at least 1)" from the fallback.
                    selectAddition.setText(CacheUtil.getInstance().getTranslations("select_atleast", "(Select at least (x))").replace("(x)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMinimum()))));
                    selectAddition.setVisibility(View.VISIBLE);
                } else if (modifierGroup.getAttributes().getMinimum() == 0) {
                    // INVISIBLE rather than GONE hides the hint but keeps its space in the layout.
                    minimumMaximumAddition.setVisibility(View.GONE);
                    selectAddition.setVisibility(View.INVISIBLE);
                }
            } else {
                minimumMaximumAddition.setVisibility(View.GONE);
                selectAddition.setVisibility(View.INVISIBLE);
            }

            // Items whose isIngredient is not "1" become additions. Ingredients need "1" and a
            // non-empty modifierGroup field, so an item with "1" and an empty modifierGroup
            // appears in neither list.
            LinkedList<ModifierItem> notIngredient = filterNotIngredients(modifierGroup.getModifierItems());

            // filterIngredients also writes yourWayStubLabel onto each item it keeps.
            LinkedList<ModifierItem> ingredients = filterIngredients(modifierGroup.getModifierItems());

            if (!ingredients.isEmpty()) {
                // The ingredient adapter also gets the group, both lists, the presenter and the
                // menu item's patty field, and it reports quantity presses through the listener
                // below.
                ComboYourWayListAdapter comboYourWayListAdapter = new ComboYourWayListAdapter(context, ingredients, notIngredient, modifierGroup, menuPresenter, new ComboYourWayListAdapter.ComboYourWayListListener() {
                    @Override
                    public void onQuantityChanged(boolean isMinusClicked, ModifierItem modifierItem) {
                        // A plus press is first tested with isAboveMax against the group's summed
                        // quantities. If it is over, a translated toast shows, the presenter
                        // refreshes and the press is dropped. A minus press is never refused, and
                        // onAction hears a plus as checked and a minus as unchecked.
                        boolean isSelected = true;
                        if (!isMinusClicked) {
                            if (menuPresenter.isAboveMax(modifierGroup, menuPresenter.modifierItemQuantityCount(modifierGroup.getModifierItems()))) {
                                Toast.makeText(context, CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                                isSelected = false;
                                menuPresenter.refresh();
                            } else
                                isSelected = true;
                        }

                        if (isSelected) {
                            onAction.onCheckedChanged(!isMinusClicked, modifierGroup, modifierItem);
                        }
                    }
                }, menuPresenter.getMenuItem().customFieldObjectMap.patty);

                // Bun images come from the presenter's current menu item. An empty string shows
                // the bundled drawable directly; any other string is loaded by Glide with that
                // drawable as placeholder and error image.
                String bunUpTxt = menuPresenter.getMenuItem().customFieldObjectMap.topBun;
                String bunDownTxt = menuPresenter.getMenuItem().customFieldObjectMap.bottomBun;

                if (!bunUpTxt.isEmpty()) {
                    Glide.with(context).load(bunUpTxt).
                            skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.bun_up)
                            .error(R.drawable.bun_up)
                            .into(bunUp);
                } else {
                    bunUp.setImageResource(R.drawable.bun_up);
                }

                if (!bunDownTxt.isEmpty()) {
                    Glide.with(context).load(bunDownTxt).
                            skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.bun_down)
                            .error(R.drawable.bun_down)
                            .into(bunDown);
                } else {
                    bunDown.setImageResource(R.drawable.bun_down);
                }

                yourWayLayout.setVisibility(View.VISIBLE);
                // The new adapter replaces any earlier one each time the group is bound.
                sandwichesList.setAdapter(comboYourWayListAdapter);
                comboYourWayListAdapter.notifyDataSetChanged();

            } else {
                // With no ingredients the title is hidden and cleared, and yourWayLayout is
                // hidden.
                name.setVisibility(View.GONE);
                name.setText("");
                yourWayLayout.setVisibility(View.GONE);
            }

            // Non-ingredient items get their own list under the "additions" translation,
            // defaulting to "Additions"; with none, the additions layout is hidden.
            if (!notIngredient.isEmpty()) {

                additionsLayout.setVisibility(View.VISIBLE);
                String additionText = CacheUtil.getInstance().getTranslations("additions", "Additions");
                nameAddition.setText(additionText);

                ComboAdditionsAdapter comboAdditionsAdapter = new ComboAdditionsAdapter(context, notIngredient, menuPresenter, modifierGroup, new ComboAdditionsAdapter.ComboAdditionsListener() {
                    @Override
                    public void onCheckChanged(boolean isChecked, ModifierGroup subModifierGroup, ModifierItem subModifierItem, int itemPosition, ComboAdditionsAdapter adapter) {

                        // Checking is tested against the sub-group's maximum as above; unchecking
                        // is never refused. When allowed, onAction hears first. Then a checked
                        // item gets quantity 1 and selected true on its attributes, or an
                        // unchecked one gets selected false, and it is written back at
                        // itemPosition before the adapter redraws.
                        boolean isSelected = true;

                        if (isChecked) {
                            if (menuPresenter.isAboveMax(subModifierGroup, menuPresenter.modifierItemQuantityCount(subModifierGroup.getModifierItems()))) {
                                Toast.makeText(context, CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                                isSelected = false;
                                menuPresenter.refresh();
                            } else
                                isSelected = true;
                        } else
                            isSelected = true;

                        if (isSelected) {
                            onAction.onCheckedChanged(isChecked, subModifierGroup, subModifierItem);
                            if (isChecked) {
                                subModifierItem.getAttributes().setQuantity(1);
                                subModifierItem.getAttributes().setSelected(true);
                            } else
                                subModifierItem.getAttributes().setSelected(false);

                            notIngredient.set(itemPosition, subModifierItem);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onQuantityChanged(boolean isOnAdd, ModifierGroup subModifierGroup, ModifierItem subModifierItem, int itemPosition, ComboAdditionsAdapter adapter) {

                        // quantity is a local copy used only to set the selected flag, and the
                        // item's own quantity change is left to onAction. For example, an item at
                        // 1 yields 0 on a minus press and is marked unselected, and yields 2 on a
                        // plus press and stays selected.
                        int quantity = subModifierItem.getQuantity();
                        boolean isSelected = true;

                        if (isOnAdd) {

                            quantity += 1;

                            // The total tested here is taken before this add is applied.
                            if (menuPresenter.isAboveMax(subModifierGroup, menuPresenter.modifierItemQuantityCount(subModifierGroup.getModifierItems()))) {
                                Toast.makeText(context, CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                                isSelected = false;
                                menuPresenter.refresh();
                            } else
                                isSelected = true;
                        } else {
                            quantity -= 1;

                            isSelected = true;
                        }

                        if (isSelected) {
                            onAction.onQuantityChanged(isOnAdd, subModifierGroup, subModifierItem);
                            // This sets the item's own selected field, while onCheckChanged sets
                            // the flag on its attributes.
                            if (quantity == 0)
                                subModifierItem.selected = false;
                            else
                                subModifierItem.selected = true;

                            notIngredient.set(itemPosition, subModifierItem);
                            adapter.notifyDataSetChanged();

                        }

                    }
                });

                // recyclerViewAddition gets the new additions adapter on each bind, replacing any
                // earlier one.
                recyclerViewAddition.setAdapter(comboAdditionsAdapter);
                comboAdditionsAdapter.notifyDataSetChanged();

            } else {
                additionsLayout.setVisibility(View.GONE);
            }


        } else {
            // Any other group hides both combo layouts and applies the same counter and hint rules
            // to minimumMaximum and select.
            yourWayLayout.setVisibility(View.GONE);
            additionsLayout.setVisibility(View.GONE);
            if (flag == 1) {
                if (modifierGroup.getAttributes().getMinimum() > 0) {
                    if (!LocaleUtil.getInstance().isArabic())
                        minimumMaximum.setText("(x)/(y)".replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup)))).replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                    else
                        minimumMaximum.setText("(x)\\(y)".replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup)))).replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                    minimumMaximum.setVisibility(View.VISIBLE);

                    select.setText(CacheUtil.getInstance().getTranslations("select_atleast", "(Select at least (x))").replace("(x)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMinimum()))));
                    select.setVisibility(View.VISIBLE);
                } else if (modifierGroup.getAttributes().getMinimum() == 0) {
                    minimumMaximum.setVisibility(View.GONE);
                    select.setVisibility(View.INVISIBLE);
                }
            } else {
                minimumMaximum.setVisibility(View.GONE);
                select.setVisibility(View.INVISIBLE);
            }
            // The list is shown only when the group is, as its title is.
            recyclerView.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
            // A new layout manager and adapter are made on each bind. The adapter takes onAction
            // as it is now, so a later setOnAction does not reach it.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ModifierItemsRecyclerViewAdapter adapter = new ModifierItemsRecyclerViewAdapter(context, menuPresenter, modifierGroup);
            adapter.setOnAction(onAction);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Keeps, in their original order, the items whose isIngredient field is anything but "1",
     * ignoring case.
     */
    private LinkedList<ModifierItem> filterNotIngredients(List<ModifierItem> items) {
        LinkedList<ModifierItem> list = new LinkedList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).getAttributes().customFieldObjectMap.isIngredient.equalsIgnoreCase("1")) {
                list.add(items.get(i));
            }
        }
        return list;
    }

    /**
     * Returns the name of the first item whose modifierGroup field equals the label, ignoring
     * case, scanning the whole list from the start, or null when none does. filterIngredients
     * calls it with an item's own modifierGroup, so it finds at least that item and from there
     * never returns null.
     */
    private String getCorrespondingIngredient(List<ModifierItem> items, String yourWayLabel) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAttributes().customFieldObjectMap.modifierGroup.equalsIgnoreCase(yourWayLabel)) {
                return items.get(i).getAttributes().getName();
            }
        }

        return null;
    }

    /**
     * Keeps, in order, items with isIngredient "1" and a non-empty modifierGroup, and stamps each
     * with the name of the first item in the whole list that shares its modifierGroup. If A and
     * then B both have modifierGroup "x", both get A's name, even when A is not an ingredient.
     */
    private LinkedList<ModifierItem> filterIngredients(List<ModifierItem> items) {
        LinkedList<ModifierItem> list = new LinkedList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAttributes().customFieldObjectMap.isIngredient.equalsIgnoreCase("1") && (!items.get(i).getAttributes().customFieldObjectMap.modifierGroup.isEmpty())) {
                String yourWayLabel = getCorrespondingIngredient(items, items.get(i).getAttributes().customFieldObjectMap.modifierGroup);
                items.get(i).getAttributes().yourWayStubLabel = yourWayLabel;
                list.add(items.get(i));
            }
        }
        return list;
    }

}
