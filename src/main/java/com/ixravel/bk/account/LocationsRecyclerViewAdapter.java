/*
 * Feeds the saved-locations list from the account presenter. The presenter reports the item count
 * and binds each position to a holder. The adapter only inflates rows and hands each new holder
 * the same presenter for its delete action.
 */
package com.ixravel.bk.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;

public class LocationsRecyclerViewAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    private final AccountContract.Presenter accountPresenter;

    public LocationsRecyclerViewAdapter(AccountContract.Presenter accountPresenter) {
        this.accountPresenter = accountPresenter;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        return new LocationViewHolder(accountPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        // Binding is handed to the presenter, which fills the holder for that position.
        accountPresenter.onBindLocationItemViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter, so the presenter's list is the only source
        // of rows.
        return accountPresenter.getLocationsCount();
    }
}
