package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import org.json.JSONObject

/**
 * A model class which represents the custom field maps.
 * @property canPurchaseCoupons, indicates that a customer has permission to purchase coupons.
 * @property canRedeemCoupons, indicates that a customer has permission to redeem their coupons.
 * @property kuduPromotionSettingsEnabled, indicates that promotion settings are enabled.
 */
data class CustomFieldMap(
    @SerializedName("can-purchase-coupons") var canPurchaseCoupons: Boolean = false,
    @SerializedName("can-redeem-coupons") var canRedeemCoupons: Boolean = false,
    @SerializedName("kudu-smiles-active") var kuduPromotionSettingsEnabled: Boolean = false) {

    /**
     * Overwrites the fields on this instance and returns the same instance for chaining; a null
     * obj leaves every field unchanged.
     */
    fun parse(obj: JSONObject?): CustomFieldMap {
        // The keys match the @SerializedName values, so this and Gson read the same fields.
        obj?.let { item ->
            this.canPurchaseCoupons = item.toBoolean("can-purchase-coupons")
            this.canRedeemCoupons = item.toBoolean("can-redeem-coupons")
            this.kuduPromotionSettingsEnabled = item.toBoolean("kudu-smiles-active")
        }
        return this
    }
}
