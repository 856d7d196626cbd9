/*
 * Retrofit declarations for menu data: item search and lookup, category listings, ingredients,
 * modifier groups and modifiers, bundles, upsells, best sellers, catalogs and prices, plus raw
 * downloads from absolute URLs. Many endpoints fix part of their query string in the annotation
 * path, such as include lists, filter[enabled]=true or filter[top]=10. Retrofit appends the @Query
 * arguments after those fixed parameters. Each call returns an unparsed ResponseBody, and every
 * method except getCdn takes its headers from the caller's map. A path starting with a slash
 * resolves from the host root, so any path the base URL carries is dropped for that call.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MenuHandler {

    //search enabled items by name
    @GET("menus/{menuId}/items?filter[enabled]=true")
    Call<ResponseBody> searchItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[name]") String name);

    /**
     * Unlike searchItems, this adds no enabled filter and narrows the search by location id. A
     * null name or locationId drops that filter.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> searchItemsByLocation(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[name]") String name, @Query("filter[location-id]") String locationId);

    /**
     * include=allergen is fixed in the path, and the name is appended after it as filter[name].
     */
    @GET("menus/{menuId}/items?include=allergen")
    Call<ResponseBody> searchItemsWithAllergens(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[name]") String name);

    /**
     * Overloaded by argument count: this form scopes a filter[code] lookup to one menu. The
     * three-argument form queries the top-level items path by filter[id] instead.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItem(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[code]") String code, @Query("include") String include);

    //show item details with modifier
    @GET("items")
    Call<ResponseBody> callItem(@HeaderMap Map<String, String> headers, @Query("filter[id]") String code, @Query("include") String include);


    /**
     * The boolean is sent as filter[enabled]=true or false, so the caller picks which enabled
     * state to match for the given id, alongside a caller-chosen include.
     */
    @GET("items")
    Call<ResponseBody> callItemDisabled(@HeaderMap Map<String, String> headers, @Query("filter[id]") String code, @Query("filter[enabled]") boolean value, @Query("include") String include);

    /**
     * Builds the same request as the four-argument callItemDetails: an item looked up by
     * filter[id] within a menu, with a caller-given include.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItemUsingFilter(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String code, @Query("include") String include);

    /**
     * The include list is fixed in the path and the item id fills the last segment. A slash sits
     * between that segment and the query string.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}/?include=ingredient,modifierGroups,allergen")
    Call<ResponseBody> getItemsForChecking(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Path("itemId") String code);

    /**
     * Requests item, modifier-group and modifier locations in one response, plus ingredients and
     * allergens. getUpsells uses the same include list.
     */
    @GET("menus/{menuId}/items?include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> callAllItemDetails(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String code);

    /**
     * Fetches one category item by path segments rather than by filter, with allergens always
     * included.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}?include=allergen")
    Call<ResponseBody> getCategoryItemDetails(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Path("itemId") String code);

    /**
     * Takes include from the caller. The overload below fixes it to modifier groups, modifier
     * items and ingredients.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItemDetails(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String code, @Query("include") String include);

    @GET("menus/{menuId}/items?include=modifierGroups,modifierItems,ingredients")
    Call<ResponseBody> callItemDetails(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String code);


    //get ingredient details
    @GET("ingredients/{ingredientId}")
    Call<ResponseBody> getIngredientDetails(@HeaderMap Map<String, String> headers, @Path("ingredientId") String ingredientId);

    //get ingredients
    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/item-ingredients")
    Call<ResponseBody> getIngredients(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Path("menuItemId") String menuItemId, @Query("page") String page);


    //get top selling items
    @GET("reports/top-performing-products")
    Call<ResponseBody> bestSellers(@HeaderMap Map<String, String> headers);

    //get top selling items
    @GET("menus/{menuId}/items")
    Call<ResponseBody> bestSellersBK(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[top]") String value);

    //get top selling items
    @GET("items?filter[top]=10")
    Call<ResponseBody> newBestSellers(@HeaderMap Map<String, String> headers);

    //get top selling items
    @GET("/menus/{menuId}/items?filter[top]=10")
    Call<ResponseBody> newMenuBestSellers(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId);

    //get modifier group items
    @GET("modifier-groups/{modifierGroupId}/modifiers")
    Call<ResponseBody> getModifierGroupItems(@HeaderMap Map<String, String> header, @Path("modifierGroupId") String id, @Query("page") String page);

    /**
     * Lists an item's modifier groups by menu, category and item id. getModifierGroupAPICall below
     * declares the same path and arguments.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/modifier-groups")
    Call<ResponseBody> getModifierGroups(@HeaderMap Map<String, String> header, @Path("menuId") String id, @Path("categoryId") String categoryId, @Path("menuItemId") String menuItemId);

    //get upsell functions
    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsells(@HeaderMap Map<String, String> header, @Path("menuId") String menuId);

    /**
     * Same upsell filter as getUpsells but without its include list, so ingredient, allergen,
     * location and modifier data are not requested.
     */
    @GET("menus/{menuId}/items?filter[upsell]=1")
    Call<ResponseBody> getUpsellItems(@HeaderMap Map<String, String> header, @Path("menuId") String menuId);

    //get categories
    @GET("menus/{menuId}/categories?include=locations")
    Call<ResponseBody> getCategories(@Path("menuId") String menuId, @HeaderMap Map<String, String> header);

    //get category details
    @GET("menus/{menuId}/categories/{categoryId}?include=locations")
    Call<ResponseBody> callCategory(@HeaderMap Map<String, String> header, @Path("menuId") String menuId, @Path("categoryId") String categoryId);

    //get category items
    @GET("menus/{menuId}/categories/{categoryId}/items?include=allergen,locations")
    Call<ResponseBody> getCategoryItems(@HeaderMap Map<String, String> header, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Query("page") String page);

    //get category items with all details
    @GET("menus/{menuId}/categories/{categoryId}/items?include=itemModifierGroups,ingredients,allergen,locations")
    Call<ResponseBody> getCategoryItemsAllDetails(@HeaderMap Map<String, String> header, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Query("page") String page);

    //get sizes
    @GET("modifier-groups/{modId}/modifiers")
    Call<ResponseBody> getSizes(@HeaderMap Map<String, String> header, @Path("modId") String modifierId);

    //get catalog
    @GET("menus/{menuId}/catalog")
    Call<ResponseBody> getMenuCatalog(@Path("menuId") String menuId, @HeaderMap Map<String, String> header);

    //get menus
    @GET("menus")
    Call<ResponseBody> getMenu(@HeaderMap Map<String, String> header);

    //get price
    @POST("prices")
    Call<ResponseBody> callPrice(@HeaderMap Map<String, String> header, @Body JsonObject body);


    //get modifier
    @GET("modifier-groups/{groupId}/modifiers/{modId}")
    Call<ResponseBody> getModifierItem(@HeaderMap Map<String, String> header, @Path("groupId") String groupId, @Path("modId") String modId);

    @GET
    Call<ResponseBody> getModifierItemDetailsFromLink(@HeaderMap Map<String, String> header, @Url() String link);

    //get modifier groups
    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}/modifier-groups")
    Call<ResponseBody> getModifierGroupAPICall(@HeaderMap Map<String, String> header, @Path("menuId") String id, @Path("categoryId") String categoryId, @Path("itemId") String menuItemId);

    //get all bundle items
    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/bundled-items")
    Call<ResponseBody> getBundles(@HeaderMap Map<String, String> header, @Path("menuId") String id, @Path("categoryId") String categoryId, @Path("menuItemId") String menuItemId);




    //download json from giving url in params(cdn case)
    @GET
    Call<ResponseBody> getCdn(@Url String fileUrl);


}
