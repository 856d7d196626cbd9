/*
 * Shows a RecyclerView list of the supported countries loaded from CacheUtil and tracks one
 * selected country, which starts as the cached country. Each row shows a flag taken from a
 * drawable named by the country, a translated name, and a highlighted border and checked box when
 * its name matches the selection. Tapping a row or its check box replaces the selection and
 * rebinds every row, so only the matching row looks selected. Callers read the final choice
 * through getSelectedCountry.
 */
package com.ixravel.bk.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    /**
     * The selection is compared by country name, not by equals(), which uses the three-letter ISO
     * code.
     */
    private SupportedCountryData selectedCountry;
    private List<SupportedCountryData> countries;

    public CountriesAdapter(Context context) {
        countries = CacheUtil.getSupportedCountries(context);
        selectedCountry = CacheUtil.getInstance().getCountry();
    }

    @NonNull @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final SupportedCountryData country = countries.get(position);
        // The match ignores case, so "Kuwait" and "kuwait" both count as selected. It requires
        // selectedCountry and both names to be non-null.
        boolean isSelected = country.getCountryName().equalsIgnoreCase(selectedCountry.getCountryName());

        // Both branches set a background because view holders are recycled. Without the else
        // branch, a reused row would keep an earlier highlight.
        if (isSelected) {
            holder.card.setBackgroundResource(R.drawable.background_quantity_stroke_primary);
        }
        else {
            holder.card.setBackgroundResource(R.drawable.background_quantity_stroke);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountry = country;
                // The whole list is refreshed so the previously selected row also loses its
                // highlight and check mark.
                notifyDataSetChanged();
            }
        });

        // getIdentifier looks the drawable up by the name stored in the country entry and returns
        // 0 when no drawable has that name.
        int imageResources = context.getResources().getIdentifier(country.getFlagImage(),"drawable", context.getPackageName());
        holder.image.setImageResource(imageResources);

        // The "flag_uae" drawable is stretched with FIT_XY and every other flag is center-cropped.
        // The scale type is reset in both branches because of recycling.
        if (country.getFlagImage().equalsIgnoreCase("flag_uae")) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        holder.name.setText(CacheUtil.getInstance().getTranslations(country.getCountrySlug(),country.getCountryName()));

        holder.check.setChecked(isSelected);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on an already checked box toggles it off, so it is forced back to
                // checked before the selection is reassigned and the rows rebind.
                holder.check.setChecked(true);
                selectedCountry = country;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Looks up the row's five views once per inflated row so binding does not search the layout
     * again.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout card;
        private LinearLayout container;
        private ImageView image;
        private TextView name;
        private CheckBox check;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
        }
    }

    public SupportedCountryData getSelectedCountry() {
        return selectedCountry;
    }
}
