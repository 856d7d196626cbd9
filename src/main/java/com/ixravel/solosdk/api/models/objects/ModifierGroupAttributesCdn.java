/*
 * Holds one modifier group as Gson reads it from JSON, with its name stored in several languages,
 * and turns it into a ModifierGroupAttributes for a single locale through the static convert.
 * Every field except the custom field map starts with a default, so a key missing from the JSON
 * leaves that default in place. The set and list getters guard against a null field and hand back
 * copies or fresh empties. Convert copies some values and passes others on by reference. Callers
 * read the JSON into this class first, then call convert with the locale they want shown.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModifierGroupAttributesCdn implements Serializable {

    @SerializedName("modifier-group-id")
    private String id = "";

    @SerializedName("name")
    private Translated name = new Translated();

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

    @SerializedName("minimum")
    private int minimum = 0;

    @SerializedName("maximum")
    private int maximum = 0;

    /**
     * Stored as an int rather than a boolean, defaulting to 1 when the JSON has no enabled key;
     * convert passes the number through unchanged.
     */
    @SerializedName("enabled")
    private int enabled = 1;

    /**
     * customField holds the raw custom-fields value in whatever shape Gson gives an Object field.
     * customFieldObjectMap has no serialized key, so Gson matches it by its Java field name.
     * Convert hands both objects on by reference.
     */
    @SerializedName("custom-fields")
    public Object customField = new Object();
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();


    /**
     * Has no default, unlike the other fields, so getCustomFieldMap returns null when the JSON
     * lacks this key.
     */
    @SerializedName("custom-field-map")
    private ModifierGroupCustomFieldMap customFieldMap;

    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig = new VisibilityConfig();

    @SerializedName("modifiers")
    private ArrayList<String> modifiers = new ArrayList<>();


    @SerializedName("exclude-modifiers")
    private ArrayList<String> excludeModifiers = new ArrayList<>();


    @SerializedName("default-modifiers")
    private ArrayList<String> defaultModifiers = new ArrayList<>();

    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Picks one translation by case-insensitive match: "EN-US" gives the English text and "fr" the
     * French. Any other value, including "en" or "fr-ca", falls through to Arabic. A null locale
     * throws NullPointerException because equalsIgnoreCase is called on it.
     */
    public String getName(String locale) {
        if (locale.equalsIgnoreCase("en-us")) {
            return name.getEnglish();
        } else if (locale.equalsIgnoreCase("fr")) {
            return name.getFrench();
        } else return name.getArabic();
    }

    public void setName(Translated name) {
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

    public String getImage() {
        return image;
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

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public ModifierGroupCustomFieldMap getCustomFieldMap() {
        return customFieldMap;
    }

    public void setCustomFieldMap(ModifierGroupCustomFieldMap customFieldMap) {
        this.customFieldMap = customFieldMap;
    }

    public ArrayList<String> getModifiers() {
        return modifiers;
    }

    public void setModifiers(ArrayList<String> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * Returns a fresh HashSet built from the list, so duplicates collapse and list order is lost;
     * for example ["a","b","a"] becomes {"a","b"}. Changing the result never touches the stored
     * list, and a null field yields an empty set.
     */
    public Set<String> getExcludeModifiers() {
        if (excludeModifiers != null) {
            return new HashSet<>(excludeModifiers);
        }
        return new HashSet<>();
    }

    public void setExcludeModifiers(ArrayList<String> excludeModifiers) {
        this.excludeModifiers = excludeModifiers;
    }

    /**
     * Copies the same way as getExcludeModifiers: a new set on each call, empty when the list is
     * null.
     */
    public Set<String> getDefaultModifiers() {
        if (defaultModifiers != null) {
            return new HashSet<>(defaultModifiers);
        }
        return new HashSet<>();
    }

    public void setDefaultModifiers(ArrayList<String> defaultModifiers) {
        this.defaultModifiers = defaultModifiers;
    }

    /**
     * Resolves the translated name to one string for the locale and copies the scalar fields one
     * by one. Default modifiers go from list to set to list, so duplicates are dropped and the
     * result follows HashSet iteration order rather than JSON order. Excluded locations are copied
     * into a new list, which is empty if the field is null. Custom fields, the custom field map
     * and the visibility config are shared objects, so an edit on either side shows on both.
     */
    public static ModifierGroupAttributes convert(ModifierGroupAttributesCdn modifierGroupAttributesCdn, String locale) {
        ModifierGroupAttributes modifierGroupAttributes = new ModifierGroupAttributes();
        modifierGroupAttributes.setId(modifierGroupAttributesCdn.getId());
        modifierGroupAttributes.setName(modifierGroupAttributesCdn.getName(locale));
        modifierGroupAttributes.setCode(modifierGroupAttributesCdn.getCode());
        modifierGroupAttributes.setLabel(modifierGroupAttributesCdn.getLabel());
        modifierGroupAttributes.setType(modifierGroupAttributesCdn.getType());
        modifierGroupAttributes.setImage(modifierGroupAttributesCdn.getImage());
        modifierGroupAttributes.setDisplayOrder(modifierGroupAttributesCdn.getDisplayOrder());
        modifierGroupAttributes.setMinimum(modifierGroupAttributesCdn.getMinimum());
        modifierGroupAttributes.setMaximum(modifierGroupAttributesCdn.getMaximum());
        modifierGroupAttributes.customField = modifierGroupAttributesCdn.customField;
        modifierGroupAttributes.customFieldObjectMap = modifierGroupAttributesCdn.customFieldObjectMap;
        modifierGroupAttributes.setEnabled(modifierGroupAttributesCdn.getEnabled());
        modifierGroupAttributes.setCustomFieldMap(modifierGroupAttributesCdn.getCustomFieldMap());
        modifierGroupAttributes.setVisibilityConfig(modifierGroupAttributesCdn.getVisibilityConfig());
        modifierGroupAttributes.setDefaultModifiers(new ArrayList<>(modifierGroupAttributesCdn.getDefaultModifiers()));
        modifierGroupAttributes.setExcludedLocations(new ArrayList<>(modifierGroupAttributesCdn.getExcludedLocations()));
        return modifierGroupAttributes;
    }

    public List<Integer> getExcludedLocations() {
        // Substitutes a new empty list for null without storing it, so anything added to that
        // returned list is not kept; a non-null list is returned itself, not a copy.
        return excludedLocations == null ? new ArrayList<>() : excludedLocations;
    }

    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }
}
