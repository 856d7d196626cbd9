/*
 * Models one group of modifier options read from JSON, with its selection bounds, default and
 * excluded modifiers, free-modifier count, group type and visibility settings. As in MenuItem,
 * values can come as top-level keys or inside attributes and relationships. The id-set getters
 * gather ids from relationships into sets the object keeps, and getModifierItems returns the items
 * ordered by their attributes display order through SortUtils.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.SortUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ModifierGroup Object
 */

public class ModifierGroup implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("min")
    private int min = 0;

    @SerializedName("max")
    private int max = 0;

    @SerializedName("display-order")
    private int displayOrder = 0;

    /**
     * Modifier references here are integers while defaultModifiers holds strings; excluded
     * locations are integers too, unlike the string lists in MenuItem.
     */
    @SerializedName("exclude-modifiers")
    private ArrayList<Integer> excludeModifiers = new ArrayList<Integer>();

    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<Integer>();

    @SerializedName("default-modifiers")
    private ArrayList<String> defaultModifiers = new ArrayList<String>();

    @SerializedName("free-modifiers-count")
    private int freeModifiersCount = 0;

    @SerializedName("modifiers")
    private ArrayList<ModifierItem> modifiers = new ArrayList<>();

    /**
     * OPTIONS applies when the JSON has no "modifier-group-type" key.
     */
    @SerializedName("modifier-group-type")
    private ModifierGroupType type = ModifierGroupType.OPTIONS;

    @SerializedName("attributes")
    private ModifierGroupAttributes attributes = new ModifierGroupAttributes();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    private Set<String> modifierItemsIds = new HashSet<>();
    private List<ModifierItem>  modifierItems = new ArrayList<>();
    private Set<String> locationIds = new HashSet<>();

    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig = new VisibilityConfig();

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

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Returns the stored list when present, so changes to it stick; when the field is null, as an
     * explicit JSON null would leave it, a fresh empty list comes back and changes to it are lost.
     */
    public ArrayList<Integer> getExcludeModifiers() {
        if (excludeModifiers != null) {
            return excludeModifiers;
        }
        return new ArrayList<Integer>();
    }

    public void setExcludeModifiers(ArrayList<Integer> excludeModifiers) {
        this.excludeModifiers = excludeModifiers;
    }

    /**
     * Returns a new HashSet on every call, so duplicates collapse and order is lost: ["a", "b",
     * "a"] gives {"a", "b"}, and changes to the set do not reach the field.
     */
    public Set<String> getDefaultModifiers() {
        if (defaultModifiers != null) {
            return new HashSet<String>(defaultModifiers);
        }
        return new HashSet<String>();
    }

    public void setDefaultModifiers(ArrayList<String> defaultModifiers) {
        this.defaultModifiers = defaultModifiers;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public void setFreeModifiersCount(int freeModifiersCount) {
        this.freeModifiersCount = freeModifiersCount;
    }

    public ArrayList<ModifierItem> getModifiers() {
        return modifiers;
    }

    public void setModifiers(ArrayList<ModifierItem> modifiers) {
        this.modifiers = modifiers;
    }

    public ModifierGroupType getType() {
        return type;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    public ModifierGroupAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierGroupAttributes attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    /**
     * Adds related modifier item ids into the kept set and returns that set; it only grows,
     * keeping ids from earlier calls even after relationships is replaced.
     */
    public Set<String> getModifierItemsIds() {
        for (ModifierItem m : relationships.getModifiers().getModifierItems()) {
            modifierItemsIds.add(m.getId());
        }

        // set modifier items stuff
        setModifierItemsIds(modifierItemsIds);

        return modifierItemsIds;
    }

    public void setModifierItemsIds(Set<String> modifierItemsIds) {
        this.modifierItemsIds = modifierItemsIds;
    }

    /**
     * Orders by attributes display order, smaller first, using the comparator passed to SortUtils;
     * equal orders compare as zero.
     */
    public List<ModifierItem> getModifierItems() {
        return SortUtils.INSTANCE.sort(modifierItems, (obj1, obj2) ->
                obj1.getAttributes().getDisplayOrder() - obj2.getAttributes().getDisplayOrder());
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    /**
     * Same growing-set rule as getModifierItemsIds, over related stores.
     */
    public Set<String> getLocationIds() {
        for (Store a : relationships.getLocations().getStores()) {
            locationIds.add(a.getId());
        }

        setLocationIds(locationIds);

        return locationIds;
    }

    public void setLocationIds(Set<String> locationIds) {
        this.locationIds = locationIds;
    }

    public List<Integer> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }
}
