package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A modifier, as the API includes it with modifier groups and order items. The top-level price is
 * that of a modifier of an order line (as the promotion validation returns its items); the quantity
 * is the attributes' (the one the item and combo pages show, price and send).
 */
public class ModifierItem implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private ModifierItemAttributes attributes = new ModifierItemAttributes();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    @SerializedName("price")
    private double price = 0;

    public boolean selected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModifierItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierItemAttributes attributes) {
        this.attributes = attributes;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return attributes.getQuantity();
    }

    public void setQuantity(int quantity) {
        attributes.setQuantity(quantity);
    }

    /**
     * The ids of the stores in the "locations" relationship.
     */
    public Set<String> getLocationIds() {
        Set<String> locationIds = new HashSet<>();
        for (Store store : relationships.getLocations().getStores()) {
            locationIds.add(store.getId());
        }
        return locationIds;
    }
}
