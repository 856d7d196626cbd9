/*
 * Shows the components of a combo meal, one row per MenuItemComponents, each with a label
 * translated for the current language and a nested ComboItemListAdapter for that component's
 * items. A component with no items still gets a row, but its container is collapsed with GONE so
 * it takes no space.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.List;

public class CombosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MenuItemComponents> menuItemComponents;
    public String sizeId;
    private Activity context;
    public int promoWidth = 200;
    private MenuContract.Presenter presenter;

    public CombosListAdapter(Activity context, List<MenuItemComponents> menuItemComponents, MenuContract.Presenter presenter) {
        this.menuItemComponents = menuItemComponents;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return menuItemComponents.size();
    }

    private void setupDataView(final ViewHolderData holderData, final int position) {

        MenuItemComponents component = menuItemComponents.get(position);

        // Visibility is set in both branches because holders are recycled between components with
        // and without items.
        if (!component.items.isEmpty()) {

            holderData.mainComboContainer.setVisibility(View.VISIBLE);

            holderData.sideLabel.setText(translated(LocaleUtil.getInstance().getLanguage(), component.name));
            // A new nested adapter is made on every bind, built from this component's items, the
            // presenter and this row's position.
            ComboItemListAdapter comboItemListAdapter = new ComboItemListAdapter(context, menuItemComponents.get(position).items, presenter, position);
            holderData.itemsSideList.setAdapter(comboItemListAdapter);
            comboItemListAdapter.notifyDataSetChanged();
        } else {
            holderData.mainComboContainer.setVisibility(View.GONE);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_combos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderData holderData = (ViewHolderData) holder;
        setupDataView(holderData, position);
    }


    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.sideLabel)
        TextView sideLabel;
        @BindView(R.id.itemsSideList)
        RecyclerView itemsSideList;
        @BindView(R.id.mainComboContainer)
        ConstraintLayout mainComboContainer;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Picks the component name for a language code: "en-us" (in any case) gives English, "fr"
     * gives French, and any other code, for example "ar", gives Arabic. A null language string
     * fails at the first comparison.
     */
    public String translated(String selectedLanguage, Translated componentName) {
        String retVal = "";
        if (selectedLanguage.equalsIgnoreCase("en-us")) {
            retVal = componentName.getEnglish();
        } else if (selectedLanguage.equalsIgnoreCase("fr")) {
            retVal = componentName.getFrench();
        } else {
            retVal = componentName.getArabic();
        }

        return retVal;
    }

    private int ifHasSelected(ArrayList<ComponentModifierItem> items) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                index = i;
                break;
            }
        }
        return index;
    }
}
