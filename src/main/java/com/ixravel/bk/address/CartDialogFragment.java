/*
 * Shows a full-screen dialog that lists the menu items a presenter reports as unavailable and asks
 * whether to remove them. The presenter is either a cart or an order presenter, supplied through
 * newInstance or setPresenter, and its concrete type decides which interface setupViews and the
 * yes button call. Once onCreateView has inflated and bound the layout, onViewCreated fills the
 * message and item rows, sets the message font and loads the button labels from the translation
 * cache. Yes asks the presenter to delete the unavailable items before dismissing; no asks the
 * hosting activity to dismiss its dialogs and then closes this one.
 */
package com.ixravel.bk.address;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

  /**
   * The presenter lives only in this field, not in fragment arguments. Only instances built
   * through newInstance or given one through setPresenter have a presenter; one recreated by the
   * system has none and closes itself.
   */
  private BasePresenter presenter;
  /**
   * Bound views are filled by ButterKnife.bind in onCreateView and stay null until then, so the
   * setup methods must run only after binding.
   */
  @BindView(R.id.message)
  TextView message;
  @BindView(R.id.menu_items_container)
  LinearLayout menuItemsContainer;
  @BindView(R.id.no)
  MaterialButton no;
  @BindView(R.id.yes)
  MaterialButton yes;

  /**
   * The static type of the argument picks this overload, and the presenter's runtime type later
   * selects the cart branch in setupViews and in the yes handler.
   */
  public static CartDialogFragment newInstance(CartContract.Presenter presenter) {
    CartDialogFragment fragment = new CartDialogFragment();
    fragment.presenter = presenter;
    return fragment;
  }

  /**
   * Same as the cart factory, but an order presenter sends setupViews and the yes handler down the
   * order branch.
   */
  public static CartDialogFragment newInstance(OrderContract.Presenter presenter) {
    CartDialogFragment fragment = new CartDialogFragment();
    fragment.presenter = presenter;
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Recreated by the system without its presenter: nothing to list or delete, so it closes.
    if (presenter == null) { dismissAllowingStateLoss(); return null; }
    // attachToRoot is false because the dialog fragment places the returned view in its own
    // window.
    View view = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
    // Binding has to happen here, before onViewCreated, because setupViews, setupFonts and
    // setupTranslations all dereference the bound fields.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
    setupFonts();
    setupTranslations();
  }

  @Override
  public void onStart() {
    super.onStart();

    // The dialog window exists by onStart, so it is stretched to full screen with a transparent
    // background, leaving the layout to draw its own backdrop.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // With pan mode, the keyboard shifts the window instead of resizing it.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      // setStatusBarColor exists only from API 21, and it takes effect only after
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set; the colour is the theme's colorPrimaryDark.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        TypedValue typedValue = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(typedValue.data);
      }
    }
  }

  /**
   * Any value that is not a BasePresenter, null included, is ignored and the current presenter is
   * kept.
   */
  @Override
  public void setPresenter(Object presenter) {
    if (presenter instanceof BasePresenter) {
      this.presenter = (BasePresenter) presenter;
    }
  }

  @Override
  public void setupViews() {
    // Clearing first keeps a second setupViews call from adding duplicate rows.
    menuItemsContainer.removeAllViews();
    // If the presenter is neither type, the message and list keep their layout contents, but both
    // buttons are still wired.
    if (this.presenter instanceof CartContract.Presenter) {

      message.setText(((CartContract.Presenter) presenter).getUnavailableMenuItemsMessage());

      // Each item gets one centred row showing "- " plus its name in the current language, so an
      // item named Fries appears as "- Fries".
      for (MenuItem item : ((CartContract.Presenter) presenter).getUnavailableMenuItems()) {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        textView.setTypeface(FontHandler.getRegularTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("- " + item.getName(LocaleUtil.getInstance().getLanguage()));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // 16 dp of horizontal margin on each side is converted to pixels for the current screen
        // density.
        params.setMargins(ViewUtil.dpToPx(getActivity(), 16), 0, ViewUtil.dpToPx(getActivity(), 16), 0);
        textView.setLayoutParams(params);
        menuItemsContainer.addView(textView);
      }

    } else if (this.presenter instanceof OrderContract.Presenter) {

      message.setText(((OrderContract.Presenter) presenter).getUnavailableMenuItemsMessage());

      for (MenuItem item : ((OrderContract.Presenter) presenter).getUnavailableMenuItems()) {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        textView.setTypeface(FontHandler.getRegularTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("- " + item.getName(LocaleUtil.getInstance().getLanguage()));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(ViewUtil.dpToPx(getActivity(), 16), 0, ViewUtil.dpToPx(getActivity(), 16), 0);
        textView.setLayoutParams(params);
        menuItemsContainer.addView(textView);
      }
    }
    // The host activity must be a BaseActivity, or the cast throws when no is tapped.
    no.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((BaseActivity) getActivity()).dismissDialogs();
        CartDialogFragment.this.dismiss();
      }
    });
    yes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Items are deleted through the presenter before the dialog closes, and if the presenter
        // matches neither type the dialog only closes.
        if (presenter instanceof CartContract.Presenter) {
          ((CartContract.Presenter) presenter).deleteUnavailableItems();
        } else if (presenter instanceof OrderContract.Presenter) {
          ((OrderContract.Presenter) presenter).deleteUnavailableItems();
        }
        CartDialogFragment.this.dismiss();
      }
    });
  }


  @Override
  public void setupFonts() {
    // The message uses the medium typeface, while the item rows use the regular one.
    message.setTypeface(FontHandler.getMediumTypeface());
  }

  @Override
  public void setupTranslations() {
    // Button labels come from the translation cache under the keys no_caps and yes_caps.
    no.setText(CacheUtil.getInstance().getTranslations("no_caps"));
    yes.setText(CacheUtil.getInstance().getTranslations("yes_caps"));
  }

  @Override
  public void setCartExpiry() {
  }
}
