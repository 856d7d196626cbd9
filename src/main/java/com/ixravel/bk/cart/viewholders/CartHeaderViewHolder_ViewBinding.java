/*
 * Wires CartHeaderViewHolder's annotated view fields to the views in a row's layout and later
 * releases them. The constructor looks up each id under the source view and casts it to the
 * field's declared type. Through ButterKnife's Utils, it fails with a message naming the field if
 * a view is missing or has the wrong type. unbind nulls the same ten fields so the holder no
 * longer references those views.
 */
package com.ixravel.bk.cart.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class CartHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private CartHeaderViewHolder target;

    public CartHeaderViewHolder_ViewBinding(CartHeaderViewHolder target, View source) {
        this.target = target;

        target.applyCode = Utils.findRequiredViewAsType(source, R.id.apply_code, "field 'applyCode'", MaterialButton.class);
        target.promoLayout = Utils.findRequiredViewAsType(source, R.id.promo_layout, "field 'promoLayout'", CardView.class);
        target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", AppCompatEditText.class);
        target.promoProgress = Utils.findRequiredViewAsType(source, R.id.promo_progress, "field 'promoProgress'", ProgressBar.class);
        target.promoSuccess = Utils.findRequiredViewAsType(source, R.id.promo_success, "field 'promoSuccess'", ImageView.class);
        target.promoError = Utils.findRequiredViewAsType(source, R.id.promo_error, "field 'promoError'", ImageView.class);
        target.digitalCoupons = Utils.findRequiredViewAsType(source, R.id.digital_coupons, "field 'digitalCoupons'", MaterialButton.class);
        target.campaignLayout = Utils.findRequiredViewAsType(source, R.id.campaign_layout, "field 'campaignLayout'", CardView.class);
        target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaign_name, "field 'campaignName'", TextView.class);
        target.campaignChange = Utils.findRequiredViewAsType(source, R.id.campaign_change, "field 'campaignChange'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        CartHeaderViewHolder target = this.target;
        // A second unbind throws, because target was cleared to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the holder keeps no view
        // references.
        target.applyCode = null;
        target.promoLayout = null;
        target.promoCode = null;
        target.promoProgress = null;
        target.promoSuccess = null;
        target.promoError = null;
        target.digitalCoupons = null;
        target.campaignLayout = null;
        target.campaignName = null;
        target.campaignChange = null;
    }
}
