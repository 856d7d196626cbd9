package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a modifier group: the size choice of an item, or ordinary options. value is what the
 * app stores for it in its menu database.
 */
public enum ModifierGroupType {
    @SerializedName("options")
    OPTIONS(0),
    @SerializedName("sizes")
    SIZES(1);

    private final int value;

    ModifierGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
