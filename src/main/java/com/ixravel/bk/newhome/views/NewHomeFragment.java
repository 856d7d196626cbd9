/*
 * Runs the home screen: a top slide banner, a mid banner, a strip of menu categories, a row of
 * items from one category, popular items, past orders, digital offers and an item search.
 * MenuPresenter and SliderPresenter fetch the data and call back into the show* methods, which
 * build a fresh adapter and toggle each section's label, list and "see all" link together. The
 * isHome and isSearchMode flags track three modes: home, menu (switchToMenu turns the item row
 * into a two-column grid of one category and hides the home-only sections) and search. The
 * instance is retained, so later views are redrawn from the presenters' cached lists instead of
 * new requests.
 */
package com.ixravel.bk.newhome.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.menuitem.MenuItemDialogListener;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.MenuPresenter;
import com.ixravel.bk.newhome.SliderContract;
import com.ixravel.bk.newhome.SliderPresenter;
import com.ixravel.bk.newhome.adapter.BestSellersAdapter;
import com.ixravel.bk.newhome.adapter.CovidSliderNewAdapter;
import com.ixravel.bk.newhome.adapter.DigitalOffersRecyclerViewAdapter;
import com.ixravel.bk.newhome.adapter.MenuItemsListAdapter;
import com.ixravel.bk.newhome.adapter.NewHomeMenuAdapter;
import com.ixravel.bk.newhome.adapter.OrderAgainListAdapter;
import com.ixravel.bk.newhome.adapter.PromosAdapter;
import com.ixravel.bk.newhome.adapter.SearchMenuItemAdapter;
import com.ixravel.bk.newhome.adapter.SlidesSliderNewAdapter;
import com.ixravel.bk.newmenu.NewMenuFragmentCommonListener;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.RouterUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.bk.views.SliderImageLoadingService;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * Acts as the view for both presenters, as the listener for category taps from NewHomeMenuAdapter,
 * and as the listener handed to each MenuItemDialogFragment it opens.
 */
public class NewHomeFragment extends BaseFragment implements MenuContract.View, SliderContract.View, NewHomeMenuAdapter.NewHomeMenuAdapterListener, MenuItemDialogListener {
    @BindView(R.id.mainToolbar)
    CollapsingToolbarLayout mainToolbar;
    @BindView(R.id.heightMain)
    ConstraintLayout heightMain;

    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.covidFrameLayout)
    FrameLayout covidFrameLayout;
    @BindView(R.id.covidLayoutSlider)
    Slider covidLayoutSlider;
    @BindView(R.id.emptySlider)
    View emptySlider;

    @BindView(R.id.userHistory)
    LinearLayout userHistory;
    @BindView(R.id.historyLabel)
    TextView historyLabel;
    @BindView(R.id.findYourBk)
    LinearLayout findYourBk;
    @BindView(R.id.findYourBkLabel)
    TextView findYourBkLabel;
    @BindView(R.id.seeStoresNearYouLabel)
    TextView seeStoresNearYouLabel;
    @BindView(R.id.buttonsLayout)
    ConstraintLayout buttonsLayout;

    @BindView(R.id.orderThemAgainLabel)
    TextView orderThemAgainLabel;

    @BindView(R.id.ourMenuLabel)
    TextView ourMenuLabel;
    @BindView(R.id.seeAllOurMenuLabel)
    TextView seeAllOurMenuLabel;
    @BindView(R.id.menuCategoryItems)
    RecyclerView menuCategoryItems;
    @BindView(R.id.newMenuBannerShimmer)
    ShimmerFrameLayout newMenuBannerShimmer;

    @BindView(R.id.searchItem)
    EditText searchItem;
    @BindView(R.id.searchCover)
    View searchCover;
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @BindView(R.id.menuItemSearchList)
    RecyclerView menuItemSearchList;
    @BindView(R.id.promosItemsList)
    RecyclerView promosItemsList;
    @BindView(R.id.searchEmptyLayout)
    LinearLayout searchEmptyLayout;
    @BindView(R.id.searchEmptyText)
    TextView searchEmptyText;
    @BindView(R.id.searchEmptyDesc)
    TextView searchEmptyDesc;
    @BindView(R.id.withSearchLayout)
    FrameLayout withSearchLayout;
    @BindView(R.id.newMenuItemSearchShimmer)
    ShimmerFrameLayout newMenuItemSearchShimmer;
    @BindView(R.id.menuItemShimmer)
    ShimmerFrameLayout menuItemShimmer;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.blocker)
    View blocker;
    @BindView(R.id.promosLabel)
    TextView promosLabel;
    @BindView(R.id.seeAllPromosLabel)
    TextView seeAllPromosLabel;

    @BindView(R.id.popularNowLabel)
    TextView popularNowLabel;
    @BindView(R.id.seeAllPopularNowLabel)
    TextView seeAllPopularNowLabel;
    @BindView(R.id.popularNowList)
    RecyclerView popularNowList;

    @BindView(R.id.orderAgainLabel)
    TextView orderAgainLabel;
    @BindView(R.id.seeAllOrderAgainLabel)
    TextView seeAllOrderAgainLabel;
    @BindView(R.id.orderAgainList)
    RecyclerView orderAgainList;

    @BindView(R.id.digitalOffersLabel)
    TextView digitalOffersLabel;
    @BindView(R.id.seeAllDigitalOffersLabel)
    TextView seeAllDigitalOffersLabel;
    @BindView(R.id.digitalOffersList)
    RecyclerView digitalOffersList;

    /**
     * True on the home screen and false after switchToMenu; the search cover and close icon act
     * differently on each.
     */
    private boolean isHome = true;
    /**
     * Cleared on the first onViewCreated, so only that first view sends the fetch requests and
     * later views redraw from cached data.
     */
    private boolean firstLaunch = true;
    /**
     * Two-column grid for promosItemsList in menu mode; replaced on each new view.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Horizontal list for promosItemsList on the home screen; switchToHome attaches it.
     */
    private LinearLayoutManager linearLayoutManager;
    private PromosAdapter adapter;
    private BestSellersAdapter bestSellersAdapter;
    private OrderAgainListAdapter orderAgainListAdapter;
    private DigitalOffersRecyclerViewAdapter digitalOffersAdapter;
    private MenuItemsListAdapter menuItemsListAdapter;
    /**
     * True while the search field is active; afterTextChanged only starts a search when this is
     * set.
     */
    private boolean isSearchMode = false;
    private MenuContract.Presenter menuPresenter;
    private SliderContract.Presenter sliderPresenter;
    private NewHomeMenuAdapter newHomeMenuAdapter;
    /**
     * Records whether the last mid banner list passed to showMidBanner had any slides.
     */
    private boolean hasCovidSlides = false;
    private SearchMenuItemAdapter searchMenuItemAdapter;
    /**
     * Set only by the one-argument constructor, and left null when the no-argument constructor is
     * used.
     */
    private NewMenuFragmentCommonListener listener;


    /**
     * The framework uses a public no-argument constructor when it re-creates a fragment, so this
     * one is needed even though it does nothing.
     */
    public NewHomeFragment() {
    }

    public NewHomeFragment(NewMenuFragmentCommonListener listener) {
        this.listener = listener;
    }

    public static NewHomeFragment newInstance(NewMenuFragmentCommonListener listener) {
        return new NewHomeFragment(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields while its view is destroyed and rebuilt, which is
        // what lets firstLaunch and the presenters' cached lists survive.
        setRetainInstance(true);
        // The presenters are built once, here rather than in onCreateView, so one pair lives as long
        // as the instance and keeps its cached lists (onCreate runs again when it is put back).
        if (menuPresenter == null) {
            menuPresenter = new MenuPresenter(this);
            sliderPresenter = new SliderPresenter(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newest_home, container, false);
        // Fills every @BindView field from the inflated view, so it must run before any of those
        // fields are used.
        ButterKnife.bind(this, view);
        // A LayoutManager can belong to only one RecyclerView, so both managers are made again for
        // each new view rather than reused from an old one.
        gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);

        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called for every new view, not just the first one, before the data is either fetched or
        // redrawn.
        menuPresenter.start();
        if (firstLaunch) {
            searchItem.clearFocus();
            // The blocker stays up until hideShimmers or hideAllShimmers hides it, which happens
            // when categories arrive or an error is shown.
            blocker.setVisibility(View.VISIBLE);
            firstLaunch = false;

            // first time loading
            menuPresenter.getBestSeller();

            sliderPresenter.getMidSlider();
            sliderPresenter.getSlider();
            // The answers come back later through showMenuCategories, showSlides, showMidBanner,
            // showDigitalOffers, showBestSellers and showOrderFromRestaurants.
            menuPresenter.getMenuCategories(null, null);
            menuPresenter.getDigitalCoupons();

            // Past orders are asked for only when a user is signed in; otherwise the whole
            // order-again section is hidden.
            if (AuthUtil.getInstance().isSignedIn()) {
                menuPresenter.getOrderFromRestaurants();
            } else {
                orderAgainLabel.setVisibility(View.GONE);
                orderAgainList.setVisibility(View.GONE);
                seeAllOrderAgainLabel.setVisibility(View.GONE);
            }
        } else {

            // menu categories
            showMenuCategories(false, menuPresenter.getMenuCategories());

            // slider
            showSlides(sliderPresenter.getSliders());

            // mid banner
            showMidBanner(sliderPresenter.getMidSliders());

            // digital offers
            showDigitalOffers(menuPresenter.getDigitalOffers());

            // The signed-in check runs again here, because the user may have signed in or out
            // since the first load.
            if (AuthUtil.getInstance().isSignedIn()) {
                showOrderFromRestaurants(menuPresenter.getOrderFromRestaurantsList());
            } else {
                orderAgainLabel.setVisibility(View.GONE);
                orderAgainList.setVisibility(View.GONE);
                seeAllOrderAgainLabel.setVisibility(View.GONE);
            }

            // best sellers
            showBestSellers(menuPresenter.getBestSellers());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // update runs the base update and then asks MainActivity to process the order type, so the
        // host must be a MainActivity.
        update();
    }

    // region MenuContract.View
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {
        this.menuPresenter = presenter;
    }

    @Override
    public void setupViews() {
        // set layout heights
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().
                getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height;
        // Banners take a 2:1 shape from the screen width; for example, a width of 1080 px makes
        // every banner and its shimmer 540 px tall.
        height = width / 2;
        slider.getLayoutParams().height = height;
        emptySlider.getLayoutParams().height = height;
        newMenuBannerShimmer.getLayoutParams().height = height;
        covidLayoutSlider.getLayoutParams().height = height;
        // The header adds the tab button height to the banner height; the collapsing toolbar adds
        // ten more pixels' dimension and the tab height on top of that.
        heightMain.getLayoutParams().height = height + getResources().getDimensionPixelSize(R.dimen.tabs_buttons_height);
        mainToolbar.getLayoutParams().height = height + getResources().getDimensionPixelSize(R.dimen.tabs_buttons_height) + getResources().getDimensionPixelSize(R.dimen.pixel_ten) + getResources().getDimensionPixelSize(R.dimen.tabs_height);

        // setup click handlers
        userHistory.setOnClickListener(v -> ((MainActivity) getActivity()).clickHistory());
        // Reuses the digital offers "see all" handler, so this tile opens the coupon screen with
        // no campaign chosen.
        findYourBk.setOnClickListener(v -> {
            seeAllDigitalOffersLabel.performClick();
        });
        // The cover sits over the search field; on the home screen it collapses the app bar unless
        // the close icon is already showing, then starts search mode with a close icon only on
        // home.
        searchCover.setOnClickListener(v -> {
            if (isHome) {
                if (closeIcon.getVisibility() != View.VISIBLE) appBarLayout.setExpanded(false, true);
            }
            enterSearchMode(isHome);
        });
        // Undoes search mode only on the home screen. isSearchMode is cleared before the text is
        // emptied, so the text watcher does not start a new search for the empty string.
        closeIcon.setOnClickListener(v -> {
            if (isSearchMode) {
                if (isHome) {
                    withSearchLayout.setVisibility(View.GONE);
                    isSearchMode = false;
                    menuPresenter.clearSearchedMenuItems();
                    closeKeyboard(searchItem);
                    setToolbarDraggable(true);
                    searchItem.setText("");
                    closeIcon.setVisibility(View.INVISIBLE);
                    searchItem.clearFocus();
                    searchCover.setVisibility(View.VISIBLE);
                    appBarLayout.setExpanded(true, true);
                }
            }
        });
        // An empty listener still makes the results layer clickable, so taps on it are consumed
        // and do not reach the home views beneath.
        withSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        searchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only for non-empty text in search mode; deleting the text down to
                // nothing leaves the last results on screen.
                if (s.length() > 0 && isSearchMode) {
                    setToolbarDraggable(false);
                    searchEmptyLayout.setVisibility(View.GONE);
                    withSearchLayout.setVisibility(View.VISIBLE);

                    // The shimmer appears only while the presenter holds no results, so later
                    // keystrokes keep the earlier results visible while the new search runs.
                    if (menuPresenter.getSearchItemsSize() == 0) {
                        searchEmptyLayout.setVisibility(View.GONE);
                        newMenuItemSearchShimmer.setVisibility(View.VISIBLE);
                    }
                    menuPresenter.search(s.toString());
                }
            }
        });


        // Switches this fragment to the first category's grid, then asks MainActivity to open the
        // menu screen at position 0 with no category object.
        seeAllPromosLabel.setOnClickListener(v -> {
            try {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    switchToMenu(0);
                    activity.goToMenuFragment(null, 0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        // Clears the cached coupon and passes null, unlike a tap on one offer, which caches and
        // passes that campaign.
        seeAllDigitalOffersLabel.setOnClickListener(v -> {
            try {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    CacheUtil.getInstance().setDigitalCoupon(null);
                    activity.showDigitalCoupons(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        seeAllOurMenuLabel.setOnClickListener(v -> {
            seeAllMenu();
        });

        seeAllPopularNowLabel.setOnClickListener(v -> {
            // The dialog gets the presenter's best seller list; when it is dismissed the popular
            // row is redrawn.
            PopularNowDialogFragment.newInstance(menuPresenter.getBestSellers(), new PopularNowDialogFragment.OnPopularActionListener() {
                @Override
                public void dismissPopular() {
                    bestSellersAdapter.notifyDataSetChanged();
                }
            }).show(requireActivity().getSupportFragmentManager(), "PopularNowDialogFragment");
        });

        // Opens the same history screen as the userHistory tile.
        seeAllOrderAgainLabel.setOnClickListener(v -> {
            ((MainActivity) getActivity()).clickHistory();
        });
    }

    /**
     * Does what the promos "see all" link does, but without its null check or exception guard.
     */
    public void seeAllMenu() {
        switchToMenu(0);
        ((MainActivity) getActivity()).goToMenuFragment(null, 0);
    }

    /**
     * Reverses switchToMenu: it leaves search, hides the keyboard, unlocks and expands the app
     * bar, and brings back only the sections whose cached lists are not empty.
     */
    public void switchToHome() {
        if (isSearchMode) {
            isSearchMode = false;
            withSearchLayout.setVisibility(View.GONE);
        }
        closeKeyboard(searchItem);
        isHome = true;
        setToolbarDraggable(true);
        searchItem.clearFocus();
        searchCover.setVisibility(View.VISIBLE);
        appBarLayout.setExpanded(true, true);
        // The mid banner comes back only if the slider presenter holds mid slides.
        if (sliderPresenter.getMidSlidesCount() != 0) {
            covidFrameLayout.setVisibility(View.VISIBLE);
            covidLayoutSlider.setVisibility(View.VISIBLE);
        }
        try {
            // A selection of -1 clears the category highlight. newHomeMenuAdapter stays null until
            // showMenuCategories builds it, and the try catches that case.
            newHomeMenuAdapter.selected = -1;
            newHomeMenuAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (menuPresenter.getOrderFromRestaurantsList().size() != 0) {
            orderAgainList.setVisibility(View.VISIBLE);
            orderAgainLabel.setVisibility(View.VISIBLE);
            seeAllOrderAgainLabel.setVisibility(View.VISIBLE);
        }

        if (menuPresenter.getBestSellers().size() != 0) {
            seeAllPopularNowLabel.setVisibility(View.VISIBLE);
            popularNowList.setVisibility(View.VISIBLE);
            popularNowLabel.setVisibility(View.VISIBLE);
        }

        // The item row goes back to the first category's items in the horizontal layout, which
        // replaces the grid that switchToMenu set.
        if (menuPresenter.getMenuCategories().size() != 0) {
            seeAllOurMenuLabel.setVisibility(View.VISIBLE);
            ourMenuLabel.setVisibility(View.VISIBLE);

            promosLabel.setText(menuPresenter.getMenuCategories().get(0).getName(LocaleUtil.getInstance().getLanguage()));
            seeAllPromosLabel.setVisibility(View.VISIBLE);
            List<MenuItem> items = menuPresenter.getMenuCategories().get(0).getMenuItems();
            adapter = new PromosAdapter(getActivity(), items, menuPresenter);
            adapter.promoWidth = ViewUtil.getMainItemWidth(requireActivity());
            promosItemsList.setLayoutManager(linearLayoutManager);
            promosItemsList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * position indexes the presenter's category list, so it must be in range; for example, 2 shows
     * the third category's name and items. get(position) throws for an index outside the list.
     */
    public void switchToMenu(int position) {
        isHome = false;
        isSearchMode = false;
        searchCover.setVisibility(View.VISIBLE);
        searchItem.clearFocus();
        // Locks the app bar, which is then collapsed below, so the grid takes the screen.
        setToolbarDraggable(false);
        seeAllOurMenuLabel.setVisibility(View.GONE);
        ourMenuLabel.setVisibility(View.GONE);
        covidFrameLayout.setVisibility(View.GONE);
        orderAgainList.setVisibility(View.GONE);
        orderAgainLabel.setVisibility(View.GONE);
        seeAllOrderAgainLabel.setVisibility(View.GONE);
        seeAllPopularNowLabel.setVisibility(View.GONE);
        popularNowList.setVisibility(View.GONE);
        popularNowLabel.setVisibility(View.GONE);
        seeAllPromosLabel.setVisibility(View.GONE);

        // Highlights the chosen category in the strip when the strip has been built.
        if (newHomeMenuAdapter != null) {
            newHomeMenuAdapter.selected = position;
            newHomeMenuAdapter.notifyDataSetChanged();
        }
        seeAllPopularNowLabel.setVisibility(View.GONE);
        promosLabel.setText(menuPresenter.getMenuCategories().get(position).getName(LocaleUtil.getInstance().getLanguage()));

        appBarLayout.setExpanded(false, true);
        List<MenuItem> items = menuPresenter.getMenuCategories().get(position).getMenuItems();
        // A new grid adapter uses half-screen-width images, unlike the main item width used by the
        // home row.
        menuItemsListAdapter = new MenuItemsListAdapter(getActivity(), items, menuPresenter);
        menuItemsListAdapter.promoWidth = ViewUtil.getImageWidthHalfDeviceNew(getActivity());
        promosItemsList.setLayoutManager(gridLayoutManager);
        promosItemsList.setAdapter(menuItemsListAdapter);
        menuItemsListAdapter.notifyDataSetChanged();
    }

    /**
     * showCloseIcon is true only when this is called from the home screen; in menu mode the icon
     * stays invisible, so closeIcon's handler has nothing to undo there.
     */
    private void enterSearchMode(boolean showCloseIcon) {
        isSearchMode = true;
        searchCover.setVisibility(View.GONE);

        if (showCloseIcon) closeIcon.setVisibility(View.VISIBLE);
        else closeIcon.setVisibility(View.INVISIBLE);

        // The focus, the results layer and the keyboard come 200 ms after the cover is hidden, on
        // the thread that created the Handler, which is the UI thread in the click handler.
        new Handler().postDelayed(() -> {
            searchItem.requestFocus();
            withSearchLayout.setVisibility(View.VISIBLE);
            showKeyboard(searchItem);
        }, 200);
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even though the focus was not set by the user's own
        // touch on the field.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard from the field's window; this needs the field to be attached, or the
        // token is null.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Passing true lets the user drag the app bar and false stops dragging.
     * Every call installs a new drag callback, so the most recent call decides.
     */
    private void setToolbarDraggable(boolean enableScrolling) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The drag callback needs an AppBarLayout.Behavior to attach to, so one is created when
        // the layout params have none.
        if (params.getBehavior() == null) {
            params.setBehavior(new AppBarLayout.Behavior());
        }
        // The flag is copied into a final local so the anonymous callback can capture it.
        final boolean dragScrolling = enableScrolling;
        ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return dragScrolling;
            }
        });
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // Each lookup takes a translation key and the English text to use when the key has no
        // translation.
        searchEmptyText.setText(CacheUtil.getInstance().getTranslations("no_item_found", "No item found"));
        searchEmptyDesc.setText(CacheUtil.getInstance().getTranslations("no_item_found_description", "Sorry, we were unable to find something that matches your search."));
        // The two tile labels are uppercased after lookup, whatever case the translation uses.
        findYourBkLabel.setText(CacheUtil.getInstance().getTranslations("coupons", "COUPONS").toUpperCase());
        seeStoresNearYouLabel.setText(CacheUtil.getInstance().getTranslations("king_of_savings", "KING OF SAVINGS").toUpperCase());
        historyLabel.setText(CacheUtil.getInstance().getTranslations("history_caps", "HISTORY"));
        orderThemAgainLabel.setText(CacheUtil.getInstance().getTranslations("order_them_again_caps", "VIEW DETAILS"));
        ourMenuLabel.setText(CacheUtil.getInstance().getTranslations("our_menu_caps", "OUR MENU"));
        seeAllOurMenuLabel.setText(CacheUtil.getInstance().getTranslations("see_all", "See all"));
        searchItem.setHint(CacheUtil.getInstance().getTranslations("search_for_any_menu_item", "Search for any menu item"));

        seeAllPromosLabel.setText(CacheUtil.getInstance().getTranslations("see_all", "See all"));
        seeAllDigitalOffersLabel.setText(CacheUtil.getInstance().getTranslations("see_all", "See all"));

        digitalOffersLabel.setText(CacheUtil.getInstance().getTranslations("digital_offers_caps", "DIGITAL OFFERS"));
        orderAgainLabel.setText(CacheUtil.getInstance().getTranslations("order_again_caps", "ORDER AGAIN"));
        seeAllOrderAgainLabel.setText(CacheUtil.getInstance().getTranslations("see_all", "See all"));
        popularNowLabel.setText(CacheUtil.getInstance().getTranslations("popular_now_caps", "POPULAR NOW"));
        seeAllPopularNowLabel.setText(CacheUtil.getInstance().getTranslations("see_all", "See all"));
    }


    @Override
    public void showMenuCategories(boolean withLiveMenu, LinkedList<MenuCategory> m) {
        try {
            // The cast assumes the host extends BaseActivity; a different host throws, and the
            // catch below prints it.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                // The view changes are posted through runOnUiThread, so the presenter may call
                // this from any thread.
                activity.runOnUiThread(() -> {

                    hideShimmers();
                    activity.dismissDialogs();
                    LinkedList<MenuCategory> menuCategories = m;
                    // With no categories the whole "our menu" section is hidden and the item row
                    // keeps its previous content.
                    if (menuCategories.isEmpty()) {
                        ourMenuLabel.setVisibility(View.GONE);
                        menuCategoryItems.setVisibility(View.GONE);
                        seeAllOurMenuLabel.setVisibility(View.GONE);
                    } else {
                        // The first category's name heads the item row, and its items fill it.
                        promosLabel.setText(menuCategories.get(0).getName(LocaleUtil.getInstance().getLanguage()));
                        showLatestOffers(menuCategories.get(0).getMenuItems());

                        ourMenuLabel.setVisibility(View.VISIBLE);
                        menuCategoryItems.setVisibility(View.VISIBLE);
                        seeAllOurMenuLabel.setVisibility(View.VISIBLE);

                        // A fresh adapter is built each time, with this fragment as its listener
                        // so category taps reach selectItem.
                        newHomeMenuAdapter = new NewHomeMenuAdapter(activity, menuCategories, this);
                        menuCategoryItems.setAdapter(newHomeMenuAdapter);
                        newHomeMenuAdapter.notifyDataSetChanged();
                    }
                });
            }
            // in case we have deeplinks for categories or item
            if (RouterUtil.getDeeplink().contains("categories") && !m.isEmpty()) {
                // A categories deeplink maps its id to a position through the adapter, switches to
                // that category and is then cleared, so it fires only once.
                int pos = newHomeMenuAdapter.getPositionOfItem(RouterUtil.getDeeplinkId());
                selectItem(m.get(pos), pos);
                RouterUtil.clearDeeplink();
            } else if (RouterUtil.getDeeplink().contains("item") && menuPresenter.selectMenuItem(RouterUtil.getDeeplinkId())) {
                RouterUtil.clearDeeplink();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideSearchedMenuItems(MenuCategory m) {
    }

    @Override
    public void selectMenuCategory(int position, MenuCategory m) {
    }

    @Override
    public void selectMenuItem(MenuCategory m, MenuItem item) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            // Opens the item dialog only when the host, category and item are all present, passing
            // both ids as arguments and this fragment as the dialog's listener.
            if (activity != null && m != null && item != null) {
                Bundle bundle = new Bundle();
                bundle.putString("menu_category_id", m.getId());
                bundle.putString("menu_item_id", item.getId());
                MenuItemDialogFragment dialogFragment = MenuItemDialogFragment.newInstance(this);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(activity.getSupportFragmentManager(), "MenuItemDialogFragment");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setFavorite(MenuItem item) {
    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> m) {
        // The search shimmer is hidden on every result; an empty result shows the "no item found"
        // message instead of the list.
        newMenuItemSearchShimmer.setVisibility(View.GONE);
        LinkedList<MenuItem> menuItems = m;
        if (menuItems.isEmpty()) {
            menuItemSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);
            // Each result set gets a new adapter with half-width images, replacing the earlier
            // results.
            searchMenuItemAdapter = new SearchMenuItemAdapter(getActivity(), menuItems, menuPresenter);
            searchMenuItemAdapter.promoWidth = ViewUtil.getImageWidthHalfDeviceNew(getActivity());
            menuItemSearchList.setAdapter(searchMenuItemAdapter);
            searchMenuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectSize() {
    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean confirmed) {
    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void setIngredient(Ingredient ingredient) {
    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {
    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {
    }

    @Override
    public void setMenuItemQuantity(int quantity) {
    }

    @Override
    public void setMenuItemTotalPrice(double price) {
    }

    @Override
    public void setSizes(MenuItem menuItem) {
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        // A haptic pulse confirms the add: a 500 ms one-shot effect on API 26 and later, and a
        // plain 100 ms vibration before that.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
        ((MainActivity) getActivity()).dismissDialogs();
        // After the toast, the cart badge is updated with the quantity CacheUtil holds.
        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show();
        ((MainActivity) getActivity()).setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageView) {
        // The image view is ignored; both overloads give the same vibration, toast and badge
        // update.
        addCartItem(menuItem);
    }

    @Override
    public void showMessage(String message) {
        ((MainActivity) getActivity()).dismissDialogs();
        // Closes any open dialogs first so the toast is not hidden behind them.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        // The shimmers and the blocker go first, so a failed load does not leave the screen
        // covered behind the alert.
        hideAllShimmers();
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.dismissDialogs();
                // The alert has an empty title and the error text as its body.
                activity.showAlertDialog("", error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCartExpiry() {
        try {
            // Hands the cart expiry on to MainActivity when the fragment is attached to one.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setCartExpiry();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateCartItem() {
    }

    @Override
    public void dismissPage(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void reloadMenu() {
    }

    @Override
    public void showStoreOpen(boolean isOpen, String nextStatusChange) {
    }

    @Override
    public void showOrderType() {
    }

    @Override
    public void showAddress(String address) {
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> items) {
        // The label, "see all" link and list are shown or hidden together, depending on whether
        // there are any best sellers.
        if (!items.isEmpty()) {
            popularNowLabel.setVisibility(View.VISIBLE);
            seeAllPopularNowLabel.setVisibility(View.VISIBLE);
            popularNowList.setVisibility(View.VISIBLE);

            bestSellersAdapter = new BestSellersAdapter(getActivity(), items, menuPresenter);
            bestSellersAdapter.promoWidth = ViewUtil.getMainItemWidth(getActivity());
            popularNowList.setAdapter(bestSellersAdapter);
            bestSellersAdapter.notifyDataSetChanged();
        } else {
            popularNowLabel.setVisibility(View.GONE);
            seeAllPopularNowLabel.setVisibility(View.GONE);
            popularNowList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLatestOffers(List<MenuItem> items) {
        try {
            if (!items.isEmpty()) {
                promosLabel.setVisibility(View.VISIBLE);
                promosItemsList.setVisibility(View.VISIBLE);
                seeAllPromosLabel.setVisibility(View.VISIBLE);

                adapter = new PromosAdapter(getActivity(), items, menuPresenter);
                adapter.promoWidth = ViewUtil.getMainItemWidth(requireActivity());
                promosItemsList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                promosLabel.setVisibility(View.GONE);
                promosItemsList.setVisibility(View.GONE);
                seeAllPromosLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> items) {
        try {
            // Nothing happens when the fragment is detached, because the adapter needs an
            // activity.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (!items.isEmpty()) {
                    orderAgainLabel.setVisibility(View.VISIBLE);
                    orderAgainList.setVisibility(View.VISIBLE);
                    seeAllOrderAgainLabel.setVisibility(View.VISIBLE);

                    orderAgainListAdapter = new OrderAgainListAdapter(activity, items, menuPresenter);
                    orderAgainListAdapter.promoWidth = ViewUtil.getMainItemWidth(activity);
                    orderAgainList.setAdapter(orderAgainListAdapter);
                    orderAgainListAdapter.notifyDataSetChanged();
                } else {
                    orderAgainLabel.setVisibility(View.GONE);
                    orderAgainList.setVisibility(View.GONE);
                    seeAllOrderAgainLabel.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> items) {
        try {
            if (!items.isEmpty()) {
                digitalOffersLabel.setVisibility(View.VISIBLE);
                digitalOffersList.setVisibility(View.VISIBLE);
                seeAllDigitalOffersLabel.setVisibility(View.VISIBLE);

                // Tapping one offer caches that campaign in CacheUtil and opens the coupon screen
                // on it.
                digitalOffersAdapter = new DigitalOffersRecyclerViewAdapter(menuPresenter, new DigitalOffersRecyclerViewAdapter.OnAction() {
                    @Override
                    public void view(Campaign campaign) {
                        try {
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                CacheUtil.getInstance().setDigitalCoupon(campaign);
                                activity.showDigitalCoupons(campaign);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                digitalOffersList.setAdapter(digitalOffersAdapter);
                digitalOffersAdapter.notifyDataSetChanged();


                // if we have a coupons deeplink
                if (RouterUtil.getDeeplink().contains("promo") && !items.isEmpty()) {
                    Campaign campaign = menuPresenter.lookupDigitalCoupon(items, RouterUtil.getDeeplinkId());
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null && campaign != null) {
                        CacheUtil.getInstance().setDigitalCoupon(campaign);
                        activity.showDigitalCoupons(campaign);
                    }
                    RouterUtil.clearDeeplink();
                }
            } else {
                digitalOffersLabel.setVisibility(View.GONE);
                digitalOffersList.setVisibility(View.GONE);
                seeAllDigitalOffersLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDigitalOffer(Campaign items) {
    }

    /**
     * Hides the three shimmers and the blocker; showError calls it.
     */
    public void hideAllShimmers() {
        newMenuItemSearchShimmer.setVisibility(View.GONE);
        newMenuBannerShimmer.setVisibility(View.GONE);
        menuItemShimmer.setVisibility(View.GONE);
        blocker.setVisibility(View.GONE);
    }

    /**
     * Hides the same four views; showMenuCategories calls it when categories arrive.
     */
    public void hideShimmers() {
        newMenuItemSearchShimmer.setVisibility(View.GONE);
        newMenuBannerShimmer.setVisibility(View.GONE);
        menuItemShimmer.setVisibility(View.GONE);
        blocker.setVisibility(View.GONE);
    }
    // endregion

    @Override
    public void update() {
        // Runs the base update, then asks MainActivity to process the order type; onResume calls
        // it each time.
        super.update();

        ((MainActivity) getActivity()).processOrderType();

    }

    // region SliderContract.View
    @Override
    public void showSlides(LinkedList<Slide> slideLinkedList) {
        // The banner shimmer is hidden whether or not there are slides; a null or empty list hides
        // the slider.
        newMenuBannerShimmer.setVisibility(View.GONE);
        if (slideLinkedList != null && slideLinkedList.size() > 0) {
            // The slider library needs an image loading service set before an adapter is attached.
            Slider.init(new SliderImageLoadingService());
            SlidesSliderNewAdapter sliderAdapter = new SlidesSliderNewAdapter(sliderPresenter);
            slider.setAdapter(sliderAdapter);
            // Slides rotate every 5000 ms, and a tap passes the slide's index to the presenter.
            slider.setInterval(5000);
            slider.setOnSlideClickListener(i -> sliderPresenter.selectSlide(i));
            slider.setVisibility(View.VISIBLE);
        } else {
            slider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMidBanner(LinkedList<Slide> slideLinkedList) {
        // With mid slides, both the frame and its slider are shown and wired; otherwise both are
        // hidden and the flag cleared.
        if (slideLinkedList != null && slideLinkedList.size() > 0) {
            covidFrameLayout.setVisibility(View.VISIBLE);
            covidLayoutSlider.setVisibility(View.VISIBLE);
            hasCovidSlides = true;
            Slider.init(new SliderImageLoadingService());
            CovidSliderNewAdapter covidSliderAdapter = new CovidSliderNewAdapter(sliderPresenter);
            covidLayoutSlider.setAdapter(covidSliderAdapter);
            covidLayoutSlider.setInterval(5000);
            // A tap passes the mid slide's index to the slider presenter, which keeps it apart
            // from the top slider's selectSlide.
            covidLayoutSlider.setOnSlideClickListener(i -> sliderPresenter.selectMidSlide(i));
        } else {
            hasCovidSlides = false;
            covidFrameLayout.setVisibility(View.GONE);
            covidLayoutSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenuItem(String id) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                // Finds the category that holds this item id; when none is found no dialog opens.
                MenuCategory menuCategory = menuPresenter.getMenuCategoryItemId(id);
                if (menuCategory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", menuCategory.getId());
                    bundle.putString("menu_item_id", id);
                    MenuItemDialogFragment dialogFragment = MenuItemDialogFragment.newInstance(this);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(activity.getSupportFragmentManager(), "MenuItemDialogFragment");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenuCategory(String id) {
        // Opens a category only when both its lookup and its position succeed, and -1 means no
        // position was found.
        MenuCategory menuCategory = menuPresenter.getMenuCategoryByCategoryId(id);
        if (menuCategory != null) {
            int position = menuPresenter.getMenuCategoryPosition(id);
            if (position != -1) {
                // Switches this fragment's view first, then tells MainActivity to open the menu
                // screen at that category.
                switchToMenu(position);
                ((MainActivity) getActivity()).goToMenuFragment(menuCategory, position);
            }
        }
    }

    @Override
    public void showLink(Uri uri) {
        // Opens the link with ACTION_VIEW; when no installed app can handle it, the exception is
        // caught and nothing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    // endregion

    @Override
    public void selectItem(MenuCategory menuCategory, int position) {
        // Category taps from the strip and category deeplinks both switch to that category here,
        // then open MainActivity's menu screen at the same position.
        switchToMenu(position);
        ((MainActivity) getActivity()).goToMenuFragment(menuCategory, position);
    }
}
