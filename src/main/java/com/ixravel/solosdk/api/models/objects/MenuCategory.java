/*
 * Gson model of a menu category with localized text, attributes and relationships, plus item lists
 * and location ids that are filled through setters. Several getters do more than return a field:
 * the item-list getters sort in place by display order on every call, getLocationIds folds store
 * ids from the relationships into a retained set, and getExcludedLocations returns a copy. Fields
 * start non-null, so absent JSON keys yield empty values.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MenuCategory implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    @SerializedName("name")
    private Translated name = new Translated();

    @SerializedName("description")
    private Translated description = new Translated();

    @SerializedName("image-uri")
    private String image = "";

    /**
     * An int flag rather than a boolean; the class does not interpret its values.
     */
    @SerializedName("enabled")
    private int enabled = 0;

    @SerializedName("attributes")
    private MenuCategoryAttributes attributes = new MenuCategoryAttributes();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    private List<MenuItem> menuItems = new ArrayList<>();

    private List<MenuItem> groupedMenuItems = new ArrayList<>();

    private Set<String> locationIds = new HashSet<>();

    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    @SerializedName("excluded-apps")
    private ArrayList<String> excludedApps = new ArrayList<>();

    public MenuCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Picks a translation by case-insensitive match: "EN-US" gives English and "fr" gives French.
     * Any other value, including "en" or "fr-CA", falls through to Arabic, and a null locale
     * throws NullPointerException.
     */
    public String getName(String locale) {
        if (locale.equalsIgnoreCase("en-us")) {
            return name.getEnglish();
        } else if (locale.equalsIgnoreCase("fr")) {
            return name.getFrench();
        } else {
            return name.getArabic();
        }
    }

    public void setName(Translated name) {
        this.name = name;
    }

    public Translated getDescription() {
        return description;
    }

    public void setDescription(Translated description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public MenuCategoryAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(MenuCategoryAttributes attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public List<MenuItem> getMenuItems() {
        // Sorts the stored list in place, so callers receive and can change the same list. Order
        // is ascending by display order, so 3, 1, 2 becomes 1, 2, 3, and the stable sort keeps
        // equal orders in insertion order. An unmodifiable list passed to setMenuItems makes this
        // call throw.
        Collections.sort(menuItems, new Comparator<MenuItem>() {
            public int compare(MenuItem v1, MenuItem v2) {
                return v1.getAttributes().getDisplayOrder() - v2.getAttributes().getDisplayOrder();
            }
        });
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public List<MenuItem> getGroupedMenuItems() {
        // Applies the same in-place ascending sort to the grouped list.
        Collections.sort(groupedMenuItems, new Comparator<MenuItem>() {
            public int compare(MenuItem v1, MenuItem v2) {
                return v1.getAttributes().getDisplayOrder() - v2.getAttributes().getDisplayOrder();
            }
        });
        return groupedMenuItems;
    }

    public void setGroupedMenuItems(List<MenuItem> groupedMenuItems) {
        this.groupedMenuItems = groupedMenuItems;
    }

    public Set<String> getLocationIds() {
        // Adds each store id from the relationships to the retained set. Duplicates collapse, and
        // ids are never removed, so a store dropped from the relationships after an earlier call
        // still appears.
        for (Store store : relationships.getLocations().getStores()) {
            locationIds.add(store.getId());
        }
        setLocationIds(locationIds);
        return locationIds;
    }

    public void setLocationIds(Set<String> locationIds) {
        this.locationIds = locationIds;
    }

    public Set<String> getExcludedLocations() {
        if (excludedLocations != null) {
            // Returns a fresh copy, so changes to the result do not reach this object. Repeated
            // ids collapse, and a null list yields an empty set.
            return new HashSet<>(excludedLocations);
        } else {
            return new HashSet<>();
        }
    }

    public void setExcludedLocations(ArrayList<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public List<String> getExcludedApps() {
        // Unlike getExcludedLocations, this returns the stored list itself, which is null if the
        // JSON held an explicit null.
        return excludedApps;
    }

    public void setExcludedApps(ArrayList<String> excludedApps) {
        this.excludedApps = excludedApps;
    }
}
