/*
 * Binds the digital coupon list to a RecyclerView by passing the item count and binding to the
 * presenter, so the presenter's coupon list is the adapter's only data source. Each view holder is
 * inflated from the coupon item layout and receives the presenter and the OnAction callbacks.
 */
package com.ixravel.bk.digitalcoupons;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

public class DigitalCouponsRecyclerViewAdapter extends RecyclerView.Adapter<DigitalCouponViewHolder> {

    private final DigitalCouponsContract.Presenter digitalCouponsPresenter;
    private OnAction onAction;

    public DigitalCouponsRecyclerViewAdapter(DigitalCouponsContract.Presenter digitalCouponsPresenter, OnAction onAction) {
        this.digitalCouponsPresenter = digitalCouponsPresenter;
        this.onAction = onAction;
    }

    @Override
    public DigitalCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DigitalCouponViewHolder(
                digitalCouponsPresenter,
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_digital_coupon, parent, false), onAction);
    }

    @Override
    public void onBindViewHolder(DigitalCouponViewHolder digitalCouponViewHolder, int i) {
        digitalCouponsPresenter.onBindDigitalCouponViewAtPosition(i, digitalCouponViewHolder);
    }

    @Override
    public int getItemCount() {
        return digitalCouponsPresenter.getDigitalCouponsCount();
    }

    /**
     * Callbacks handed to each view holder: view receives the coupon with its card view, and avail
     * receives just the coupon.
     */
    public interface OnAction {
        void view(Campaign digitalCoupon, MaterialCardView view);

        void avail(Campaign digitalCoupon);
    }

}
