/*
 * Pairs one CDN menu category with its items, mapped by Gson from "category" and "items"; both
 * fields start non-null, so a response lacking either key still gives an empty category and an
 * empty list.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the CDN menu with its items.
 */
public class MenuCategoryItemAttributes {

    @SerializedName("category")
    private MenuCategory menuCategory = new MenuCategory();

    @SerializedName("items")
    private List<MenuItem> menuItems = new ArrayList<>();

    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Stores the given list by reference, so later changes to that list show through getMenuItems.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
