/*
 * Holds an application's settings read from JSON, either by Gson through the SerializedName keys
 * or by parse, which reads the same keys from an org.json JSONObject into this instance. The
 * nested theme, force-update and settings objects are passed to their own parse methods. The
 * getters turn the raw keyword and comma-separated strings for order types and payment types into
 * sets. They rebuild those sets from the current field values on each call, so later changes to
 * the strings are reflected.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toInt
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

/**
 * Every property has a default, so the class can be built with no arguments and then filled by
 * parse; homeScreenDesign starts as default rather than as an empty string.
 */
data class ApplicationAttributes(

    @SerializedName("created-at")
    var createdAt: String = "",

    @SerializedName("updated-at")
    var updatedAt: String = "",

    @SerializedName("label")
    var label: String = "",

    @SerializedName("logo-uri")
    var logo: String = "",

    @SerializedName("theme")
    var theme: Theme = Theme(),

    @SerializedName("auth")
    var auth: String = "",

    @SerializedName("key")
    var key: String = "",

    @SerializedName("default-menu-id")
    var defaultMenuId: Int = 0,

    @SerializedName("slider-id")
    var sliderId: Int = 0,

    @SerializedName("google-arn")
    var googleArn: String = "",

    @SerializedName("apple-arn")
    var appleArn: String = "",

    @SerializedName("web-arn")
    var webArn: String = "",

    @SerializedName("broadcast-topic-arn")
    var broadcastTopicArn: String = "",

    @SerializedName("allowed-payments-pickup")
    var allowedPaymentsPickup: String = "",

    @SerializedName("allowed-payments-deliver")
    var allowedPaymentsDeliver: String = "",

    @SerializedName("payment-gateway")
    var paymentGateway: String = "",

    @SerializedName("force-location")
    var forceLocation: Int = 0,

    @SerializedName("allowed-order-types")
    var allowedOrderTypes: String? = "",

    @SerializedName("force-update")
    var forceUpdate: ForceUpdate? = null,

    @SerializedName("home_screen_design")
    var homeScreenDesign: String = "default",

    @SerializedName("menu-ref")
    var menuRef: String = "",

    @SerializedName("content-uri")
    var contentUri: String = "",

    @SerializedName("default-content-url")
    var defaultContentUri: String = "",

    @SerializedName("menu-only")
    var menuOnly: Boolean = false,

    @SerializedName("settings")
    var settings: CategorySettings = CategorySettings()

) {

    // Declared in the class body, so these cached sets are left out of the data class's equals,
    // hashCode, toString and copy. Each getter rebuilds its own set on every call.
    private var orderTypes = setOf<OrderType>()
    private var pickupPaymentTypes = setOf<PaymentType>()
    private var deliverPaymentTypes = setOf<PaymentType>()

    // Mutates and returns this same instance, so calls can be chained. A null obj leaves every
    // field untouched and returns this as is.
    fun parse(obj: JSONObject?): ApplicationAttributes {
        return obj?.let {
            with(obj) {
                createdAt = toString("created-at")
                updatedAt = toString("updated-at")
                label = toString("label")
                logo = toString("logo-uri")
                // optJSONObject gives null when the key is missing or not an object, and that null
                // is handed on to the nested parse.
                theme = Theme().parse(optJSONObject("theme"))
                auth = toString("auth")
                key = toString("key")
                defaultMenuId = toInt("default-menu-id")
                sliderId = toInt("slider-id")
                googleArn = toString("google-arn")
                appleArn = toString("apple-arn")
                webArn = toString("web-arn")
                broadcastTopicArn = toString("broadcast-topic-arn")
                allowedPaymentsPickup = toString("allowed-payments-pickup")
                allowedPaymentsDeliver = toString("allowed-payments-deliver")
                paymentGateway = toString("payment-gateway")
                forceLocation = toInt("force-location")
                allowedOrderTypes = toString("allowed-order-types")
                forceUpdate = ForceUpdate().parse(optJSONObject("force-update"))
                homeScreenDesign = toString("home_screen_design")
                menuRef = toString("menu-ref")
                contentUri = toString("content-uri")
                defaultContentUri = toString("default-content-url")
                menuOnly = toBoolean("menu-only")
                settings = CategorySettings().parse(optJSONObject("settings"))
            }
            // Here this is the ApplicationAttributes receiver, not the JSONObject, because the
            // with block has already closed.
            this
        } ?: this
    }

    // orderTypes is rebuilt on every call from the current allowedOrderTypes. A null or
    // empty allowedOrderTypes returns an empty set.
    fun getOrderTypes(): Set<OrderType> {
        orderTypes = setOf()
        if (!allowedOrderTypes.isNullOrEmpty()) {
            allowedOrderTypes?.run {

                // Matching is by substring, not by comma-separated token, so deliver also matches
                // delivery. For example, pickup,eat-in yields PICKUP and DINE_IN, and to-go also
                // counts as PICKUP.
                if (contains("deliver")) {
                    orderTypes += OrderType.DELIVERY
                }

                if (contains("curbside")) {
                    orderTypes += OrderType.CURBSIDE
                }

                if (contains("pickup") || contains("to-go")) {
                    orderTypes += OrderType.PICKUP
                }

                if (contains("eat-in")) {
                    orderTypes += OrderType.DINE_IN
                }

                // A non-empty string that contains no recognized keyword, such as takeout, falls
                // back to DELIVERY alone.
                if (orderTypes.isEmpty()) {
                    orderTypes = setOf(OrderType.DELIVERY)
                }
            }

            return orderTypes
        }

        return orderTypes
    }

    // Like getOrderTypes, this rebuilds the cached set on every call.
    fun getPickupPaymentTypes(): Set<PaymentType> {
        pickupPaymentTypes = setOf()
        // Splitting an empty string yields one empty element, so PaymentType.get always receives
        // at least one value. Entries are not trimmed before lookup, and repeated types collapse
        // into a single set entry.
        allowedPaymentsPickup.split(",").forEach {
            pickupPaymentTypes += PaymentType.get(it)
        }

        if (pickupPaymentTypes.isEmpty()) {
            pickupPaymentTypes = setOf(PaymentType.CASH)
        }

        // APPLE_PAY is removed after the CASH fallback has run, so if APPLE_PAY is the only type
        // parsed, the returned set is empty.
        pickupPaymentTypes = pickupPaymentTypes.minus(PaymentType.APPLE_PAY)

        return pickupPaymentTypes
    }

    // Follows the same steps as getPickupPaymentTypes but reads allowedPaymentsDeliver: split on
    // commas, map each entry through PaymentType.get, default to CASH, then drop APPLE_PAY.
    fun getDeliverPaymentTypes(): Set<PaymentType> {
        deliverPaymentTypes = setOf()
        allowedPaymentsDeliver.split(",").forEach {
            deliverPaymentTypes += PaymentType.get(it)
        }

        if (deliverPaymentTypes.isEmpty()) {
            deliverPaymentTypes = setOf(PaymentType.CASH)
        }

        deliverPaymentTypes = deliverPaymentTypes.minus(PaymentType.APPLE_PAY)

        return deliverPaymentTypes
    }
}
