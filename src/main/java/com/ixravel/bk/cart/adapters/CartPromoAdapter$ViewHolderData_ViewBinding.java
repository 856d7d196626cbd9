/*
 * Assigns the four card views of a promo row holder by resource id when constructed and nulls them
 * on unbind. Each lookup requires the view to exist with the stated type, so a layout missing one
 * fails at construction. The holder's fields are package-private so this class can set them
 * directly.
 */
package com.ixravel.bk.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class CartPromoAdapter$ViewHolderData_ViewBinding implements Unbinder {

    private CartPromoAdapter.ViewHolderData target;

    public CartPromoAdapter$ViewHolderData_ViewBinding(CartPromoAdapter.ViewHolderData target, View source) {
        this.target = target;

        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.digitalImage = Utils.findRequiredViewAsType(source, R.id.digital_image, "field 'digitalImage'", ImageView.class);
        target.digitalName = Utils.findRequiredViewAsType(source, R.id.digital_name, "field 'digitalName'", TextView.class);
        target.digitalPrice = Utils.findRequiredViewAsType(source, R.id.digital_price, "field 'digitalPrice'", TextView.class);
    }

    @Override
    public void unbind() {

        CartPromoAdapter.ViewHolderData target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.card = null;
        target.digitalImage = null;
        target.digitalName = null;
        target.digitalPrice = null;
    }
}
