package com.ixravel.bk.branches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;

/**
 * Holds ButterKnife's bindings for BranchViewHolder. The constructor finds each annotated view in
 * source by its id and assigns it to the matching holder field with a type check. unbind clears
 * those fields and can only succeed once.
 */
public class BranchViewHolder_ViewBinding implements Unbinder {
    private BranchViewHolder target;

    public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the
        // description string names the field in the error.
        target.addressContainer = Utils.findRequiredViewAsType(source, R.id.addressContainer, "field 'addressContainer'", ConstraintLayout.class);
        target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
        target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
        target.kmAway = Utils.findRequiredViewAsType(source, R.id.kmAway, "field 'kmAway'", TextView.class);
        target.telephoneContainer = Utils.findRequiredViewAsType(source, R.id.telephone_container, "field 'telephoneContainer'", LinearLayout.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
        target.kmImage = Utils.findRequiredViewAsType(source, R.id.kmImage, "field 'kmImage'", ImageView.class);
        target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phoneImage, "field 'phoneImage'", ImageView.class);
        target.bottomDetails = Utils.findRequiredViewAsType(source, R.id.bottomDetails, "field 'bottomDetails'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        BranchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all ten view fields so the holder no longer references the bound views.
        target.addressContainer = null;
        target.checkImage = null;
        target.addressName = null;
        target.addressDesc = null;
        target.kmAway = null;
        target.telephoneContainer = null;
        target.telephone = null;
        target.kmImage = null;
        target.phoneImage = null;
        target.bottomDetails = null;
    }
}
