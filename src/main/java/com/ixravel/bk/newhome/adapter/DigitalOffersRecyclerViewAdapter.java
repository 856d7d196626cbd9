/*
 * Lists digital offers by delegating everything but inflation to the menu presenter. The presenter
 * supplies the row count and binds each holder by position, while the adapter only inflates
 * item_digital_offer rows. Each holder also receives the presenter and the OnAction callback
 * supplied by the caller.
 */
package com.ixravel.bk.newhome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.views.DigitalOfferViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

public class DigitalOffersRecyclerViewAdapter extends RecyclerView.Adapter<DigitalOfferViewHolder> {


    private final MenuContract.Presenter menuPresenter;
    /**
     * Passed unchanged to every holder created.
     */
    private OnAction onAction;


    public DigitalOffersRecyclerViewAdapter(MenuContract.Presenter menuPresenter, OnAction onAction) {
        this.menuPresenter = menuPresenter;
        this.onAction = onAction;
    }

    @NonNull
    @Override
    public DigitalOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_digital_offer, parent, false);

        // Every holder shares the same presenter and callback instances.
        return new DigitalOfferViewHolder(menuPresenter, view, onAction);
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalOfferViewHolder holder, int position) {
        // Binding is left to the presenter, so its binding must cover the same positions that
        // getDigitalOffersCount reports.
        menuPresenter.onBindDigitalOfferViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        return menuPresenter.getDigitalOffersCount();
    }

    /**
     * The caller implements this callback; its view method receives a Campaign.
     */
    public interface OnAction {
        void view(Campaign offer);
    }

}
