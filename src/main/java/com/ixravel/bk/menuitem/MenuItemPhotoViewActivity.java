/*
 * Full-screen, zoomable viewer for a menu item photo, opened with the image URL in the intent
 * extra "imageUrl". It postpones the enter transition and loads the image into the PhotoView with
 * Glide. The transition resumes when loading finishes, fails or is skipped. The back arrow closes
 * the screen.
 */
package com.ixravel.bk.menuitem;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;

public class MenuItemPhotoViewActivity extends BaseActivity{

  @BindView(R.id.photo_view)
  PhotoView photoView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_view);
    ButterKnife.bind(this);

    // Postponed here and resumed on every path below. A path without
    // supportStartPostponedEnterTransition would leave the screen's enter animation waiting.
    supportPostponeEnterTransition();

    String imageUrl = getIntent().getStringExtra("imageUrl");
    // A null or empty URL, or one containing "default-image.png", skips loading and leaves the
    // view as the layout sets it. The postponed enter transition starts once the image loads or
    // fails, or at once when nothing is loaded.
    if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.contains("default-image.png")) {
      Glide.with(this)
          .load(imageUrl)
          .skipMemoryCache(false)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .apply(RequestOptions.centerInsideTransform())
          .placeholder(R.drawable.logo_placeholder)
          .error(R.drawable.logo_placeholder)
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              // Sets the placeholder directly as well as through error(). Returning false lets
              // Glide continue and apply its error drawable too.
              photoView.setImageResource(R.drawable.logo_placeholder);
              supportStartPostponedEnterTransition();
              return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              // Returning false lets Glide put the drawable on photoView as usual; the listener
              // only resumes the transition.
              supportStartPostponedEnterTransition();
              return false;
            }
          })
          .into(photoView);
    } else {
      supportStartPostponedEnterTransition();
    }

  }

  /**
   * The layout's back arrow behaves like the system back key.
   */
  @OnClick(R.id.backArrow)
  void click() {
    onBackPressed();
  }
}
