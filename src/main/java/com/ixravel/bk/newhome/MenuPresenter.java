/*
 * Presents the menu screen: loads the menu, caches it in a local database, and manages the chosen
 * item's sizes, modifiers, combo components, price and cart actions for a MenuContract.View.
 * getMenuCategories reads fresh cached rows directly, or it clears the tables and goes through
 * getMenuCdn, getMenu and parseMenu on a single-thread executor to download, store and show the
 * menu. getMenuItem rebuilds an item from the database, and prepareMenuItem then applies default
 * selections and visibility rules before showing the item or adding it to the cart. Selection
 * handlers change the shared menuItem in place and reprice through getMenuItemTotalPrice, so a
 * current item must be set first.
 */
package com.ixravel.bk.newhome;

import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.database.AppDatabase;
import com.ixravel.bk.database.models.AllergenDb;
import com.ixravel.bk.database.models.IngredientDb;
import com.ixravel.bk.database.models.MenuCategoryDb;
import com.ixravel.bk.database.models.MenuItemDb;
import com.ixravel.bk.database.models.ModifierGroupDb;
import com.ixravel.bk.database.models.ModifierItemDb;
import com.ixravel.bk.menu.viewholders.IngredientViewHolder;
import com.ixravel.bk.menu.viewholders.SizeViewHolder;
import com.ixravel.bk.menuitem.viewholder.ModifierGroupViewHolder;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.views.DigitalOfferViewHolder;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.MenuUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.ConceptsApiCall;
import com.ixravel.solosdk.api.calls.CouponsApiCall;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.calls.ReportsApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.TimedEvent;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuPresenter implements MenuContract.Presenter {

    /**
     * Single-thread executor that getMenuCdn replaces on each call after shutting the old one
     * down. getMenu and parseMenu post their work onto whatever executor this holds, so they
     * depend on getMenuCdn having created it. The parseMenu task calls shutdownNow when it
     * finishes, and after that this executor accepts no further tasks.
     */
    private ScheduledExecutorService executor;
    /**
     * The screen this presenter drives. Every result, error and message is pushed through it, and
     * it is set once in the constructor.
     */
    private MenuContract.View menuView;
    /**
     * Categories the screen currently shows, searched by every lookup by id, position or item.
     * Some paths assign a new list here (getMenuCategories, getMenuCategoryItems). Others clear
     * and refill it in place (parseMenu, prepareMenu, refreshMenuCategoryItems, reloadMenu). A
     * reference obtained earlier from getMenuCategories() may therefore stop reflecting it.
     */
    private LinkedList<MenuCategory> menuCategories = new LinkedList<>();
    private LinkedList<MenuCategory> loadedMenuCategories = new LinkedList<>();
    /**
     * Second list filled on the cached path of getMenuCategories with the same categories as
     * menuCategories. On that path the view receives this list rather than menuCategories.
     */
    private LinkedList<MenuCategory> preloadedMenuCategories = new LinkedList<>();
    /**
     * Latest search results. search replaces the list on success, and getMenuItemsCount falls back
     * to its size when given no category.
     */
    private LinkedList<MenuItem> searchedMenuItems = new LinkedList<>();
    /**
     * bestSellers, orderFromRestaurants and digitalCoupons are each replaced by a freshly parsed
     * list on every successful response and handed to the view as they are.
     */
    private LinkedList<MenuItem> bestSellers = new LinkedList<>();
    private LinkedList<MenuItem> orderFromRestaurants = new LinkedList<>();
    private LinkedList<Campaign> digitalCoupons = new LinkedList<>();

    /**
     * Number of per-category item responses getMenuCategoryItems has applied since
     * getMenuCategories reset it to 0. When it equals the number of categories, the list is
     * finalised and shown.
     */
    private int menuCategoryItems = 0;

    /**
     * Starts true, so refreshMenuCategories does nothing until a load path sets it false:
     * prepareMenu, the cached branch of getMenuCategories, the last getMenuCategoryItems or
     * refreshMenuCategoryItems response, or reloadMenu. After that it keeps a second refresh from
     * starting while one runs.
     */
    private boolean isRefreshing = true;

    /**
     * Working list and response counter for refreshMenuCategories. The result is copied into
     * menuCategories only once every category's items have arrived, so the screen keeps its old
     * list during a refresh.
     */
    private LinkedList<MenuCategory> refreshMenuCategories = new LinkedList<>();
    private int refreshMenuCategoryItems = 0;

    /**
     * The selected category and item that the detail, pricing, modifier and cart methods operate
     * on. Both start as empty objects rather than null, and most detail methods read and write
     * menuItem's nested lists in place.
     */
    private MenuCategory menuCategory = new MenuCategory();
    private MenuItem menuItem = new MenuItem();

    /**
     * Image set by addCartMenuItem(ImageView) and consumed by the next addCartItem. That call
     * passes it to the view with the added item and clears it, so it is used only once.
     */
    private ImageView currentImageViewToAnimate = null;

    /**
     * Index into menuItem.combo set by assignComboIndex. Pricing and every component update act on
     * the combo entry at this index, so it must be valid for the current item.
     */
    private int menuItemComboIndex = 0;

    /**
     * The cast requires the passed view to implement MenuContract.View, otherwise it throws
     * ClassCastException. Registering with setPresenter gives the view its link back to this
     * instance.
     */
    public MenuPresenter(BaseView baseView) {
        super();
        this.menuView = (MenuContract.View) baseView;
        this.menuView.setPresenter(this);
    }

    /**
     * Id of the size last chosen, stored by selectSize or setSelectedSizeId. correctSizeModifier
     * reads it to find the combo entry whose selections carry over to a newly clicked size.
     */
    public String selectedSizeId = "";

    @Override
    public void start() {
        menuView.setupViews();
        menuView.setupFonts();
        menuView.setupTranslations();
    }

    /**
     * Fetches guest campaigns. The response's data array becomes the Campaign list, and when an
     * included array is present, each campaign is linked to the promotion whose id matches its
     * promotion id attribute.
     */
    @Override
    public void getDigitalCoupons() {
        CouponsApiCall.getInstance().getGuestCampaigns(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Clearing before the reassignment empties the old list in place. A caller
                    // still holding it from getLatestOffersList or getDigitalOffers sees it empty
                    // rather than stale, while the parsed list is a new object.
                    digitalCoupons.clear();
                    digitalCoupons = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<LinkedList<Campaign>>() {
                    }.getType());

                    if (jsonObject.has("included")) {
                        LinkedList<Promotion> promotions = new Gson().fromJson(jsonObject.getJSONArray("included").toString(), new TypeToken<LinkedList<Promotion>>() {
                        }.getType());

                        // Indexing promotions by id makes the link step one map lookup per
                        // campaign. A campaign whose promotion id has no match gets a null
                        // promotion, and with duplicate promotion ids the last one parsed is kept.
                        HashMap<String, Promotion> promotionsMap = new HashMap<>();
                        for (Promotion promotion : promotions) {
                            promotionsMap.put(promotion.getId(), promotion);
                        }

                        for (Campaign campaign : digitalCoupons) {
                            campaign.setPromotion(promotionsMap.get(campaign.getAttributes().getPromotionId()));
                        }
                    }

                    menuView.showDigitalOffers(digitalCoupons);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body is routed to onError, which only logs, so the view is not
                    // updated and keeps its previous offers.
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });
    }

    /**
     * Loads previously ordered items and converts each with toCdn before the view sees them. A
     * JSON failure is only printed, so the view keeps what it showed.
     */
    @Override
    public void getOrderFromRestaurants() {
        ReportsApiCall.getInstance().previouslyOrdered(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    orderFromRestaurants.clear();
                    orderFromRestaurants = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuItem>>() {
                    }.getType());
                    for (MenuItem menuItem : orderFromRestaurants) {
                        menuItem.toCdn();
                    }
                    menuView.showOrderFromRestaurants(orderFromRestaurants);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });
    }

    @Override
    public LinkedList<MenuItem> getOrderFromRestaurantsList() {
        return orderFromRestaurants;
    }

    /**
     * Requests best sellers and shows them after converting each item with toCdn; parse failures
     * are only printed.
     */
    @Override
    public void getBestSeller() {
        // The application's default menu id, turned into a string, is passed as the category id
        // for the best-seller request, together with the literal "5".
        String bestSellersCategoryId = String.valueOf(CacheUtil.getInstance().getApplication().getAttributes().getDefaultMenuId());
        MenuApiCall.getInstance().getBestSellersBK(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    bestSellers.clear();
                    bestSellers = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuItem>>() {
                    }.getType());
                    for (MenuItem menuItem : bestSellers) {
                        menuItem.toCdn();
                    }
                    menuView.showBestSellers(bestSellers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        }, bestSellersCategoryId, "5");
    }

    @Override
    public LinkedList<MenuItem> getBestSellers() {
        return bestSellers;
    }

    @Override
    public List<Campaign> getLatestOffersList() {
        return digitalCoupons;
    }

    /**
     * Refreshes the cached order store from the server and then checks whether it is open. When no
     * order store is cached, nothing happens at all.
     */
    @Override
    public void getStore() {
        Store store = CacheUtil.getInstance().getOrderStore();
        if (store != null) {
            LocationApiCall.getInstance().getStoreDetails(store.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            // The fresh store replaces the cached one before the open check runs,
                            // because getStoreOpen reads the store id from the cache. The open
                            // check is chained here, so it follows only a successful details
                            // fetch.
                            Store store = Store.parseStore(((JSONObject) response).getJSONObject("data"));
                            CacheUtil.getInstance().setOrderStore(store);
                            menuView.showStore(store);
                            getStoreOpen();
                        } catch (JSONException error) {
                            error.printStackTrace();
                            onError(error);
                        }
                    } else {
                        // A response that is not a JSONObject is treated the same as a failed
                        // request.
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    // This store is the cached one captured from the outer method, not the one
                    // parsed in onSuccess. On any failure the screen still shows the last known
                    // store.
                    menuView.showStore(store);
                }
            });
        }
    }

    /**
     * Asks whether the cached order store is open at the current moment and shows the result. With
     * no cached store it shows closed with an empty label, without a request.
     */
    @Override
    public void getStoreOpen() {
        if (CacheUtil.getInstance().getOrderStore() != null) {
            // The time is formatted in UTC with an English locale. A request made at 14:05 UTC
            // sends hour 14 and minute 05 whatever the device's own zone or language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));

            LocationApiCall.getInstance().isOpen(CacheUtil.getInstance().getOrderStore().getId(), sdf.format(new Date()), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        Store s = Store.parseStore(((JSONObject) response).getJSONObject("data"));
                        // An open store shows its closing hours from StringUtil. A closed one
                        // shows the translated word for closed, with "Closed" as the default text.
                        if (s.getAttributes().getOpen())
                            menuView.showStoreOpen(true, StringUtil.getClosingHours(s));
                        else
                            menuView.showStoreOpen(false, CacheUtil.getInstance().getTranslations("closed", "Closed"));
                    } catch (JSONException error) {
                        error.printStackTrace();
                        onError(error);
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    // Any failure is shown as closed with an empty label, the same as having no
                    // store at all.
                    menuView.showStoreOpen(false, "");
                }
            });
        } else {
            menuView.showStoreOpen(false, "");
        }
    }

    /**
     * Shows the order address line for the header.
     */
    @Override
    public void getAddress() {
        Address address = CacheUtil.getInstance().getOrderAddress();
        // A signed-in customer with a cached order address gets that address refreshed from the
        // server. Otherwise the cached delivery address string is shown if there is one, and with
        // neither nothing is shown.
        if (AuthUtil.getInstance().isSignedIn() && address != null) {
            CustomersApiCall.getInstance().getCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), address.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            Address newAddress = Address.parseAddress(((JSONObject) response).getJSONObject("data"));
                            // The refreshed address replaces the cached one, so later reads of the
                            // order address get the server's current version.
                            CacheUtil.getInstance().setOrderAddress(newAddress);
                            menuView.showAddress(newAddress.getAttributes().getLine1());
                        } catch (JSONException error) {
                            error.printStackTrace();
                            onError(error);
                        }
                    } else {
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    // On failure the cached address captured before the request is shown instead.
                    menuView.showAddress(address.getAttributes().getLine1());
                }
            });
        } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
            menuView.showAddress(CacheUtil.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Chooses between the cached menu and a download on a new single-thread executor, keeping the
     * database work off the caller's thread.
     */
    @Override
    public void getMenuCdn(final String menuCategoryId, final String menuItemId) {
        // shutdown lets a task already queued on the previous executor finish but stops it from
        // accepting new work, so tasks for this call go only to the new executor.
        if (executor != null)
            executor.shutdown();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDatabase.getInstance();
                // An empty category table means nothing is cached, so the menu is downloaded.
                if (!db.menuCategoryDao().has()) getMenu(menuCategoryId, menuItemId);
                else {
                    // The cache is fresh while fewer than CACHE_EXPIRY_MINUTES have passed since
                    // setMenuCached stamped it. The long literals keep the multiplication in long,
                    // so 30 minutes becomes 1,800,000 ms.
                    if (new Date().getTime() - CacheUtil.getInstance().getMenuCached() < Values.CACHE_EXPIRY_MINUTES * 60L * 1000L) {
                        // Rebuilds, from the stored rows, the structure the server's data array
                        // deserialises to: one MenuCategoryItem per stored category, with the
                        // items stored under that category's id.
                        List<MenuCategoryItem> menuCategoryItems = new ArrayList<>();
                        List<MenuCategoryDb> menuCategoryDbs = db.menuCategoryDao().getAll();
                        for (MenuCategoryDb menuCategoryDb : menuCategoryDbs) {
                            MenuCategory menuCategory = new Gson().fromJson(menuCategoryDb.data, MenuCategory.class);
                            List<MenuItemDb> menuItemDbs = db.menuItemDao().findAllByMenuCategoryId(menuCategory.getId());
                            List<MenuItem> menuItems = new ArrayList<>();
                            for (MenuItemDb menuItemDb : menuItemDbs) {
                                menuItems.add(new Gson().fromJson(menuItemDb.data, MenuItem.class));
                            }
                            MenuCategoryItem menuCategoryItem = new MenuCategoryItem();
                            menuCategoryItem.getAttributes().setMenuCategory(menuCategory);
                            menuCategoryItem.getAttributes().setMenuItems(menuItems);
                            menuCategoryItems.add(menuCategoryItem);
                        }
                        // prepareMenu runs on this executor thread, so its calls into the view
                        // happen off the thread that called getMenuCdn.
                        prepareMenu(menuCategoryId, menuItemId, menuCategoryItems);
                    } else {
                        // An expired cache is wiped table by table before downloading, so rows
                        // from the old menu cannot mix with the new ones.
                        db.menuCategoryDao().deleteAll();
                        db.menuItemDao().deleteAll();
                        db.modifierGroupDao().deleteAll();
                        db.modifierItemDao().deleteAll();
                        db.ingredientDao().deleteAll();
                        db.allergenDao().deleteAll();
                        db.storeDao().deleteAll();
                        getMenu(menuCategoryId, menuItemId);
                    }
                }
            }
        });
    }

    /**
     * Downloads the menu document on the executor and passes it to parseMenu. Failures are
     * reported through the view.
     */
    public void getMenu(final String menuCategoryId, final String menuItemId) {
        // Queued behind the current task on the single-thread executor. When called from
        // getMenuCdn, it runs after the cache check's task has returned.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // menuRef from the cached application settings is what getCdn is asked to fetch.
                final String menuRef = CacheUtil.getInstance().getApplication().getAttributes().getMenuRef();
                MenuApiCall.getInstance().getCdn(menuRef, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response.toString());
                            // Only the string is parsed here. parseMenu queues the heavy
                            // processing back onto the executor.
                            parseMenu(menuCategoryId, menuItemId, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError("");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error.toString());
                        // Server errors carry an error member that may be an object or an array.
                        // The message is the object's detail field or the first element's detail.
                        // A translated generic message is used when the member is neither, and the
                        // sign-in error text when the body cannot be read.
                        if (error instanceof JSONObject) {
                            try {
                                JSONObject jsonObject = (JSONObject) error;
                                Object errorObject = jsonObject.get("error");
                                String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                if (errorObject instanceof JSONObject)
                                    errorMessage = ((JSONObject) errorObject).getString("detail");
                                else if (errorObject instanceof JSONArray)
                                    errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                                menuView.showError(errorMessage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                menuView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                            }
                        } else
                            menuView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                    }
                });
            }
        });
    }

    /**
     * Runs on the executor. It stores the downloaded menu in the local database and shows the
     * categories that apply to the current store. Categories reach the view progressively. After
     * them, the included allergens, ingredients, modifier groups and modifiers are written, the
     * groups with their custom fields parsed.
     */
    @Override
    public void parseMenu(final String menuCategoryId, final String menuItemId, final JSONObject jsonObject) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A cached order store means categories and items excluded for that store's id are
                // hidden below. With no store, location exclusions are ignored.
                boolean isChangingLocation = CacheUtil.getInstance().getOrderStore() != null;
                menuCategories.clear();
                AppDatabase db = AppDatabase.getInstance();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Each element pairs one category with all of its items.
                    List<MenuCategoryItem> menuCategoryItemList = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuCategoryItem>>() {
                    }.getType());

                    // Rows are gathered across the whole loop independently of what is shown. The
                    // database therefore holds every item except those excluded for this app,
                    // disabled ones included.
                    LinkedList<MenuCategoryDb> menuCategoryDbs = new LinkedList<>();
                    LinkedList<MenuItemDb> menuItemDbs = new LinkedList<>();
                    for (MenuCategoryItem menuCategoryItem : menuCategoryItemList) {
                        MenuCategory menuCategory = menuCategoryItem.getAttributes().getMenuCategory();
                        LinkedList<MenuItem> menuItems = new LinkedList<>();

                        MenuCategoryDb menuCategoryDb = new MenuCategoryDb();
                        menuCategoryDb.id = menuCategoryItem.getAttributes().getMenuCategory().getId();
                        menuCategoryDb.data = new Gson().toJson(menuCategoryItem.getAttributes().getMenuCategory());
                        menuCategoryDbs.add(menuCategoryDb);

                        for (MenuItem menuItem : menuCategoryItem.getAttributes().getMenuItems()) {
                            // Items excluded for this app are dropped entirely, so they are
                            // neither shown nor stored.
                            if (MenuUtil.isExcluded(menuItem.getExcludedApps()))
                                continue;

                            // The custom field is read through its string form with spaces
                            // removed. When it does not start with "[", it is parsed as JSON into
                            // customFieldObjectMap. An empty string makes charAt throw and, like a
                            // JSON failure, lands in the fallback below. A string starting with
                            // "[" leaves the map as it was.
                            final String customField = menuItem.customField.toString().replace(" ", "");
                            try {
                                String firstIndex = String.valueOf(customField.charAt(0));
                                if (!firstIndex.equals("["))
                                    menuItem.customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                            } catch (Exception e) {
                                // Fallback for text that does not parse: comma-separated key=value
                                // pairs with braces stripped. For example,
                                // "{label=yourway,category-highlight=true}" sets label to
                                // "yourway" and categoryHighlight to true. Keys match without
                                // regard to case. Pairs that do not split into exactly two parts,
                                // and unknown keys, are ignored.
                                String[] splitted = customField.split(",");

                                for (int customFieldLength = 0; customFieldLength < splitted.length; customFieldLength++) {

                                    String[] customSplitted = splitted[customFieldLength]
                                            .replace("{", "")
                                            .replace("}", "")
                                            .split("=");
                                    if (customSplitted.length == 2) {
                                        if (customSplitted[0].equalsIgnoreCase("top_bun")) {
                                            menuItem.customFieldObjectMap.topBun = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("bottom_bun")) {
                                            menuItem.customFieldObjectMap.bottomBun = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("is-ingredient")) {
                                            menuItem.customFieldObjectMap.isIngredient = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("modifier-group")) {
                                            menuItem.customFieldObjectMap.modifierGroup = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("label")) {
                                            menuItem.customFieldObjectMap.label = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("category-highlight")) {
                                            menuItem.customFieldObjectMap.categoryHighlight = customSplitted[1].equalsIgnoreCase("true");
                                        } else if (customSplitted[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                            menuItem.customFieldObjectMap.isNotItemable = customSplitted[1].equalsIgnoreCase("true");
                                        } else if (customSplitted[0].equalsIgnoreCase("pattys")) {
                                            menuItem.customFieldObjectMap.patty = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("disable-pos-android")) {
                                            menuItem.customFieldObjectMap.disablePosAndroid = customSplitted[1];
                                        } else if (customSplitted[0].equalsIgnoreCase("kiosk_address_id")) {
                                            menuItem.customFieldObjectMap.kioskAddressId = customSplitted[1];
                                        }
                                    }

                                }

                                try {
                                    // The bracketed patty list needs its own pass because the
                                    // comma split above cuts it apart: "patty=[a,b]" became
                                    // "patty=[a" and "b]", and neither matches a key. indexOf
                                    // returns -1 when the text is absent, giving patyStart 5. When
                                    // the text is at index k, patyStart is k+6, the position of
                                    // "[", which is why only values above 5 are applied.
                                    int patyStart = customField.indexOf("patty=[") + 6;
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Copies from "[" up to and including the first "]". For
                                    // "patty=[a,b]" that yields "[a,b]", which becomes "a,b", then
                                    // the list a and b, then the JSON text ["a","b"].
                                    for (int i = patyStart; i < customField.length(); i++) {
                                        stringBuilder.append(customField.charAt(i));
                                        String indexNow = Character.toString(customField.charAt(i));
                                        if (indexNow.equalsIgnoreCase("]")) {
                                            break;
                                        }

                                    }

                                    final String patties = stringBuilder.toString().replace("[", "").replace("]", "");
                                    final String[] pattysSplit = patties.split(",");
                                    ArrayList<String> pattis = new ArrayList<>();

                                    for (int plen = 0; plen < pattysSplit.length; plen++) {
                                        pattis.add(pattysSplit[plen]);
                                    }

                                    // Overwrites any value set from a "pattys" pair above; patty
                                    // ends up as a JSON array string when the raw text holds a
                                    // patty list.
                                    if (patyStart > 5)
                                        menuItem.customFieldObjectMap.patty = new Gson().toJson(pattis);
                                } catch (Exception erro) {
                                    erro.printStackTrace();
                                }

                                e.printStackTrace();
                            }

                            // Only enabled items (enabled equal to 1) that the current store does
                            // not exclude are shown. The row below is written either way.
                            if (menuItem.getEnabled() == 1 && (!isChangingLocation || !menuItem.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId())))
                                menuItems.add(menuItem);

                            // The item row keeps its category id so findAllByMenuCategoryId can
                            // rebuild the category later. The stored JSON includes the custom
                            // field map parsed above.
                            MenuItemDb menuItemDb = new MenuItemDb();
                            menuItemDb.id = menuItem.getId();
                            menuItemDb.menuCategoryId = menuCategoryDb.id;
                            menuItemDb.data = new Gson().toJson(menuItem);
                            menuItemDbs.add(menuItemDb);
                        }
                        // The arrays passed here hold every row gathered so far, not only this
                        // category's. Rows from earlier categories are therefore handed to
                        // insertAll again on each pass.
                        db.menuCategoryDao().insertAll(menuCategoryDbs.toArray(new MenuCategoryDb[menuCategoryDbs.size()]));
                        db.menuItemDao().insertAll(menuItemDbs.toArray(new MenuItemDb[menuItemDbs.size()]));

                        // menuCategory here is the loop's local category, not the field. It is
                        // shown only when it is enabled, keeps at least one shown item and is not
                        // excluded for the current store.
                        if (menuCategory.getEnabled() == 1 && menuItems.size() > 0 && (!isChangingLocation || !menuCategory.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId()))) {
                            Collections.sort(menuItems, new Comparator<MenuItem>() {
                                @Override
                                public int compare(MenuItem o1, MenuItem o2) {
                                    return o1.getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                                }
                            });
                            // The whole list is re-sorted and re-sent each time a category
                            // qualifies, so the view fills in progressively while the rest of the
                            // download is processed.
                            menuCategory.setMenuItems(menuItems);
                            menuCategories.add(menuCategory);
                            Collections.sort(menuCategories, new Comparator<MenuCategory>() {
                                @Override
                                public int compare(MenuCategory o1, MenuCategory o2) {
                                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                                }
                            });
                            menuView.showMenuCategories(false, menuCategories);
                        }
                    }

                    // Stamping the cache time after the categories and items are written starts
                    // the freshness window that getMenuCdn and getMenuCategories check.
                    CacheUtil.getInstance().setMenuCached(new Date().getTime());

                    // A body without an included object throws here and jumps to the outer catch.
                    // In that case allergens, ingredients and modifiers are not stored, although
                    // the timestamp above is already set.
                    JSONObject includedJSONObject = jsonObject.getJSONObject("included");
                    JSONArray allergenJSONArray = new JSONArray();
                    // Each included array is optional. A missing or null key leaves an empty
                    // array, so no rows are written for it.
                    if (includedJSONObject.has("allergens") && !includedJSONObject.isNull("allergens"))
                        allergenJSONArray = includedJSONObject.getJSONArray("allergens");
                    List<AllergenCdn> allergenCdns = new Gson().fromJson(allergenJSONArray.toString(), new TypeToken<LinkedList<AllergenCdn>>() {
                    }.getType());
                    for (AllergenCdn cdn : allergenCdns) {
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.itemAllergenId = cdn.getId();
                        allergenDb.id = cdn.getId();
                        allergenDb.data = new Gson().toJson(cdn);
                        // Allergens, ingredients, modifier groups and modifiers are inserted one
                        // row per call, keyed by their own id.
                        db.allergenDao().insertAll(allergenDb);
                    }

                    JSONArray ingredientJSONArray = new JSONArray();
                    if (includedJSONObject.has("ingredients") && !includedJSONObject.isNull("ingredients"))
                        ingredientJSONArray = includedJSONObject.getJSONArray("ingredients");
                    List<IngredientCdn> ingredientCdns = new Gson().fromJson(ingredientJSONArray.toString(), new TypeToken<LinkedList<IngredientCdn>>() {
                    }.getType());
                    for (IngredientCdn cdn : ingredientCdns) {
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.itemIngredientId = cdn.getId();
                        ingredientDb.id = cdn.getId();
                        ingredientDb.data = new Gson().toJson(cdn);
                        db.ingredientDao().insertAll(ingredientDb);
                    }

                    JSONArray modifierGroupJSONArray = new JSONArray();
                    if (includedJSONObject.has("modifierGroups") && !includedJSONObject.isNull("modifierGroups"))
                        modifierGroupJSONArray = includedJSONObject.getJSONArray("modifierGroups");
                    List<ModifierGroupCdn> modifierGroupCdns = new Gson().fromJson(modifierGroupJSONArray.toString(), new TypeToken<LinkedList<ModifierGroupCdn>>() {
                    }.getType());
                    for (ModifierGroupCdn cdn : modifierGroupCdns) {

                        // Modifier group custom fields go through the same JSON parse, key=value
                        // fallback and patty list handling as the item custom fields above.
                        final String customField = cdn.getAttributes().customField.toString().replace(" ", "");
                        try {
                            String firstIndex = String.valueOf(customField.charAt(0));
                            if (!firstIndex.equals("["))
                                cdn.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                        } catch (Exception e) {
                            String[] splitted = customField.split(",");

                            for (int customFieldLength = 0; customFieldLength < splitted.length; customFieldLength++) {

                                String[] customSplitted = splitted[customFieldLength]
                                        .replace("{", "")
                                        .replace("}", "")
                                        .split("=");
                                if (customSplitted.length == 2) {
                                    if (customSplitted[0].equalsIgnoreCase("top_bun")) {
                                        cdn.getAttributes().customFieldObjectMap.topBun = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("bottom_bun")) {
                                        cdn.getAttributes().customFieldObjectMap.bottomBun = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("is-ingredient")) {
                                        cdn.getAttributes().customFieldObjectMap.isIngredient = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("modifier-group")) {
                                        cdn.getAttributes().customFieldObjectMap.modifierGroup = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("label")) {
                                        cdn.getAttributes().customFieldObjectMap.label = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("category-highlight")) {
                                        cdn.getAttributes().customFieldObjectMap.categoryHighlight = customSplitted[1].equalsIgnoreCase("true");
                                    } else if (customSplitted[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                        cdn.getAttributes().customFieldObjectMap.isNotItemable = customSplitted[1].equalsIgnoreCase("true");
                                    } else if (customSplitted[0].equalsIgnoreCase("pattys")) {
                                        cdn.getAttributes().customFieldObjectMap.patty = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("disable-pos-android")) {
                                        cdn.getAttributes().customFieldObjectMap.disablePosAndroid = customSplitted[1];
                                    } else if (customSplitted[0].equalsIgnoreCase("kiosk_address_id")) {
                                        cdn.getAttributes().customFieldObjectMap.kioskAddressId = customSplitted[1];
                                    }

                                }
                            }

                            try {
                                int patyStart = customField.indexOf("patty=[") + 6;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = patyStart; i < customField.length(); i++) {
                                    stringBuilder.append(customField.charAt(i));
                                    String indexNow = Character.toString(customField.charAt(i));
                                    if (indexNow.equalsIgnoreCase("]")) {
                                        break;
                                    }

                                }

                                final String patties = stringBuilder.toString().replace("[", "").replace("]", "");
                                final String[] pattysSplit = patties.split(",");
                                ArrayList<String> pattis = new ArrayList<>();

                                for (int plen = 0; plen < pattysSplit.length; plen++) {
                                    pattis.add(pattysSplit[plen]);
                                }

                                if (patyStart > 5)
                                    cdn.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattis);
                            } catch (Exception erro) {
                                erro.printStackTrace();
                            }


                            e.printStackTrace();
                        }

                        // A group is classed as sizes when its code, type or label, trimmed and
                        // lower-cased, is "sizes"; for example, a label of " Sizes " qualifies.
                        // Every other group is an options group. The stored type value is what
                        // getMenuItem and its variants compare to pick the item's sizes group.
                        String code = "";
                        if (cdn.getAttributes().getCode() != null)
                            code = cdn.getAttributes().getCode().trim().toLowerCase();

                        String type = "";
                        if (cdn.getAttributes().getType() != null)
                            type = cdn.getAttributes().getType().trim().toLowerCase();

                        String label = "";
                        if (cdn.getAttributes().getLabel() != null)
                            label = cdn.getAttributes().getLabel().trim().toLowerCase();

                        if (code.equals("sizes") || type.equals("sizes") || label.equals("sizes"))
                            cdn.setType(ModifierGroupType.SIZES);
                        else
                            cdn.setType(ModifierGroupType.OPTIONS);

                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        modifierGroupDb.itemGroupId = cdn.getId();
                        modifierGroupDb.id = cdn.getId();
                        modifierGroupDb.type = cdn.getType().getValue();
                        modifierGroupDb.data = new Gson().toJson(cdn);
                        db.modifierGroupDao().insertAll(modifierGroupDb);
                    }

                    JSONArray modifierItemJSONArray = new JSONArray();
                    if (includedJSONObject.has("modifiers") && !includedJSONObject.isNull("modifiers"))
                        modifierItemJSONArray = includedJSONObject.getJSONArray("modifiers");
                    List<ModifierItemCdn> modifierItemCdns = new Gson().fromJson(modifierItemJSONArray.toString(), new TypeToken<LinkedList<ModifierItemCdn>>() {
                    }.getType());
                    for (ModifierItemCdn cdn : modifierItemCdns) {
                        try {
                            // Modifier custom fields are lower-cased before parsing and have no
                            // fallback. A failure is only printed, and the row is stored with
                            // whatever map it already had.
                            final String customField = cdn.getAttributes().customField.toString().replace(" ", "").toLowerCase();
                            String firstIndex = String.valueOf(customField.charAt(0));
                            if (!firstIndex.equals("["))
                                cdn.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ModifierItemDb modifierItemDb = new ModifierItemDb();
                        modifierItemDb.itemGroupModifierId = cdn.getId();
                        modifierItemDb.id = cdn.getId();
                        modifierItemDb.data = new Gson().toJson(cdn);
                        db.modifierItemDao().insertAll(modifierItemDb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The task ends by shutting its own executor down, which drops anything still
                // queued. The next getMenuCdn call creates a new executor.
                executor.shutdownNow();
            }
        });
    }

    /**
     * Turns the cached menu rows into the shown category list. It then either opens a specific
     * item or shows the list.
     */
    @Override
    public void prepareMenu(final String menuCategoryId, final String menuItemId, final List<MenuCategoryItem> menuCategoryItems) {
        // Same store rule as parseMenu: with a cached store, categories and items whose excluded
        // locations contain its id are dropped.
        boolean isChangingLocation = CacheUtil.getInstance().getOrderStore() != null;
        menuCategories.clear();
        for (MenuCategoryItem menuCategoryItem : menuCategoryItems) {
            MenuCategory menuCategory = menuCategoryItem.getAttributes().getMenuCategory();
            // The size check runs on the unfiltered item list. A category whose items are all
            // disabled or excluded is therefore still kept here with an empty list.
            if (menuCategory.getEnabled() == 1 && menuCategoryItem.getAttributes().getMenuItems().size() > 0 && (!isChangingLocation || !menuCategory.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId()))) {
                LinkedList<MenuItem> menuItems = new LinkedList<>();
                for (MenuItem menuItem : menuCategoryItem.getAttributes().getMenuItems()) {
                    if (menuItem.getEnabled() == 1 && (!isChangingLocation || !menuItem.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId())))
                        menuItems.add(menuItem);
                }
                Collections.sort(menuItems, new Comparator<MenuItem>() {
                    @Override
                    public int compare(MenuItem o1, MenuItem o2) {
                        return o1.getDisplayOrder() - o2.getDisplayOrder();
                    }
                });
                menuCategory.setMenuItems(menuItems);
                menuCategories.add(menuCategory);
            }
        }
        // A category id switches to opening an item: the category becomes current, and
        // getMenuItem(false, ...) loads the item and shows it. This branch returns early. The list
        // is not sorted, the category map is not cached, nothing is sent to the list view, and
        // isRefreshing stays as it was.
        if (menuCategoryId != null) {
            boolean isAvailable = false;
            for (MenuCategory menuCategory : menuCategories) {
                if (menuCategoryId.equals(menuCategory.getId())) {
                    isAvailable = true;
                    setMenuCategory(menuCategory);
                    getMenuItem(false, menuItemId);
                    break;
                }
            }
            if (!isAvailable) {
                // When the id is not among the shown categories, the translated
                // no-longer-available message is shown.
                menuView.showError(CacheUtil.getInstance().getTranslations("item_no_longer_available"));
            }
            return;
        }
        Collections.sort(menuCategories, new Comparator<MenuCategory>() {
            @Override
            public int compare(MenuCategory o1, MenuCategory o2) {
                return o1.getDisplayOrder() - o2.getDisplayOrder();
            }
        });
        // Maps each category id to the category and the set of its item ids. addCartMenuItem reads
        // this cached map to find an item's category when none is selected. With duplicate
        // category ids, the last one wins.
        HashMap<String, Pair<MenuCategory, Set<String>>> menuCategoriesHashMap = new HashMap<>();
        for (MenuCategory category : menuCategories) {
            Set<String> menuItemMap = new HashSet<>();
            for (MenuItem menuItem : category.getMenuItems()) {
                menuItemMap.add(menuItem.getId());
            }
            Pair pair = new Pair(category, menuItemMap);
            menuCategoriesHashMap.put(category.getId(), pair);
        }
        CacheUtil.getInstance().setMenuCategories(menuCategoriesHashMap);
        menuView.showMenuCategories(false, menuCategories);
        // Clearing the flag lets refreshMenuCategories run from now on.
        isRefreshing = false;
    }

    /**
     * Returns the live list. See the menuCategories field for when that list is replaced.
     */
    @Override
    public LinkedList<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    /**
     * Entry point for loading the menu, running on the calling thread. An empty or expired cache
     * clears every table and starts getMenuCdn. A fresh cache is read and shown directly, without
     * the executor.
     */
    @Override
    public void getMenuCategories(final String menuCategoryId, final String menuItemId) {
        menuCategories.clear();
        menuCategoryItems = 0;
        AppDatabase db = AppDatabase.getInstance();
        boolean isChangingLocation = CacheUtil.getInstance().getOrderStore() != null;
        // Clearing here before getMenuCdn ensures it finds an empty category table and downloads,
        // rather than checking freshness a second time.
        if (!db.menuCategoryDao().has() || (new Date().getTime() - CacheUtil.getInstance().getMenuCached()) >= Values.CACHE_EXPIRY_MINUTES * 60L * 1000L) {
            db.menuCategoryDao().deleteAll();
            db.menuItemDao().deleteAll();
            db.modifierGroupDao().deleteAll();
            db.modifierItemDao().deleteAll();
            db.ingredientDao().deleteAll();
            db.allergenDao().deleteAll();
            db.storeDao().deleteAll();
            getMenuCdn(menuCategoryId, menuItemId);
        } else {
            List<MenuCategoryDb> menuCategoryDbs = db.menuCategoryDao().getAll();
            for (MenuCategoryDb menuCategoryDb : menuCategoryDbs) {
                MenuCategory menuCategory = new Gson().fromJson(menuCategoryDb.data, MenuCategory.class);
                // A category excluded for the store skips loading its items but is still appended
                // below. Only the non-empty check that follows decides whether it stays, using the
                // item list that came back from its stored JSON.
                if (!isChangingLocation || !menuCategory.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId())) {
                    List<MenuItemDb> menuItemDbs = db.menuItemDao().findAllByMenuCategoryId(menuCategory.getId());
                    LinkedList<MenuItem> menuItems = new LinkedList<>();
                    for (MenuItemDb menuItemDb : menuItemDbs) {
                        MenuItem menuItem = new Gson().fromJson(menuItemDb.data, MenuItem.class);
                        // Items excluded for the store are skipped. Unlike prepareMenu, this path
                        // does not check enabled flags, although parseMenu stores disabled items
                        // too.
                        if (isChangingLocation && menuItem.getExcludedLocations().contains(CacheUtil.getInstance().getOrderStore().getId()))
                            continue;
                        menuItems.add(menuItem);
                    }

                    Collections.sort(menuItems, new Comparator<MenuItem>() {
                        @Override
                        public int compare(MenuItem o1, MenuItem o2) {
                            return o1.getDisplayOrder() - o2.getDisplayOrder();
                        }
                    });

                    menuCategory.setMenuItems(menuItems);
                }
                menuCategories.add(menuCategory);
            }
            // Categories left with no items are dropped. The new list replaces menuCategories, and
            // preloadedMenuCategories receives the same categories as a separate list, which is
            // the one the view gets.
            LinkedList<MenuCategory> menuCategoriesSanitized = new LinkedList<>();
            for (MenuCategory menuCategory : menuCategories) {
                if (menuCategory.getMenuItems().size() > 0)
                    menuCategoriesSanitized.add(menuCategory);
            }
            menuCategories = menuCategoriesSanitized;
            preloadedMenuCategories.clear();
            preloadedMenuCategories.addAll(menuCategoriesSanitized);
            Collections.sort(menuCategories, new Comparator<MenuCategory>() {
                @Override
                public int compare(MenuCategory o1, MenuCategory o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });
            Collections.sort(preloadedMenuCategories, new Comparator<MenuCategory>() {
                @Override
                public int compare(MenuCategory o1, MenuCategory o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });

            HashMap<String, Pair<MenuCategory, Set<String>>> menuCategoriesHashMap = new HashMap<>();
            for (MenuCategory category : menuCategories) {
                Set<String> menuItemMap = new HashSet<>();
                for (MenuItem menuItem : category.getMenuItems()) {
                    menuItemMap.add(menuItem.getId());
                }
                Pair pair = new Pair(category, menuItemMap);
                menuCategoriesHashMap.put(category.getId(), pair);
            }
            CacheUtil.getInstance().setMenuCategories(menuCategoriesHashMap);
            menuView.showMenuCategories(false, preloadedMenuCategories);
            isRefreshing = false;
        }
    }

    /**
     * Loads one category's items into the slot at position of menuCategories. Each response counts
     * toward menuCategoryItems, and the response that brings the count to the number of categories
     * finalises the list. Responses can arrive in any order because each is tied to its position.
     * Until every response has been applied, the list is not finalised.
     */
    @Override
    public void getMenuCategoryItems(final int position, String menuCategoryId) {
        MenuApiCall.getInstance().getMenuCategoryItemsAllDetails(menuCategoryId, "1", CacheUtil.getInstance().getMenuId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    LinkedList<MenuItem> menuItemList = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuItem>>() {
                    }.getType());
                    LinkedList<MenuItem> menuItemsAvailable = new LinkedList<>();
                    for (MenuItem menuItem : menuItemList) {
                        // Disabled items, those with enabled equal to 0, are dropped.
                        if (menuItem.getAttributes().getEnabled() != 0) {
                            menuItemsAvailable.add(menuItem);
                        }
                    }

                    // Here an item is dropped when its location ids contain the current store id,
                    // so location ids act as an exclusion list.
                    if (CacheUtil.getInstance().getOrderStore() != null) {
                        LinkedList<MenuItem> menuItems = new LinkedList<>();
                        for (MenuItem menuItem : menuItemsAvailable) {
                            if (!menuItem.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId()))
                                menuItems.add(menuItem);
                        }
                        menuItemsAvailable = menuItems;
                    }

                    // A position beyond the current list size is ignored and not counted.
                    if (position < menuCategories.size()) {
                        menuCategories.get(position).setMenuItems(menuItemsAvailable);
                        menuCategoryItems++;
                        if (menuCategoryItems == menuCategories.size()) {
                            // Final step once all categories have answered: drop empty categories,
                            // rebuild the cached category map, show the list, and allow refreshes
                            // again.
                            LinkedList<MenuCategory> menuCategoriesSanitized = new LinkedList<>();
                            for (MenuCategory menuCategory : menuCategories) {
                                if (menuCategory.getMenuItems().size() > 0)
                                    menuCategoriesSanitized.add(menuCategory);
                            }
                            menuCategories = menuCategoriesSanitized;
                            HashMap<String, Pair<MenuCategory, Set<String>>> menuCategoriesHashMap = new HashMap<>();
                            for (MenuCategory category : menuCategories) {
                                Set<String> menuItemMap = new HashSet<>();
                                for (MenuItem menuItem : category.getMenuItems()) {
                                    menuItemMap.add(menuItem.getId());
                                }
                                Pair pair = new Pair(category, menuItemMap);
                                menuCategoriesHashMap.put(category.getId(), pair);
                            }
                            CacheUtil.getInstance().setMenuCategories(menuCategoriesHashMap);
                            menuView.showMenuCategories(false, menuCategories);
                            isRefreshing = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });
    }

    /**
     * Reloads categories and items from the server without touching the screen until everything
     * has arrived. isRefreshing is cleared only by the last refreshMenuCategoryItems response, so
     * until then further calls return at once.
     */
    @Override
    public void refreshMenuCategories() {
        if (!isRefreshing) {
            isRefreshing = true;
            refreshMenuCategories.clear();
            refreshMenuCategoryItems = 0;
            MenuApiCall.getInstance().getMenuCategories(CacheUtil.getInstance().getMenuId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        refreshMenuCategories = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuCategory>>() {
                        }.getType());
                        if (CacheUtil.getInstance().getOrderStore() != null) {
                            LinkedList<MenuCategory> menuCategories = new LinkedList<>();
                            for (MenuCategory menuCategory : refreshMenuCategories) {
                                // Categories that list the current store among their location ids
                                // are left out.
                                if (!menuCategory.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId()))
                                    menuCategories.add(menuCategory);
                            }
                            refreshMenuCategories = menuCategories;
                        }
                        // Sorting before the per-category requests fixes each category's position,
                        // and the responses use that position to find their slot.
                        Collections.sort(refreshMenuCategories, new Comparator<MenuCategory>() {
                            @Override
                            public int compare(MenuCategory o1, MenuCategory o2) {
                                return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                            }
                        });
                        // One request per category, each carrying its index so the result can be
                        // matched back whatever the order of arrival.
                        for (int i = 0; i < refreshMenuCategories.size(); i++)
                            refreshMenuCategoryItems(i, refreshMenuCategories.get(i).getId());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }

    /**
     * Refresh counterpart of getMenuCategoryItems. It uses the same store filter and completion
     * count, but calls the plain item endpoint and keeps disabled items. When the last response
     * arrives, menuCategories is cleared and refilled in place from the refreshed list. The view
     * receives it with the flag set to true, while the initial loads pass false.
     */
    @Override
    public void refreshMenuCategoryItems(final int position, String menuCategoryId) {
        MenuApiCall.getInstance().getMenuCategoryItems(menuCategoryId, "1", CacheUtil.getInstance().getMenuId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    LinkedList<MenuItem> menuItemList = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuItem>>() {
                    }.getType());
                    if (CacheUtil.getInstance().getOrderStore() != null) {
                        LinkedList<MenuItem> menuItems = new LinkedList<>();
                        for (MenuItem menuItem : menuItemList) {
                            if (!menuItem.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId()))
                                menuItems.add(menuItem);
                        }
                        menuItemList = menuItems;
                    }

                    if (position < refreshMenuCategories.size()) {
                        refreshMenuCategories.get(position).setMenuItems(menuItemList);
                        refreshMenuCategoryItems++;
                        if (refreshMenuCategoryItems == refreshMenuCategories.size()) {
                            LinkedList<MenuCategory> menuCategoriesSanitized = new LinkedList<>();
                            for (MenuCategory menuCategory : refreshMenuCategories) {
                                if (menuCategory.getMenuItems().size() > 0)
                                    menuCategoriesSanitized.add(menuCategory);
                            }
                            refreshMenuCategories = menuCategoriesSanitized;
                            HashMap<String, Pair<MenuCategory, Set<String>>> menuCategoriesHashMap = new HashMap<>();
                            for (MenuCategory category : refreshMenuCategories) {
                                Set<String> menuItemMap = new HashSet<>();
                                for (MenuItem menuItem : category.getMenuItems()) {
                                    menuItemMap.add(menuItem.getId());
                                }
                                Pair pair = new Pair(category, menuItemMap);
                                menuCategoriesHashMap.put(category.getId(), pair);
                            }
                            CacheUtil.getInstance().setMenuCategories(menuCategoriesHashMap);
                            menuCategories.clear();
                            menuCategories.addAll(refreshMenuCategories);
                            menuView.showMenuCategories(true, menuCategories);
                            isRefreshing = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });
    }

    /**
     * Re-applies the current store's exclusions to the categories already in memory; with no
     * cached order store it does nothing. Categories and items that list the store id among their
     * location ids are removed. The remaining categories get their filtered item lists in place,
     * and the list, category map and view are updated as in the other load paths.
     */
    @Override
    public void reloadMenu() {
        if (CacheUtil.getInstance().getOrderStore() != null) {
            isRefreshing = true;
            AppDatabase db = AppDatabase.getInstance();
            List<MenuCategoryDb> menuCategoryDbs = db.menuCategoryDao().getAll();
            LinkedList<MenuCategory> cachedMenuCategories = new LinkedList<>();
            for (MenuCategoryDb menuCategoryDb : menuCategoryDbs) {
                MenuCategory menuCategory = new Gson().fromJson(menuCategoryDb.data, MenuCategory.class);
                List<MenuItemDb> menuItemDbs = db.menuItemDao().findAllByMenuCategoryId(menuCategory.getId());
                LinkedList<MenuItem> menuItems = new LinkedList<>();
                for (MenuItemDb menuItemDb : menuItemDbs) {
                    MenuItem menuItem = new Gson().fromJson(menuItemDb.data, MenuItem.class);
                    menuItems.add(menuItem);
                }
                menuCategory.setMenuItems(menuItems);
                cachedMenuCategories.add(menuCategory);
            }
            // This local list shadows the field, which is why the field is written through this
            // below.
            LinkedList<MenuCategory> menuCategories = new LinkedList<>();
            for (MenuCategory menuCategory : this.menuCategories) {
                if (!menuCategory.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId())) {
                    menuCategories.add(menuCategory);
                    LinkedList<MenuItem> menuItems = new LinkedList<>();
                    for (MenuItem menuItem : menuCategory.getMenuItems()) {
                        if (!menuItem.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId()))
                            menuItems.add(menuItem);
                    }
                    Collections.sort(menuItems, new Comparator<MenuItem>() {
                        @Override
                        public int compare(MenuItem o1, MenuItem o2) {
                            return o1.getDisplayOrder() - o2.getDisplayOrder();
                        }
                    });
                    // The filtered items are set on the same category objects the field holds.
                    // Items removed here are gone from those objects for any later lookup.
                    menuCategory.setMenuItems(menuItems);
                }
            }
            LinkedList<MenuCategory> menuCategoriesSanitized = new LinkedList<>();
            for (MenuCategory menuCategory : menuCategories) {
                if (menuCategory.getMenuItems().size() > 0)
                    menuCategoriesSanitized.add(menuCategory);
            }
            this.menuCategories.clear();
            this.menuCategories.addAll(menuCategoriesSanitized);
            Collections.sort(this.menuCategories, new Comparator<MenuCategory>() {
                @Override
                public int compare(MenuCategory o1, MenuCategory o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });
            HashMap<String, Pair<MenuCategory, Set<String>>> menuCategoriesHashMap = new HashMap<>();
            for (MenuCategory category : this.menuCategories) {
                Set<String> menuItemMap = new HashSet<>();
                for (MenuItem menuItem : category.getMenuItems()) {
                    menuItemMap.add(menuItem.getId());
                }
                Pair pair = new Pair(category, menuItemMap);
                menuCategoriesHashMap.put(category.getId(), pair);
            }
            CacheUtil.getInstance().setMenuCategories(menuCategoriesHashMap);
            menuView.showMenuCategories(false, this.menuCategories);
            isRefreshing = false;
        }
    }

    @Override
    public int getMenuCategoriesCount() {
        return menuCategories.size();
    }

    @Override
    public int getSearchItemsSize() {
        return searchedMenuItems.size();
    }

    /**
     * Finds the category by id ignoring case, makes it current and tells the view its position. An
     * unknown id changes nothing.
     */
    @Override
    public void selectMenuCategory(String menuCategoryId) {
        for (MenuCategory menuCategory : menuCategories) {
            if (menuCategory.getId().equalsIgnoreCase(menuCategoryId)) {
                this.menuCategory = menuCategory;
                menuView.selectMenuCategory(menuCategories.indexOf(menuCategory), menuCategory);
                break;
            }
        }
    }

    /**
     * Passes the choice straight to the view without changing the current category.
     */
    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {
        menuView.selectMenuCategory(position, menuCategory);
    }

    @Override
    public MenuCategory getMenuCategory() {
        return this.menuCategory;
    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    /**
     * Replaces the current category with a new one that carries only this id; its other fields
     * keep their defaults.
     */
    @Override
    public void setMenuCategory(String menuCategory) {
        MenuCategory category = new MenuCategory();
        category.setId(menuCategory);
        this.menuCategory = category;
    }

    /**
     * Makes current the first category, in list order, that holds an item with the same id. If
     * none does, the current category is unchanged.
     */
    @Override
    public void setMenuCategory(MenuItem menuItem) {
        boolean isFound = false;
        for (MenuCategory category : menuCategories) {
            if (isFound) {
                break;
            }
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(menuItem.getId())) {
                    menuCategory = category;
                    isFound = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the id of the first category holding the item id, or an empty string when none does.
     */
    @Override
    public String getMenuCategory(String menuItem) {
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(menuItem)) {
                    return category.getId();
                }
            }
        }
        return "";
    }

    @Override
    public MenuItem getMenuItem() {
        return this.menuItem;
    }

    /**
     * Builds a resolved copy of one item from the database without touching the presenter's
     * current item. It resolves allergens, ingredients, sizes and modifier groups, selects
     * defaults and sets initial visibility as getMenuItem and prepareMenuItem do for the current
     * item. Any exception makes it return null.
     */
    @Override
    public MenuItem getMenuItemSingle(String itemId) {
        // get menu item from db
        AppDatabase db = AppDatabase.getInstance();
        MenuItemDb menuItemDb = db.menuItemDao().findById(itemId);
        try {
            MenuItem menuItem1 = new Gson().fromJson(menuItemDb.data, MenuItem.class);
            LinkedList<Allergen> allergens = new LinkedList<>();
            // Allergen ids are looked up in one query, converted for the current app language and
            // sorted by display order.
            List<AllergenDb> allergenDbs = db.allergenDao().findAllByIds(menuItem1.getAllergensIds().toArray(new String[menuItem1.getAllergensIds().size()]));
            for (AllergenDb allergenDb : allergenDbs) {
                allergens.add(AllergenCdn.convert(new Gson().fromJson(allergenDb.data, AllergenCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(allergens, new Comparator<Allergen>() {
                @Override
                public int compare(Allergen o1, Allergen o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setAllergens(allergens);

            LinkedList<Ingredient> ingredients = new LinkedList<>();
            List<String> ingredientIds = new ArrayList<>();
            // The item carries ingredient references as Ingredient objects, so their ids are
            // collected first for a single lookup.
            for (Ingredient ingredient : menuItem1.getIngredientIds()) {
                ingredientIds.add(ingredient.getId());
            }
            List<IngredientDb> ingredientDbs = db.ingredientDao().findAllByIds(ingredientIds.toArray(new String[ingredientIds.size()]));
            for (IngredientDb ingredientDb : ingredientDbs) {
                ingredients.add(IngredientCdn.convert(new Gson().fromJson(ingredientDb.data, IngredientCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(ingredients, new Comparator<Ingredient>() {
                @Override
                public int compare(Ingredient o1, Ingredient o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setIngredients(ingredients);

            ModifierGroup sizes = new ModifierGroup();
            List<ModifierGroup> modifierGroups = new LinkedList<>();
            // The item's own group references are kept by id because they carry the per-item
            // minimum, maximum, excluded and default modifiers that override the stored group's
            // values below.
            HashMap<String, ModifierGroup> modifierGroupHashMap = new HashMap<>();
            for (ModifierGroup modifierGroup : menuItem1.getModifierGroupIds()) {
                modifierGroupHashMap.put(modifierGroup.getId(), modifierGroup);
            }
            List<ModifierGroupDb> modifierGroupDbs = db.modifierGroupDao().findAllByIds(modifierGroupHashMap.keySet().toArray(new String[modifierGroupHashMap.size()]));
            for (ModifierGroupDb modifierGroupDb : modifierGroupDbs) {
                ModifierGroupCdn cdn1 = new Gson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);
                LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                // Each group's modifiers are looked up by the ids listed in the group, converted
                // for the language and sorted by display order.
                List<ModifierItemDb> modifierItemDbs = db.modifierItemDao().findAllByIds(cdn1.getAttributes().getModifiers().toArray(new String[cdn1.getAttributes().getModifiers().size()]));
                for (ModifierItemDb modifierItemDb1 : modifierItemDbs) {
                    modifierItems.add(ModifierItemCdn.convert(new Gson().fromJson(modifierItemDb1.data, ModifierItemCdn.class), LocaleUtil.getInstance().getLanguage()));
                }
                Collections.sort(modifierItems, new Comparator<ModifierItem>() {
                    @Override
                    public int compare(ModifierItem o1, ModifierItem o2) {
                        return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                    }
                });
                ModifierGroup modifierGroup = ModifierGroupCdn.convert(cdn1, LocaleUtil.getInstance().getLanguage());
                ModifierGroup modifierGroup1 = modifierGroupHashMap.get(modifierGroup.getId());
                // Limits and defaults come from the item's reference to the group, so the same
                // group can require one choice on one item and three on another.
                if (modifierGroup1 != null) {
                    modifierGroup.getAttributes().setMinimum(modifierGroup1.getMin());
                    modifierGroup.getAttributes().setMaximum(modifierGroup1.getMax());
                    modifierGroup.setExcludeModifiers(new ArrayList<>(modifierGroup1.getExcludeModifiers()));
                    modifierGroup.setDefaultModifiers(new ArrayList<>(modifierGroup1.getDefaultModifiers()));
                }
                int modifierItemsSize = modifierItems.size();
                LinkedList<ModifierItem> tempModifierItems = new LinkedList<>();
                for (int i1 = 0; i1 < modifierItemsSize; i1++) {
                    boolean contains = false;
                    for (int j = 0; j < modifierGroup.getExcludeModifiers().size(); j++) {
                        if (modifierItems.get(i1).getId().equalsIgnoreCase(String.valueOf(modifierGroup.getExcludeModifiers().get(j)))) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains)
                        tempModifierItems.add(modifierItems.get(i1));
                }

                modifierGroup.setModifierItems(modifierItems);
                // The group whose stored type is SIZES becomes the item's sizes. If several are,
                // the last one read wins, and with none the item keeps an empty ModifierGroup.
                if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue())
                    sizes = modifierGroup;
                else
                    modifierGroups.add(modifierGroup);
            }
            menuItem1.setSizes(sizes);

            Collections.sort(modifierGroups, new Comparator<ModifierGroup>() {
                @Override
                public int compare(ModifierGroup o1, ModifierGroup o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setModifierGroups(modifierGroups);

            LinkedList<ModifierGroup> modifierGroupList = new LinkedList<>();

            // Groups with no modifiers are dropped before defaults are applied.
            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                if (modifierGroup.getModifierItems().size() > 0)
                    modifierGroupList.add(modifierGroup);
            }

            Collections.sort(modifierGroupList, new Comparator<ModifierGroup>() {
                @Override
                public int compare(ModifierGroup o1, ModifierGroup o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });

            // The first size in display order is preselected whenever sizes exist.
            if (menuItem1.getSizes().getModifierItems().size() > 0)
                menuItem1.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);

            menuItem1.setModifierGroups(modifierGroupList);

            // Defaults apply to required groups, those with a minimum above 0. Listed defaults are
            // selected in display order until the maximum is reached, so with maximum 2 and
            // defaults a, b and c, only a and b are selected. Without defaults, a group with
            // minimum 1 gets its first item selected, and a larger minimum gets nothing here.
            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();

                if (modifierGroup.getModifierItems().size() > 0 && modifierGroup.getAttributes().getMinimum() > 0) {
                    if (defaultModifiers.size() > 0) {
                        int selected = 0;
                        for (int i1 = 0; i1 < modifierGroup.getModifierItems().size(); i1++) {
                            ModifierItem modifierItem = modifierGroup.getModifierItems().get(i1);
                            if (selected < modifierGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifierItem.getId())) {
                                modifierGroup.getModifierItems().get(i1).getAttributes().setSelected(true);
                                selected++;
                            }
                        }
                    } else if (modifierGroup.getAttributes().getMinimum() == 1) {
                        modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                    }
                }
            }


            // Visibility is computed after default selection because every rule depends on what is
            // selected, and only the first rule of each config is considered. For sizes, a rule
            // that targets another group and requires it selected shows sizes (initial value
            // empty) only if that group has a selected item; otherwise sizes is marked hidden.
            VisibilityConfig visibilityConfig = menuItem1.getSizes().getAttributes().getVisibilityConfig();
            if (visibilityConfig != null) {
                List<VisibilityConfigRule> visibilityConfigRules = visibilityConfig.getRules();
                if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                    VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                    if (visibilityConfigRule.getTargetType() != null) {
                        if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                                if (!menuItem1.getSizes().getId().equals(modifierGroup.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup.getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            menuItem1.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            menuItem1.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Handles each group's first rule with a modifier-group target. If the target is the
            // sizes group, the group is shown only while a size is selected. If the target is
            // another group, it is shown only while that group has a selection, and the search
            // stops at the first matching target.
            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                VisibilityConfig visibilityConfigs = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfigs != null) {
                    List<VisibilityConfigRule> visibilityConfigRules = visibilityConfigs.getRules();
                    if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                        VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                        if (visibilityConfigRule.getTargetType() != null) {
                            if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                if (!modifierGroup.getId().equals(menuItem1.getSizes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem1.getSizes().getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem : menuItem1.getSizes().getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup1.getId())) {
                                        if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int isSelectedModifierGroup = 0;
                                            for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                                if (modifierItem.getAttributes().isSelected())
                                                    isSelectedModifierGroup++;
                                            }
                                            if (isSelectedModifierGroup > 0) {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                            } else {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                            }

                                        }
                                        break;
                                    }
                                }
                            } else if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier")) {
                                // This set holds modifier item ids: the first selected size only,
                                // plus every selected item of the other groups.
                                Set<String> selectedModifierItemIds = new HashSet<>();
                                for (ModifierItem modifierItem : menuItem1.getSizes().getModifierItems()) {
                                    if (modifierItem.getAttributes().isSelected()) {
                                        selectedModifierItemIds.add(modifierItem.getId());
                                        break;
                                    }
                                }
                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                        for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                selectedModifierItemIds.add(modifierItem.getId());
                                        }
                                    }
                                }
                                // For a modifier target: a target id among the selected ids shows
                                // the group when targetIs is "selected" and hides it otherwise. A
                                // non-empty target id that is not selected hides it, and an empty
                                // one leaves it unchanged. For example, target m5 with "selected"
                                // shows the group once m5 is picked elsewhere. The decision
                                // repeats once per other group, so a lone group keeps its value.
                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                        if (visibilityConfigRule.getTargetId() != null && selectedModifierItemIds.contains(visibilityConfigRule.getTargetId())) {
                                            if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected"))
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                            else
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        } else if (!visibilityConfigRule.getTargetId().isEmpty())
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return menuItem1;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /**
     * Loads the chosen item from the database into the current menuItem, resolving allergens,
     * ingredients, sizes and modifier groups as getMenuItemSingle does, then hands over to
     * prepareMenuItem. It also removes each group's excluded modifiers. The field is replaced
     * first, so an exception part way through leaves it partly resolved and prepareMenuItem is not
     * called.
     */
    @Override
    public void getMenuItem(final boolean addToBag, final String menuItemId) {

        // get menu item from db
        AppDatabase db = AppDatabase.getInstance();
        MenuItemDb menuItemDb = db.menuItemDao().findById(menuItemId);
        try {
            menuItem = new Gson().fromJson(menuItemDb.data, MenuItem.class);
            LinkedList<Allergen> allergens = new LinkedList<>();
            List<AllergenDb> allergenDbs = db.allergenDao().findAllByIds(menuItem.getAllergensIds().toArray(new String[menuItem.getAllergensIds().size()]));
            for (AllergenDb allergenDb : allergenDbs) {
                allergens.add(AllergenCdn.convert(new Gson().fromJson(allergenDb.data, AllergenCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(allergens, new Comparator<Allergen>() {
                @Override
                public int compare(Allergen o1, Allergen o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem.setAllergens(allergens);


            LinkedList<Ingredient> ingredients = new LinkedList<>();
            List<String> ingredientIds = new ArrayList<>();
            for (Ingredient ingredient : menuItem.getIngredientIds()) {
                ingredientIds.add(ingredient.getId());
            }
            List<IngredientDb> ingredientDbs = db.ingredientDao().findAllByIds(ingredientIds.toArray(new String[ingredientIds.size()]));
            for (IngredientDb ingredientDb : ingredientDbs) {
                ingredients.add(IngredientCdn.convert(new Gson().fromJson(ingredientDb.data, IngredientCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(ingredients, new Comparator<Ingredient>() {
                @Override
                public int compare(Ingredient o1, Ingredient o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem.setIngredients(ingredients);

            ModifierGroup sizes = new ModifierGroup();
            List<ModifierGroup> modifierGroups = new LinkedList<>();
            HashMap<String, ModifierGroup> modifierGroupHashMap = new HashMap<>();
            for (ModifierGroup modifierGroup : menuItem.getModifierGroupIds()) {
                modifierGroupHashMap.put(modifierGroup.getId(), modifierGroup);
            }
            List<ModifierGroupDb> modifierGroupDbs = db.modifierGroupDao().findAllByIds(modifierGroupHashMap.keySet().toArray(new String[modifierGroupHashMap.size()]));
            for (ModifierGroupDb modifierGroupDb : modifierGroupDbs) {
                ModifierGroupCdn cdn1 = new Gson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);
                LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                List<ModifierItemDb> modifierItemDbs = db.modifierItemDao().findAllByIds(cdn1.getAttributes().getModifiers().toArray(new String[cdn1.getAttributes().getModifiers().size()]));
                for (ModifierItemDb modifierItemDb1 : modifierItemDbs) {
                    modifierItems.add(ModifierItemCdn.convert(new Gson().fromJson(modifierItemDb1.data, ModifierItemCdn.class), LocaleUtil.getInstance().getLanguage()));
                }
                Collections.sort(modifierItems, new Comparator<ModifierItem>() {
                    @Override
                    public int compare(ModifierItem o1, ModifierItem o2) {
                        return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                    }
                });
                ModifierGroup modifierGroup = ModifierGroupCdn.convert(cdn1, LocaleUtil.getInstance().getLanguage());
                ModifierGroup modifierGroup1 = modifierGroupHashMap.get(modifierGroup.getId());
                if (modifierGroup1 != null) {
                    modifierGroup.getAttributes().setMinimum(modifierGroup1.getMin());
                    modifierGroup.getAttributes().setMaximum(modifierGroup1.getMax());
                    modifierGroup.setExcludeModifiers(new ArrayList<>(modifierGroup1.getExcludeModifiers()));
                    modifierGroup.setDefaultModifiers(new ArrayList<>(modifierGroup1.getDefaultModifiers()));
                }
                int modifierItemsSize = modifierItems.size();
                LinkedList<ModifierItem> tempModifierItems = new LinkedList<>();
                Log.e("ADADADAAA", "ADADADA:" + new Gson().toJson(modifierGroup.getExcludeModifiers()));
                // Removes the group's excluded modifiers. Ids are compared ignoring case after
                // String.valueOf, so an exclude list holding 12 drops modifier "12" and keeps
                // "13".
                for (int i1 = 0; i1 < modifierItemsSize; i1++) {
                    boolean contains = false;
                    for (int j = 0; j < modifierGroup.getExcludeModifiers().size(); j++) {
                        if (modifierItems.get(i1).getId().equalsIgnoreCase(String.valueOf(modifierGroup.getExcludeModifiers().get(j)))) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains)
                        tempModifierItems.add(modifierItems.get(i1));
                }

                modifierGroup.setModifierItems(tempModifierItems);
                if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue())
                    sizes = modifierGroup;
                else
                    modifierGroups.add(modifierGroup);
            }
            menuItem.setSizes(sizes);

            Collections.sort(modifierGroups, new Comparator<ModifierGroup>() {
                @Override
                public int compare(ModifierGroup o1, ModifierGroup o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem.setModifierGroups(modifierGroups);
            prepareMenuItem(addToBag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes preparing the current item: drops empty groups, preselects the first size and group
     * defaults, and computes initial visibility with the same rules as getMenuItemSingle. With
     * addToBag it then checks minimums and either adds the item to the cart or opens it. Otherwise
     * it resolves combo components and shows the item.
     */
    @Override
    public void prepareMenuItem(boolean addToBag) {
        LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            if (modifierGroup.getModifierItems().size() > 0)
                modifierGroups.add(modifierGroup);
        }
        Collections.sort(modifierGroups, new Comparator<ModifierGroup>() {
            @Override
            public int compare(ModifierGroup o1, ModifierGroup o2) {
                return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
            }
        });

        if (menuItem.getSizes().getModifierItems().size() > 0)
            menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);

        menuItem.setModifierGroups(modifierGroups);

        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();

            if (modifierGroup.getModifierItems().size() > 0 && modifierGroup.getAttributes().getMinimum() > 0) {
                if (defaultModifiers.size() > 0) {
                    int selected = 0;
                    for (int i1 = 0; i1 < modifierGroup.getModifierItems().size(); i1++) {
                        ModifierItem modifierItem = modifierGroup.getModifierItems().get(i1);
                        if (selected < modifierGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifierItem.getId())) {
                            modifierGroup.getModifierItems().get(i1).getAttributes().setSelected(true);
                            selected++;
                        }
                    }
                } else if (modifierGroup.getAttributes().getMinimum() == 1) {
                    modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                }
            }
        }

        VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
        if (visibilityConfig != null) {
            List<VisibilityConfigRule> visibilityConfigRules = visibilityConfig.getRules();
            if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                if (visibilityConfigRule.getTargetType() != null) {
                    if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                            if (!menuItem.getSizes().getId().equals(modifierGroup.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup.getId())) {
                                if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int isSelectedModifierGroup = 0;
                                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected())
                                            isSelectedModifierGroup++;
                                    }
                                    if (isSelectedModifierGroup > 0) {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                    } else {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfigs = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfigs != null) {
                List<VisibilityConfigRule> visibilityConfigRules = visibilityConfigs.getRules();
                if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                    VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                    if (visibilityConfigRule.getTargetType() != null) {
                        if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            if (!modifierGroup.getId().equals(menuItem.getSizes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem.getSizes().getId())) {
                                if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int isSelectedModifierGroup = 0;
                                    for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected())
                                            isSelectedModifierGroup++;
                                    }
                                    if (isSelectedModifierGroup > 0) {
                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                    } else {
                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }
                            for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
                                if (!modifierGroup.getId().equals(modifierGroup1.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup1.getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }

                                    }
                                    break;
                                }
                            }
                        } else if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier")) {
                            Set<String> selectedModifierItemIds = new HashSet<>();
                            for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    selectedModifierItemIds.add(modifierItem.getId());
                                    break;
                                }
                            }
                            for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
                                if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                    for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected())
                                            selectedModifierItemIds.add(modifierItem.getId());
                                    }
                                }
                            }
                            for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
                                if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                    if (visibilityConfigRule.getTargetId() != null && selectedModifierItemIds.contains(visibilityConfigRule.getTargetId())) {
                                        if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected"))
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        else
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    } else if (!visibilityConfigRule.getTargetId().isEmpty())
                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Hidden groups are left out of the minimum check. A group with no visibility config
        // always takes part.
        if (addToBag) {
            boolean isModifierBelowMin = false;
            LinkedList<ModifierGroup> addToBagModifierGroups = new LinkedList<>();
            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig1 = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig1 != null) {
                    if (!visibilityConfig1.getInitialValue().equalsIgnoreCase("hidden"))
                        addToBagModifierGroups.add(modifierGroup);
                } else
                    addToBagModifierGroups.add(modifierGroup);
            }
            // A group's count is the sum of the quantities of its selected items, so one item at
            // quantity 2 meets a minimum of 2. The first group below its minimum stops the check
            // with a message. With minimum 2 and name Sauces, the default text reads "Minimum
            // number of extras 2 not reached for Sauces".
            for (ModifierGroup modifierGroup : addToBagModifierGroups) {
                int modifierItemSelected = 0;
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected())
                        modifierItemSelected += modifierItem.getAttributes().getQuantity();
                }
                if (modifierItemSelected < modifierGroup.getAttributes().getMinimum()) {
                    isModifierBelowMin = true;
                    menuView.showMessage(CacheUtil.getInstance().getTranslations("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)").replace("(x)", String.valueOf(modifierGroup.getAttributes().getMinimum())).replace("(y)", modifierGroup.getAttributes().getName()));
                    break;
                }
            }
            // Items that pass go straight to addCartItem. A failing item is opened on the item
            // screen through selectMenuItem instead.
            if (!isModifierBelowMin) {
                addCartItem(false, false);
            } else {
                menuView.selectMenuItem(menuCategory, menuItem);
            }
        } else {
            // Combo components are resolved before the view receives the item, because
            // setupComponents fills each component item's modifier groups.
            setupComponents();
            menuView.setMenuItem(menuCategory, menuItem);
        }
    }

    /**
     * Resolves the modifier groups of a combo component's item id with the same steps as
     * getMenuItemSingle. It returns only the filtered, sorted group list as a new ArrayList, and
     * any failure returns an empty list.
     */
    public ArrayList<ModifierGroup> getModifierGroups(int id) {
        // get menu item from db
        AppDatabase db = AppDatabase.getInstance();
        MenuItemDb menuItemDb = db.menuItemDao().findById(String.valueOf(id));
        try {
            MenuItem menuItem1 = new Gson().fromJson(menuItemDb.data, MenuItem.class);
            LinkedList<Allergen> allergens = new LinkedList<>();
            List<AllergenDb> allergenDbs = db.allergenDao().findAllByIds(menuItem1.getAllergensIds().toArray(new String[menuItem1.getAllergensIds().size()]));
            for (AllergenDb allergenDb : allergenDbs) {
                allergens.add(AllergenCdn.convert(new Gson().fromJson(allergenDb.data, AllergenCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(allergens, new Comparator<Allergen>() {
                @Override
                public int compare(Allergen o1, Allergen o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setAllergens(allergens);

            LinkedList<Ingredient> ingredients = new LinkedList<>();
            List<String> ingredientIds = new ArrayList<>();
            for (Ingredient ingredient : menuItem1.getIngredientIds()) {
                ingredientIds.add(ingredient.getId());
            }
            List<IngredientDb> ingredientDbs = db.ingredientDao().findAllByIds(ingredientIds.toArray(new String[ingredientIds.size()]));
            for (IngredientDb ingredientDb : ingredientDbs) {
                ingredients.add(IngredientCdn.convert(new Gson().fromJson(ingredientDb.data, IngredientCdn.class), LocaleUtil.getInstance().getLanguage()));
            }
            Collections.sort(ingredients, new Comparator<Ingredient>() {
                @Override
                public int compare(Ingredient o1, Ingredient o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setIngredients(ingredients);

            ModifierGroup sizes = new ModifierGroup();
            List<ModifierGroup> modifierGroups = new LinkedList<>();
            HashMap<String, ModifierGroup> modifierGroupHashMap = new HashMap<>();
            for (ModifierGroup modifierGroup : menuItem1.getModifierGroupIds()) {
                modifierGroupHashMap.put(modifierGroup.getId(), modifierGroup);
            }
            List<ModifierGroupDb> modifierGroupDbs = db.modifierGroupDao().findAllByIds(modifierGroupHashMap.keySet().toArray(new String[modifierGroupHashMap.size()]));
            for (ModifierGroupDb modifierGroupDb : modifierGroupDbs) {
                ModifierGroupCdn cdn1 = new Gson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);
                LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                List<ModifierItemDb> modifierItemDbs = db.modifierItemDao().findAllByIds(cdn1.getAttributes().getModifiers().toArray(new String[cdn1.getAttributes().getModifiers().size()]));
                for (ModifierItemDb modifierItemDb1 : modifierItemDbs) {
                    modifierItems.add(ModifierItemCdn.convert(new Gson().fromJson(modifierItemDb1.data, ModifierItemCdn.class), LocaleUtil.getInstance().getLanguage()));
                }
                Collections.sort(modifierItems, new Comparator<ModifierItem>() {
                    @Override
                    public int compare(ModifierItem o1, ModifierItem o2) {
                        return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                    }
                });
                ModifierGroup modifierGroup = ModifierGroupCdn.convert(cdn1, LocaleUtil.getInstance().getLanguage());
                ModifierGroup modifierGroup1 = modifierGroupHashMap.get(modifierGroup.getId());
                if (modifierGroup1 != null) {
                    modifierGroup.getAttributes().setMinimum(modifierGroup1.getMin());
                    modifierGroup.getAttributes().setMaximum(modifierGroup1.getMax());
                    modifierGroup.setExcludeModifiers(new ArrayList<>(modifierGroup1.getExcludeModifiers()));
                    modifierGroup.setDefaultModifiers(new ArrayList<>(modifierGroup1.getDefaultModifiers()));
                }
                int modifierItemsSize = modifierItems.size();
                LinkedList<ModifierItem> tempModifierItems = new LinkedList<>();
                for (int i1 = 0; i1 < modifierItemsSize; i1++) {
                    boolean contains = false;
                    for (int j = 0; j < modifierGroup.getExcludeModifiers().size(); j++) {
                        if (modifierItems.get(i1).getId().equalsIgnoreCase(String.valueOf(modifierGroup.getExcludeModifiers().get(j)))) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains)
                        tempModifierItems.add(modifierItems.get(i1));
                }

                modifierGroup.setModifierItems(modifierItems);
                if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue())
                    sizes = modifierGroup;
                else
                    modifierGroups.add(modifierGroup);
            }
            menuItem1.setSizes(sizes);

            Collections.sort(modifierGroups, new Comparator<ModifierGroup>() {
                @Override
                public int compare(ModifierGroup o1, ModifierGroup o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });
            menuItem1.setModifierGroups(modifierGroups);

            LinkedList<ModifierGroup> modifierGroupList = new LinkedList<>();

            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                if (modifierGroup.getModifierItems().size() > 0)
                    modifierGroupList.add(modifierGroup);
            }

            Collections.sort(modifierGroupList, new Comparator<ModifierGroup>() {
                @Override
                public int compare(ModifierGroup o1, ModifierGroup o2) {
                    return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                }
            });

            if (menuItem1.getSizes().getModifierItems().size() > 0)
                menuItem1.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);

            menuItem1.setModifierGroups(modifierGroupList);

            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();

                if (modifierGroup.getModifierItems().size() > 0 && modifierGroup.getAttributes().getMinimum() > 0) {
                    if (defaultModifiers.size() > 0) {
                        int selected = 0;
                        for (int i1 = 0; i1 < modifierGroup.getModifierItems().size(); i1++) {
                            ModifierItem modifierItem = modifierGroup.getModifierItems().get(i1);
                            if (selected < modifierGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifierItem.getId())) {
                                modifierGroup.getModifierItems().get(i1).getAttributes().setSelected(true);
                                selected++;
                            }
                        }
                    } else if (modifierGroup.getAttributes().getMinimum() == 1) {
                        modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                    }
                }
            }


            VisibilityConfig visibilityConfig = menuItem1.getSizes().getAttributes().getVisibilityConfig();
            if (visibilityConfig != null) {
                List<VisibilityConfigRule> visibilityConfigRules = visibilityConfig.getRules();
                if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                    VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                    if (visibilityConfigRule.getTargetType() != null) {
                        if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                                if (!menuItem1.getSizes().getId().equals(modifierGroup.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup.getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            menuItem1.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            menuItem1.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            for (ModifierGroup modifierGroup : menuItem1.getModifierGroups()) {
                VisibilityConfig visibilityConfigs = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfigs != null) {
                    List<VisibilityConfigRule> visibilityConfigRules = visibilityConfigs.getRules();
                    if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                        VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                        if (visibilityConfigRule.getTargetType() != null) {
                            if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                if (!modifierGroup.getId().equals(menuItem1.getSizes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem1.getSizes().getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem : menuItem1.getSizes().getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup1.getId())) {
                                        if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int isSelectedModifierGroup = 0;
                                            for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                                if (modifierItem.getAttributes().isSelected())
                                                    isSelectedModifierGroup++;
                                            }
                                            if (isSelectedModifierGroup > 0) {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                            } else {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                            }

                                        }
                                        break;
                                    }
                                }
                            } else if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier")) {
                                Set<String> selectedModifierItemIds = new HashSet<>();
                                for (ModifierItem modifierItem : menuItem1.getSizes().getModifierItems()) {
                                    if (modifierItem.getAttributes().isSelected()) {
                                        selectedModifierItemIds.add(modifierItem.getId());
                                        break;
                                    }
                                }

                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                        for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                selectedModifierItemIds.add(modifierItem.getId());
                                        }
                                    }
                                }

                                for (ModifierGroup modifierGroup1 : menuItem1.getModifierGroups()) {
                                    if (!modifierGroup.getId().equals(modifierGroup1.getId())) {
                                        if (visibilityConfigRule.getTargetId() != null && selectedModifierItemIds.contains(visibilityConfigRule.getTargetId())) {
                                            if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected"))
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                            else
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        } else if (!visibilityConfigRule.getTargetId().isEmpty())
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return new ArrayList<>(menuItem1.getModifierGroups());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Reads the stored item as it is, without allergens, ingredients or modifiers. Any failure
     * returns null.
     */
    public MenuItem getSimpleMenuItem(String itemId) {
        try {
            AppDatabase db = AppDatabase.getInstance();
            MenuItemDb menuItemDb = db.menuItemDao().findById(itemId);
            return new Gson().fromJson(menuItemDb.data, MenuItem.class);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For a combo item with combo entries, fills every component item's modifierGroups from the
     * database through getModifierGroups and sorts each component's items by displayOrder. This is
     * one full database resolution per component item, done on the calling thread.
     */
    public void setupComponents() {
        if (menuItem.isCombo && !menuItem.combo.isEmpty()) {
            for (MenuItemCombo combo : menuItem.combo) {
                if (!combo.components.isEmpty()) {
                    for (MenuItemComponents component : combo.components) {
                        if (!component.items.isEmpty()) {
                            for (ComponentModifierItem item : component.items) {
                                item.modifierGroups = getModifierGroups(item.itemId);
                            }
                            Collections.sort(component.items, (o1, o2) -> o1.displayOrder - o2.displayOrder);
                        }
                    }
                }
            }
        }
    }

    /**
     * With no category, the count of search results is returned instead.
     */
    @Override
    public int getMenuItemsCount(MenuCategory menuCategory) {
        if (menuCategory != null)
            return menuCategory.getMenuItems().size();
        return searchedMenuItems.size();
    }

    /**
     * Searches every category for the item id, and the labelled break leaves both loops at the
     * first match. Only a match updates the current category and item and opens it. The return
     * value tells the caller whether the item was found.
     */
    @Override
    public boolean selectMenuItem(String menuItemId) {
        AdjustEventUtil.customizeOrder();
        boolean isFound = false;
        myLoop:
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(menuItemId)) {
                    isFound = true;
                    menuCategory = category;
                    menuItem = item;
                    break myLoop;
                }
            }
        }
        if (isFound)
            menuView.selectMenuItem(menuCategory, menuItem);
        return isFound;
    }

    /**
     * Fills in a missing category by searching for the item. The current fields are not changed,
     * and if no category holds the item the view still receives null.
     */
    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        AdjustEventUtil.customizeOrder();
        if (menuCategory == null)
            myLoop:
                    for (MenuCategory category : menuCategories) {
                        for (MenuItem item : category.getMenuItems()) {
                            if (item.getId().equals(menuItem.getId())) {
                                menuCategory = category;
                                break myLoop;
                            }
                        }
                    }
        menuView.selectMenuItem(menuCategory, menuItem);
    }

    @Override
    public void clearSearchedMenuItems() {
        searchedMenuItems.clear();
    }

    /**
     * Requires at least one loaded category, because LinkedList.get(0) throws on an empty list.
     */
    @Override
    public void hideSearchedMenuItems() {
        menuView.hideSearchedMenuItems(menuCategories.get(0));
    }

    /**
     * Searches the current menu. A result replaces searchedMenuItems, and a failed request returns
     * the screen to the first category, with the same non-empty requirement as
     * hideSearchedMenuItems.
     */
    @Override
    public void search(String searchKey) {
        MenuApiCall.getInstance().searchItems(CacheUtil.getInstance().getMenuId(), searchKey, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    searchedMenuItems.clear();
                    searchedMenuItems = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<MenuItem>>() {
                    }.getType());
                    menuView.showSearchedMenuItems(searchedMenuItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                menuView.hideSearchedMenuItems(menuCategories.get(0));
            }
        });
    }

    /**
     * Recomputes the unit price of the current item from its selections and sends price times
     * quantity to the view. A sandwich-only item with a sandwich variant is priced from the
     * variant's selections. When sizes exist, the first selected size's price replaces the base
     * price, so no selected size gives 0. Drinks, fries, visible group modifiers, ingredients and
     * combo components are then added.
     */
    @Override
    public void getMenuItemTotalPrice() {
        MenuItem myMenuItem = menuItem;
        if (menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null)
            myMenuItem = menuItem.sandwichMenuItem;
        double price = myMenuItem.getPrice();

        // Example: a selected size at 5.49, one modifier at 0.50 with quantity 2, an ingredient at
        // 0.30 and an item quantity of 2 give (5.49 + 1.00 + 0.30) × 2 = 13.58.
        if (myMenuItem.getSizes().getModifierItems().size() > 0) {
            price = 0;
            for (ModifierItem modifierItem : myMenuItem.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    price += modifierItem.getAttributes().getPrice();
                    break;
                }
            }
        }

        for (ModifierItem modifierItem : myMenuItem.getDrinks().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierItem modifierItem : myMenuItem.getFries().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierGroup modifierGroup : myMenuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // Hidden groups add nothing, even when items in them are still selected.
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    price += (modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity());
                }
            }
        }

        for (Ingredient ingredient : myMenuItem.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }

        try {
            // Combo pricing reads menuItem, not the sandwich variant, and only the combo entry at
            // menuItemComboIndex. A selected component item adds its own price unless the item is
            // sandwich-only. Any exception here is printed and the sum so far is kept.
            if (menuItem.isCombo) {
                for (MenuItemComponents components : menuItem.combo.get(menuItemComboIndex).components) {
                    for (ComponentModifierItem item : components.items) {
                        if (item.selected) {
                            if (!menuItem.isSandwichOnly) {
                                price += item.price;
                            }

                            if (!item.modifierGroups.isEmpty()) {
                                if (components.name.getEnglish().toLowerCase().contains("sandwich") || components.name.getFrench().toLowerCase().contains("sandwich")) {
                                    // sandwich components only count the "your way" modifiers
                                    int yourWayIndex = getYourWayModifier(item.modifierGroups);
                                    // When no group is labelled yourway, a sandwich component adds
                                    // nothing beyond its own price.
                                    if (yourWayIndex != -1) {
                                        for (int j = 0; j < item.modifierGroups.get(yourWayIndex).getModifierItems().size(); j++) {
                                            if (item.modifierGroups.get(yourWayIndex).getModifierItems().get(j).getAttributes().isSelected()) {
                                                price += (item.modifierGroups.get(yourWayIndex).getModifierItems().get(j).getAttributes().getPrice() * item.modifierGroups.get(yourWayIndex).getModifierItems().get(j).getAttributes().getQuantity());
                                            }
                                        }
                                    }
                                } else if (!menuItem.isSandwichOnly || menuItem.customFieldObjectMap.isNotItemable) {
                                    // Other components price all their selected modifiers. For a
                                    // sandwich-only item this happens only when its custom field
                                    // set cannot-switch-meal-sandwich to true.
                                    for (ModifierGroup modifierGroup : item.modifierGroups) {
                                        for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                            if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                                price += (modifierGroup.getModifierItems().get(j).getAttributes().getPrice() * modifierGroup.getModifierItems().get(j).getAttributes().getQuantity());
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception eaa) {
            eaa.printStackTrace();
        }


        // The item quantity multiplies everything, combo extras included.
        double totalPrice = price * menuItem.getAttributes().getQuantity();
        menuView.setMenuItemTotalPrice(totalPrice);
    }

    /**
     * Index of the first group whose custom field label is "yourway", ignoring case, or -1 when
     * there is none.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int k = 0; k < modifierGroups.size(); k++) {
            if (modifierGroups.get(k).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway"))
                return k;
        }
        return -1;
    }

    /**
     * True when no item is selected, which includes an empty list.
     */
    public boolean checkIfNoItemSelected(ArrayList<ComponentModifierItem> items) {
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).selected) {
                return false;
            }
        }

        return true;
    }

    /**
     * Gives each non-empty component a selection by selecting its first item when none is
     * selected. It changes the given list in place and returns it.
     */
    @Override
    public ArrayList<MenuItemComponents> componentsSelectFirst(ArrayList<MenuItemComponents> components) {
        for (int i = 0; i < components.size(); i++) {
            if (!components.get(i).items.isEmpty() && checkIfNoItemSelected(components.get(i).items)) {
                components.get(i).items.get(0).selected = true;
            }
        }
        return components;
    }

    /**
     * Quantity never goes below 1: a decrease at 1 is ignored, while increases have no upper
     * limit. The view and total price are refreshed in every case.
     */
    @Override
    public void changeMenuItemQuantity(boolean increase) {
        if (!increase && menuItem.getAttributes().getQuantity() != 1)
            menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() - 1);
        else if (increase)
            menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() + 1);
        menuView.setMenuItemQuantity(menuItem.getAttributes().getQuantity());
        getMenuItemTotalPrice();
    }

    /**
     * Server-side path that loads the current item's modifier groups and modifiers into menuItem,
     * with menuCategory and menuItem already set. It classifies sizes, attaches included modifiers
     * to their groups, preselects and recomputes visibility. It always ends in getIngredients,
     * whether the request succeeds, fails or returns bad JSON, so the screen is updated either
     * way.
     */
    @Override
    public void getModifiers() {
        MenuApiCall.getInstance().getModifierGroups(CacheUtil.getInstance().getMenuId(), menuCategory.getId(), menuItem.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    LinkedList<ModifierGroup> modifierGroupList = new Gson().fromJson(jsonArray.toString(), new TypeToken<LinkedList<ModifierGroup>>() {
                    }.getType());

                    for (ModifierGroup modifierGroup : modifierGroupList) {
                        String code = "";
                        if (modifierGroup.getAttributes().getCode() != null)
                            code = modifierGroup.getAttributes().getCode().trim().toLowerCase();

                        String type = "";
                        if (modifierGroup.getAttributes().getType() != null)
                            type = modifierGroup.getAttributes().getType().trim().toLowerCase();

                        String label = "";
                        if (modifierGroup.getAttributes().getLabel() != null)
                            label = modifierGroup.getAttributes().getLabel().trim().toLowerCase();

                        // A sizes group replaces sizes only while the current sizes group's type
                        // is OPTIONS. Once replaced, its type is SIZES, so any later sizes group
                        // is appended as an ordinary options group.
                        if (menuItem.getSizes().getType() == ModifierGroupType.OPTIONS && (code.equals("sizes") || type.equals("sizes") || label.equals("sizes"))) {
                            modifierGroup.setType(ModifierGroupType.SIZES);
                            menuItem.setSizes(modifierGroup);
                        } else {
                            modifierGroup.setType(ModifierGroupType.OPTIONS);
                            // Groups are appended through a copied list, so each append installs a
                            // new list on the item.
                            List<ModifierGroup> modifierGroups = new ArrayList<>(menuItem.getModifierGroups());
                            modifierGroups.add(modifierGroup);
                            menuItem.setModifierGroups(modifierGroups);
                        }
                    }

                    if (jsonObject.has("included")) {
                        List<ModifierItem> modifierItems = new Gson().fromJson(jsonObject.getJSONArray("included").toString(), new TypeToken<LinkedList<ModifierItem>>() {
                        }.getType());
                        // Each included modifier goes to sizes when its id is listed there,
                        // otherwise to the first group that lists its id. A modifier listed
                        // nowhere is dropped.
                        for (ModifierItem modifierItem : modifierItems) {
                            if (menuItem.getSizes().getModifierItemsIds().contains(modifierItem.getId())) {
                                List<ModifierItem> sizesModifierItems = new ArrayList<>(menuItem.getSizes().getModifierItems());
                                sizesModifierItems.add(modifierItem);
                                menuItem.getSizes().setModifierItems(sizesModifierItems);
                            } else {
                                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                    if (modifierGroup.getModifierItemsIds().contains(modifierItem.getId())) {
                                        List<ModifierItem> modifierGroupItems = new ArrayList<>(modifierGroup.getModifierItems());
                                        modifierGroupItems.add(modifierItem);
                                        modifierGroup.setModifierItems(modifierGroupItems);
                                        break;
                                    }
                                }
                            }
                        }
                        // Preselection here covers only the first size and the first item of
                        // groups with minimum 1. It runs only when the response included
                        // modifiers, and group defaults are not applied on this path.
                        if (menuItem.getSizes().getModifierItems().size() > 0)
                            menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);

                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                            if (modifierGroup.getAttributes().getMinimum() == 1 && modifierGroup.getModifierItems().size() > 0)
                                modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                        }
                    }
                    LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                        if (modifierGroup.getModifierItems().size() > 0)
                            modifierGroups.add(modifierGroup);
                    }
                    Collections.sort(modifierGroups, new Comparator<ModifierGroup>() {
                        @Override
                        public int compare(ModifierGroup o1, ModifierGroup o2) {
                            return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                        }
                    });
                    menuItem.setModifierGroups(modifierGroups);

                    // Visibility uses the same first-rule checks as prepareMenuItem for
                    // modifier-group targets. This path has no branch for modifier targets, so
                    // such groups keep their initial value.
                    VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null) {
                        List<VisibilityConfigRule> visibilityConfigRules = visibilityConfig.getRules();
                        if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                            VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                            if (visibilityConfigRule.getTargetType() != null) {
                                if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                        if (!menuItem.getSizes().getId().equals(modifierGroup.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup.getId())) {
                                            if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                                int isSelectedModifierGroup = 0;
                                                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                                    if (modifierItem.getAttributes().isSelected())
                                                        isSelectedModifierGroup++;
                                                }
                                                if (isSelectedModifierGroup > 0) {
                                                    menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                                } else {
                                                    menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }


                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                        VisibilityConfig visibilityConfigs = modifierGroup.getAttributes().getVisibilityConfig();
                        if (visibilityConfigs != null) {
                            List<VisibilityConfigRule> visibilityConfigRules = visibilityConfigs.getRules();
                            if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                                VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                                if (visibilityConfigRule.getTargetType() != null) {
                                    if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                        if (!modifierGroup.getId().equals(menuItem.getSizes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem.getSizes().getId())) {
                                            if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                                int isSelectedModifierGroup = 0;
                                                for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                                    if (modifierItem.getAttributes().isSelected())
                                                        isSelectedModifierGroup++;
                                                }
                                                if (isSelectedModifierGroup > 0) {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                                } else {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                }
                                            }
                                        }
                                        for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
                                            if (!modifierGroup.getId().equals(modifierGroup1.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup1.getId())) {
                                                if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                                    int isSelectedModifierGroup = 0;
                                                    for (ModifierItem modifierItem : modifierGroup1.getModifierItems()) {
                                                        if (modifierItem.getAttributes().isSelected())
                                                            isSelectedModifierGroup++;
                                                    }
                                                    if (isSelectedModifierGroup > 0) {
                                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                                    } else {
                                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                    }

                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    getIngredients();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getIngredients();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                getIngredients();
            }
        });
    }

    /**
     * Replaces the current item's ingredients from the server. After success, bad JSON or failure
     * alike, the item, its quantity and its total price are pushed to the view.
     */
    @Override
    public void getIngredients() {
        MenuApiCall.getInstance().getCategoryItemIngredients(CacheUtil.getInstance().getMenuId(), menuCategory.getId(), menuItem.getId(), "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    LinkedList<Ingredient> ingredients = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<LinkedList<Ingredient>>() {
                    }.getType());
                    menuItem.setIngredients(ingredients);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                menuView.setMenuItem(menuCategory, menuItem);
                menuView.setMenuItemQuantity(menuItem.getAttributes().getQuantity());
                getMenuItemTotalPrice();
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                menuView.setMenuItem(menuCategory, menuItem);
                menuView.setMenuItemQuantity(menuItem.getAttributes().getQuantity());
                getMenuItemTotalPrice();
            }
        });
    }

    /**
     * Sum of the quantities of selected items, so two selected items at quantities 1 and 3 count
     * 4.
     */
    @Override
    public int modifierItemQuantityCount(List<ModifierItem> modifierItems) {
        int selected = 0;
        for (ModifierItem modifierItem : modifierItems) {
            if (modifierItem.getAttributes().isSelected())
                selected += modifierItem.getAttributes().getQuantity();
        }
        return selected;
    }

    /**
     * True once selected has reached the maximum. With maximum 3, selected 3 gives 2 < 3, which is
     * true, and selected 2 gives false. It answers whether one more selection would go over.
     */
    @Override
    public boolean isAboveMax(ModifierGroup modifierGroup, int selected) {
        return (modifierGroup.getAttributes().getMaximum() - 1) < selected;
    }

    /**
     * Same as setMenuItem: replaces the current item without resolving it.
     */
    @Override
    public void assignMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /**
     * Sets which combo entry pricing and component updates act on. No range check is made here.
     */
    @Override
    public void assignComboIndex(int comboIndex) {
        this.menuItemComboIndex = comboIndex;
    }

    /**
     * Puts the given model at cPos in component pos and deselects every other item in that
     * component, making each component a single choice. The model's own selected flag is kept as
     * passed.
     */
    @Override
    public void updateComponents(ComponentModifierItem model, int pos, int cPos) {
        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.set(cPos, model);

        for (int j = 0; j < menuItem.combo.get(menuItemComboIndex).components.get(pos).items.size(); j++) {
            if (j != cPos)
                menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(j).selected = false;

        }
        menuView.setMenuItem(menuCategory, menuItem);
    }

    /**
     * Adds or removes a modifier by id in a combo item's yourway group. Adding sets quantity 1 and
     * selects it; removing only deselects it and keeps the quantity. Bad indices are caught and
     * printed. The price is recomputed either way, but the view is not refreshed.
     */
    @Override
    public void updateComponentsFromYourWayQuantityCheck(ModifierItem model, int pos, int selectedModifierIndex, int yourWayIndex, boolean add) {

        try {
            List<ModifierItem> modifierItems = menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems();

            for (int b = 0; b < modifierItems.size(); b++) {
                if (modifierItems.get(b).getId().equals(model.getId())) {
                    if (add) {
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setQuantity(1);
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setSelected(true);
                    } else {
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setSelected(false);
                    }
                    break;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        getMenuItemTotalPrice();
    }

    @Override
    public void refresh() {
        menuView.setMenuItem(menuCategory, menuItem);
    }

    /**
     * Like updateComponentsFromYourWayQuantityCheck, except removal also resets the quantity to 1.
     * The view is refreshed instead of the price, including after an exception.
     */
    @Override
    public void updateComponentsFromYourWay(ModifierItem model, int pos, int selectedModifierIndex, int yourWayIndex, boolean add) {
        try {
            List<ModifierItem> modifierItems = menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems();

            for (int b = 0; b < modifierItems.size(); b++) {
                if (modifierItems.get(b).getId().equals(model.getId())) {
                    if (add) {
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setQuantity(1);
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setSelected(true);
                    } else {
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setSelected(false);
                        menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(b).getAttributes().setQuantity(1);
                    }
                    break;
                }
            }
            menuView.setMenuItem(menuCategory, menuItem);
        } catch (Exception e) {
            e.printStackTrace();
            menuView.setMenuItem(menuCategory, menuItem);
        }
    }

    /**
     * Sets a yourway modifier's quantity through the item's setter and its selected field: 0
     * deselects it, and any other value selects it. There is no try here, so bad indices throw to
     * the caller. The price is recomputed after the update.
     */
    @Override
    public void updateComponentsFromYourWayQuantity(ModifierItem model, int pos, int selectedModifierIndex, int yourWayIndex, boolean selected, int quantity) {
        List<ModifierItem> modifierItems = menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems();

        for (int a = 0; a < modifierItems.size(); a++) {
            if (modifierItems.get(a).getId().equals(model.getId())) {
                menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(a).setQuantity(quantity);
                if (quantity == 0)
                    menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(a).selected = false;
                else
                    menuItem.combo.get(menuItemComboIndex).components.get(pos).items.get(selectedModifierIndex).modifierGroups.get(yourWayIndex).getModifierItems().get(a).selected = true;
                break;
            }
        }

        getMenuItemTotalPrice();

    }

    @Override
    public void resetMenuItem() {
        menuView.setMenuItem(menuCategory, menuItem);
    }

    @Override
    public String selectedSizeId() {
        return selectedSizeId;
    }

    @Override
    public void setSelectedSizeId(String selectedSize) {
        selectedSizeId = selectedSize;
    }

    /**
     * The view is told before the id is stored, so while the view's selectSize runs,
     * selectedSizeId() still returns the previous id.
     */
    @Override
    public void selectSize(String modifierItemId) {
        menuView.selectSize();
        selectedSizeId = modifierItemId;
    }

    /**
     * Switches the current item to the clicked size and, for combos, carries component choices
     * over from the previous size. The clicked size is selected and all others deselected. The
     * previous size's combo entry is snapshotted as JSON and cleared. The clicked size's entry
     * then takes selection and quantity from the snapshot wherever component, item, group and
     * modifier ids match, ignoring case. It returns the same menuItem object.
     */
    @Override
    public MenuItem correctSizeModifier(String getClickedSizeId, String originalMenuItem) {

        // Captured before anything changes, because it identifies the previous size. It shadows
        // the field of the same name.
        final String selectedSizeId = selectedSizeId();
        MenuItem mM = new Gson().fromJson(originalMenuItem, MenuItem.class);

        for (int p = 0; p < menuItem.getSizes().getModifierItems().size(); p++) {
            if (menuItem.getSizes().getModifierItems().get(p).getId().equalsIgnoreCase(getClickedSizeId))
                menuItem.getSizes().getModifierItems().get(p).getAttributes().setSelected(true);
            else
                menuItem.getSizes().getModifierItems().get(p).getAttributes().setSelected(false);

        }

        //CLEAN OUT OF COMPONENTS
        String out = "";
        if (menuItem.isCombo) {
            for (int j = 0; j < menuItem.combo.size(); j++) {
                if (menuItem.combo.get(j).id.equalsIgnoreCase(selectedSizeId)) {
                    // The snapshot is taken before clearing, so it keeps the user's choices. If
                    // the clicked size is the previous one, its entry is cleared and then restored
                    // from the snapshot, which leaves it unchanged.
                    out = new Gson().toJson(menuItem.combo.get(j).components);

                    for (int lenComp = 0; lenComp < menuItem.combo.get(j).components.size(); lenComp++) {
                        for (int lenComItem = 0; lenComItem < menuItem.combo.get(j).components.get(lenComp).items.size(); lenComItem++) {
                            menuItem.combo.get(j).components.get(lenComp).items.get(lenComItem).selected = false;
                            for (int lenMG = 0; lenMG < menuItem.combo.get(j).components.get(lenComp).items.get(lenComItem).modifierGroups.size(); lenMG++) {
                                for (int lenMMItems = 0; lenMMItems < menuItem.combo.get(j).components.get(lenComp).items.get(lenComItem).modifierGroups.get(lenMG).getModifierItems().size(); lenMMItems++) {
                                    menuItem.combo.get(j).components.get(lenComp).items.get(lenComItem).modifierGroups.get(lenMG).getModifierItems().get(lenMMItems).selected = false;
                                    menuItem.combo.get(j).components.get(lenComp).items.get(lenComItem).modifierGroups.get(lenMG).getModifierItems().get(lenMMItems).setQuantity(0);
                                }
                            }
                        }
                    }
                }
            }
        }

        //COMPONENTS DATA
        Type listType2 = new TypeToken<ArrayList<MenuItemComponents>>() {
        }.getType();
        ArrayList<MenuItemComponents> dataComps = new Gson().fromJson(out, listType2);

        Log.e("ASDADADAAA", "AAAAA:" + new Gson().toJson(dataComps));


        //MARK AS NEW SIZE
        if (menuItem.isCombo) {
            for (int i = 0; i < menuItem.combo.size(); i++) {
                if (menuItem.combo.get(i).id.equalsIgnoreCase(getClickedSizeId)) {
                    for (int k = 0; k < menuItem.combo.get(i).components.size(); k++) {
                        for (int j = 0; j < dataComps.size(); j++) {
                            if (menuItem.combo.get(i).components.get(k).id.equalsIgnoreCase(dataComps.get(j).id) && dataComps.get(j).id.equalsIgnoreCase(menuItem.combo.get(i).components.get(k).id)) {
                                for (int m = 0; m < menuItem.combo.get(i).components.get(k).items.size(); m++) {
                                    for (int h = 0; h < dataComps.get(j).items.size(); h++) {
                                        if (dataComps.get(j).items.get(h).id.equalsIgnoreCase(menuItem.combo.get(i).components.get(k).items.get(m).id)) {
                                            menuItem.combo.get(i).components.get(k).items.get(m).selected = dataComps.get(j).items.get(h).selected;

                                            for (int n = 0; n < dataComps.get(j).items.get(h).modifierGroups.size(); n++) {
                                                for (int o = 0; o < menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.size(); o++) {
                                                    // A failure while matching one group is printed, and
                                                    // the remaining groups are still processed.
                                                    try {
                                                        if (dataComps.get(j).items.get(h).modifierGroups.get(n).getId().equalsIgnoreCase(menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.get(o).getId())) {
                                                            for (int p = 0; p < dataComps.get(j).items.get(h).modifierGroups.get(n).getModifierItems().size(); p++) {
                                                                for (int q = 0; q < menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.get(o).getModifierItems().size(); q++) {
                                                                    if (dataComps.get(j).items.get(h).modifierGroups.get(n).getModifierItems().get(p).getId().equalsIgnoreCase(menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.get(o).getModifierItems().get(q).getId())) {
                                                                        menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.get(o).getModifierItems().get(q).getAttributes().setSelected(dataComps.get(j).items.get(h).modifierGroups.get(n).getModifierItems().get(p).getAttributes().isSelected());
                                                                        menuItem.combo.get(i).components.get(k).items.get(m).modifierGroups.get(o).getModifierItems().get(q).getAttributes().setQuantity(dataComps.get(j).items.get(h).modifierGroups.get(n).getModifierItems().get(p).getAttributes().getQuantity());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception b) {
                                                        b.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return menuItem;
    }

    /**
     * Sets the flag on the ingredient object passed in and reprices the item.
     */
    @Override
    public void selectIngredient(boolean selected, Ingredient ingredient) {
        ingredient.getAttributes().setSelected(selected);
        getMenuItemTotalPrice();
    }

    /**
     * Applies a tap on a modifier. A group with maximum 1 is a single choice: only the tapped item
     * can be selected, and with minimum 1 the tap always selects it, so the required choice cannot
     * be cleared. Other groups refuse a new selection once their selected quantities reach the
     * maximum; for example, maximum 3 with quantities 2 and 1 shows the limit message. Visibility
     * and price are then recomputed.
     */
    @Override
    public void selectModifierItem(boolean selected, ModifierGroup modifierGroup, ModifierItem modifierItem) {
        if (modifierGroup.getAttributes().getMaximum() == 1) {
            if (modifierGroup.getAttributes().getMinimum() == 1)
                selected = true;

            for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                if (tModifierGroup.getId().equals(modifierGroup.getId())) {
                    for (ModifierItem tModifierItem : tModifierGroup.getModifierItems())
                        tModifierItem.getAttributes().setSelected(selected && tModifierItem.getId().equals(modifierItem.getId()));
                    break;
                }
            }
        } else {
            int selectedItems = 0;
            for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                if (tModifierGroup.getId().equals(modifierGroup.getId())) {
                    for (ModifierItem tModifierItem : tModifierGroup.getModifierItems()) {
                        if (tModifierItem.getAttributes().isSelected())
                            selectedItems += tModifierItem.getAttributes().getQuantity();
                    }
                    break;
                }
            }
            if (selected && selectedItems >= modifierGroup.getAttributes().getMaximum()) {
                menuView.showMessage(CacheUtil.getInstance().getTranslations("modifier_maximum_limit"));
            } else {
                boolean found = false;
                // The item is matched by id across all groups, not just the tapped one, and only
                // the first match changes. Deselecting it resets its quantity to 1.
                for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                    for (ModifierItem tModifierItem : tModifierGroup.getModifierItems()) {
                        if (tModifierItem.getId().equals(modifierItem.getId())) {
                            found = true;
                            tModifierItem.getAttributes().setSelected(selected);
                            if (selected == false)
                                tModifierItem.getAttributes().setQuantity(1);
                            break;
                        }
                    }
                    if (found)
                        break;
                }
            }
        }

        // Visibility is recomputed from the new selections with the modifier-group rules. This
        // path has no branch for modifier targets.
        VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
        if (visibilityConfig != null) {
            List<VisibilityConfigRule> visibilityConfigRules = visibilityConfig.getRules();
            if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                if (visibilityConfigRule.getTargetType() != null) {
                    if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                        for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
                            if (!menuItem.getSizes().getAttributes().getId().equals(modifierGroup1.getAttributes().getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup1.getAttributes().getId())) {
                                if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int isSelectedModifierGroup = 0;
                                    for (ModifierItem modifierItem1 : modifierGroup1.getModifierItems()) {
                                        if (modifierItem1.getAttributes().isSelected())
                                            isSelectedModifierGroup++;
                                    }
                                    if (isSelectedModifierGroup > 0) {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                    } else {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfigs = modifierGroup1.getAttributes().getVisibilityConfig();
            if (visibilityConfigs != null) {
                List<VisibilityConfigRule> visibilityConfigRules = visibilityConfigs.getRules();
                if (visibilityConfigRules != null && visibilityConfigRules.size() > 0) {
                    VisibilityConfigRule visibilityConfigRule = visibilityConfigRules.get(0);
                    if (visibilityConfigRule.getTargetType() != null) {
                        if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup modifierGroup2 : menuItem.getModifierGroups()) {
                                if (!modifierGroup1.getAttributes().getId().equals(menuItem.getSizes().getAttributes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem.getSizes().getAttributes().getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem1 : menuItem.getSizes().getModifierItems()) {
                                            if (modifierItem1.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            modifierGroup1.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup1.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                                if (!modifierGroup1.getAttributes().getId().equals(modifierGroup2.getAttributes().getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup2.getAttributes().getId())) {
                                    if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int isSelectedModifierGroup = 0;
                                        for (ModifierItem modifierItem1 : modifierGroup2.getModifierItems()) {
                                            if (modifierItem1.getAttributes().isSelected())
                                                isSelectedModifierGroup++;
                                        }
                                        if (isSelectedModifierGroup > 0) {
                                            modifierGroup1.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup1.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        getMenuItemTotalPrice();
    }

    /**
     * Decreasing at quantity 1 deselects the item and keeps quantity 1; above 1, it subtracts one.
     * Increasing is refused with a message once the group's selected quantities reach its maximum,
     * so with maximum 4 and a total of 4 nothing changes. The new value comes from the passed
     * item's quantity and is written to the matching item in the current menu item, then the price
     * is recomputed.
     */
    @Override
    public void changeModifierItemQuantity(boolean increase, ModifierGroup modifierGroup, ModifierItem modifierItem) {
        if (!increase) {
            outer:
            for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                if (tModifierGroup.getId().equals(modifierGroup.getId())) {
                    for (ModifierItem tModifierItem : tModifierGroup.getModifierItems()) {
                        if (tModifierItem.getId().equals(modifierItem.getId())) {
                            if (modifierItem.getAttributes().getQuantity() == 1)
                                tModifierItem.getAttributes().setSelected(false);
                            else
                                tModifierItem.getAttributes().setQuantity(modifierItem.getAttributes().getQuantity() - 1);
                            break outer;
                        }
                    }
                    break;
                }
            }
        } else {
            int selectedItems = 0;
            for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                if (tModifierGroup.getId().equals(modifierGroup.getId())) {
                    for (ModifierItem tModifierItem : tModifierGroup.getModifierItems()) {
                        if (tModifierItem.getAttributes().isSelected())
                            selectedItems += tModifierItem.getAttributes().getQuantity();
                    }
                    break;
                }
            }
            if (selectedItems >= modifierGroup.getAttributes().getMaximum())
                menuView.showMessage(CacheUtil.getInstance().getTranslations("modifier_maximum_limit"));
            else {
                outer:
                for (ModifierGroup tModifierGroup : menuItem.getModifierGroups()) {
                    if (tModifierGroup.getId().equals(modifierGroup.getId())) {
                        for (ModifierItem tModifierItem : tModifierGroup.getModifierItems()) {
                            if (tModifierItem.getId().equals(modifierItem.getId())) {
                                tModifierItem.getAttributes().setQuantity(modifierItem.getAttributes().getQuantity() + 1);
                                break outer;
                            }
                        }
                        break;
                    }
                }
            }
        }
        getMenuItemTotalPrice();
    }

    /**
     * The binding helpers read straight from the current item's lists, so the positions they get
     * must be valid for that item.
     */
    @Override
    public void onBindSizeViewAtPosition(int position, SizeViewHolder sizeViewHolder) {
        sizeViewHolder.setModifierItem(menuItem.getSizes(), menuItem.getSizes().getModifierItems().get(position));
    }

    @Override
    public int getSizesCount() {
        return menuItem.getSizes().getModifierItems().size();
    }

    @Override
    public void onBindIngredientViewAtPosition(int position, IngredientViewHolder ingredientViewHolder) {
        ingredientViewHolder.setIngredient(menuItem.getIngredients().get(position));
    }

    @Override
    public int getIngredientsCount() {
        return menuItem.getIngredients().size();
    }

    @Override
    public void onBindModifierGroupViewAtPosition(int position, ModifierGroupViewHolder modifierGroupViewHolder) {
        modifierGroupViewHolder.setModifierGroup(menuItem.getModifierGroups().get(position));
    }

    @Override
    public int getModifierGroupsCount() {
        return menuItem.getModifierGroups().size();
    }

    /**
     * Returns the group's position among the groups that are not hidden, matching ids ignoring
     * case. With groups A (hidden), B and C, C gives 1, and a hidden or absent group gives -1.
     */
    @Override
    public int getModifierGroupIndex(ModifierGroup modifierGroup) {
        LinkedList<ModifierGroup> modifierGroupList = new LinkedList<>();
        for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup1.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null) {
                if (!visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                    modifierGroupList.add(modifierGroup1);
            } else
                modifierGroupList.add(modifierGroup1);
        }

        for (ModifierGroup modifierGroup1 : modifierGroupList) {
            if (modifierGroup1.getAttributes().getId().equalsIgnoreCase(modifierGroup.getAttributes().getId()))
                return modifierGroupList.indexOf(modifierGroup1);
        }
        return -1;
    }

    @Override
    public int getModifierGroupSelectedModifierItemsCount(ModifierGroup modifierGroup) {
        int selected = 0;
        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected())
                selected += modifierItem.getAttributes().getQuantity();
        }
        return selected;
    }

    @Override
    public void onBindModifierItemViewAtPosition(ModifierGroup modifierGroup, int position, ModifierItemViewHolder modifierItemViewHolder) {
        modifierItemViewHolder.setModifierItem(modifierGroup, modifierGroup.getModifierItems().get(position));
    }

    /**
     * With no group, returns the total number of modifiers across all of the current item's
     * groups.
     */
    @Override
    public int getModifierItemsCount(ModifierGroup modifierGroup) {
        if (modifierGroup != null)
            return modifierGroup.getModifierItems().size();
        int count = 0;
        for (ModifierGroup modifierGroup1 : menuItem.getModifierGroups()) {
            count += modifierGroup1.getModifierItems().size();
        }
        return count;
    }

    /**
     * Toggles the current item as a favourite for the signed-in customer. It adds when add is true
     * or when the item is not yet a favourite, and it removes only when add is false and the item
     * already is one. On success the cached favourite ids and the view are updated. Errors show
     * the server's detail text or a translated fallback.
     */
    @Override
    public void addRemoveFavorite(boolean add) {
        if (add || !CacheUtil.getInstance().getFavorites().contains(menuItem.getId())) {
            CustomersApiCall.getInstance().addItemToFavorite(AuthUtil.getInstance().getCustomer().getId(), AddFavoriteItemBody.get(menuItem), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // The cached set is read again at success time and written back after the
                    // change.
                    Set<String> favoriteIds = CacheUtil.getInstance().getFavorites();
                    favoriteIds.add(menuItem.getId());
                    CacheUtil.getInstance().setFavorites(favoriteIds);
                    menuView.setFavorite(menuItem);
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = (JSONObject) error;
                            Object errorObject = jsonObject.get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("error_add_to_favorites");
                            if (errorObject instanceof JSONObject)
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            else if (errorObject instanceof JSONArray)
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            menuView.showMessage(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            menuView.showMessage(CacheUtil.getInstance().getTranslations("error_add_to_favorites"));
                        }
                    } else
                        menuView.showMessage(CacheUtil.getInstance().getTranslations("error_add_to_favorites"));
                }
            });
        } else {
            CustomersApiCall.getInstance().deleteItemFromFavorites(AuthUtil.getInstance().getCustomer().getId(), menuItem.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    Set<String> favoriteIds = CacheUtil.getInstance().getFavorites();
                    favoriteIds.remove(menuItem.getId());
                    CacheUtil.getInstance().setFavorites(favoriteIds);
                    menuView.setFavorite(menuItem);
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = (JSONObject) error;
                            Object errorObject = jsonObject.get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("error_remove_from_favorites");
                            if (errorObject instanceof JSONObject)
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            else if (errorObject instanceof JSONArray)
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            menuView.showMessage(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            menuView.showMessage(CacheUtil.getInstance().getTranslations("error_remove_from_favorites"));
                        }
                    } else
                        menuView.showMessage(CacheUtil.getInstance().getTranslations("error_remove_from_favorites"));
                }
            });
        }
    }

    @Override
    public void favoriteMessage(String message) {
        menuView.showMessage(message);
    }

    /**
     * Adds the current item to the cart after the same minimum check prepareMenuItem applies with
     * addToBag, skipping hidden groups. On failure only the message is shown.
     */
    @Override
    public void getCartMenuItem() {
        boolean isModifierBelowMin = false;
        LinkedList<ModifierGroup> addToBagModifierGroups = new LinkedList<>();
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null) {
                if (!visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                    addToBagModifierGroups.add(modifierGroup);
            } else
                addToBagModifierGroups.add(modifierGroup);
        }
        for (ModifierGroup modifierGroup : addToBagModifierGroups) {
            int modifierItemSelected = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected())
                    modifierItemSelected += modifierItem.getAttributes().getQuantity();
            }
            if (modifierItemSelected < modifierGroup.getAttributes().getMinimum()) {
                isModifierBelowMin = true;
                menuView.showMessage(CacheUtil.getInstance().getTranslations("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)").replace("(x)", String.valueOf(modifierGroup.getAttributes().getMinimum())).replace("(y)", modifierGroup.getAttributes().getName()));
                break;
            }
        }
        if (!isModifierBelowMin) {
            addCartItem(false, false);
        }
    }

    /**
     * Adds an item from a list tap. Without a current category, the item's category is found in
     * the cached category map. No break is taken, so with several matches the last in map
     * iteration order wins. A plain item goes through getMenuItem(true), which resolves it and
     * adds it when its minimums are met. An item that must be customised, or a combo, is opened
     * instead.
     */
    @Override
    public void addCartMenuItem() {
        if (menuCategory == null) {
            for (String key : CacheUtil.getInstance().getMenuCategories().keySet()) {
                if (CacheUtil.getInstance().getMenuCategories().get(key) != null && CacheUtil.getInstance().getMenuCategories().get(key).second.contains(menuItem.getId())) {
                    menuCategory = CacheUtil.getInstance().getMenuCategories().get(key).first;
                }
            }
        }

        if (!menuItem.isMustBeCustomized() && !menuItem.isCombo)
            getMenuItem(true, menuItem.getId());
        else {
            if (menuCategory == null)
                outer:
                        for (MenuCategory category : menuCategories) {
                            for (MenuItem item : category.getMenuItems()) {
                                if (item.getId().equals(menuItem.getId())) {
                                    menuCategory = category;
                                    break outer;
                                }
                            }
                        }
            menuView.selectMenuItem(menuCategory, menuItem);
        }


    }

    /**
     * Keeps the image for addCartItem to pass to the view, then follows the normal add path.
     */
    @Override
    public void addCartMenuItem(ImageView imageView) {
        currentImageViewToAnimate = imageView;
        addCartMenuItem();
    }

    /**
     * Checks timed availability before adding. With no timed events the item is added, and
     * otherwise the first event is checked through getConcept. Any failure, including a malformed
     * response, adds the item anyway.
     */
    @Override
    public void getTimedEvent() {
        MenuApiCall.getInstance().callTimedEvents(CacheUtil.getInstance().getMenuId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0)
                        getConcept(TimedEvent.parse(jsonArray.getJSONObject(0)));
                    else
                        addCartItem(true, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                addCartItem(true, false);
            }
        }, menuItem.getId());
    }

    /**
     * Loads the concept settings, with BooleanTypeAdapter handling boolean fields. The timed event
     * is judged against the concept's reported current time rather than the device clock. An
     * available item is added; otherwise the timed event's error text is shown.
     */
    @Override
    public void getConcept(TimedEvent timedEvent) {
        ConceptsApiCall.getInstance().getConceptSettings(CacheUtil.getInstance().getConceptKey(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setPrettyPrinting();
                    gsonBuilder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
                    Gson gson = gsonBuilder.create();
                    Concept concept = gson.fromJson(dataObject.getJSONObject("attributes").toString(), Concept.class);
                    if (MenuUtil.isItemAvailable(timedEvent, concept.getCurrentTime()))
                        addCartItem(true, false);
                    else
                        menuView.showError(MenuUtil.getTimedEventError(timedEvent));
                } catch (JSONException e) {
                    e.printStackTrace();
                    menuView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                if (error instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) error;
                        Object errorObject = jsonObject.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (errorObject instanceof JSONObject)
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                        else if (errorObject instanceof JSONArray)
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                        menuView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        menuView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else
                    menuView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    /**
     * Adds the current item to the cart unless the order store is among the item's disabled
     * stores; in that case the store name replaces (x) in the error. The cart count is read before
     * adding, so only the first item of an empty cart starts the cart expiry. A pending image is
     * passed to the view once and then cleared.
     */
    @Override
    public void addCartItem(boolean isOrigin, boolean isEdit) {
        Store orderStore = CacheUtil.getInstance().getOrderStore();
        if (orderStore != null && menuItem.getDisabledStores().containsKey(orderStore.getId())) {
            menuView.showError(CacheUtil.getInstance().getTranslations("location_available").replace("(x)", orderStore.getAttributes().getName()));
        } else {
            int cartQuantity = CacheUtil.getInstance().getCartQuantity();
            CacheUtil.getInstance().addToCart(menuItem);
            if (cartQuantity == 0)
                menuView.setCartExpiry();
            if (currentImageViewToAnimate != null) {
                menuView.addCartItem(menuItem, currentImageViewToAnimate);
                currentImageViewToAnimate = null;
            } else
                menuView.addCartItem(menuItem);
        }
    }

    /**
     * Replaces the cart entry at index with the current item after checking every group's minimum.
     * Unlike getCartMenuItem, hidden groups are checked too.
     */
    @Override
    public void updateCartItem(int index) {
        boolean isModifierBelowMin = false;
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            int modifierItemSelected = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected())
                    modifierItemSelected += modifierItem.getAttributes().getQuantity();
            }
            Log.e("AAAAAASelectedU:", "AAAAA:" + modifierItemSelected);
            Log.e("AAAAAAModGroupU:", "AAAAA:" + modifierGroup.getAttributes().getMinimum());
            Log.e("AAAAAAModGroupU:", "AAAAA:" + modifierGroup.getAttributes().getName());
            Log.e("AAAAAAModGroupU:", "AAAAA:" + modifierGroup.getAttributes().getCode());
            if (modifierItemSelected < modifierGroup.getAttributes().getMinimum()) {
                isModifierBelowMin = true;
                menuView.showMessage(CacheUtil.getInstance().getTranslations("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)").replace("(x)", String.valueOf(modifierGroup.getAttributes().getMinimum())).replace("(y)", modifierGroup.getAttributes().getName()));
                break;
            }
        }
        if (!isModifierBelowMin) {
            CacheUtil.getInstance().updateCart(index, menuItem);
            menuView.updateCartItem();
        }
    }

    /**
     * Returns the first category holding an item with the same id, or null.
     */
    @Override
    public MenuCategory getMenuCategoryFromSearch(MenuItem menuItem) {
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(menuItem.getId())) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Throws for a position outside the list.
     */
    @Override
    public MenuCategory getMenuCategoryByPosition(int position) {
        return menuCategories.get(position);
    }

    @Override
    public MenuCategory getMenuCategoryItemId(String itemId) {
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(itemId)) {
                    return category;
                }
            }
        }
        return null;
    }

    @Override
    public LinkedList<Campaign> getDigitalOffers() {
        return digitalCoupons;
    }

    @Override
    public int getDigitalOffersCount() {
        return digitalCoupons.size();
    }

    @Override
    public void onBindDigitalOfferViewAtPosition(int position, DigitalOfferViewHolder digitalOfferViewHolder) {
        digitalOfferViewHolder.showDigitalOffer(digitalCoupons.get(position));
    }

    /**
     * Returns the first campaign whose id equals the given id, or null. The id must not be null,
     * because equals is called on it.
     */
    @Override
    public Campaign lookupDigitalCoupon(LinkedList<Campaign> cdnCoupons, String deepLinkCampaignId) {
        for (Campaign campaign : cdnCoupons) {
            if (deepLinkCampaignId.equals(campaign.getId()))
                return campaign;
        }
        return null;
    }

    @Override
    public MenuCategory getMenuCategoryByCategoryId(String menuCategoryId) {
        for (MenuCategory category : menuCategories) {
            if (category.getId().equals(menuCategoryId)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Index of the category with this id, or -1 when none matches.
     */
    @Override
    public int getMenuCategoryPosition(String menuCategoryId) {
        int size = menuCategories.size();
        for (int i = 0; i < size; i++) {
            if (menuCategories.get(i).getId().equals(menuCategoryId))
                return i;
        }
        return -1;
    }

    /**
     * Returns the category's live item list, so changes to it affect the menu. An unknown id gives
     * a new empty list.
     */
    @Override
    public List<MenuItem> getMenuItemsByCategoryId(String id) {
        for (MenuCategory category : menuCategories) {
            if (category.getId().equals(id))
                return category.getMenuItems();
        }
        return new LinkedList<>();
    }

    /**
     * Returns a new list holding, in the same order, the components that have at least one item.
     */
    @Override
    public ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> list) {
        ArrayList<MenuItemComponents> ll = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).items.isEmpty())
                ll.add(list.get(i));
        }
        return ll;
    }
}
