/*
 * Connects a MenuItemPhotoViewActivity to views found under a root view: the constructor stores
 * the photo view on the activity and sends back-arrow clicks to its click method. unbind undoes
 * both and may run only once per binding.
 */
package com.ixravel.bk.menuitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixravel.bk.R;

/**
 * Binds MenuItemPhotoViewActivity's photo view and its back-arrow click by id.
 */
public class MenuItemPhotoViewActivity_ViewBinding implements Unbinder {
  private MenuItemPhotoViewActivity target;

  private View backArrowViewRef;

  @UiThread
  public MenuItemPhotoViewActivity_ViewBinding(MenuItemPhotoViewActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuItemPhotoViewActivity_ViewBinding(final MenuItemPhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong class.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backArrow, "method 'click'");
    // Kept so unbind can remove the listener.
    backArrowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemPhotoViewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backArrowViewRef.setOnClickListener(null);
    backArrowViewRef = null;
  }
}
