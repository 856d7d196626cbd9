/*
 * Gson maps each annotated key onto a public field. The other string fields start empty and the
 * two flags start false. patty, disablePosAndroid and kioskAddressId have no default, so they stay
 * null when their key is absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The custom fields of a menu item, modifier group or modifier, decoded from "custom-fields".
 */
public class CustomFieldObject implements Serializable {

    @SerializedName("top_bun")
    public String topBun = "";

    @SerializedName("bottom_bun")
    public String bottomBun = "";

    /**
     * is-ingredient arrives as text here, unlike the two boolean flags below.
     */
    @SerializedName("is-ingredient")
    public String isIngredient = "";

    @SerializedName("modifier-group")
    public String modifierGroup = "";

    @SerializedName("label")
    public String label = "";

    @SerializedName("category-highlight")
    public boolean categoryHighlight = false;

    @SerializedName("cannot-switch-meal-sandwich")
    public boolean isNotItemable = false;

    @SerializedName("pattys")
    public String patty;

    @SerializedName("disable-pos-android")
    public String disablePosAndroid;

    @SerializedName("kiosk_address_id")
    public String kioskAddressId;
}
