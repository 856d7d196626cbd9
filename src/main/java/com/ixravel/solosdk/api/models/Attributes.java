/*
 * Holds the attribute fields of an API resource, parsed from a JSON object with dash-separated
 * keys. parse reads each scalar with org.json's opt getters, so a missing key gives an empty
 * string, zero or false instead of an exception. It then scans the custom-fields array to fill the
 * icon and customization values and passes everything to the private constructor. parse never
 * touches relationships and links; they keep their empty initial values unless the setters replace
 * them or Gson fills them under their serialized names. After construction only those two fields
 * can change.
 */
package com.ixravel.solosdk.api.models;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Relationships;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Attributes {
    /**
     * The scalar fields are set once by the private constructor and exposed only through getters.
     */
    private  String createdAt;
    private  String updatedAt;
    private  String offIcon;
    private  String onIcon;
    private  String              code;
    private  String              label;
    private  String              title;
    private  int              displayOrder;
    private  String              name;
    private  String              description;
    private  String              imageUri;
    private  double              price;
    private  int              calorie;
    private  int              quantity;
    private  int              minimum;
    private  int              maximum;
    private  int              minimumQuantity;
    private  int              maximumQuantity;
    private  boolean              favorite;
    private  String             value;
    private  String             modValue;
    private  int             ingredientId;
    private  boolean             customizable;
    private  boolean             hasTimedEvent;

    /**
     * Initialized so that getRelationships returns an empty object rather than null when parse
     * built the instance.
     */
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    @SerializedName("links")
    private HashMap<String,String> links = new HashMap<>();

    /**
     * Private, so parse is the only way in from outside. The argument order differs from the field
     * order, with title last, and parse must pass values in exactly this order, because many
     * neighbouring arguments share a type and a swap would still compile.
     */
    private Attributes(String createdAt,String updatedAt, String code,
                       String label,
                       int displayOrder,
                       String name,
                       String description,
                       String imageUri,
                       double price,
                       int calorie,
                       int quantity,
                       int minimum,
                       int maximum,
                       int minimumQuantity,
                       int maximumQuantity,
                       boolean favorite,
                       String offIcon,
                       String onIcon,
                       String value,
                       String modValue,
                       int ingredientId,
                       boolean customizable,
                       boolean hasTimedEvent,
                       String title) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.code = code;
        this.label = label;
        this.displayOrder = displayOrder;
        this.name = name;
        this.description = description;
        this.imageUri = imageUri;
        this.price = price;
        this.calorie = calorie;
        this.quantity = quantity;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minimumQuantity = minimumQuantity;
        this.maximumQuantity = maximumQuantity;
        this.favorite = favorite;
        this.offIcon = offIcon;
        this.onIcon = onIcon;

        this.value = value;
        this.modValue = modValue;
        this.ingredientId = ingredientId;
        this.customizable = customizable;
        this.hasTimedEvent = hasTimedEvent;
        this.title=title;
    }

    /**
     * Builds an instance from one attributes object. For example, {"name":"Tea","price":2.5} gives
     * name "Tea", price 2.5, calorie 0, customizable true and empty strings for the missing text
     * keys.
     */
    public static Attributes parse(JSONObject jsonObject) {
        // These four stay empty strings unless a matching custom field is found below.
        String offIcon = "";
        String onIcon = "";
        String value = "";
        String modValue = "";

        String title = jsonObject.optString("title");
        String createdAt = jsonObject.optString("created-at");
        String updatedAt = jsonObject.optString("updated-at");
        String code = jsonObject.optString("code");
        String label = jsonObject.optString("label");
        int displayOrder = jsonObject.optInt("display-order");
        String name = jsonObject.optString("name");
        String description = jsonObject.optString("description");
        String imageUri = jsonObject.optString("image-uri");
        // The explicit 0 fallback keeps price at 0.0 when the key is absent or not numeric,
        // instead of the NaN that optDouble returns by default.
        double price = jsonObject.optDouble("price",0);
        int calorie = jsonObject.optInt("calorie-count",0);
        int quantity = jsonObject.optInt("quantity");
        int minimum = jsonObject.optInt("minimum");
        int maximum = jsonObject.optInt("maximum");
        int minimumQuantity = jsonObject.optInt("minimum-quantity");
        int maximumQuantity = jsonObject.optInt("maximum-quantity");
        boolean favorite = jsonObject.optBoolean("favorite");
        int ingredientId = jsonObject.optInt("ingredient-id");
        // Unlike the other flags, a missing is-customizable key counts as true.
        boolean customizable = jsonObject.optBoolean("is-customizable", true);
        boolean hasTimedEvent = jsonObject.optBoolean("has-timed-event");

        // optJSONArray returns null when the key is absent or not an array, so the scan is skipped
        // and the four custom values stay empty.
        JSONArray customFieldsArray = jsonObject.optJSONArray("custom-fields");
        if (customFieldsArray != null) {
            for (int i =0;i<customFieldsArray.length();i++){
                // Entries that are not JSON objects come back as null here and are skipped.
                JSONObject customFieldObj = customFieldsArray.optJSONObject(i);
                if (customFieldObj != null) {
                    Customfields customfields = Customfields.parse(customFieldObj);
                    // Each custom field's name selects which value it fills, and names not listed
                    // are ignored. When a name repeats, the later entry overwrites the earlier
                    // one. For example, [{"custom-field":"icon-on","value":"on.png"}] sets onIcon
                    // to "on.png" and leaves offIcon empty.
                    switch (customfields.getCustom_field()){
                        case "icon-off":
                            //handle off icon
                            offIcon = customfields.getValue();
                            break;

                        case "icon-on":
                            //handle on icon
                            onIcon = customfields.getValue();
                            break;

                        case "customize-ingredients":
                            value = customfields.getValue();
                            break;

                        case "customize-modifiers":
                            modValue = customfields.getValue();
                            break;

                        case "item-delivery":
                            //not yet implemented
                            String deliveryItemTimes = customfields.getValue();
                            break;
                    }
                }
            }
        }

        return new Attributes(createdAt,updatedAt,code,label, displayOrder,name,
                description,imageUri,price,calorie,quantity,minimum,
                maximum,minimumQuantity,maximumQuantity,favorite,offIcon,onIcon,
                value,modValue,ingredientId, customizable, hasTimedEvent, title);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getOffIcon() {
        return offIcon;
    }

    public String getOnIcon() {
        return onIcon;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public double getPrice() {
        return price;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getValue() {
        return value;
    }

    public String getModValue() {
        return modValue;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public boolean isHasTimedEvent() {
        return hasTimedEvent;
    }

    /**
     * Returns the held object itself, so changes the caller makes to it show in this instance.
     */
    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    /**
     * Returns the held map itself, so edits by the caller change this instance's links.
     */
    public HashMap<String, String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, String> links) {
        this.links = links;
    }
}
