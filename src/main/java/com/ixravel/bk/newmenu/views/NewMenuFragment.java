/*
 * Runs the menu screen: category tabs over a ViewPager, a banner slider, a header showing the
 * current order type and place, and an inline item search. A menu presenter and a slider presenter
 * are created once per fragment instance and call back into the show… methods. On the first view
 * creation this code asks them for data; on later creations it redraws from what they already
 * hold. The app bar's scroll offset drives two things: the search box's bottom margin, and the
 * alpha of the tab cards kept in cardViewList, which tab building keeps indexed by tab position.
 * Search mode is opened and closed by the search and close cards and by text changes. It locks app
 * bar dragging while results are shown. Several paths cast the host activity to MainActivity, so
 * the fragment must be hosted there.
 */
package com.ixravel.bk.newmenu.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.MenuPresenter;
import com.ixravel.bk.newhome.SliderContract;
import com.ixravel.bk.newhome.SliderPresenter;
import com.ixravel.bk.newhome.adapter.SlidesSliderNewAdapter;
import com.ixravel.bk.newmenu.NewMenuFragmentCommonListener;
import com.ixravel.bk.newmenu.NewMenuTabListener;
import com.ixravel.bk.newmenu.TabModel;
import com.ixravel.bk.newmenu.adapters.NewMenuViewPagerAdapter;
import com.ixravel.bk.newmenu.adapters.SearchMenuRecyclerViewAdapter;
import com.ixravel.bk.newmenu.viewholders.NewMenuViewHolder;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.views.SliderImageLoadingService;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * Serves as the view for both the menu and slider contracts and as the tab listener handed to the
 * pager adapter. Many contract callbacks have empty bodies, so those calls have no visible effect
 * on this screen.
 */
public class NewMenuFragment extends BaseFragment implements MenuContract.View, SliderContract.View, NewMenuTabListener {

    /*
     * API presenter
     * */
    private MenuContract.Presenter menuPresenter;
    /**
     * Built in onCreate and shared with the slide adapter and the slide click handler, so slide
     * positions reported by the slider index into this presenter's slides.
     */
    private SliderContract.Presenter sliderPresenter;

    /*
     * Main
     * */
    @BindView(R.id.blocker)
    View blocker;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.main_toolbar)
    CollapsingToolbarLayout mainToolbar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /*
     * Shimmer Loading
     * */
    @BindView(R.id.new_menu_banner_shimmer)
    ShimmerFrameLayout menuBannerShimmer;

    @BindView(R.id.new_menu_tabs_shimmer)
    ShimmerFrameLayout menuTabsShimmer;

    @BindView(R.id.new_menu_item_shimmer)
    ShimmerFrameLayout menuItemShimmer;

    @BindView(R.id.new_menu_item_search_shimmer)
    ShimmerFrameLayout menuItemSearchShimmer;

    /*
     * Toolbar
     * */
    @BindView(R.id.toolbar_main)
    Toolbar toolbar;

    @BindView(R.id.order_type)
    AppCompatTextView orderType;

    @BindView(R.id.branch_name)
    AppCompatTextView branchName;

    @BindView(R.id.search_box)
    ConstraintLayout searchBox;

    /*
     * Order type
     * */
    @BindView(R.id.card_pickup_container)
    CardView orderTypeContainer;

    /*
     * Search
     * */
    @BindView(R.id.no_search_layout)
    FrameLayout noSearchLayout;

    @BindView(R.id.with_search_layout)
    FrameLayout withSearchLayout;

    @BindView(R.id.card_search_container)
    CardView searchCardContainer;

    @BindView(R.id.search_text)
    AppCompatEditText searchText;

    @BindView(R.id.card_close)
    FrameLayout cardClose;

    @BindView(R.id.card_search)
    FrameLayout cardSearch;

    /*
     * Slider
     * */
    @BindView(R.id.slider)
    Slider slider;

    @BindView(R.id.empty_slider)
    View emptySlider;

    /*
     * Items search
     * */
    private LinearLayoutManager searchLinearLayoutManager;

    @BindView(R.id.search_empty_layout)
    LinearLayout searchEmptyLayout;

    @BindView(R.id.search_empty_text)
    AppCompatTextView searchEmptyText;

    @BindView(R.id.search_empty_text_desc)
    AppCompatTextView searchEmptyTextDesc;

    @BindView(R.id.menu_items_search_list)
    RecyclerView menuItemsSearchList;

    /*
     * Tabs layout
     * */
    private NewMenuViewPagerAdapter pagerAdapter;
    /**
     * Holds one card per tab, where index i is the card of tab i. Entries are replaced whenever a
     * tab's custom view is rebuilt, so the alpha loop always reaches the cards currently on
     * screen.
     */
    private final List<CardView> cardViewList = new ArrayList<>();
    /**
     * Filled through setTabs and notified as a group by notifyAllSavedAdapters when a favorite
     * changes. It is emptied in onCreateView so adapters from an earlier view are not kept.
     */
    private List<RecyclerView.Adapter<NewMenuViewHolder>> tabAdapters = new ArrayList<>();

    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;

    /*
     * Search
     * */
    private SearchMenuRecyclerViewAdapter searchAdapter;


    /*
     * Other
     * */
    private int lastNewBottom = -1;
    /**
     * Because the instance is retained, this flag survives view re-creation. Only the first view
     * triggers network fetches.
     */
    private boolean firstLaunch = true;
    /**
     * Mirrors the last value given to setToolbarDraggable. The text watcher reads it to decide
     * whether to collapse the app bar.
     */
    private boolean appBarDraggable = false;
    /**
     * When true, the next cardClose call resets the search layout but skips the collapse animation
     * and text reset. cardClose always sets it back to false.
     */
    private boolean dontAnimate = false;
    /**
     * Position of the tab last drawn as selected. -1 means no tab has been drawn, so the next
     * build or refresh redraws every tab.
     */
    private int tabLastPosition = -1;
    /**
     * Ranges from 1 with the app bar fully expanded to 0 when fully collapsed. Newly built tab
     * cards take this value too.
     */
    private float latestButtonAlpha = 1f;
    private NewMenuFragmentCommonListener listener;


    /**
     * The listener is only used to animate an item image toward the cart after it is added.
     */
    public NewMenuFragment(NewMenuFragmentCommonListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * The framework uses this no-arg constructor when it re-creates the fragment. listener then
     * stays null, and addCartItem with an image skips the cart animation.
     */
    public NewMenuFragment() {
        super();
    }

    /*
     * Create a new instance of new menu fragment
     * */
    public static NewMenuFragment newInstance(NewMenuFragmentCommonListener listener) {
        // Passes the listener straight to the one-argument constructor.
        return new NewMenuFragment(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenters, tabAdapters and firstLaunch, across
        // configuration changes. A new view is still inflated each time.
        setRetainInstance(true);
        // The presenters are created once per instance, so a re-created view reuses the data they
        // already hold.
        menuPresenter = new MenuPresenter(this);
        sliderPresenter = new SliderPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_new, container, false);
        // Binds every @BindView field and @OnClick method to this freshly inflated view.
        ButterKnife.bind(this, view);
        try {
            // Drops adapters registered for a previous view, so notifyAllSavedAdapters only
            // reaches adapters added after this view was built.
            if (tabAdapters != null) tabAdapters.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuPresenter.start();

        // On the first launch the screen is blocked until data arrives. Later launches redraw
        // synchronously from presenter state with refresh false, which rebuilds the tabs from
        // position 0.
        if (firstLaunch) {
            // Stays visible until hideShimmers runs, which happens when categories arrive or an
            // error is shown.
            blocker.setVisibility(View.VISIBLE);

            // Later launches reuse the loaded data
            firstLaunch = false;

            // Get menu categories
            menuPresenter.getMenuCategories(null, null);

            // Get sliders
            sliderPresenter.getSlider();
        } else {
            // Dismiss loading dialog
            showMenuCategories(false, menuPresenter.getMenuCategories());

            // Show slider images
            showSlides(sliderPresenter.getSliders());

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so header text and any pending
        // favorite are applied then.
        update();
    }

    @Override
    public void update() {
        super.update();

        // Update order type text
        if (orderType != null) {

            // Check if we should show closed dialog
            menuPresenter.getStoreOpen();

            // Fills the two header lines from the cached order type. Each case falls back to the
            // same "pick an order type" prompt when nothing matching is cached. The text comes
            // from whatever CacheUtil holds at the moment of this call.
            switch (CacheUtil.getInstance().getOrderType()) {
                // For pickup, dine-in and curbside, the header shows a verb phrase plus the cached
                // store's name. Nothing changes while the fragment is detached from an activity.
                case PICKUP:
                    if (getActivity() != null) {

                        menuPresenter.getStore();

                        if (CacheUtil.getInstance().getOrderStore() != null) {

                            orderType.setText(CacheUtil.getInstance().getTranslations("pickup_from", "Pick up from"));
                            branchName.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());

                        } else {

                            branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                            orderType.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));

                        }
                    }

                    break;

                case DINE_IN:
                    if (getActivity() != null) {

                        menuPresenter.getStore();

                        if (CacheUtil.getInstance().getOrderStore() != null) {

                            orderType.setText(CacheUtil.getInstance().getTranslations("dine_in_at", "Dine-in at"));
                            branchName.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());

                        } else {

                            branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                            orderType.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));

                        }
                    }

                    break;
                // Prefers the structured address's first line, then the plain delivery address
                // string, and otherwise shows the prompt.
                case DELIVERY:
                    if (getActivity() != null) {

                        menuPresenter.getAddress();

                        if (CacheUtil.getInstance().getOrderAddress() != null) {

                            orderType.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
                            branchName.setText(CacheUtil.getInstance().getOrderAddress().getAttributes().getLine1());

                        } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null) {

                            orderType.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
                            branchName.setText(CacheUtil.getInstance().getOrderDeliveryAddress());

                        } else {

                            branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                            orderType.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));

                        }
                    }
                    break;
                case CURBSIDE:
                    if (getActivity() != null) {

                        menuPresenter.getStore();

                        if (CacheUtil.getInstance().getOrderStore() != null) {

                            // Upper-cased after translation, so a lower-case translation still
                            // shows in capitals.
                            orderType.setText(CacheUtil.getInstance().getTranslations("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                            branchName.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());

                        } else {

                            branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                            orderType.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));

                        }
                    }
                    break;
                // Unlike the other cases, this one updates the text without checking for an
                // attached activity.
                case NONE:

                    branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                    orderType.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));

                    break;
            }
        }

        // Check if favorites item was added
        if (CacheUtil.getInstance().getFavoriteMenuCategory() != null && CacheUtil.getInstance().getFavoriteMenuItem() != null) {

            // Runs only when both a favorite category and a favorite item are pending. They are
            // copied into the presenter and then nulled in the cache, so each pending favorite is
            // sent once.
            menuPresenter.setMenuCategory(CacheUtil.getInstance().getFavoriteMenuCategory());
            menuPresenter.setMenuItem(CacheUtil.getInstance().getFavoriteMenuItem());

            setMenuItem(menuPresenter.getMenuCategory(), menuPresenter.getMenuItem());

            CacheUtil.getInstance().setFavoriteMenuCategory(null);
            CacheUtil.getInstance().setFavoriteMenuItem(null);

            // Ask to add menu item in favorites
            ((MainActivity) requireActivity()).showLoadingDialog();

            // The loading dialog is shown just before this request. showMessage, showError,
            // showMenuCategories and addCartItem are the methods here that dismiss it.
            menuPresenter.addRemoveFavorite(true);
        }

    }

    @Override
    public void setupViews() {


        // Initialise search layout
        searchAdapter = new SearchMenuRecyclerViewAdapter(getActivity(), menuPresenter, new LinkedList<>());

        searchLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        menuItemsSearchList.setLayoutManager(searchLinearLayoutManager);

        // Slider height is half the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The slider is half as tall as the screen is wide. For example, a 1080 px wide display
        // gives 540 px.
        int height = displayMetrics.widthPixels / 2;

        // Set layout heights
        mainToolbar.getLayoutParams().height = height + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
        // The collapsing toolbar is that height plus the no-slider app bar height, so the slider,
        // its empty placeholder and its shimmer all share one height.
        slider.getLayoutParams().height = height;
        emptySlider.getLayoutParams().height = height;
        menuBannerShimmer.getLayoutParams().height = height;

        // Initialise pager adapter
        pagerAdapter = new NewMenuViewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getActivity(), this);

        pagerAdapter.updatePresenter(menuPresenter);

        viewPager.setAdapter(pagerAdapter);

        // The tabs are generated from the pager's pages, and selecting a tab moves the pager.
        // buildTabs and refreshTabs later replace each tab's view with a custom one.
        tabsLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Changing pages closes an open search with the full animation and then redraws only
            // the old and new selected tabs.
            @Override
            public void onPageSelected(int position) {
                // Reset search
                if (cardClose.getVisibility() == View.VISIBLE) {
                    // Forces the animated close even if an emptied search field had just set the
                    // skip flag.
                    dontAnimate = false;

                    // Press close btn
                    cardClose.performClick();
                }

                refreshTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps the collapse progress to a search box margin and a tab card alpha. Take a
        // search_box_bottom_padding of 40, a desired padding of 10 and a scroll range of 300. That
        // gives minLimit 30 and increment 10. At 0 px scrolled the margin is 300/10+10 = 40, at
        // 150 px it is 25, and at 300 px it is 10. The alpha is remaining/range, so 150 px
        // scrolled gives 0.5.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            try {
                int totalScrollRange = Math.abs(appBarLayout1.getTotalScrollRange());
                // The scrolled distance in pixels.
                int scrolledPixels = Math.abs(verticalOffset);

                int minLimit = getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding);
                int maxLimit = getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding);

                minLimit = minLimit - maxLimit;
                // This is integer division. A scroll range smaller than minLimit gives 0, and the
                // next division then throws. The catch block below handles that case.
                int increment = totalScrollRange / minLimit;
                int remaining = totalScrollRange - scrolledPixels;

                // Current bottom
                int newBottom = (remaining / increment) + maxLimit;
                lastNewBottom = newBottom;

                latestButtonAlpha = (float) remaining / ((float) totalScrollRange / (float) 100);
                latestButtonAlpha = latestButtonAlpha / (float) 100;

                changeCategoryIconsAlpha();
                setSearchBoxBottomMargin(searchBox, newBottom);
            } catch (Exception e) {
                // Reapplies the last good margin, if one was ever computed, so the search box
                // keeps a consistent position when the math fails.
                if (lastNewBottom != -1) {
                    setSearchBoxBottomMargin(searchBox, lastNewBottom);
                }
                e.printStackTrace();
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text only drives searching while the close card is visible. Clearing the text in
                // code while the close card is hidden, as cardSearchClicked and cardClose do,
                // leaves the layout alone.
                if (editable.length() > 0) {
                    if (cardClose.getVisibility() == View.VISIBLE) {

                        // Collapse the app bar
                        if (!appBarDraggable) {
                            // Collapses the bar only while dragging is still locked. The first
                            // keystroke after cardClose unlocked dragging therefore skips the
                            // collapse, and dragging is locked again on the next line.
                            appBarLayout.setExpanded(false, true);
                        }
                        setToolbarDraggable(false);

                        // Show search layout
                        noSearchLayout.setVisibility(View.GONE);
                        withSearchLayout.setVisibility(View.VISIBLE);

                        // The shimmer appears only while the presenter has no results yet. Later
                        // keystrokes keep the previous results on screen until new ones arrive.
                        if (menuPresenter.getSearchItemsSize() == 0) {
                            searchEmptyLayout.setVisibility(View.GONE);
                            menuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }

                        // Search items
                        menuPresenter.search(editable.toString());

                    }
                } else {
                    if (cardClose.getVisibility() == View.VISIBLE) {
                        // Emptying the field closes the search list but skips the animated reset.
                        // The close card and the text field stay visible, so typing again reopens
                        // results.
                        dontAnimate = true;
                        cardClose.performClick();
                    }
                }
            }
        });

        // Keyboard visibility follows the field's focus, which animateCard sets or clears when its
        // width animation ends.
        searchText.setOnFocusChangeListener((view, b) -> {
            if (view == searchText) {
                if (b) {
                    showKeyboard(searchText);
                } else {
                    closeKeyboard(searchText);
                }
            }
        });

    }

    /**
     * The argument is exactly what canDrag returns. Passing false stops the user from dragging the
     * app bar by touch, and true allows it. appBarDraggable mirrors the same value.
     */
    private void setToolbarDraggable(boolean draggable) {
        appBarDraggable = draggable;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Installs a default behavior when the layout gave none, so the drag callback below always
        // has a behavior to attach to.
        if (layoutParams.getBehavior() == null) {
            layoutParams.setBehavior(new AppBarLayout.Behavior());
        }
        AppBarLayout.Behavior behavior = ((AppBarLayout.Behavior) layoutParams.getBehavior());
        // Each call installs a new callback, replacing the previous one, so only the latest
        // value applies.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return draggable;
            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Both empty-result texts come from cached translations, with English fallbacks.
        searchEmptyText.setText(CacheUtil.getInstance().getTranslations("no_item_found", "No item found"));
        searchEmptyTextDesc.setText(CacheUtil.getInstance().getTranslations("no_item_found_description", "Sorry, we were unable to find something that matches your search."));
    }

    @Override
    public void reloadMenu() {
        // Delegates completely. Any resulting categories come back through showMenuCategories.
        menuPresenter.reloadMenu();
    }

    @Override
    public void showMenuCategories(boolean refresh, LinkedList<MenuCategory> menuCategories) {
        // Nothing happens while detached: the shimmers and blocker stay as they are, and the
        // categories are not applied.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {

            try {
                // Posted to the UI thread, so this method can be called from any thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides every shimmer and the first-launch blocker before drawing content.
                        hideShimmers();

                        // Dismiss loading dialog
                        activity.dismissDialogs();

                        // Set categories and notify adapter
                        pagerAdapter.updateCategories(menuCategories);

                        // With refresh false, the tabs are rebuilt from scratch with the first tab
                        // drawn as selected. With refresh true, only the adapter's categories
                        // change and existing tab views are left.
                        if (!refresh) {

                            // Reset these
                            tabLastPosition = -1;

                            // Runs after updateCategories, so it walks the tab set produced for
                            // the new categories.
                            buildTabs(0);
                        }

                        // Check if category selected from slide
                        if (!CacheUtil.getInstance().getSliderMenuCategory().isEmpty()) {
                            // A category chosen from a slide is selected once and then reset to an
                            // empty string, which this check treats as "no pending category".
                            menuPresenter.selectMenuCategory(CacheUtil.getInstance().getSliderMenuCategory());

                            // Un-set
                            CacheUtil.getInstance().setSliderMenuCategory("");
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /*
     * Build tabs
     * */
    private void buildTabs(int selectedPosition) {
        // Add the tabs
        if (tabLastPosition == -1) {
            // In full-rebuild mode the list is emptied so the adds below line up with tab indices
            // 0, 1, 2 and so on.
            cardViewList.clear();
        }

        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabsLayout.getTabAt(i);

            // In partial mode only the previously selected and newly selected tabs are redrawn.
            // This assumes cardViewList already has an entry at those indices, because set fails
            // otherwise.
            if (tabLastPosition != -1) {
                if (i == tabLastPosition || i == selectedPosition) {
                    // Remove custom view
                    tab.setCustomView(null);

                    // Set tab view
                    TabModel tabModel = pagerAdapter.getTabView(i, i == selectedPosition);

                    // Make changes
                    cardViewList.set(i, tabModel.card);
                    // The card is stored before the view is attached, so the alpha pass below
                    // reaches the new card.
                    tab.setCustomView(tabModel.tab);
                }
            } else {
                // Remove custom view
                tab.setCustomView(null);

                // Set tab view
                TabModel tabModel = pagerAdapter.getTabView(i, i == selectedPosition);

                // Make changes
                cardViewList.add(tabModel.card);
                // In full mode each tab gets a fresh view, selected or not, and its card is
                // appended in tab order.
                tab.setCustomView(tabModel.tab);
            }
        }

        // Change card alphas
        changeCategoryIconsAlpha();

        // Change last pos
        tabLastPosition = selectedPosition;
    }

    /*
     * Refresh existing tabs to improve performance
     * */
    private void refreshTabs(int selectedPosition) {
        // Works like buildTabs but never clears cardViewList, and it appends when an index is
        // missing. For example, with tabLastPosition 2 and selectedPosition 4, only tab 2 (drawn
        // unselected) and tab 4 (drawn selected) are rebuilt.
        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabsLayout.getTabAt(i);

            if (tabLastPosition != -1) {
                if (i == tabLastPosition || i == selectedPosition) {
                    // Remove custom view
                    tab.setCustomView(null);

                    // Set tab view
                    TabModel tabModel = pagerAdapter.getTabView(i, i == selectedPosition);
                    // Replaces the card at an existing index and appends past the end, so a list
                    // shorter than the tab count does not throw.
                    if (i < cardViewList.size()) cardViewList.set(i, tabModel.card); else cardViewList.add(tabModel.card);
                    tab.setCustomView(tabModel.tab);
                }
            } else {
                // Remove custom view
                tab.setCustomView(null);

                // Set tab view
                TabModel tabModel = pagerAdapter.getTabView(i, i == selectedPosition);
                if (i < cardViewList.size()) cardViewList.set(i, tabModel.card); else cardViewList.add(tabModel.card);
                tab.setCustomView(tabModel.tab);
            }
        }

        // Change card alphas
        changeCategoryIconsAlpha();

        // Change last pos
        tabLastPosition = selectedPosition;
    }

    @Override
    public void selectMenuCategory(int menuCategoryPos, MenuCategory menuCategory) {
        try {
            // Positions at or beyond the tab count are ignored. A valid selection also moves the
            // pager, which triggers onPageSelected and the tab refresh.
            if (tabsLayout != null && menuCategoryPos < tabsLayout.getTabCount()) {
                tabsLayout.selectTab(tabsLayout.getTabAt(menuCategoryPos));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        // The item screen is opened by MainActivity from these two ids.
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", menuCategory.getId());
        bundle.putString("menu_item_id", menuItem.getId());
        ((MainActivity) getActivity()).showMenuItem(bundle);
    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    /**
     * Shows either the result list or the empty message. A new adapter is built and attached for
     * each non-empty result.
     */
    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> menuItems) {

        // Dismiss shimmer
        menuItemSearchShimmer.setVisibility(View.GONE);

        // An empty result shows the translated "no item found" layout and hides the list.
        if (menuItems.isEmpty()) {
            menuItemsSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemsSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);

            searchAdapter = new SearchMenuRecyclerViewAdapter(getActivity(), menuPresenter, menuItems);
            menuItemsSearchList.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean selected) {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double menuItemTotalPrice) {

    }

    @Override
    public void setSizes(MenuItem parentMenuItem) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {
        // Setting tabLastPosition to -1 makes refreshTabs redraw every tab while keeping the
        // current one selected. refreshTabs then stores that position again. Only after that are
        // the page adapters notified.
        if (pagerAdapter != null) {
            int selectedPosition = tabLastPosition;
            tabLastPosition = -1;

            refreshTabs(selectedPosition);
            notifyAllSavedAdapters();

            // Refresh search results
            if (cardClose.getVisibility() == View.VISIBLE) {
                // Open search results are redrawn in place, so their favorite state matches the
                // tabs.
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        // Vibrates for 500 ms through VibrationEffect on API 26 and above, and for 100 ms through
        // the older call below that. Both paths use getActivity without a null check.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }

        ((MainActivity) getActivity()).dismissDialogs();

        // The confirmation text is looked up from cached translations without a fallback.
        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("item_added_to_cart"), Toast.LENGTH_SHORT).show();

        ((MainActivity) getActivity()).setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageToAnimate) {
        // The regular add runs first, vibration and toast included. The image animation is skipped
        // when no listener was given.
        addCartItem(menuItem);

        if (listener != null) {
            // Hands the tapped image and the item's image URL to the listener, with 0 as the final
            // argument.
            listener.animateViewToCart(imageToAnimate, menuItem.getAttributes().getImage(), 0);
        }
    }

    // -----------------------------------------------------------------------------------------------------

    @OnClick(R.id.blocker)
    void setBlocker() {

    }

    /**
     * Also hides the blocker that onViewCreated showed on first launch, which unblocks the screen.
     */
    public void hideShimmers() {

        menuItemSearchShimmer.setVisibility(View.GONE);
        menuTabsShimmer.setVisibility(View.GONE);
        menuItemShimmer.setVisibility(View.GONE);
        menuBannerShimmer.setVisibility(View.GONE);

        blocker.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        ((MainActivity) getActivity()).dismissDialogs();
        // Dismisses dialogs before the toast, so a pending loading dialog ends with the message.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {

        // A detached fragment skips the alert. Any exception during it is only printed.
        try {
            MainActivity activity = ((MainActivity) getActivity());

            if (activity != null) {

                hideShimmers();

                activity.dismissDialogs();

                // The alert has an empty title and shows only the presenter's message.
                activity.showAlertDialog("", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(MenuContract.Presenter presenter) {
        // Replaces the presenter built in onCreate. Later calls in this class use the new one.
        menuPresenter = presenter;
    }

    @Override
    public void showSlides(LinkedList<Slide> slides) {

        menuBannerShimmer.setVisibility(View.GONE);

        // The slider is only set up when there are slides. Otherwise an empty placeholder of the
        // same height keeps the app bar layout stable.
        if (slides.size() > 0) {

            // The image loader is set up again before each adapter assignment. Slides auto-advance
            // every 5000 ms.
            Slider.init(new SliderImageLoadingService());
            slider.setAdapter(new SlidesSliderNewAdapter(sliderPresenter));
            slider.setInterval(5000);
            // The slide position is passed back to the slider presenter, which decides between a
            // link, an item or a category.
            slider.setOnSlideClickListener(position -> sliderPresenter.selectSlide(position));

            slider.setVisibility(View.VISIBLE);
            emptySlider.setVisibility(View.GONE);

        } else {
            emptySlider.setVisibility(View.VISIBLE);
            slider.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLink(Uri url) {
        // Opens the URI in whatever app handles it. When none exists, the exception is printed and
        // no transition runs.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(url);
        try {
            getActivity().startActivity(i);
            getActivity().overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenuItem(String menuItemId) {
        // The presenter maps the item id to its category id. An empty string means no category was
        // found, and nothing opens.
        String menuCategoryId = menuPresenter.getMenuCategory(menuItemId);

        if (!menuCategoryId.isEmpty()) {

            Bundle bundle = new Bundle();
            bundle.putString("menu_category_id", menuCategoryId);
            bundle.putString("menu_item_id", menuItemId);
            ((MainActivity) getActivity()).showMenuItem(bundle);

        }
    }

    @Override
    public void showMenuCategory(String menuCategoryId) {
        // Delegates to the presenter, which reports the tab index back through selectMenuCategory.
        menuPresenter.selectMenuCategory(menuCategoryId);
    }

    @Override
    public void showMidBanner(LinkedList<Slide> slides) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> menuItems) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> campaigns) {

    }

    @Override
    public void showDigitalOffer(Campaign campaign) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showAddress(String pickupImage) {

    }

    @Override
    public void showStoreOpen(boolean pickupImage, String message) {

    }

    @Override
    public void showStore(Store store) {

    }

    /**
     * Fades the order type card out or in over 600 ms. Fill-after keeps the end alpha once the
     * animation stops.
     */
    private void animateOrderTypeContainer(boolean hide) {

        AlphaAnimation alphaAnimation;

        if (hide) {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        } else {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        }
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);

        orderTypeContainer.startAnimation(alphaAnimation);
    }

    /**
     * Applies the current collapse alpha to every stored tab card. Tab rebuilds call it so new
     * cards match the app bar state.
     */
    private void changeCategoryIconsAlpha() {
        for (int i = 0, cardViewListSize = cardViewList.size(); i < cardViewListSize; i++) {
            cardViewList.get(i).setAlpha(latestButtonAlpha);
            cardViewList.get(i).invalidate();
        }
    }

    /**
     * Only views with margin-capable layout params are changed. The side margins are fixed at
     * pixel_ten and the top margin is set to 0 each time.
     */
    private void setSearchBoxBottomMargin(View view, int newBottom) {
        try {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                // Set margins
                marginParams.setMargins(
                        getResources().getDimensionPixelSize(R.dimen.pixel_ten),
                        0,
                        getResources().getDimensionPixelSize(R.dimen.pixel_ten),
                        newBottom
                );

                view.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates the search card's width from its current width to the target over 600 ms,
     * decelerating. At the end the field gains or loses focus, and the focus listener then shows
     * or hides the keyboard.
     */
    private void animateCard(int width, boolean show) {
        ValueAnimator va = ValueAnimator.ofInt(searchCardContainer.getWidth(), width);
        int mDuration = 600;

        va.setDuration(mDuration);
        va.setInterpolator(new DecelerateInterpolator());

        va.addUpdateListener(animation -> {
            searchCardContainer.getLayoutParams().width = (int) animation.getAnimatedValue();
            searchCardContainer.requestLayout();
        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                if (!show) {
                    searchText.clearFocus();
                } else {
                    searchText.requestFocus();
                }

            }
        });


        va.start();
    }
    // View listeners

    @OnClick(R.id.card_pickup_container)
    void cardOrderTypeClicked() {
        // Only the menu flag is true, telling the location flow it was opened from this screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("home", false);
        bundle.putBoolean("menu", true);
        bundle.putBoolean("cart", false);
        bundle.putBoolean("payment", false);
        ((MainActivity) getActivity()).initializeLocation(bundle);
    }

    @OnClick(R.id.with_search_layout)
    void wSearchLayout() {

    }

    /**
     * Closes search only when it is open. Unlocking drag, hiding results and showing tabs always
     * happen. The collapse animation and reset are skipped when dontAnimate is set.
     */
    @OnClick(R.id.card_close)
    void cardClose() {

        if (cardClose.getVisibility() == View.VISIBLE) {
            // Unlock scrolling
            setToolbarDraggable(true);

            // Hide the no-item found view
            searchEmptyLayout.setVisibility(View.GONE);

            // Show search layout
            noSearchLayout.setVisibility(View.VISIBLE);
            withSearchLayout.setVisibility(View.GONE);

            // Show tabs
            tabsLayout.setVisibility(View.VISIBLE);

            // The close card is hidden before the text is cleared, so the text watcher's empty
            // branch sees no open search and does not call back into this method.
            if (!dontAnimate) {
                // Expand the app bar
                appBarLayout.setExpanded(true, true);

                // Gone close button
                cardClose.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);

                // Show order type view
                animateOrderTypeContainer(false);

                // Shrink search box to its original width
                animateCard(getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);

                searchText.setText("");
            }
            // The skip flag covers a single close only.
            dontAnimate = false;
        }
    }

    @OnClick(R.id.card_search)
    void cardSearchClicked() {

        // Opens search only when it is closed. The text is cleared while the close card is still
        // hidden, so the watcher ignores that change.
        if (cardClose.getVisibility() != View.VISIBLE) {
            // Show close button for search
            searchText.setText("");
            cardClose.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);

            // Collapse the app bar
            appBarLayout.setExpanded(false, true);

            // Set search box width to match parent
            animateCard((((View) searchCardContainer.getParent()).getMeasuredWidth()), true);

            // Hide the order type
            animateOrderTypeContainer(true);
        }
    }

    /**
     * Adds every adapter passed in without checking for duplicates, so the same adapter registered
     * twice is notified twice.
     */
    @Override
    public void setTabs(RecyclerView.Adapter<NewMenuViewHolder> adapter) {
        try {
            if (tabAdapters != null) {
                tabAdapters.add(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null entries are skipped. Any exception stops the loop and is only printed.
     */
    public void notifyAllSavedAdapters() {
        try {
            if (tabAdapters != null) {
                int size = tabAdapters.size();
                for (int i = 0; i < size; i++) {
                    if (tabAdapters.get(i) != null) {
                        tabAdapters.get(i).notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
