/*
 * Shows a full-screen confirmation that lists cart items which are no longer available and lets
 * the user delete them or back out. A factory stores a cart or order-type presenter. onCreateView
 * inflates the layout and binds the four view fields, then onViewCreated runs setupViews,
 * setupFonts and setupTranslations. Only a CartContract.Presenter supplies the message and the
 * item rows; with any other presenter those views keep what the layout gives them. The yes button
 * asks whichever presenter is held to delete the unavailable items, while no asks the host
 * activity to close its dialogs.
 */
package com.ixravel.bk.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public class CartDialogFragment extends BaseDialogFragment implements BaseView {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.menu_items_container)
    LinearLayout menuItemsContainer;
    @BindView(R.id.no)
    MaterialButton no;
    @BindView(R.id.yes)
    MaterialButton yes;

    /**
     * Held as the common base type; setupViews and the yes button check its runtime type to decide
     * which contract's methods to call.
     */
    private BasePresenter presenter;

    /**
     * The presenter lives only in this field, not in the arguments Bundle, so it is set only when
     * the dialog is built through one of these factories; one recreated by the system has none and
     * closes itself.
     */
    public static CartDialogFragment newInstance(CartContract.Presenter presenter) {
        CartDialogFragment dialog = new CartDialogFragment();
        dialog.presenter = presenter;
        return dialog;
    }

    /**
     * Same as the cart factory, but the yes button then calls
     * OrderContract.Presenter.deleteUnavailableItems.
     */
    public static CartDialogFragment newInstance(OrderContract.Presenter presenter) {
        CartDialogFragment dialog = new CartDialogFragment();
        dialog.presenter = presenter;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system without its presenter: nothing to list or delete, so it closes.
        if (presenter == null) { dismissAllowingStateLoss(); return null; }
        View view = inflater.inflate(R.layout.fragment_dialog_cart, container, false);

        // Fills message, menuItemsContainer, no and yes. The setup methods run from onViewCreated
        // read these fields, so binding has to happen here first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // safety check
        if (dialog != null) {
            // Full width and height with a transparent background, so the layout's own drawing
            // covers the screen; ADJUST_PAN shifts the window rather than resizing it when the
            // keyboard opens.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // for status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true the resolved color lands in typedValue.data; if the theme
                // lacks the attribute, data stays 0, which is a fully transparent color.
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);

                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so the flag is added first.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a BasePresenter, null included, is ignored and the current
        // presenter stays.
        if (presenter instanceof BasePresenter) {
            this.presenter = (BasePresenter) presenter;
        }
    }

    @Override
    public void setupViews() {
        // Clears rows from an earlier call so running setupViews again does not list the items
        // twice.
        menuItemsContainer.removeAllViews();

        if (presenter instanceof CartContract.Presenter) {
            message.setText(((CartContract.Presenter) presenter).getUnavailableMenuItemsMessage());

            // One centered 14sp row per item, named in the current app language; an item called
            // Fries shows as "- Fries". An empty list leaves the container empty.
            for (MenuItem menuItem : ((CartContract.Presenter) presenter).getUnavailableMenuItems()) {
                TextView textView = new TextView(getActivity());
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                textView.setTypeface(FontHandler.getRegularTypeface());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText("- " + menuItem.getName(LocaleUtil.getInstance().getLanguage()));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(4);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // 16dp left and right margins, converted to pixels for the device density.
                params.setMargins(ViewUtil.dpToPx(getActivity(), 16), 0, ViewUtil.dpToPx(getActivity(), 16), 0);

                textView.setLayoutParams(params);
                menuItemsContainer.addView(textView);
            }
        }

        // Assumes the host is a BaseActivity, since the cast fails otherwise; the activity closes
        // its dialogs before this one dismisses itself.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).dismissDialogs();
                dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes after the delete request whatever the presenter type, and with
                // neither type it just closes.
                if (presenter instanceof CartContract.Presenter) {
                    ((CartContract.Presenter) presenter).deleteUnavailableItems();
                } else if (presenter instanceof OrderContract.Presenter) {
                    ((OrderContract.Presenter) presenter).deleteUnavailableItems();
                }

                dismiss();
            }
        });
    }

    @Override
    public void setupFonts() {
        message.setTypeface(FontHandler.getMediumTypeface());
    }

    @Override
    public void setupTranslations() {
        no.setText(CacheUtil.getInstance().getTranslations("no_caps"));
        yes.setText(CacheUtil.getInstance().getTranslations("yes_caps"));
    }

    @Override
    public void setCartExpiry() {

    }
}
