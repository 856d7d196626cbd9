/*
 * Binds the seven row views of a NewMenuViewHolder to its fields by resource id and releases them
 * again. The constructor fills each field from the source view, and unbind clears them and may run
 * only once.
 */
package com.ixravel.bk.newmenu.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class NewMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeat unbind is detected.
   */
  private NewMenuViewHolder target;

  @UiThread
  public NewMenuViewHolder_ViewBinding(NewMenuViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type; the
    // quoted field name goes into that error message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'itemImage'", ImageView.class);
    target.cardFav = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'cardFav'", FloatingActionButton.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.addToBag = Utils.findRequiredViewAsType(source, R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMenuViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.itemImage = null;
    target.cardFav = null;
    target.itemName = null;
    target.addToBag = null;
    target.itemPrice = null;
    target.itemDescription = null;
    target.container = null;
  }
}
