package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One choice of a combo component: an item (itemId) with its price, and the modifier groups it is
 * customised with. selected holds the customer's choice.
 */
public class ComponentModifierItem implements Serializable {

    @SerializedName("id")
    public String id = "";

    @SerializedName("item-id")
    public int itemId = 0;

    @SerializedName("name")
    public Translated name = new Translated();

    @SerializedName("image-uri")
    public String image = "";

    @SerializedName("price")
    public double price = 0;

    @SerializedName("selected")
    public boolean selected = false;

    @SerializedName("display-order")
    public int displayOrder = 0;

    @SerializedName("modifier-groups")
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
}
