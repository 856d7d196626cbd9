/*
 * Renders the modifier groups of one combo item, one row per group, with the group's name, a
 * selected-over-maximum counter, a minimum-selection hint and a nested list of the group's items.
 * For every bound row a new ModifierItemsRecyclerViewAdapter is built from the presenter and the
 * group. Its check and quantity callbacks are forwarded to the ComboModifierGroupActionListener
 * together with the row position and this adapter. The counter is read from the presenter at bind
 * time, so the header text changes only when the row is bound again.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.List;

public class ComboModifierGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ModifierGroup> menuItemComponents;
    private ComboModifierGroupActionListener listener;
    private int itemModGroupPosition;
    private int comboPosition;
    /**
     * Holds this adapter so the anonymous callbacks in setupDataView can pass it to the listener;
     * it is set once in the constructor.
     */
    private ComboModifierGroupListAdapter comboModifierGroupListAdapter;
    public String sizeId;
    private Activity context;
    public int promoWidth = 200;
    private MenuContract.Presenter presenter;

    public ComboModifierGroupListAdapter(Activity context, List<ModifierGroup> menuItemComponents, MenuContract.Presenter presenter, int itemModGroupPosition, int comboPosition, ComboModifierGroupActionListener listener) {
        this.menuItemComponents = menuItemComponents;
        this.context = context;
        this.itemModGroupPosition = itemModGroupPosition;
        this.comboPosition = comboPosition;
        this.presenter = presenter;
        this.listener = listener;
        comboModifierGroupListAdapter = this;
    }

    @Override
    public int getItemCount() {
        return menuItemComponents.size();
    }

    /**
     * Sets up one row in three steps: visibility from the group's visibility config, then the
     * header texts from its minimum and maximum, then a new nested item list wired to the
     * listener. Visibility is set explicitly in every visibility branch because holders are
     * recycled and would otherwise keep the previous group's state.
     */
    private void setupDataView(final ViewHolderData holderData, final int position) {

        ModifierGroup modifierGroup = menuItemComponents.get(position);

        boolean isVisible = true;
        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        // A group without a visibility config is shown. With a config, only an initial value equal
        // to "hidden" (in any case) hides the name and the item list.
        if (visibilityConfig != null) {
            if (visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                isVisible = false;
                holderData.name.setVisibility(View.GONE);
                holderData.recyclerView.setVisibility(View.GONE);
            } else {
                isVisible = true;
                holderData.name.setVisibility(View.VISIBLE);
                holderData.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            isVisible = true;
            holderData.name.setVisibility(View.VISIBLE);
            holderData.recyclerView.setVisibility(View.VISIBLE);
        }

        holderData.name.setText(modifierGroup.getAttributes().getName());

        if (isVisible) {
            // The counter and the hint appear only for groups that require a choice. Example: with
            // two items selected, maximum 3 and minimum 1, the counter reads "2/3" and the hint
            // has "(x)" replaced by 1. All numbers pass through StringUtil.localize before they
            // are inserted.
            if (modifierGroup.getAttributes().getMinimum() > 0) {

                if (!LocaleUtil.getInstance().isArabic()) {
                    holderData.minimumMaximum.setText("(x)/(y)".replace("(x)", StringUtil.localize(String.valueOf(presenter.getModifierGroupSelectedModifierItemsCount(modifierGroup))))
                            .replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                } else {
                    // For Arabic the same counter is built with a backslash between the two
                    // numbers instead of a slash.
                    holderData.minimumMaximum.setText("(x)\\(y)".replace("(x)", StringUtil.localize(String.valueOf(presenter.getModifierGroupSelectedModifierItemsCount(modifierGroup))))
                            .replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                }
                holderData.minimumMaximum.setVisibility(View.VISIBLE);


                // The hint comes from the cached translations under "select_atleast", with
                // "(Select at least (x))" passed in as the default, and its "(x)" placeholder is
                // replaced by the localized minimum.
                holderData.select.setText(CacheUtil.getInstance().getTranslations("select_atleast", "(Select at least (x))")
                        .replace("(x)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMinimum()))));
                holderData.select.setVisibility(View.VISIBLE);

            } else if (modifierGroup.getAttributes().getMinimum() == 0) {
                holderData.minimumMaximum.setVisibility(View.GONE);
                // INVISIBLE hides the hint but keeps its space in the layout, while the counter is
                // removed entirely with GONE.
                holderData.select.setVisibility(View.INVISIBLE);
            }

        } else {
            holderData.minimumMaximum.setVisibility(View.GONE);
            holderData.select.setVisibility(View.INVISIBLE);
        }

        // A new layout manager and item adapter are created on every bind, so the nested list
        // always reflects the group now at this position.
        holderData.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ModifierItemsRecyclerViewAdapter recyclerViewAdapter = new ModifierItemsRecyclerViewAdapter(context, presenter, modifierGroup);
        // setOnAction runs before setAdapter because the item adapter passes the callback to each
        // view holder only when it creates that holder.
        recyclerViewAdapter.setOnAction(new ModifierItemViewHolder.OnAction() {
            @Override
            public void onCheckedChanged(boolean isChecked, ModifierGroup modifierGroup, ModifierItem modifierItem) {
                // position is the value captured when this row was bound; it and this adapter go
                // to the listener along with the changed group and item.
                listener.onCheckChanged(isChecked, modifierGroup, modifierItem, position, comboModifierGroupListAdapter);
            }

            @Override
            public void onQuantityChanged(boolean isIncrement, ModifierGroup modifierGroup, ModifierItem modifierItem) {
                listener.onQuantityChanged(isIncrement, modifierGroup, modifierItem, position, comboModifierGroupListAdapter);
            }
        });
        holderData.recyclerView.setAdapter(recyclerViewAdapter);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_modifier_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        ViewHolderData holderData = (ViewHolderData) holder;
        setupDataView(holderData, position);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.minimum_maximum)
        TextView minimumMaximum;
        @BindView(R.id.select)
        TextView select;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives item changes from any group row, together with the row position and the adapter
     * that reported them.
     */
    public interface ComboModifierGroupActionListener {
        void onQuantityChanged(boolean isIncrement, ModifierGroup modifierGroup, ModifierItem modifierItem, int position, ComboModifierGroupListAdapter comboModifierGroupListAdapter);

        void onCheckChanged(boolean isChecked, ModifierGroup modifierGroup, ModifierItem modifierItem, int position, ComboModifierGroupListAdapter comboModifierGroupListAdapter);
    }

}
