/*
 * Shows one store branch as a row in a RecyclerView. The constructor binds the views with
 * ButterKnife, and setBranch fills them from a Store: name, address line, distance, telephone,
 * facility icons and an opening-hours badge. Tapping the row or the phone number passes the
 * adapter position to the presenter, which resolves the branch itself. Of the contract methods,
 * only setPresenter and setBranch do any work; the others are empty.
 */
package com.ixravel.bk.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;

public class BranchViewHolder extends RecyclerView.ViewHolder implements BranchesContract.View {

    @BindView(R.id.addressContainer)
    ConstraintLayout addressContainer;
    @BindView(R.id.checkImage)
    ImageView checkImage;
    @BindView(R.id.addressName)
    TextView addressName;
    @BindView(R.id.addressDesc)
    TextView addressDesc;
    @BindView(R.id.kmAway)
    TextView kmAway;
    @BindView(R.id.telephone_container)
    LinearLayout telephoneContainer;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.kmImage)
    ImageView kmImage;
    @BindView(R.id.phoneImage)
    ImageView phoneImage;
    @BindView(R.id.bottomDetails)
    FlowLayout bottomDetails;

    /**
     * Used for Glide image loads and for color lookups in setBranch.
     */
    private Context context;
    private BranchesContract.Presenter branchesPresenter;


    public BranchViewHolder(Context context, BranchesContract.Presenter branchesPresenter, View itemView) {
        super(itemView);
        // Must run before the setup calls below and before setBranch, because all view fields are
        // null until it does.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.branchesPresenter = branchesPresenter;

        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(BranchesContract.Presenter presenter) {
        this.branchesPresenter = presenter;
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
    public void setCartExpiry() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void showBranches(LinkedList<Store> branches) {

    }

    @Override
    public void selectBranch(int index) {
    }

    @Override
    public void setBranch(final Store branch, boolean isOpen) {
        checkImage.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after the list shifts. It is -1 (NO_POSITION) while the item is being removed.
        addressContainer.setOnClickListener(v -> branchesPresenter.selectBranch(getAdapterPosition()));

        addressName.setText(branch.getAttributes().getName());

        String desc = branch.getAttributes().getLine1();
        addressDesc.setText(desc.isEmpty() ? "" : desc);

        String distance = StringUtil.getDistance(branch.getAttributes().getDistance());

        // An empty distance string hides both the distance icon and the distance text.
        if (!distance.isEmpty()) {
            kmAway.setText(distance);
            kmImage.setVisibility(View.VISIBLE);
            kmAway.setVisibility(View.VISIBLE);
        } else {
            kmImage.setVisibility(View.GONE);
            kmAway.setVisibility(View.GONE);
        }

        String tel = branch.getAttributes().getTelephone();
        // Rejects null, empty, and the literal text "null" in any letter case. For example, "NULL"
        // hides the whole telephone row.
        if (tel != null && !tel.equalsIgnoreCase("null") && !tel.isEmpty()) {
            telephone.setText(tel);
            telephone.setOnClickListener(v -> branchesPresenter.callBranch(getAdapterPosition()));
            telephoneContainer.setVisibility(View.VISIBLE);
        } else {
            telephoneContainer.setVisibility(View.GONE);
        }

        bottomDetails.setRtl(LocaleUtil.getInstance().isArabic());
        // Holders are recycled, so the chips of the previously bound branch are removed before new
        // ones are added.
        bottomDetails.removeAllViews();

        for (Facility facility : branch.getFacilities()) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.store_facility, bottomDetails, false);
            ImageView icon = view.findViewById(R.id.icon);

            String image = facility.getAttributes().getIcon();

            // Uses the same null, "null" and empty check as the telephone number. A facility
            // without a usable icon gets no chip at all.
            if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()) {
                // The icon is loaded with caching in both memory and on disk, which avoids
                // repeated downloads as rows scroll back into view.
                Glide.with(context)
                        .load(image)
                        .apply(RequestOptions.centerCropTransform())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(icon);
                bottomDetails.addView(view);
            }
        }

        // The opening-hours chip is always added last, after the facility icons.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.store_time, bottomDetails, false);
        TextView time = view.findViewById(R.id.time);
        String openingHours = StringUtil.getOpeningHours(branch);
        // Shows "-" when no opening hours are available.
        time.setText(openingHours.isEmpty() ? "-" : openingHours);

        // An open branch keeps its hours text on a green badge. A closed branch has the text
        // replaced by the "closed" translation, falling back to "Closed", on a red badge.
        if (branch.getAttributes().getOpen()) {
            time.setBackgroundResource(R.drawable.background_time_green);
            time.setTextColor(context.getResources().getColor(R.color.timeColorGreen));
        } else {
            time.setText(CacheUtil.getInstance().getTranslations("closed", "Closed"));
            time.setBackgroundResource(R.drawable.background_time_red);
            time.setTextColor(context.getResources().getColor(R.color.timeColorRed));
        }
        bottomDetails.addView(view);
    }

    @Override
    public void callBranch(Store branch) {
    }
}
