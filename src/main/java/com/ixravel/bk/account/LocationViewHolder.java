/*
 * Holds one row of the saved-locations list. It shows an address's first line and a delete button
 * that asks for confirmation before handing the address to the account presenter for deletion. The
 * adapter creates each holder with the shared presenter, and setLocation is what fills it. Apart
 * from setPresenter, the remaining AccountContract.View callbacks are empty here.
 */
package com.ixravel.bk.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.LinkedList;

public class LocationViewHolder extends RecyclerView.ViewHolder implements AccountContract.View {

    private AccountContract.Presenter accountPresenter;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.delete)
    FloatingActionButton delete;

    public LocationViewHolder(AccountContract.Presenter accountPresenter, View itemView) {
        super(itemView);
        // Binding must come before the setup calls below so that any view they touch is already
        // assigned.
        ButterKnife.bind(this, itemView);

        this.accountPresenter = accountPresenter;

        // Setup runs once per holder, when it is created, not on each rebind.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(AccountContract.Presenter accountPresenter) {
        this.accountPresenter = accountPresenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showLocations(LinkedList<Address> addressLinkedList) {

    }

    @Override
    public void hideLocations() {

    }

    @Override
    public void setLocation(Address address) {
        // Shows only the first address line from the address's attributes, so the address must
        // have attributes.
        line.setText(address.getAttributes().getLine1());


        // A new listener is set on every bind, replacing the previous one. A recycled holder
        // therefore deletes the address it now shows, not an earlier one.
        delete.setOnClickListener(new View.OnClickListener() {
            // The row's context must be a BaseActivity, because both the alert and the loading
            // dialog are shown through it. The alert is given an empty title.
            @Override
            public void onClick(View v) {
                ((BaseActivity) itemView.getContext()).showAlertDialog(
                        "",
                        CacheUtil.getInstance().getTranslations("are_you_sure_you_want_to_delete_address", "Are you sure you want to delete this address?"),
                        CacheUtil.getInstance().getTranslations("delete"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the alert first, then shows the loading dialog before
                                // sending the delete request for the address captured at bind
                                // time.
                                dialog.dismiss();
                                ((BaseActivity) itemView.getContext()).showLoadingDialog();
                                accountPresenter.deleteLocation(address);
                            }
                        },
                        CacheUtil.getInstance().getTranslations("cancel"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the alert, and the address is kept.
                                dialog.dismiss();
                            }
                        }
                );
            }
        });
    }


    @Override
    public void showAccount() {

    }

    @Override
    public void showCustomer(String firstName, String lastName, String phoneNumber, String email, String provider) {

    }

    @Override
    public void showEmail(boolean reset) {

    }

    @Override
    public void showPassword(boolean reset) {

    }

    @Override
    public void updateAddAddress(Address address, android.location.Address selectedAddress) {

    }

    @Override
    public void updateAddress(String address) {

    }

    @Override
    public void showErrorFirstName(String message) {

    }

    @Override
    public void showErrorLastName(String message) {

    }

    @Override
    public void showErrorEmail(String message) {

    }

    @Override
    public void showErrorPhoneNumber(String message) {

    }

    @Override
    public void showErrorNewPassword(String message) {

    }

    @Override
    public void showErrorConfirmPassword(String message) {

    }

    @Override
    public void showDeleteOption(boolean isBookmarked, Address address) {

    }

    @Override
    public void showAddresses(LinkedList<Address> bookmarkedAddress, LinkedList<Address> recentAddress) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void successDelete() {

    }

}
