/*
 * Finds each of the branch holder's ten bound views by id in the item view and assigns it to the
 * matching field. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs the constructor. unbind clears the same ten fields and can succeed only once per instance.
 */
package com.ixravel.bk.feedback.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;

public class FeedbackBranchViewHolder_ViewBinding implements Unbinder {
    private FeedbackBranchViewHolder target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has a different type;
     * the quoted field name is used in that error message.
     */
    public FeedbackBranchViewHolder_ViewBinding(FeedbackBranchViewHolder target, View source) {
        this.target = target;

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
        FeedbackBranchViewHolder target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind on this instance throws instead
        // of clearing the fields again.
        this.target = null;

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
