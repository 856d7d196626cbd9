/*
 * Loads the signed-in customer's favorite items from the API page by page and keeps them in
 * memory. It filters them by name, deletes them on the server and in the cached favorite-id set,
 * and re-adds a favorite to the cart. The add step fetches the item's current menu details,
 * rebuilds its sizes, option groups, ingredients and allergens from the response, applies defaults
 * and visibility rules, then either adds the item to the cart or opens the item screen so the
 * customer can finish choosing. The fromSearch flag picks which of the two in-memory lists the
 * list adapter reads. The imageView stored by addToCartFavorite is handed back to the view
 * whenever an item is added. Every result reaches the screen through the view's callbacks, which
 * run from the API listeners.
 */
package com.ixravel.bk.favorites;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.MenuUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.ConceptsApiCall;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.TimedEvent;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter half of the favorites contract; it holds the list state the adapter binds from and
 * runs all network work for the screen.
 */
public class FavoritesPresenter implements FavoritesContract.Presenter {
    /**
     * Every result, message and navigation request goes out through this view; it is fixed at
     * construction.
     */
    private final FavoritesContract.View favoritesView;
    /**
     * Full favorites list, filled across all pages by getFavorites(int). It is cleared only when
     * page 1 is requested again and shrinks when a delete succeeds. getFavorites() hands out this
     * same instance.
     */
    private LinkedList<Favorite> favorites = new LinkedList<>();
    /**
     * Filtered subset built by searchFavorites; each search replaces it with a new list, and an
     * empty query leaves it empty.
     */
    private LinkedList<Favorite> searchFavorites = new LinkedList<>();
    /**
     * Selects which list getFavoritesCount and onBindFavoriteViewAtPosition read. It must match
     * what the view is showing, or adapter positions index the wrong list.
     */
    private boolean fromSearch;
    /**
     * Last query passed to searchFavorites, kept so a successful delete can rebuild the filtered
     * list with the same text.
     */
    private String currentSearchText;
    /**
     * Set by addToCartFavorite and passed back to the view with each added item. Paths that reach
     * addCartItem another way send whatever value is stored, which is null until addToCartFavorite
     * has run once.
     */
    ImageView imageView;

    /**
     * Registers itself with the view straight away, so the view holds its presenter before start
     * is called.
     */
    public FavoritesPresenter(FavoritesContract.View favoritesView) {
        this.favoritesView = favoritesView;
        this.favoritesView.setPresenter(this);
    }

    /**
     * Runs the view's setup in a fixed order: views first, then fonts, then translated texts, so
     * the later steps find the views already in place.
     */
    @Override
    public void start() {
        favoritesView.setupViews();
        favoritesView.setupFonts();
        favoritesView.setupTranslations();

    }


    /**
     * Requests one page of favorites and chains itself for the next page until the last page
     * arrives. Example: with totalPages 3 and a first call of 1, the list is cleared, pages 1, 2
     * and 3 are appended in turn, and showFavorites runs once after page 3. Starting with a page
     * other than 1 appends to whatever is already held.
     */
    @Override
    public void getFavorites(final int page) {
        // The customer id comes from AuthUtil's current customer, so a customer must be signed in;
        // the page number is sent as a string.
        CustomersApiCall.getInstance().getAllCustomerFavoriteItems(AuthUtil.getInstance().getCustomer().getId(), String.valueOf(page), new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject response = new JSONObject(data.toString());
                    Pagination pagination = Pagination.parse(response);

                    // Clearing happens only on the first page so that later pages of the same
                    // chain append rather than replace.
                    if (page == 1) {
                        favorites.clear();
                    }

                    // Each element of the response's data array is parsed by
                    // Favorite.parseFavorites and appended in server order.
                    JSONArray items = response.getJSONArray("data");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        Favorite favorite = Favorite.parseFavorites(item);
                        favorites.add(favorite);
                    }

                    // Only the last page is shown; every earlier page triggers the next request
                    // instead of updating the view.
                    if (page == pagination.getTotalPages()) {
                        favoritesView.showFavorites(favorites);
                    } else {
                        getFavorites(page + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response goes through onError, so the view still receives
                    // whatever pages were gathered before it.
                    this.onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                favoritesView.showFavorites(favorites);
            }
        });
    }

    /**
     * Filters the in-memory favorites by name with no network call. The match is a
     * case-insensitive substring test: the query "chick" matches "Spicy Chicken Wrap" because both
     * sides are lowercased. An empty query resets the filtered list and stores the text, but
     * returns without calling the view.
     */
    @Override
    public void searchFavorites(String query) {
        this.searchFavorites = new LinkedList<>();
        this.currentSearchText = query;

        // The size is read once before the loop; the loop only reads the list, so the bound stays
        // valid.
        int size = favorites.size();
        if (query.isEmpty()) {
            return;
        }
        for (int i = 0; i < size; i++) {
            // Uses Favorite attributes' name; a favorite whose name is absent is not guarded here.
            if (favorites.get(i).getAttributes().getName().toLowerCase().contains(query.toLowerCase())) {
                searchFavorites.add(favorites.get(i));
            }
        }
        // The view receives the new filtered list itself, not the full favorites list.
        favoritesView.showSearchFavorites(searchFavorites);
    }

    /**
     * Binds the favorite at the given adapter position from the list chosen by fromSearch. The
     * local variable shadows the field, which is why the full list is read through this.favorites.
     */
    @Override
    public void onBindFavoriteViewAtPosition(int position, FavoriteViewHolder holder) {
        Favorite favorites;
        if (fromSearch) {
            favorites = searchFavorites.get(position);
        } else {
            favorites = this.favorites.get(position);
        }
        holder.setFavorite(favorites);
    }

    /**
     * Called by the view when it switches between the full list and search results; affects the
     * next count and bind calls.
     */
    @Override
    public void setToSearch(boolean val) {
        this.fromSearch = val;
    }

    /**
     * Reports the size of the same list onBindFavoriteViewAtPosition indexes, so positions from 0
     * to count-1 stay in range.
     */
    @Override
    public int getFavoritesCount() {
        if (fromSearch) {
            return searchFavorites.size();
        } else {
            return favorites.size();
        }

    }

    /**
     * Removes a favorite on the server first and updates local state only after success. On
     * success it updates the cached id set, the in-memory list and the view, then shows a
     * confirmation. On failure it shows the server's error detail when one can be read.
     */
    @Override
    public void deleteFavorite(final Favorite favorite) {
        CustomersApiCall.getInstance().deleteItemFromFavorites(AuthUtil.getInstance().getCustomer().getId(), favorite.getItemId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // Reads the cached favorite-id set, drops this item id and writes the set back.
                // Other parts of the app that read CacheUtil's favorites then see the item as no
                // longer a favorite.
                Set<String> favoriteIdSet = CacheUtil.getInstance().getFavorites();
                favoriteIdSet.remove(favorite.getItemId());
                CacheUtil.getInstance().setFavorites(favoriteIdSet);

                favoritesView.deleteFavoriteSuccess();
                // List.remove(Object) drops the first element equal to the given favorite, which
                // is the instance the adapter supplied.
                favorites.remove(favorite);

                // In search mode the saved query is run again so the deleted item also leaves the
                // filtered list; otherwise the full list is shown again.
                if (fromSearch) {
                    searchFavorites(currentSearchText);
                } else {
                    favoritesView.showFavorites(favorites);
                }

                favoritesView.showMessage(CacheUtil.getInstance().getTranslations("item_removed_from_favorites"));
            }

            // Builds the message from the error body when the failure is a JSONObject. An "error"
            // object yields its "detail"; an "error" array yields the first element's "detail".
            // Anything else keeps the translated default. Example: {"error":[{"detail":"Not
            // found"}]} shows "Not found".
            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject err = (JSONObject) data;
                        Object error = err.get("error");
                        String errMsg = CacheUtil.getInstance().getTranslations("error_remove_from_favorites");
                        if (error instanceof JSONObject) {
                            errMsg = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        favoritesView.showMessage(errMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        favoritesView.showMessage(CacheUtil.getInstance().getTranslations("error_remove_from_favorites"));
                    }
                } else {
                    // Non-JSON failures, such as a plain string, get the translated default
                    // message.
                    favoritesView.showMessage(CacheUtil.getInstance().getTranslations("error_remove_from_favorites"));
                }
            }
        });
    }

    /**
     * Shows a loading state and stores the image view for the later add-to-cart callback. The view
     * must be stored before addCartItem runs, because the network callback reads the field.
     */
    @Override
    public void addToCartFavorite(Favorite favorite,ImageView imageView) {
        favoritesView.showLoading();
        this.imageView=imageView;
        addCartItem(favorite);
    }

    /**
     * Goes straight to addCartItem with the favorite.
     */
    @Override
    public void getTimedEvent(final Favorite favorite, final MenuItem menuItem) {

        addCartItem(favorite);
    }


    /**
     * Loads concept settings for the cached concept key to read the concept's current time. The
     * favorite is added only if the timed event is available at that time; otherwise the view
     * shows the timed event's error text.
     */
    @Override
    public void getConcept(final Favorite favorite, final TimedEvent timedEvent) {
        ConceptsApiCall.getInstance().getConceptSettings(CacheUtil.getInstance().getConceptKey(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject response = new JSONObject(object.toString());
                    JSONObject data = response.getJSONObject("data");
                    // Gson is built with BooleanTypeAdapter registered for the primitive boolean
                    // type, so boolean fields of Concept are read through that adapter; only
                    // data.attributes is parsed.
                    Concept concept = new GsonBuilder()
                            .setPrettyPrinting()
                            .registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter())
                            .create()
                            .fromJson(data.getJSONObject("attributes").toString(), Concept.class);

                    // MenuUtil decides availability from the timed event and the server-provided
                    // current time, not the device clock.
                    if (MenuUtil.isItemAvailable(timedEvent, concept.getCurrentTime())) {
                        addCartItem(favorite);
                    } else {
                        favoritesView.showError(MenuUtil.getTimedEventError(timedEvent));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed settings response shows the generic retry message instead of
                    // adding the item.
                    favoritesView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            // Same error-body handling as deleteFavorite, except the default message is set before
            // parsing. It is shown when "error" is neither an object nor an array.
            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                String errMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                if (object instanceof JSONObject) {
                    try {
                        JSONObject err = (JSONObject) object;
                        Object error = err.get("error");
                        if (error instanceof JSONObject) {
                            errMsg = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        favoritesView.showMessage(errMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        favoritesView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    favoritesView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });

    }

    /**
     * Re-adds a favorite to the cart from the item's current menu data. It rebuilds the item from
     * the details response and rejects it if it is disabled or not offered for the current order
     * type or store. It then opens the item screen when customization is required or a required
     * choice is missing. Otherwise it adds the item to the cart. Saved modifier choices and
     * quantities carry over to the fresh item.
     */
    @Override
    public void addCartItem(final Favorite favorite) {

        // MenuUtil builds a MenuItem from the favorite; its modifier items and ingredients are the
        // customer's saved choices.
        final MenuItem favoriteMenuItem = MenuUtil.getFavoriteMenuItem(favorite);

        // Saved modifiers keyed by id, so each modifier in the response can be matched in one
        // lookup and given the saved selection and quantity.
        final HashMap<String, ModifierItem> favoriteItems = new HashMap<>();
        for (ModifierItem modifierItem : favoriteMenuItem.getModifierItems()) {
            favoriteItems.put(modifierItem.getId(), modifierItem);
        }

        // Saved ingredient ids, checked for each ingredient in the response below.
        final HashMap<String, Ingredient> favIngredients = new HashMap<>();
        for (Ingredient ingredient : favoriteMenuItem.getIngredients()) {
            favIngredients.put(ingredient.getId(), ingredient);
        }
        // Details are fetched from the cached menu id, so availability reflects the menu currently
        // in use, not the state when the item was saved.
        MenuApiCall.getInstance().getAllItemDetails(CacheUtil.getInstance().getMenuId(), String.valueOf(favoriteMenuItem.getId()), new ApiRequestListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject response = new JSONObject(object.toString());
                    JSONArray jsonArray = response.getJSONArray("data");

                    // An empty data array goes to onError with an empty string, which shows the
                    // item-no-longer-available message.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // Only the first element of data is used; toCdn is called on it before any
                        // checks.
                        MenuItem menuItem = new Gson().fromJson(jsonObject.toString(), MenuItem.class);
                        menuItem.toCdn();

                        // The category id is looked up before the checks because the item screen
                        // needs it if customization is required.
                        String menuCategoryId = getMenuCategory(menuItem.getId());
                        // Checks run in order, and the first failing one shows its message and
                        // stops: item disabled, then delivery disabled for delivery orders, then
                        // pickup disabled for pickup or dine-in orders. Example: a delivery order
                        // with disableForDelivery 1 shows the translated text with "(x)" replaced
                        // by the item's name.
                        if (menuItem.getAttributes().getEnabled() == 0) {
                            favoritesView.showError(CacheUtil.getInstance().getTranslations("item_no_longer_available"));

                        } else if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY && menuItem.getAttributes().getDisableForDelivery() == 1) {
                            favoritesView.showError(CacheUtil.getInstance().getTranslations("item_not_available_for_delivery", "(x) is not available for Delivery.").replace("(x)", menuItem.getAttributes().getName()));

                        } else if ((CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN) && menuItem.getAttributes().getDisableForPickup() == 1) {
                            favoritesView.showError(CacheUtil.getInstance().getTranslations("item_not_available_for_pickup", "(x) is not available for Pickup.").replace("(x)", menuItem.getAttributes().getName()));

                        } else {

                            // First pass over included: each location entry whose id appears in
                            // the item's location ids is parsed as a Store and put in the item's
                            // disabled stores, keyed by store id.
                            if (response.has("included") && !response.isNull("included")) {
                                JSONArray included = response.getJSONArray("included");
                                for (int j = 0; j < included.length(); j++) {
                                    JSONObject includedObj = included.getJSONObject(j);
                                    if (!"location".equalsIgnoreCase(includedObj.optString("type")) || !menuItem.getLocationIds().contains(includedObj.optString("id"))) {
                                        continue;
                                    }
                                    Store store = Store.parseStore(includedObj);
                                    menuItem.getDisabledStores().put(store.getId(), store);
                                }
                            }

                            ModifierGroup modifierGroup;

                            // Second pass builds option groups, ingredients and allergens; entries
                            // lacking an id or type, or with null values, are skipped. Modifier
                            // items are placed in a separate third pass because each one is routed
                            // by the groups' item-id lists, which must all exist first.
                            if (response.has("included") && !response.isNull("included")) {
                                JSONArray included = response.getJSONArray("included");
                                for (int j = 0; j < included.length(); j++) {
                                    JSONObject includedObj = included.getJSONObject(j);
                                    if (!includedObj.has("id") || includedObj.isNull("id") || !includedObj.has("type") || includedObj.isNull("type")) {
                                        continue;
                                    }

                                    String id = includedObj.getString("id");
                                    String type = includedObj.getString("type");
                                    // A modifier-group entry counts only if the item references
                                    // its id and it is enabled. It becomes the sizes group when
                                    // its code, type or label, trimmed and lowercased, equals
                                    // "sizes". Example: a label of " Sizes " becomes "sizes".
                                    // Every other enabled group is appended as an options group.
                                    if (type.equalsIgnoreCase("modifier-group")) {
                                        if (menuItem.getModifierGroupsIds().contains(id)) {
                                            modifierGroup = new Gson().fromJson(includedObj.toString(), new TypeToken<ModifierGroup>() {
                                            }.getType());

                                            if (modifierGroup.getAttributes().getEnabled() == 1) {
                                                String modifierCodeName = modifierGroup.getAttributes().getCode() != null ? modifierGroup.getAttributes().getCode().trim().toLowerCase() : "";
                                                String modifierName = modifierGroup.getAttributes().getType() != null ? modifierGroup.getAttributes().getType().trim().toLowerCase() : "";
                                                String modifierLabel = modifierGroup.getAttributes().getLabel() != null ? modifierGroup.getAttributes().getLabel().trim().toLowerCase() : "";

                                                if (modifierCodeName.equals("sizes") || modifierName.equals("sizes") || modifierLabel.equals("sizes")) {
                                                    modifierGroup.setType(ModifierGroupType.SIZES);
                                                    menuItem.setSizes(modifierGroup);
                                                } else {
                                                    modifierGroup.setType(ModifierGroupType.OPTIONS);
                                                    // A new list is built from the current groups plus
                                                    // this one and set back on the item, rather than
                                                    // adding to the list the getter returns.
                                                    List<ModifierGroup> currentModifierGroups = new ArrayList<>(menuItem.getModifierGroups());
                                                    currentModifierGroups.add(modifierGroup);
                                                    menuItem.setModifierGroups(currentModifierGroups);
                                                }
                                            }
                                        }
                                    } else if (type.equalsIgnoreCase("ingredient")) {
                                        // Ingredients the item references are parsed. Any that
                                        // were in the saved favorite are marked not selected;
                                        // later, unselected ingredients are the ones reported
                                        // under Ingredient Name. Only enabled ingredients are
                                        // appended.
                                        if (menuItem.getIngredientsIds().contains(id)) {
                                            Ingredient ingredient = new Gson().fromJson(includedObj.toString(), new TypeToken<Ingredient>() {
                                            }.getType());
                                            if (favIngredients.containsKey(ingredient.getId())) {
                                                ingredient.getAttributes().setSelected(false);
                                            }

                                            if (ingredient.getAttributes().getEnabled() == 1) {
                                                List<Ingredient> currentIngredients = new ArrayList<>(menuItem.getIngredients());
                                                currentIngredients.add(ingredient);
                                                menuItem.setIngredients(currentIngredients);
                                            }
                                        }
                                    } else if (type.equalsIgnoreCase("allergen")) {
                                        // Allergens the item references are appended when enabled;
                                        // they play no part in the checks below.
                                        if (menuItem.getAllergenIds().contains(id)) {
                                            Allergen allergen = new Gson().fromJson(includedObj.toString(), new TypeToken<Allergen>() {
                                            }.getType());
                                            if (allergen.getAttributes().getEnabled() == 1) {
                                                List<Allergen> currentAllergens = new ArrayList<>(menuItem.getAllergens());
                                                currentAllergens.add(allergen);
                                                menuItem.setAllergens(currentAllergens);
                                            }
                                        }
                                    } else if (type.equalsIgnoreCase("location")) {
                                        // Location entries here go into the same disabled-stores
                                        // map as the first pass; because the map is keyed by store
                                        // id, the same store ends up once.
                                        if (menuItem.getLocationIds().contains(id)) {
                                            Store store = Store.parseStore(included.getJSONObject(j));
                                            menuItem.getDisabledStores().put(store.getId(), store);
                                        }
                                    }
                                }

                                // Third pass places each enabled modifier into the sizes group or
                                // the option groups by matching its id against their item-id
                                // lists. A saved modifier is first marked selected with its saved
                                // quantity.
                                for (int j = 0; j < included.length(); j++) {
                                    JSONObject includedObj = included.getJSONObject(j);
                                    if (!includedObj.has("id") || includedObj.isNull("id") || !includedObj.has("type") || includedObj.isNull("type")) {
                                        continue;
                                    }

                                    String id = includedObj.getString("id");
                                    String type = includedObj.getString("type");
                                    if (type.equalsIgnoreCase("modifier")) {
                                        ModifierItem item = new Gson().fromJson(includedObj.toString(), new TypeToken<ModifierItem>() {
                                        }.getType());
                                        if (favoriteItems.containsKey(item.getId())) {
                                            item.getAttributes().setSelected(true);
                                            item.getAttributes().setQuantity(favoriteItems.get(item.getId()).getAttributes().getQuantity());
                                        }

                                        if (item.getAttributes().getEnabled() == 1) {
                                            // The sizes group is checked first. A modifier listed
                                            // there goes only into sizes; otherwise it is added to
                                            // every option group that lists its id.
                                            if (menuItem.getSizes().getModifierItemsIds().contains(id)) {
                                                List<ModifierItem> sizeItems = new ArrayList<>(menuItem.getSizes().getModifierItems());
                                                sizeItems.add(item);
                                                menuItem.getSizes().setModifierItems(sizeItems);
                                            } else {
                                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                                    if (group.getModifierItemsIds().contains(id)) {
                                                        List<ModifierItem> groupItems = new ArrayList<>(group.getModifierItems());
                                                        groupItems.add(item);
                                                        group.setModifierItems(groupItems);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Groups with no items left after the passes are dropped. The rest
                                // are sorted by display order ascending: orders 3, 1, 2 become 1,
                                // 2, 3. The comparator subtracts the two display orders.
                                LinkedList<ModifierGroup> miniList = new LinkedList<>();
                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                    if (group.getModifierItems().size() > 0) {
                                        miniList.add(group);
                                    }
                                }

                                Collections.sort(miniList, new Comparator<ModifierGroup>() {
                                    @Override
                                    public int compare(ModifierGroup lhs, ModifierGroup rhs) {
                                        return lhs.getAttributes().getDisplayOrder() - rhs.getAttributes().getDisplayOrder();
                                    }
                                });
                                menuItem.setModifierGroups(miniList);

                                // The first size item is marked selected, which gives the item a
                                // size default even if the saved favorite had one too.
                                if (menuItem.getSizes().getModifierItems().size() > 0) {
                                    ModifierItem sz = menuItem.getSizes().getModifierItems().get(0);
                                    sz.getAttributes().setSelected(true);
                                }

                                // A group whose minimum is exactly 1 gets its first item selected
                                // by default; a group with a minimum of 2 or 0 gets no default
                                // here.
                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                    if (group.getAttributes().getMinimum() == 1 && group.getModifierItems().size() > 0) {
                                        ModifierItem modifierItem = group.getModifierItems().get(0);
                                        modifierItem.getAttributes().setSelected(true);
                                    }
                                }

                                // Initial visibility of groups that depend on the selection in another group
                                VisibilityConfig config = menuItem.getSizes().getAttributes().getVisibilityConfig();
                                // The labeled block lets the search leave both loops once the
                                // group targeted by the sizes group's first visibility rule is
                                // found. The sizes group's initial value becomes "" when that
                                // group has a selected item, and "hidden" when none is selected.
                                init:
                                {
                                    if (config != null) {
                                        List<VisibilityConfigRule> rules = config.getRules();
                                        if (rules != null && rules.size() > 0) {
                                            VisibilityConfigRule rule = rules.get(0);
                                            if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                                    // A group with the sizes group's own id is skipped
                                                    // so the sizes group cannot be judged against
                                                    // itself.
                                                    if (menuItem.getSizes().getAttributes().getId().equals(group.getAttributes().getId())) {
                                                        continue;
                                                    }
                                                    if (rule.getTargetId().equals(group.getAttributes().getId())) {
                                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                            int count = 0;
                                                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                                                if (modifierItem.getAttributes().isSelected()) {
                                                                    count++;
                                                                }
                                                            }
                                                            if (count > 0) {
                                                                menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                                            } else {
                                                                menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                            }
                                                        }
                                                        // The block ends at the first id match even when the
                                                        // rule's targetIs is not "selected", leaving the
                                                        // initial value untouched.
                                                        break init;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Each option group's first visibility rule that targets a
                                // modifier group sets its initial value: "" if the target has any
                                // selected item, "hidden" otherwise. The sizes target is checked
                                // first, and then other option groups, whose match is applied
                                // after it. Example: a group targeting the sizes group stays
                                // visible when the default first size was selected above.
                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                    VisibilityConfig c = group.getAttributes().getVisibilityConfig();
                                    if (c != null) {
                                        List<VisibilityConfigRule> rules = c.getRules();
                                        if (rules != null && rules.size() > 0) {
                                            VisibilityConfigRule rule = rules.get(0);
                                            if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                                if (!group.getAttributes().getId().equals(menuItem.getSizes().getAttributes().getId())) {
                                                    if (rule.getTargetId().equals(menuItem.getSizes().getAttributes().getId())) {
                                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                            int count = 0;
                                                            for (ModifierItem sizeItem : menuItem.getSizes().getModifierItems()) {
                                                                if (sizeItem.getAttributes().isSelected()) {
                                                                    count++;
                                                                }
                                                            }
                                                            if (count > 0) {
                                                                group.getAttributes().getVisibilityConfig().setInitialValue("");
                                                            } else {
                                                                group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                            }
                                                        }
                                                    }
                                                }
                                                // Only the first other group whose id matches the
                                                // rule target is evaluated; the break stops the scan
                                                // there.
                                                for (ModifierGroup otherGroup : menuItem.getModifierGroups()) {
                                                    if (!group.getAttributes().getId().equals(otherGroup.getAttributes().getId())) {
                                                        if (rule.getTargetId().equals(otherGroup.getAttributes().getId())) {
                                                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                                int count = 0;
                                                                for (ModifierItem modifierItem : otherGroup.getModifierItems()) {
                                                                    if (modifierItem.getAttributes().isSelected()) {
                                                                        count++;
                                                                    }
                                                                }
                                                                if (count > 0) {
                                                                    group.getAttributes().getVisibilityConfig().setInitialValue("");
                                                                } else {
                                                                    group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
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
                            }

                            // Runs even when the response had no included section. If the current
                            // order store is among the item's disabled stores, the
                            // location_available text with "(x)" replaced by the store name is
                            // shown and nothing is added.
                            Store store = CacheUtil.getInstance().getOrderStore();
                            if (store != null && menuItem.getDisabledStores().containsKey(store.getId())) {
                                String errorMsg = CacheUtil.getInstance().getTranslations("location_available").replace("(x)", store.getAttributes().getName());
                                favoritesView.showMessage(errorMsg);

                            } else {
                                // Items flagged must-be-customized always open the item screen
                                // instead of going to the cart directly.
                                if (menuItem.getAttributes().isMustBeCustomized()) {
                                    favoritesView.showMenuItem(menuCategoryId, menuItem.getId());
                                } else {
                                    // Only groups without a visibility config, or whose initial
                                    // value is not "hidden", take part in the minimum check.
                                    LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
                                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                                        VisibilityConfig c = group.getAttributes().getVisibilityConfig();
                                        if (c != null) {
                                            if (!c.getInitialValue().equalsIgnoreCase("hidden")) {
                                                modifierGroups.add(group);
                                            }
                                        } else {
                                            modifierGroups.add(group);
                                        }
                                    }

                                    // For each visible group, the quantities of the selected items
                                    // are summed and compared with the group's minimum. Example:
                                    // minimum 2 with one selected item of quantity 1 gives 1 < 2,
                                    // so the item screen opens for the customer to finish
                                    // choosing.
                                    boolean missingOption = false;
                                    for (ModifierGroup optionGroup : modifierGroups) {
                                        int count = 0;
                                        for (ModifierItem optionItem : optionGroup.getModifierItems()) {
                                            if (optionItem.getAttributes().isSelected()) {
                                                count += optionItem.getAttributes().getQuantity();
                                            }
                                        }
                                        if (count < optionGroup.getAttributes().getMinimum()) {
                                            missingOption = true;
                                            break;
                                        }
                                    }

                                    if (missingOption) {
                                        favoritesView.showMenuItem(menuCategoryId, menuItem.getId());
                                    } else {
                                        // Collects item and choice names with quantities under
                                        // fixed keys. Each put on the same key replaces the
                                        // previous value, so the map ends with the last selected
                                        // entry of each kind.
                                        HashMap<String, String> firebaseCheckoutEventItems = new HashMap<>();
                                        firebaseCheckoutEventItems.put("Item Name", menuItem.getAttributes().getName());
                                        firebaseCheckoutEventItems.put("Item Quantity", String.valueOf(menuItem.getAttributes().getQuantity()));
                                        // Each selected entry assigns its price to modifierTotal
                                        // rather than adding to it. Example: base 5.00, and the
                                        // last entry assigned is 1.00. With an item quantity of 2,
                                        // total becomes (5.00 + 1.00) × 2 = 12.00.
                                        double modifierTotal = 0.0;
                                        double base_price = menuItem.getAttributes().getPrice();
                                        for (ModifierItem size : menuItem.getSizes().getModifierItems()) {
                                            if (size.getAttributes().isSelected()) {
                                                modifierTotal = size.getAttributes().getPrice();
                                                firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                                firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                            }
                                        }

                                        for (ModifierItem size : menuItem.getDrinks().getModifierItems()) {
                                            if (size.getAttributes().isSelected()) {
                                                modifierTotal = size.getAttributes().getPrice();
                                                firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                                firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                            }
                                        }

                                        for (ModifierItem size : menuItem.getFries().getModifierItems()) {
                                            if (size.getAttributes().isSelected()) {
                                                modifierTotal = size.getAttributes().getPrice();
                                                firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                                firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                            }
                                        }

                                        // Groups left hidden by the visibility step are skipped;
                                        // in the others, a selected item's price is multiplied by
                                        // its quantity.
                                        for (ModifierGroup group : menuItem.getModifierGroups()) {

                                            VisibilityConfig c = group.getAttributes().getVisibilityConfig();
                                            if (c != null) {
                                                if (c.getInitialValue().equalsIgnoreCase("hidden")) {
                                                    continue;
                                                }
                                            }

                                            for (ModifierItem item : group.getModifierItems()) {

                                                if (item.getAttributes().isSelected()) {
                                                    modifierTotal = item.getAttributes().getPrice();
                                                    firebaseCheckoutEventItems.put("Modifier Name", item.getAttributes().getName());
                                                    firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
                                                    modifierTotal *= item.getAttributes().getQuantity();
                                                }
                                            }
                                        }

                                        // The item's own modifier items assign their price and
                                        // names whether or not they are selected.
                                        for (ModifierItem item : menuItem.getModifierItems()) {
                                            modifierTotal = item.getAttributes().getPrice();
                                            firebaseCheckoutEventItems.put("Modifier Name", item.getAttributes().getName());
                                            firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
                                        }

                                        // Selected ingredients are passed over; only unselected
                                        // ones assign their price and fill the ingredient keys.
                                        for (Ingredient ingredient : menuItem.getIngredients()) {
                                            if (ingredient.getAttributes().isSelected()) {

                                            } else {
                                                modifierTotal = ingredient.getAttributes().getPrice();
                                                firebaseCheckoutEventItems.put("Ingredient Name", ingredient.getAttributes().getName());
                                                firebaseCheckoutEventItems.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));

                                            }

                                        }


                                        double total = base_price + modifierTotal;
                                        total *= menuItem.getAttributes().getQuantity();
                                        // The reorder flag is set before the item is handed to the
                                        // cart, so the cart copy carries it.
                                        menuItem.getAttributes().setReorder(true);
                                        // The cart quantity is read before adding. When it was 0,
                                        // the view starts the cart expiry; adding to a cart that
                                        // already has items does not restart it.
                                        int prevQuantity = CacheUtil.getInstance().getCartQuantity();
                                        CacheUtil.getInstance().addToCart(menuItem);
                                        if (prevQuantity == 0) {
                                            favoritesView.setCartExpiry();
                                        }
                                        // Passes the added item and the stored image view back to
                                        // the view, then refreshes the cart quantity shown.
                                        favoritesView.addToCartFavorite(menuItem,imageView);
                                        getCartQuantity();
                                    }
                                }
                            }
                        }
                    } else {
                        this.onError("");
                    }
                } catch (JSONException e) {
                    // Malformed JSON goes to onError and shows the item-no-longer-available
                    // message.
                    e.printStackTrace();
                    this.onError(e);
                }
            }

            // Any failure of the details request, including an empty data array, shows the
            // item-no-longer-available message.
            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                favoritesView.showMessage(CacheUtil.getInstance().getTranslations("item_no_longer_available"));
            }
        });
    }

    /**
     * Scans the cached menu categories and returns the first category id whose entry's second
     * member contains the item id. Example: with categories A holding items 1 and 2 and B holding
     * item 3, item "3" returns "B". Returns "" when no category lists the item; ties follow the
     * key set's iteration order.
     */
    @Override
    public String getMenuCategory(String itemId) {
        for (String categoryId : CacheUtil.getInstance().getMenuCategories().keySet()) {
            if (CacheUtil.getInstance().getMenuCategories().get(categoryId) != null && CacheUtil.getInstance().getMenuCategories().get(categoryId).second.contains(itemId)) {
                return categoryId;
            }
        }
        return "";
    }

    /**
     * Returns the presenter's own list, not a copy, so changes made through it change what the
     * adapter binds.
     */
    @Override
    public LinkedList<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * Builds the item's modifier groups and modifier items from the category's modifier-groups
     * endpoint, applies the same filtering, sorting and defaults as addCartItem, then hands off to
     * getIngredients, which finishes the cart add.
     */
    @Override
    public void getModifiers(final Favorite favorite, final String menuCategoryId, final MenuItem menuItem) {
        MenuApiCall.getInstance().getModifierGroups(CacheUtil.getInstance().getMenuId(), menuCategoryId, menuItem.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject response = new JSONObject(data.toString());

                    LinkedList<ModifierGroup> modifierGroups;

                    JSONArray modifiersArray = response.getJSONArray("data");
                    // The whole data array is parsed as modifier groups in one Gson call with a
                    // TypeToken for the list type.
                    modifierGroups = new Gson().fromJson(modifiersArray.toString(), new TypeToken<LinkedList<ModifierGroup>>() {
                    }.getType());
                    for (ModifierGroup group : modifierGroups) {
                        String modifierCodeName = group.getAttributes().getCode() != null ? group.getAttributes().getCode().trim().toLowerCase() : "";
                        String modifierName = group.getAttributes().getType() != null ? group.getAttributes().getType().trim().toLowerCase() : "";
                        String modifierLabel = group.getAttributes().getLabel() != null ? group.getAttributes().getLabel().trim().toLowerCase() : "";

                        // A "sizes" group is taken as the sizes group only while the item's
                        // current sizes group is still of type OPTIONS. Once one group has become
                        // SIZES, later "sizes" groups are appended as options.
                        if ((menuItem.getSizes().getType() == ModifierGroupType.OPTIONS) && (modifierCodeName.equals("sizes") || modifierName.equals("sizes") || modifierLabel.equals("sizes"))) {
                            group.setType(ModifierGroupType.SIZES);
                            menuItem.setSizes(group);
                        } else {
                            group.setType(ModifierGroupType.OPTIONS);
                            List<ModifierGroup> currentModifierGroups = new ArrayList<>(menuItem.getModifierGroups());
                            currentModifierGroups.add(group);
                            menuItem.setModifierGroups(currentModifierGroups);
                        }
                    }

                    // The included array is parsed entirely as modifier items. Each goes to the
                    // sizes group if listed there, else to the first option group listing it,
                    // because of the break below.
                    if (response.has("included")) {
                        LinkedList<ModifierItem> modifierItems;
                        modifierItems = new Gson().fromJson(response.getJSONArray("included").toString(), new TypeToken<LinkedList<ModifierItem>>() {
                        }.getType());
                        for (ModifierItem item : modifierItems) {
                            if (menuItem.getSizes().getModifierItemsIds().contains(item.getId())) {
                                List<ModifierItem> sizeItems = new ArrayList<>(menuItem.getSizes().getModifierItems());
                                sizeItems.add(item);
                                menuItem.getSizes().setModifierItems(sizeItems);
                            } else {
                                for (ModifierGroup group : menuItem.getModifierGroups()) {
                                    if (group.getModifierItemsIds().contains(item.getId())) {
                                        List<ModifierItem> groupItems = new ArrayList<>(group.getModifierItems());
                                        groupItems.add(item);
                                        group.setModifierItems(groupItems);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Drops empty groups and sorts by display order ascending, as in addCartItem:
                    // orders 3, 1, 2 become 1, 2, 3.
                    LinkedList<ModifierGroup> miniList = new LinkedList<>();
                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                        if (group.getModifierItems().size() > 0) {
                            miniList.add(group);
                        }
                    }

                    Collections.sort(miniList, new Comparator<ModifierGroup>() {
                        @Override
                        public int compare(ModifierGroup lhs, ModifierGroup rhs) {
                            return lhs.getAttributes().getDisplayOrder() - rhs.getAttributes().getDisplayOrder();
                        }
                    });
                    menuItem.setModifierGroups(miniList);

                    // Selects the first size item and the first item of each group whose minimum
                    // is exactly 1, as in addCartItem.
                    if (menuItem.getSizes().getModifierItems().size() > 0) {
                        ModifierItem modifierItem = menuItem.getSizes().getModifierItems().get(0);
                        modifierItem.getAttributes().setSelected(true);
                    }

                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                        if (group.getAttributes().getMinimum() == 1 && group.getModifierItems().size() > 0) {
                            ModifierItem modifierItem = group.getModifierItems().get(0);
                            modifierItem.getAttributes().setSelected(true);
                        }
                    }

                    // Ingredients are loaded only after modifiers are in place, because
                    // getIngredients runs the minimum check and the cart add on this same item.
                    getIngredients(favorite, menuCategoryId, menuItem);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response shows the generic retry message and does not continue
                    // to ingredients.
                    this.onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                favoritesView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    /**
     * Loads the item's ingredients for the category, passing "1" as the last request argument, and
     * replaces the item's ingredient list with them. It then runs the store check, the minimum
     * check and the cart add. Unlike addCartItem, it does not set the reorder flag or refresh the
     * cart quantity afterwards.
     */
    @Override
    public void getIngredients(final Favorite favorite, final String menuCategoryId, final MenuItem menuItem) {

        MenuApiCall.getInstance().getCategoryItemIngredients(CacheUtil.getInstance().getMenuId(), menuCategoryId, menuItem.getId(), "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject response = new JSONObject(data.toString());
                    // Replaces any ingredients the item already held with the parsed list; nothing
                    // here marks saved ingredients as selected.
                    menuItem.setIngredients((List<Ingredient>) new Gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<LinkedList<Ingredient>>() {
                    }.getType()));

                    // If the current order store is in the item's disabled stores, the location
                    // message is shown and nothing is added.
                    Store store = CacheUtil.getInstance().getOrderStore();
                    if (store != null && menuItem.getDisabledStores().containsKey(store.getId())) {
                        favoritesView.showMessage(CacheUtil.getInstance().getTranslations("location_available").replace("(x)", store.getAttributes().getName()));
                    } else {
                        boolean missingOption = false;
                        // Every option group is checked against its minimum here, including groups
                        // whose visibility config says hidden. Example: minimum 1 with nothing
                        // selected gives 0 < 1 and opens the item screen.
                        for (ModifierGroup optionGroup : menuItem.getModifierGroups()) {
                            int count = 0;
                            for (ModifierItem optionItem : optionGroup.getModifierItems()) {
                                if (optionItem.getAttributes().isSelected()) {
                                    count += optionItem.getAttributes().getQuantity();
                                }
                            }
                            if (count < optionGroup.getAttributes().getMinimum()) {
                                missingOption = true;
                                break;
                            }
                        }

                        if (missingOption) {
                            favoritesView.showMenuItem(menuCategoryId, menuItem.getId());
                        } else {
                            // Same name and quantity map and price assignments as in addCartItem:
                            // each selected entry replaces the previous price and the previous map
                            // values.
                            HashMap<String, String> firebaseCheckoutEventItems = new HashMap<>();
                            firebaseCheckoutEventItems.put("Item Name", menuItem.getAttributes().getName());
                            firebaseCheckoutEventItems.put("Item Quantity", String.valueOf(menuItem.getAttributes().getQuantity()));
                            double modifierTotal = 0.0;
                            double base_price = menuItem.getAttributes().getPrice();
                            for (ModifierItem size : menuItem.getSizes().getModifierItems()) {
                                if (size.getAttributes().isSelected()) {
                                    modifierTotal = size.getAttributes().getPrice();
                                    firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                    firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                }
                            }

                            for (ModifierItem size : menuItem.getDrinks().getModifierItems()) {
                                if (size.getAttributes().isSelected()) {
                                    modifierTotal = size.getAttributes().getPrice();
                                    firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                    firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                }
                            }

                            for (ModifierItem size : menuItem.getFries().getModifierItems()) {
                                if (size.getAttributes().isSelected()) {
                                    modifierTotal = size.getAttributes().getPrice();
                                    firebaseCheckoutEventItems.put("Modifier Name", size.getAttributes().getName());
                                    firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(size.getAttributes().getQuantity()));
                                }
                            }

                            // Hidden groups are skipped for pricing only, not for the minimum
                            // check above.
                            for (ModifierGroup group : menuItem.getModifierGroups()) {

                                VisibilityConfig c = group.getAttributes().getVisibilityConfig();
                                if (c != null) {
                                    if (c.getInitialValue().equalsIgnoreCase("hidden")) {
                                        continue;
                                    }
                                }

                                for (ModifierItem item : group.getModifierItems()) {

                                    if (item.getAttributes().isSelected()) {
                                        modifierTotal = item.getAttributes().getPrice();
                                        firebaseCheckoutEventItems.put("Modifier Name", item.getAttributes().getName());
                                        firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
                                        modifierTotal *= item.getAttributes().getQuantity();
                                    }
                                }
                            }

                            for (ModifierItem item : menuItem.getModifierItems()) {
                                modifierTotal = item.getAttributes().getPrice();
                                firebaseCheckoutEventItems.put("Modifier Name", item.getAttributes().getName());
                                firebaseCheckoutEventItems.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
                            }

                            for (Ingredient ingredient : menuItem.getIngredients()) {
                                if (ingredient.getAttributes().isSelected()) {

                                } else {
                                    modifierTotal = ingredient.getAttributes().getPrice();
                                    firebaseCheckoutEventItems.put("Ingredient Name", ingredient.getAttributes().getName());
                                    firebaseCheckoutEventItems.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));

                                }

                            }


                            // Example: base 4.00 and a last assigned modifier price of 0.50 with
                            // item quantity 3 give (4.00 + 0.50) × 3 = 13.50.
                            double total = base_price + modifierTotal;
                            total *= menuItem.getAttributes().getQuantity();
                            // The cart expiry starts only when the cart was empty before this add,
                            // as in addCartItem.
                            int prevQuantity = CacheUtil.getInstance().getCartQuantity();
                            CacheUtil.getInstance().addToCart(menuItem);
                            if (prevQuantity == 0) {
                                favoritesView.setCartExpiry();
                            }
                            // Passes the added item and the image view stored by addToCartFavorite
                            // back to the view.
                            favoritesView.addToCartFavorite( menuItem,imageView);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed ingredients response shows the generic retry message; the item
                    // is not added.
                    this.onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                favoritesView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });

    }

    /**
     * Pushes the cached cart quantity to the view; addCartItem calls this after each successful
     * add.
     */
    @Override
    public void getCartQuantity() {
        favoritesView.setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

}
