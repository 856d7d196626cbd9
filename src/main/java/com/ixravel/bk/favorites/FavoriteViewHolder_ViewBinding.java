/*
 * Fills the six view fields of a FavoriteViewHolder from its item view and clears them on unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws, naming the field, if an id
 * is missing or the view has another type. Unbinding twice throws, because the first call clears
 * the target.
 */
package com.ixravel.bk.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class FavoriteViewHolder_ViewBinding implements Unbinder {
  private FavoriteViewHolder target;

  @UiThread
  public FavoriteViewHolder_ViewBinding(FavoriteViewHolder target, View source) {
    this.target = target;

    target.heart = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'heart'", FloatingActionButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'image'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'price'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add_to_bag, "field 'add'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.heart = null;
    target.image = null;
    target.progress = null;
    target.name = null;
    target.price = null;
    target.add = null;
  }
}
