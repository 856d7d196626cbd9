/*
 * Fills the activity's view fields from its layout and clears them again. Each field is looked up
 * by id and checked against its type, with the field named in any error; unbind nulls all nine
 * fields and may run only once.
 */
package com.ixravel.bk.branches;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BranchesActivity_ViewBinding implements Unbinder {
    private BranchesActivity target;

    /**
     * Uses the window's decor view as the root, so it finds the views only after setContentView.
     */
    public BranchesActivity_ViewBinding(BranchesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: Utils throws if the id is missing or the view has another type.
     */
    public BranchesActivity_ViewBinding(BranchesActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
        target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantity'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
        target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.locationUser, "field 'location'", FloatingActionButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BranchesActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.backText = null;
        target.cart = null;
        target.cartQuantity = null;
        target.title = null;
        target.slidingPanel = null;
        target.mapContainer = null;
        target.location = null;
        target.recyclerView = null;
    }
}
