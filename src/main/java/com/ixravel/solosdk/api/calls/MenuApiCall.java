/*
 * Wraps the menu, item, modifier, upsell, search and timed-event endpoints. Most methods pair the
 * caller's ids with the headers from ApiHeaders, call the matching MenuHandler method, and pass
 * the Retrofit call and listener to the inherited call method. Unlike the other call classes, one
 * instance is created lazily and kept in a static field, so all callers share it and its handler.
 * Timed events bypass MenuHandler: their URL is assembled by hand from SoloApi's base URL and sent
 * through a newly created UtilitiesHandler's generic get. getItem and searchItemsByLocation pick
 * the endpoint from their arguments.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloApi;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;

import org.apache.commons.lang3.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MenuApiCall extends BaseCall {

    private MenuHandler handler;

    /**
     * Holds the shared instance; it is null until the first getInstance call.
     */
    private static MenuApiCall instance;

    public static MenuApiCall getInstance() {
        // The instance is created on first use and then reused, so the MenuHandler service from
        // ApiConnector is built once and kept with it.
        if (instance == null) {
            instance = new MenuApiCall();
        }
        return instance;
    }

    private MenuApiCall() {
        handler = ApiConnector.getInstance().createService(MenuHandler.class);
    }


    public void getCdn(String imageFileName, ApiRequestListener callback) {
        // Only the image file name is passed, with no ApiHeaders headers, and the call goes
        // through callWithoutLog rather than call.
        Call<ResponseBody> call = handler.getCdn(imageFileName);
        callWithoutLog(call, callback);
    }


    public void getMenu(ApiRequestListener callback) {

        Call<ResponseBody> call = handler.getMenu(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getMenuCatalog(String menuId, ApiRequestListener callback) {

        Call<ResponseBody> call = handler.getMenuCatalog(menuId, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getMenuCategories(String menuId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getCategories(menuId, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getMenuCategoryItemDetails(String menuId, String categoryId, String itemId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getCategoryItemDetails(ApiHeaders.getInstance().getHeaders(), menuId, categoryId, itemId);
        call(call, callback);
    }

    public void getMenuCategoryItems(String menuId, String categoryId, String locationId, ApiRequestListener callback) {

        // The handler takes the location id first, then the menu and category ids, so the order
        // differs from this method's own parameter list.
        Call<ResponseBody> call = handler.getCategoryItems(ApiHeaders.getInstance().getHeaders(), locationId, menuId, categoryId);
        call(call, callback);
    }


    public void getMenuCategoryItemsAllDetails(String menuId, String categoryId, String locationId, ApiRequestListener callback) {

        // Uses the same reordering as getMenuCategoryItems: the location id goes first to the
        // handler.
        Call<ResponseBody> call = handler.getCategoryItemsAllDetails(ApiHeaders.getInstance().getHeaders(), locationId, menuId, categoryId);
        call(call, callback);
    }

    public void getCategoryItemIngredients(String menuId, String categoryId, String locationId, String itemId, ApiRequestListener callback) {
        // Unlike the two methods above, the location id stays in third place when passed on.
        Call<ResponseBody> call = handler.getIngredients(ApiHeaders.getInstance().getHeaders(), menuId, categoryId, locationId, itemId);
        call(call, callback);
    }


    public void getModifierGroups(String menuId, String categoryId, String itemId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getModifierGroups(ApiHeaders.getInstance().getHeaders(), menuId, categoryId, itemId);
        call(call, callback);
    }

    public void getModifiersWithIncludedItem(String menuId, String categoryId, String itemId, ApiRequestListener callback) {
        // Sends exactly the same getModifierGroups request as getModifierGroups above, with the
        // same arguments.
        Call<ResponseBody> call = handler.getModifierGroups(ApiHeaders.getInstance().getHeaders(), menuId, categoryId, itemId);
        call(call, callback);
    }

    public void getIngredientDetails(String ingredientId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getIngredientDetails(ApiHeaders.getInstance().getHeaders(), ingredientId);
        call(call, callback);
    }

    public void getModifierItems(String modifierId, String menuId, ApiRequestListener callback) {
        // The modifier id goes before the menu id, both in this method and in the handler call.
        Call<ResponseBody> call = handler.getModifierGroupItems(ApiHeaders.getInstance().getHeaders(),modifierId, menuId);
        call(call, callback);
    }

    public void getModifierSizesItems(String modifierId, String menuId, String sizeId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getItemsForChecking(ApiHeaders.getInstance().getHeaders(),modifierId, menuId,sizeId);
        call(call, callback);
    }

    public void getModifierAPICall(String modifierId, String menuId, String itemId , ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getModifierGroupAPICall(ApiHeaders.getInstance().getHeaders(),modifierId, menuId,itemId);
        call(call, callback);
    }

    public void getModSized(String modifierId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getSizes(ApiHeaders.getInstance().getHeaders(),modifierId);
        call(call, callback);
    }

    /**
     * Sends the given order JSON to the price calculation endpoint.
     *
     * @param jsonObject order payload
     * @param callback
     */
    public void calculatePrice(JsonObject jsonObject, ApiRequestListener callback) {
        // The payload is forwarded unchanged with the standard headers; no field is added or
        // checked here.
        Call<ResponseBody> call = handler.callPrice(ApiHeaders.getInstance().getHeaders(), jsonObject);
        call(call, callback);
    }

    /**
     * itemId must be non-empty: charAt(0) throws StringIndexOutOfBoundsException on "", and a null
     * id throws NullPointerException, both before any request is made.
     */
    public void getItem(String menuId, String itemId, String locationId, ApiRequestListener callback) {
        // ids starting with an underscore are fetched directly, others through a filter
        boolean isItem = '_' == itemId.charAt(0);

        // For example, "_42" goes to callItem and "42" goes to callItemUsingFilter; both receive
        // the same menu, item and location arguments.
        Call<ResponseBody> call = isItem
                ? handler.callItem(ApiHeaders.getInstance().getHeaders(), menuId, itemId, locationId)
                : handler.callItemUsingFilter(ApiHeaders.getInstance().getHeaders(), menuId, itemId, locationId);
        call(call, callback);


    }

    public void getAllItemDetails(String menuId, String itemId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.callAllItemDetails(ApiHeaders.getInstance().getHeaders(), menuId, itemId);
        call(call, callback);
    }

    public void getItemDetails(String menuId, String itemId, ApiRequestListener callback) {
        // Passes the fixed "locations,allergen" value, the same one getDisabledItemDetails uses;
        // getItemDetailsIncludeLocations passes only "locations".
        Call<ResponseBody> call = handler.callItemDetails(ApiHeaders.getInstance().getHeaders(), menuId, itemId, "locations,allergen");
        call(call, callback);
    }

    public void getDisabledItemDetails(String menuId, boolean disabled, String itemId, ApiRequestListener callback) {
        // Only the item id, the disabled flag and the fixed "locations,allergen" value reach the
        // handler.
        Call<ResponseBody> call = handler.callItemDisabled(ApiHeaders.getInstance().getHeaders(), itemId, disabled, "locations,allergen");
        call(call, callback);
    }

    public void getItemDetailsIncludeLocations(String menuId, String itemId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.callItemDetails(ApiHeaders.getInstance().getHeaders(), menuId, itemId, "locations");
        call(call, callback);
    }

    /**
     * This overload takes no menu id, uses a different callItem overload and passes only
     * "allergen".
     */
    public void getItemDetails(String itemId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.callItem(ApiHeaders.getInstance().getHeaders(), itemId, "allergen");
        call(call, callback);
    }


    public void getCategory(String menuId, String categoryId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.callCategory(ApiHeaders.getInstance().getHeaders(), menuId, categoryId);
        call(call, callback);
    }

    /**
     * Get Timed Events for the given items of a menu
     *
     * @param menuId   - The ID of the menu
     * @param callback - Callback to handle the response
     * @param itemIds  - The IDs of the items, joined with commas
     */
    public void callTimedEvents(String menuId, ApiRequestListener callback, String... itemIds) {

        // Stays empty when no ids are passed. The URL then ends with "filter[items]=" and the
        // blank check below is skipped.
        String stringItemIds = "";

        if (itemIds.length > 0) {
            for (String itemId : itemIds) {
                // A comma is added only once the string already holds non-blank text. So ("a",
                // "b") gives "a,b", while ("", "b") gives "b" with no leading comma. A null id is
                // appended as the text "null".
                stringItemIds += StringUtils.isBlank(stringItemIds) ? "" : ",";
                stringItemIds += itemId;
            }


            // Reached only when ids were passed but all were empty or blank; for example ("", " ")
            // builds " ". The listener then gets onError and no request is sent.
            if (StringUtils.isBlank(stringItemIds)) {
                callback.onError("itemIds are empty");
                return;
            }
        }


        // A new UtilitiesHandler service is created on every call and used for its generic get on
        // a full URL.
        UtilitiesHandler utilitiesService = ApiConnector.getInstance().createService(UtilitiesHandler.class);
        // Ids and menu id are inserted as given, with no slash added after the base URL. With base
        // URL B, menu m1 and ids a,b, the request goes to
        // Bmenus/m1/timed-events?filter[items]=a,b.
        String url = SoloApi.getInstance().getBaseUrl() + "menus/" + menuId + "/timed-events?filter[items]=" + stringItemIds;
        Call<ResponseBody> call = utilitiesService.get(ApiHeaders.getInstance().getHeaders(), url);
        call(call, callback);
    }

    /**
     * Get Timed Events for a specific item in a category
     *
     * @param menuId     - The ID of the menu
     * @param categoryId - The ID of the category
     * @param itemId     - The ID of the item
     * @param callback   - Callback to handle the response
     */
    public void callTimedEvents(String menuId, String categoryId, String itemId, ApiRequestListener callback) {

        UtilitiesHandler utilitiesService = ApiConnector.getInstance().createService(UtilitiesHandler.class);
        // Builds the nested path menus/{menu}/categories/{category}/items/{item}/timed-events on
        // the base URL with no filter, and sends it through the same generic get as the overload
        // above.
        String url = SoloApi.getInstance().getBaseUrl() + "menus/" + menuId + "/categories/" + categoryId + "/items/" + itemId + "/timed-events";
        Call<ResponseBody> call = utilitiesService.get(ApiHeaders.getInstance().getHeaders(), url);
        call(call, callback);
    }

    public void getUpsells(String menuId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getUpsells(ApiHeaders.getInstance().getHeaders(), menuId);
        call(call, callback);
    }


    public void getUpsellItems(String menuId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getUpsellItems(ApiHeaders.getInstance().getHeaders(), menuId);
        call(call, callback);
    }


    public void searchItems(String menuId, String query, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.searchItems(ApiHeaders.getInstance().getHeaders(), menuId, query);
        call(call, callback);
    }

    public void searchItemsByLocation(String menuId, String query, String locationId, ApiRequestListener callback) {
        // A null or empty location id falls back to the plain searchItems request instead of
        // sending an empty location.
        if (locationId == null || locationId.isEmpty()){
            searchItems(menuId, query, callback);
        } else {
            Call<ResponseBody> call = handler.searchItemsByLocation(ApiHeaders.getInstance().getHeaders(), menuId, query, locationId);
            call(call, callback);
        }
    }

    public void searchItemsWithAllergens(String menuId, String query, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.searchItemsWithAllergens(ApiHeaders.getInstance().getHeaders(), menuId, query);
        call(call, callback);
    }

    public void bestSellers(String menuId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.newMenuBestSellers(ApiHeaders.getInstance().getHeaders(), menuId);
        call(call, callback);
    }

    /**
     * Takes the listener first, unlike the other methods, and passes the menu and location ids on
     * to bestSellersBK.
     */
    public void getBestSellersBK(ApiRequestListener callback, String menuId, String locationId) {
        Call<ResponseBody> call = handler.bestSellersBK(ApiHeaders.getInstance().getHeaders(), menuId,locationId);
        call(call, callback);
    }
}
