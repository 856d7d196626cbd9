/*
 * Supplies one MenuItemsFragment page per menu category the presenter holds, plus each page's
 * title and a custom tab view. The presenter is not a constructor argument: updatePresenter must
 * run before the pager asks for the count, a title, a page or a tab, since each of these reads it.
 * Because the base class is FragmentStatePagerAdapter, pages that leave the pager can be destroyed
 * and later rebuilt through getItem. getTabView builds a tab from the same category index the page
 * uses, so tabs and pages line up by position.
 */
package com.ixravel.bk.newmenu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixravel.bk.R;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newmenu.NewMenuTabListener;
import com.ixravel.bk.newmenu.TabModel;
import com.ixravel.bk.newmenu.views.MenuItemsFragment;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.LinkedList;

public class NewMenuViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private NewMenuTabListener listener;
    private MenuContract.Presenter presenter;

    public NewMenuViewPagerAdapter(FragmentManager fragmentManager, int behavior, Context context, NewMenuTabListener newMenuTabListener) {
        super(fragmentManager, behavior);
        this.context = context;
        listener = newMenuTabListener;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles use the category's attribute name, while getTabView shows the name for the
        // current language.
        return presenter.getMenuCategoryByPosition(position).getAttributes().getName();
    }

    @Override
    public Fragment getItem(int position) {
        MenuItemsFragment menuItemsFragment = new MenuItemsFragment();
        // Position, presenter and listener reach the page through newInstance called on this
        // object; the pager receives the object built on the line above.
        menuItemsFragment.newInstance(context, position, presenter, listener);
        return menuItemsFragment;
    }

    @Override
    public int getCount() {
        return presenter.getMenuCategoriesCount();
    }

    public void updatePresenter(MenuContract.Presenter newMenuPresenter) {
        presenter = newMenuPresenter;
    }

    public void updateCategories(LinkedList<MenuCategory> categories) {
        // Only notifies; the pager then re-reads the count and pages from the presenter.
        notifyDataSetChanged();
    }

    public TabModel getTabView(int position, boolean isSelected) {

        // Inflated with no parent, so the tab layout's root layout parameters are not applied
        // here.
        View rootView = LayoutInflater.from(context).inflate(R.layout.tab_category, null);

        CardView categoryImageCard = rootView.findViewById(R.id.category_image_card);
        // The position is stored as a string tag, for example "3" for position 3.
        categoryImageCard.setTag("" + position);

        TextView categoryName = rootView.findViewById(R.id.tab_title);
        categoryName.setTypeface(FontHandler.getMediumTypeface());

        MenuCategory category = presenter.getMenuCategoryByPosition(position);

        categoryName.setText(category.getName(LocaleUtil.getInstance().getLanguage()));

        if (isSelected) {
            categoryName.setTextColor(context.getResources().getColor(R.color.cod_gray));
        } else {
            categoryName.setTextColor(context.getResources().getColor(R.color.silver_chalice));
        }

        ImageView itemImage = rootView.findViewById(R.id.tab_image);

        String url = category.getImage();
        String imageUrl;
        // Null is checked first so the string calls never see it. A null, a literal "null" in any
        // case, an empty string, or a URL already containing default-image.png all fall back to
        // the fixed default image; any other URL goes through StringUtil with MENU_IMAGE_SIZE for
        // both width and height.
        if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() || url.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.example/system/default-image.png";
        } else {
            imageUrl = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, url);
        }

        // Glide caches in memory and on disk, crops to the view's centre, then rounds the corners
        // by the category_icon_rounded_corner dimension, loading asynchronously into the tab
        // image.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.category_icon_rounded_corner)))
                .into(itemImage);

        TabModel model = new TabModel();
        model.tab = rootView;
        model.card = categoryImageCard;
        return model;
    }
}
