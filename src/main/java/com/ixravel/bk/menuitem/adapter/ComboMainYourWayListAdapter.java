/*
 * Shows one row per combo component, built from the first selected item of that component. A
 * component whose English or French name contains "sandwich" gets a "your way" section: an
 * ingredient list placed between top and bottom bun images, and an additions list. Both lists come
 * from that item's "yourway" modifier group after excluded items are removed. Any other component
 * gets a plain list of the item's modifier groups. Child adapters report taps through listener
 * callbacks. This adapter checks the group maximum through the presenter and, when it is exceeded,
 * shows a toast. Otherwise it passes the row position, selected item index and group index on to
 * the presenter. ModifierItem objects are shared and changed in place: their stub label, selected
 * flag and quantity are written here.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ComboMainYourWayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so it must be
     * non-null.
     */
    private List<MenuItemComponents> menuItemComponents;
    private Activity context;
    private MenuItem mainMenuItem;
    public int promoWidth = 200;
    private MenuContract.Presenter presenter;

    public ComboMainYourWayListAdapter(Activity context, List<MenuItemComponents> list, MenuContract.Presenter presenter, MenuItem mainMenuItem) {
        this.menuItemComponents = list;
        this.context = context;
        this.mainMenuItem = mainMenuItem;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return menuItemComponents.size();
    }


    /**
     * Returns the index of the first group whose custom label equals "yourway", ignoring case, or
     * -1 when none matches or the list is empty.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Keeps, in their original order, the items whose isIngredient flag is not "1". For example,
     * flags "1", "0", "" keep the second and third items.
     */
    private LinkedList<ModifierItem> filterNotIngredients(LinkedList<ModifierItem> modifierItems) {
        LinkedList<ModifierItem> modifierItems1 = new LinkedList<>();
        int size = modifierItems.size();

        for (int i = 0; i < size; i++) {
            if (!modifierItems.get(i).getAttributes().customFieldObjectMap.isIngredient.equalsIgnoreCase("1")) {
                modifierItems1.add(modifierItems.get(i));
            }
        }

        return modifierItems1;
    }

    /**
     * Scans all items, ingredient or not, and returns the name of the first one whose
     * modifierGroup matches, ignoring case, or null when none does.
     */
    private String getCorrespondingIngredient(LinkedList<ModifierItem> modifierItems, String modifierGroup) {
        String ingredient = null;

        int size = modifierItems.size();
        for (int i = 0; i < size; i++) {
            if (modifierItems.get(i).getAttributes().customFieldObjectMap.modifierGroup.equalsIgnoreCase(modifierGroup)) {
                ingredient = modifierItems.get(i).getAttributes().getName();
                break;
            }
        }
        return ingredient;
    }

    /**
     * Keeps items flagged "1" that have a non-empty modifierGroup. On each kept item it sets
     * yourWayStubLabel to the name of the first item in the whole list that shares its group. That
     * first item can be the kept item itself, so the lookup never comes back empty. For example,
     * with B (group "cheese", not an ingredient) listed before A (group "cheese", ingredient), A's
     * label becomes B's name.
     */
    private LinkedList<ModifierItem> filterIngredients(LinkedList<ModifierItem> modifierItems) {
        LinkedList<ModifierItem> modifierItems1 = new LinkedList<>();
        int size = modifierItems.size();

        for (int i = 0; i < size; i++) {
            if (modifierItems.get(i).getAttributes().customFieldObjectMap.isIngredient.equalsIgnoreCase("1")) {
                if(!modifierItems.get(i).getAttributes().customFieldObjectMap.modifierGroup.isEmpty()){

                    //getting the corresponding ingredients.
                    String ingredient = getCorrespondingIngredient(modifierItems, modifierItems.get(i).getAttributes().customFieldObjectMap.modifierGroup);

                    modifierItems.get(i).getAttributes().yourWayStubLabel = ingredient;

                    modifierItems1.add(modifierItems.get(i));

                }

            }
        }

        return modifierItems1;
    }

    /**
     * Rebuilds one row from the component at position. It first picks the first selected item. It
     * then chooses the sandwich section or the plain modifier list, and installs fresh child
     * adapters whose listeners capture position, hasSelected and the group index.
     */
    private void setupDataView(final ViewHolderData mViewHolder, final int position) {


        final MenuItemComponents menuItemComponent = menuItemComponents.get(position);


        // When the component has no items, none of the views below are touched.
        if (!menuItemComponent.items.isEmpty()) {
            int hasSelected = ifHasSelected(menuItemComponent.items);

            // All three sections start hidden so that a reused holder drops what an earlier row
            // showed. The branches below make visible only the sections that apply to this row.
            mViewHolder.yourWayLayout.setVisibility(View.GONE);
            mViewHolder.combosModifierList.setVisibility(View.GONE);
            mViewHolder.additionsLayout.setVisibility(View.GONE);


            if (hasSelected != -1) {

                if (!menuItemComponent.items.get(hasSelected).modifierGroups.isEmpty()) {

                    // Both the English and French names are checked in lower case, whatever the
                    // current locale.
                    if (menuItemComponent.name.getEnglish().toLowerCase().contains("sandwich") || menuItemComponent.name.getFrench().toLowerCase().contains("sandwich")) {

                        int yourWayIndex;

                        if (menuItemComponent.items.get(hasSelected).modifierGroups.size() > 0) {
                            yourWayIndex = getYourWayModifier(menuItemComponent.items.get(hasSelected).modifierGroups);
                        } else {
                            yourWayIndex = -1;
                        }

                        // Without a "yourway" group nothing is made visible, so the sandwich row
                        // stays empty.
                        if (yourWayIndex != -1) {

                            Log.e("ADADADAA", "ADADAD:" + new Gson().toJson(menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getExcludeModifiers()));

                            LinkedList<ModifierItem> filteredModifierItems = new LinkedList<>();

                            // Drops every modifier item whose id matches an exclude entry,
                            // comparing as strings and ignoring case. For example, excludes [12]
                            // with item ids "12" and "15" keep only "15".
                            for (int i = 0; i < menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getModifierItems().size(); i++) {


                                boolean isPresent = false;
                                for(int k=0; k < menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getExcludeModifiers().size(); k++){
                                    if(menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getModifierItems().get(i).getId().equalsIgnoreCase(String.valueOf(menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getExcludeModifiers().get(k)))){
                                        isPresent = true;
                                        break;
                                    }
                                }

                                if(!isPresent){
                                    filteredModifierItems.add(menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getModifierItems().get(i));
                                }
                            }

                            //filter not ingrdients.
                            LinkedList<ModifierItem> additionItems = filterNotIngredients(filteredModifierItems);

                            //filter the ingredient items.
                            LinkedList<ModifierItem> sandwichesItems = filterIngredients(filteredModifierItems);

                            if (!sandwichesItems.isEmpty()) {

                                String translated = translated(LocaleUtil.getInstance().getLanguage(), menuItemComponent.items.get(hasSelected).name);

                                String name = menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex).getAttributes().getName();

                                String nmeValue;

                                // A sandwich-only main item shows only the group name. Otherwise
                                // the item name is added, for example "Toppings (Burger)".
                                if (mainMenuItem.isSandwichOnly) {

                                    nmeValue = name;
                                } else {
                                    nmeValue = name + " (" + translated + ")";
                                }

                                mViewHolder.yourWayLabel.setText(nmeValue);

                                Log.e("ADADADADAGG", "ADADADAD:" + mViewHolder.yourWayLabel.getText().toString());

                                // The listener receives the sandwich ingredient items. Its indices
                                // are fixed at bind time and must still match the presenter's data
                                // when a callback fires.
                                ComboYourWayListAdapter comboYourWayListAdapter = new ComboYourWayListAdapter(context, sandwichesItems, additionItems, menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex), presenter, new ComboYourWayListAdapter.ComboYourWayListListener() {
                                    @Override
                                    public void onQuantityChanged(boolean isInitial, final ModifierItem modifierItem) {
                                        boolean canContinue = true;

                                        ModifierGroup modifierGroup = menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex);

                                        // An initial callback skips the limit check, and the
                                        // presenter then receives false as its last argument.
                                        if (!isInitial) {
                                            // The count is taken over every item in the yourway
                                            // group. When it is above the maximum, no update is
                                            // sent and the presenter is refreshed instead.
                                            if (presenter.isAboveMax(modifierGroup, presenter.modifierItemQuantityCount(modifierGroup.getModifierItems()))) {

                                                canContinue = false;

                                                Toast.makeText(context, translated + " " + CacheUtil.getInstance().getTranslations("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();

                                                presenter.refresh();

                                            } else {

                                                canContinue = true;


                                            }
                                        }

                                        if (canContinue)
                                            presenter.updateComponentsFromYourWay(modifierItem, position, hasSelected, yourWayIndex, !isInitial);
                                    }
                                }, mainMenuItem.customFieldObjectMap.patty);

                                mViewHolder.yourWayLayout.setVisibility(View.VISIBLE);

                                //setting buns to the place that they are supposed to be.
                                //check if the buns are there or not.
                                if (!mainMenuItem.customFieldObjectMap.topBun.isEmpty()) {

                                    //setting the bun image.
                                    Glide
                                            .with(context)
                                            .load(mainMenuItem.customFieldObjectMap.topBun)
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.bun_up)
                                            .error(R.drawable.bun_up)
                                            .into(mViewHolder.bunUp);

                                } else {
                                    mViewHolder.bunUp.setImageResource(R.drawable.bun_up);
                                }


                                //check if the buns are there or not.
                                if (!mainMenuItem.customFieldObjectMap.bottomBun.isEmpty()) {

                                    //setting the bun image.
                                    Glide.with(context)
                                            .load(mainMenuItem.customFieldObjectMap.bottomBun)
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.bun_down)
                                            .error(R.drawable.bun_down)
                                            .into(mViewHolder.bunDown);

                                } else {
                                    mViewHolder.bunDown.setImageResource(R.drawable.bun_down);
                                }


                                // A new child adapter is created on every bind, so no state from
                                // the previous adapter survives.
                                mViewHolder.sandwichesList.setAdapter(comboYourWayListAdapter);

                                comboYourWayListAdapter.notifyDataSetChanged();

                            }


                            //setting up the addition.
                            if (!additionItems.isEmpty()) {

                                mViewHolder.additionsLayout.setVisibility(View.VISIBLE);

                                String translated = translated(LocaleUtil.getInstance().getLanguage(), menuItemComponent.items.get(hasSelected).name);


                                //getting the modifier group.
                                ModifierGroup modifierGroup = menuItemComponent.items.get(hasSelected).modifierGroups.get(yourWayIndex);

                                String nmeValue;

                                // Uses the cached translation for "additions", with "Additions" as
                                // the fallback.
                                String additionName = CacheUtil.getInstance().getTranslations("additions", "Additions");

                                if (mainMenuItem.isSandwichOnly) {

                                    nmeValue = additionName;
                                } else {
                                    nmeValue = additionName + " (" + translated + ")";
                                }

                                mViewHolder.nameAddition.setText(nmeValue);


                                ComboAdditionsAdapter comboAdditionsAdapter = new ComboAdditionsAdapter(context, additionItems, presenter, modifierGroup, new ComboAdditionsAdapter.ComboAdditionsListener() {
                                    @Override
                                    public void onCheckChanged(boolean isChecked, ModifierGroup modifierGroup1, ModifierItem modifierItem, int postiton, ComboAdditionsAdapter sandwichesItemListAdapter) {

                                        boolean canChange = true;

                                        // Only checking is limited; unchecking is always accepted.
                                        if (isChecked) {
                                            if (presenter.isAboveMax(modifierGroup1, presenter.modifierItemQuantityCount(modifierGroup.getModifierItems()))) {

                                                canChange = false;

                                                Toast.makeText(context, translated + " " + CacheUtil.getInstance().getTranslations("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();

                                                presenter.refresh();
                                            }
                                        }


                                        if (canChange) {

                                            // Checking sets quantity to 1 and selects the item.
                                            // Unchecking only clears selected and leaves the
                                            // quantity as it was.
                                            if (isChecked) {
                                                //setting quantity to 1.
                                                modifierItem.getAttributes().setQuantity(1);
                                                modifierItem.getAttributes().setSelected(true);
                                            } else {
                                                modifierItem.getAttributes().setSelected(false);
                                            }

                                            // Writes the item back at the callback's position in
                                            // the shared additions list, then updates the
                                            // presenter before redrawing the child adapter.
                                            additionItems.set(postiton, modifierItem);

                                            //setting up the values to the presenter
                                            presenter.updateComponentsFromYourWayQuantityCheck(modifierItem, position, hasSelected, yourWayIndex, isChecked);

                                            sandwichesItemListAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onQuantityChanged(boolean isInitial, ModifierGroup modifierGroup1, ModifierItem selectedModifierItem, int postiton, ComboAdditionsAdapter sandwichesItemListAdapter) {

                                        // An increment is checked against the maximum; a decrement
                                        // is not checked. For example, quantity 2 becomes 3 on
                                        // increment, and quantity 1 becomes 0 on decrement, which
                                        // unselects the item.
                                        int quantity = selectedModifierItem.getQuantity();

                                        int newQuantity = 0;

                                        boolean canChange = true;

                                        // Here isInitial means an increment.
                                        if (isInitial) {

                                            newQuantity = quantity + 1;

                                            if (presenter.isAboveMax(modifierGroup1, presenter.modifierItemQuantityCount(modifierGroup.getModifierItems()))) {

                                                canChange = false;

                                                Toast.makeText(context, translated + " " + CacheUtil.getInstance().getTranslations("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();

                                                presenter.refresh();

                                            }
                                        } else {
                                            newQuantity = quantity - 1;
                                        }

                                        if (canChange) {

                                            // The selected flag follows whether the new quantity
                                            // is non-zero.
                                            if (newQuantity == 0) {
                                                selectedModifierItem.selected = false;
                                            } else {
                                                selectedModifierItem.selected = true;
                                            }

                                            additionItems.set(postiton, selectedModifierItem);

                                            presenter.updateComponentsFromYourWayQuantity(selectedModifierItem, position, hasSelected, yourWayIndex, isInitial, newQuantity);

                                            sandwichesItemListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });

                                mViewHolder.recyclerViewAddition.setAdapter(comboAdditionsAdapter);

                                comboAdditionsAdapter.notifyDataSetChanged();
                            }

                        }


                    } else {

                        //normal selecting combo modifiers.
                        mViewHolder.combosModifierList.setVisibility(View.VISIBLE);

                        // In the plain path subPosition is the index of the tapped group within
                        // the item's modifierGroups. It takes the place of the yourway index in
                        // presenter calls.
                        ComboModifierGroupListAdapter comboModifierGroupListAdapter = new ComboModifierGroupListAdapter(context, menuItemComponent.items.get(hasSelected).modifierGroups, presenter, hasSelected, position, new ComboModifierGroupListAdapter.ComboModifierGroupActionListener() {
                            @Override
                            public void onCheckChanged(boolean isChecked, ModifierGroup parentModifierGroup, ModifierItem modifierItem, int subPosition, ComboModifierGroupListAdapter comboAdditionsAdapter) {

                                boolean canClick = true;

                                if (isChecked) {
                                    // Here the maximum and the count both come from the group
                                    // passed in by the callback.
                                    if (presenter.isAboveMax(parentModifierGroup, presenter.modifierItemQuantityCount(parentModifierGroup.getModifierItems()))) {

                                        canClick = false;

                                        Toast.makeText(context, parentModifierGroup.getAttributes().getName() + " " + CacheUtil.getInstance().getTranslations("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();

                                        presenter.refresh();
                                    }
                                }


                                if (canClick) {
                                    presenter.updateComponentsFromYourWayQuantityCheck(modifierItem, position, hasSelected, subPosition, isChecked);

                                    // resetMenuItem runs after each accepted change.
                                    presenter.resetMenuItem();
                                }

                            }

                            @Override
                            public void onQuantityChanged(boolean isInitial, ModifierGroup modifierGroup, ModifierItem selectedModifierItem, int subPosition, ComboModifierGroupListAdapter comboAdditionsAdapter) {

                                int quantity = selectedModifierItem.getQuantity();

                                int newQuantity = 0;

                                boolean canClick = true;

                                // isInitial means an increment here too.
                                if (isInitial) {

                                    newQuantity = quantity + 1;

                                    // When the limit is reached here, only a toast is shown: no
                                    // refresh, no update.
                                    if (presenter.isAboveMax(modifierGroup, presenter.modifierItemQuantityCount(modifierGroup.getModifierItems()))) {
                                        canClick = false;
                                        Toast.makeText(context, modifierGroup.getAttributes().getName() + " " + CacheUtil.getInstance().getTranslations("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    newQuantity = quantity - 1;
                                }

                                if (canClick) {
                                    //do the quantity changing series over here.
                                    presenter.updateComponentsFromYourWayQuantity(selectedModifierItem, position, hasSelected, subPosition, isInitial, newQuantity);

                                    //finally reset.
                                    presenter.resetMenuItem();
                                }

                            }
                        });

                        mViewHolder.combosModifierList.setAdapter(comboModifierGroupListAdapter);

                        //notify the adapter of the data change.
                        comboModifierGroupListAdapter.notifyDataSetChanged();
                    }


                } else {
                    // Reached when the selected item has no modifier groups.
                    mViewHolder.combosModifierList.setVisibility(View.GONE);
                }


            } else {
                // Reached when no item of the component is selected.
                mViewHolder.combosModifierList.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Fields are package-private so the binding class can assign and clear them.
     */
    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.yourWayLayout)
        ConstraintLayout yourWayLayout;
        @BindView(R.id.yourWayLabel)
        TextView yourWayLabel;
        @BindView(R.id.bunUp)
        ImageView bunUp;
        @BindView(R.id.sandwichesList)
        RecyclerView sandwichesList;
        @BindView(R.id.bunDown)
        ImageView bunDown;
        @BindView(R.id.combosModifiersList)
        RecyclerView combosModifierList;
        @BindView(R.id.additionsLayout)
        ConstraintLayout additionsLayout;
        @BindView(R.id.nameAddition)
        TextView nameAddition;
        @BindView(R.id.selectAddition)
        TextView selectAddition;
        @BindView(R.id.minimum_maximum_addition)
        TextView minimumMaximumAddition;
        @BindView(R.id.recyclerViewAddition)
        RecyclerView recyclerViewAddition;


        public ViewHolderData(View view) {
            super(view);
            // Fills the annotated fields from the row view; they are null until this runs.
            ButterKnife.bind(this, view);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because the RecyclerView attaches the row itself.
        return new ViewHolderData(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yourway_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates ViewHolderData, so the
        // cast holds.
        setupDataView((ViewHolderData) holder, position);
    }

    /**
     * "en-us" gives English and "fr" gives French, ignoring case. Any other code gives Arabic; for
     * example, "de" returns the Arabic text.
     */
    public String translated(String lang, Translated translated) {
        if (lang.equalsIgnoreCase("en-us"))
            return translated.getEnglish();
        else if (lang.equalsIgnoreCase("fr"))
            return translated.getFrench();
        else
            return translated.getArabic();
    }

    /**
     * Returns the index of the first selected item, or -1 when none is selected or the list is
     * empty.
     */
    private int ifHasSelected(ArrayList<ComponentModifierItem> modifierItems) {

        int hasSelected = -1;

        int size = modifierItems.size();

        for (int i = 0; i < size; i++) {
            if (modifierItems.get(i).selected) {
                hasSelected = i;
                break;
            }
        }
        return hasSelected;
    }
}
