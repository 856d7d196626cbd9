package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

/**
 * A data model class that represents a price at a location.
 * @property location refers to the location code
 * @property price refers to the price at the location
 * @property menuTemplateCode refers to the menu template code
 */
data class LocationPrice(
    @SerializedName("location") var location: Int? = 0,
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("menu-template-code") var menuTemplateCode: String? = ""
)
