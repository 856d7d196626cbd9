/*
 * Binds the account screen's views into AccountActivity's fields by id and later releases them.
 * The two-argument constructor looks up each view inside the given source view and casts it to the
 * field's type, while the one-argument constructor uses the activity window's decor view as that
 * source. unbind must run at most once after binding, because it clears the stored target and a
 * second call throws.
 */
package com.ixravel.bk.account.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that have already been cleared.
     */
    private AccountActivity target;

    public AccountActivity_ViewBinding(AccountActivity target) {
        // The decor view is the root of the whole window, so every view set through setContentView
        // can be found from it; the content view must already be set, or the required lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class; the quoted field name is only used in that error message.
        target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
        target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule_icon, "field 'schedule'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", MaterialButton.class);
        target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.logOut = Utils.findRequiredViewAsType(source, R.id.log_out, "field 'logOut'", MaterialButton.class);
        target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", MaterialButton.class);
        target.emptyAddresses = Utils.findRequiredViewAsType(source, R.id.empty_addresses, "field 'emptyAddresses'", LinearLayout.class);
        target.emptyAddressesTitle = Utils.findRequiredViewAsType(source, R.id.empty_addresses_title, "field 'emptyAddressesTitle'", TextView.class);
        target.emptyAddressesMessage = Utils.findRequiredViewAsType(source, R.id.empty_addresses_message, "field 'emptyAddressesMessage'", TextView.class);
        target.emptyAdd = Utils.findRequiredViewAsType(source, R.id.empty_add, "field 'emptyAdd'", MaterialButton.class);
        target.emptyAddressesSubtitle = Utils.findRequiredViewAsType(source, R.id.empty_addresses_subtitle, "field 'emptyAddressesSubtitle'", TextView.class);
        target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", LinearLayout.class);
        target.notificationsTitle = Utils.findRequiredViewAsType(source, R.id.notifications_title, "field 'notificationsTitle'", TextView.class);
        target.notificationsMessage = Utils.findRequiredViewAsType(source, R.id.notifications_message, "field 'notificationsMessage'", TextView.class);
        target.notificationsNo = Utils.findRequiredViewAsType(source, R.id.notifications_no, "field 'notificationsNo'", MaterialButton.class);
        target.notificationsYes = Utils.findRequiredViewAsType(source, R.id.notifications_yes, "field 'notificationsYes'", MaterialButton.class);
        target.bookmarkedAddressLabel = Utils.findRequiredViewAsType(source, R.id.bookmarkedAddressLabel, "field 'bookmarkedAddressLabel'", TextView.class);
        target.bookmarkList = Utils.findRequiredViewAsType(source, R.id.bookmarkList, "field 'bookmarkList'", RecyclerView.class);
        target.addressesLabel = Utils.findRequiredViewAsType(source, R.id.addressesLabel, "field 'addressesLabel'", TextView.class);
        target.addressesList = Utils.findRequiredViewAsType(source, R.id.addressesList, "field 'addressesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call reaches the guard above.
        this.target = null;

        // Each field is set back to null so the activity holds no references to these views after
        // unbinding.
        target.back = null;
        target.backText = null;
        target.cart = null;
        target.schedule = null;
        target.title = null;
        target.edit = null;
        target.fullName = null;
        target.phoneNumber = null;
        target.email = null;
        target.logOut = null;
        target.addAddress = null;
        target.emptyAddresses = null;
        target.emptyAddressesTitle = null;
        target.emptyAddressesMessage = null;
        target.emptyAdd = null;
        target.emptyAddressesSubtitle = null;
        target.notifications = null;
        target.notificationsTitle = null;
        target.notificationsMessage = null;
        target.notificationsNo = null;
        target.notificationsYes = null;
        target.bookmarkedAddressLabel = null;
        target.bookmarkList = null;
        target.addressesLabel = null;
        target.addressesList = null;
    }
}
