/*
 * Lays out the cart as one header row, the presenter's menu items, and one footer row, and
 * delegates all row content to the presenter's bind methods. The adapter holds no cart data
 * itself. The item count and the position-to-item mapping both come from the presenter on each
 * query, and only the digital-coupon display flag is kept locally.
 */
package com.ixravel.bk.cart.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.cart.viewholders.CartFooterViewHolder;
import com.ixravel.bk.cart.viewholders.CartHeaderViewHolder;
import com.ixravel.bk.cart.viewholders.CartMenuItemViewHolder;

public class CartMenuItemsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Menu item rows use the default view type 0 from the base class, so these two values only
     * need to differ from 0 and each other.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    private final CartContract.Presenter cartPresenter;

    private boolean showDigitalCoupons = false;

    public CartMenuItemsRecyclerViewAdapter(CartContract.Presenter cartPresenter) {

        this.cartPresenter = cartPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER)
            return new CartHeaderViewHolder(cartPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_header, parent, false));
        else if (viewType == VIEW_TYPE_FOOTER)
            return new CartFooterViewHolder(cartPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_footer, parent, false));

        // Any other view type, meaning the default 0, creates a menu item row.
        return new CartMenuItemViewHolder(cartPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CartHeaderViewHolder) {

            CartHeaderViewHolder header = (CartHeaderViewHolder) holder;
            cartPresenter.onBindHeaderViewAtPosition(header, showDigitalCoupons);
        } else if (holder instanceof CartMenuItemViewHolder) {

            CartMenuItemViewHolder menuItemViewHolder = (CartMenuItemViewHolder) holder;
            // Row positions are shifted by one because row 0 is the header, so row 1 binds item 0.
            cartPresenter.onBindMenuItemViewAtPosition(position - 1, menuItemViewHolder);
        } else if (holder instanceof CartFooterViewHolder) {

            CartFooterViewHolder footer = (CartFooterViewHolder) holder;
            cartPresenter.onBindFooterViewAtPosition(footer);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 menu items the count is 5: row 0 is the header, rows 1 to 3 are items 0 to 2, and
        // row 4 is the footer.
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else if (position == cartPresenter.getMenuItemsCount() + 1)
            return VIEW_TYPE_FOOTER;

        return super.getItemViewType(position);
    }

    // menu items plus header and footer, or nothing when the cart is empty
    @Override
    public int getItemCount() {

        return cartPresenter.getMenuItemsCount() > 0 ? cartPresenter.getMenuItemsCount() + 2 : 0;
    }

    public boolean getShowDigitalCoupons() {
        return showDigitalCoupons;
    }

    /**
     * Rebinds every row so the header picks up the new flag at once.
     */
    public void setShowDigitalCoupons(boolean showDigitalCoupons) {
        this.showDigitalCoupons = showDigitalCoupons;

        notifyDataSetChanged();
    }
}
