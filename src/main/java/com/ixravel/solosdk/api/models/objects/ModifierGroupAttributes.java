/*
 * Holds a modifier group's attributes in single-language form, mapped by Gson from kebab-case
 * keys. It covers identity and labels, display order, selection bounds, the free modifier count,
 * the visibility config, default modifiers and excluded locations. Every field except the
 * custom-field map has an initializer, so a response missing a key leaves that default in place.
 * Setters fill an instance field by field, and they store collections and the visibility config by
 * reference.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a modifier group, with the name in one language (see
 * ModifierGroupAttributesCdn.convert for the CDN form).
 */
public class ModifierGroupAttributes implements Serializable {

    /**
     * Read from "modifier-group-id", not from the resource's "id".
     */
    @SerializedName("modifier-group-id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("label")
    private String label = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    /**
     * minimum and maximum both default to 0 when the response omits them.
     */
    @SerializedName("minimum")
    private int minimum = 0;

    @SerializedName("maximum")
    private int maximum = 0;

    /**
     * An int flag that defaults to 1 when the key is absent.
     */
    @SerializedName("enabled")
    private int enabled = 1;

    @SerializedName("free-modifiers-count")
    private int freeModifiersCount = 0;

    /**
     * Declared as Object, so Gson fills it with generic maps, lists or primitives, whatever the
     * JSON shape.
     */
    @SerializedName("custom-fields")
    public Object customField = new Object();

    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    /**
     * Has no initializer, unlike the other object fields, so it stays null when the key is absent
     * and until setCustomFieldMap is called.
     */
    @SerializedName("custom-field-map")
    private ModifierGroupCustomFieldMap customFieldMap;

    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig = new VisibilityConfig();

    /**
     * Default modifiers are held as string ids, while excluded locations below are Integer ids.
     */
    @SerializedName("default-modifiers")
    private ArrayList<String> defaultModifiers = new ArrayList<>();

    @SerializedName("excluded-locations")
    private ArrayList<Integer> excludedLocations = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public void setCustomFieldMap(ModifierGroupCustomFieldMap customFieldMap) {
        this.customFieldMap = customFieldMap;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }

    public void setDefaultModifiers(ArrayList<String> defaultModifiers) {
        this.defaultModifiers = defaultModifiers;
    }

    /**
     * Replaces the list reference instead of copying it.
     */
    public void setExcludedLocations(ArrayList<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }
}
