/*
 * View holder for one branch row. It implements the whole feedback View interface, but only
 * setBranch and setPresenter do anything; every other callback is empty. The presenter calls
 * setBranch during binding, and it fills the name, address, distance, phone, facility icons and
 * opening-hours chip. Tapping the address area reports the row's current adapter position back to
 * the presenter as the branch selection.
 */
package com.ixravel.bk.feedback.viewholders;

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
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class FeedbackBranchViewHolder extends RecyclerView.ViewHolder implements FeedbackContract.View {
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
     * Used for Glide loads and to resolve colour resources; it is the adapter's context, not the
     * item view's.
     */
    private Context context;
    private FeedbackContract.Presenter feedbackPresenter;

    public FeedbackBranchViewHolder(Context context, FeedbackContract.Presenter feedbackPresenter, View itemView) {
        super(itemView);
        // Fills the @BindView fields through FeedbackBranchViewHolder_ViewBinding. It must run
        // before the setup calls or setBranch touch any of those fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.feedbackPresenter = feedbackPresenter;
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
    public void showError(String error) {

    }

    @Override
    public void showSuccess(String success) {

    }

    @Override
    public void showErrorFullName(String error) {

    }

    @Override
    public void showErrorEmailAddress(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorComment(String error) {

    }

    @Override
    public void showMessage(String message) {


    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        // The click listener set in setBranch reads this field when the tap happens, so a new
        // presenter also applies to listeners that are already attached.
        this.feedbackPresenter = presenter;
    }

    @Override
    public void selectOrder(boolean today, int position) {

    }

    @Override
    public void selectBranch(int position) {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void updateOrder(int position) {

    }

    @Override
    public void showRatings(List<Rating> ratings, String error) {

    }

    @Override
    public void showBranches(LinkedList<Store> branches) {

    }

    @Override
    public void showOrders(boolean newestToOldest, LinkedList<OrderHistory> currentOrders, LinkedList<OrderHistory> pastOrders) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void setOrder(boolean today, OrderHistory orderHistory, boolean selected) {

    }

    @Override
    public void setTimeLine(boolean cancelled, OrderStatus orderStatus) {

    }

    /**
     * Holders are recycled between branches, so each call sets every visible state again: check
     * mark, distance, phone and the full list of chips.
     */
    @Override
    public void setBranch(Store store, boolean selected) {
        if (selected)
            checkImage.setVisibility(View.VISIBLE);
        else
            checkImage.setVisibility(View.GONE);
        // Re-set on every bind; getAdapterPosition is read at click time, so the reported index
        // follows the row even if it has moved since binding.
        this.addressContainer.setOnClickListener((view) -> {
            feedbackPresenter.selectBranch(getAdapterPosition());
        });
        this.addressName.setText(store.getAttributes().getName());
        String adr = store.getAttributes().getLine1();

        // line1 is dereferenced here, so a store must carry a non-null address line.
        this.addressDesc.setText(adr.isEmpty() ? "" : adr);

        // An empty formatted distance hides both the km icon and the text instead of showing a
        // blank label.
        String distance = StringUtil.getDistance(store.getAttributes().getDistance());
        if (!distance.isEmpty()) {
            kmAway.setText(distance);
            kmImage.setVisibility(View.VISIBLE);
            kmAway.setVisibility(View.VISIBLE);
        } else {
            kmImage.setVisibility(View.GONE);
            kmAway.setVisibility(View.GONE);
        }

        String number = store.getAttributes().getTelephone();
        // A phone number counts as missing when it is null, empty or the text "null" in any letter
        // case; for example "NULL" hides the phone row.
        if (number != null && !number.equalsIgnoreCase("null") && !number.isEmpty()) {
            telephone.setText(number);
            telephoneContainer.setVisibility(View.VISIBLE);
        } else telephoneContainer.setVisibility(View.GONE);

        // The chip row flows right to left when the locale is Arabic.
        bottomDetails.setRtl(LocaleUtil.getInstance().isArabic());
        ImageView icon;

        // Clears chips left from the branch this holder showed before; without this, facility
        // icons and time chips would pile up.
        bottomDetails.removeAllViews();
        for (Facility facility : store.getFacilities()) {
            View facilityView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.store_facility, bottomDetails, false);
            icon = facilityView.findViewById(R.id.icon);

            String url = facility.getAttributes().getIcon();
            // Only facilities with a usable icon URL get a chip; the others are skipped entirely
            // rather than shown empty.
            if (url != null && !url.equalsIgnoreCase("null") && !url.isEmpty()) {
                RequestOptions options = RequestOptions.centerCropTransform();
                // Keeps the icon in both the memory and disk caches, so rebinding a row does not
                // download it again.
                Glide.with(context).load(url).apply(options).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
                bottomDetails.addView(facilityView);
            }
        }
        // The opening-hours chip is always added, after all facility chips.
        View v = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.store_time, bottomDetails, false);
        TextView time = v.findViewById(R.id.time);

        String timeStr = StringUtil.getOpeningHours(store);
        // Missing hours show as "-", but a closed store then replaces the text with the translated
        // "closed" label, falling back to "Closed".
        time.setText(timeStr.isEmpty() ? "-" : timeStr);
        if (store.getAttributes().getOpen()) {
            time.setBackgroundResource(R.drawable.background_time_green);
            time.setTextColor(this.context.getResources().getColor(R.color.timeColorGreen));
        } else {
            time.setText(CacheUtil.getInstance().getTranslations("closed", "Closed"));
            time.setBackgroundResource(R.drawable.background_time_red);
            time.setTextColor(this.context.getResources().getColor(R.color.timeColorRed));
        }
        bottomDetails.addView(v);
    }

    @Override
    public void callBranch(Store store) {

    }

    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void pickOrder(String orderId) {

    }

    @Override
    public void setCartExpiry() {

    }

}
