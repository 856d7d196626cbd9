/*
 * Holds a concept's configuration (currency, order minimums, VAT, contact links, payment and order
 * types, languages, login options and opening hours) and offers two ways to fill it: Gson field
 * mapping through the @SerializedName keys, or the parse method reading an org.json object. The
 * init block works on the constructor values. It gives empty sets their cash or deliver fallbacks,
 * copies three flags from customFieldMap, decodes the opening-hours JSON text into OpeningHours
 * objects and strips apple-pay from the delivery and pickup payment sets. parse later mutates the
 * same instance and does not re-run init, so it repeats the empty-set fallbacks itself, reads the
 * coupon flags straight from the attributes and leaves apple-pay in place. Opening hours are kept
 * twice, as raw JSON text in _defaultOpeningHours and as the decoded defaultOpeningHours list, and
 * both paths derive the list from the text.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toDouble
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toInt
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import com.ixravel.solosdk.util.GsonHelper

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Concept(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("key")
    var key: String = "",
    @SerializedName("created-at")
    var createdAt: String = "",
    @SerializedName("updated-at")
    var updatedAt: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("dialing-code")
    var dialingCode: String = "",
    @SerializedName("currency-code")
    var currencyCode: String = "",
    @SerializedName("currency-symbol")
    var currencySymbol: String = "",
    @SerializedName("currency-format")
    var currencyFormat: CurrencyFormat = CurrencyFormat.currencySymbolAmount,
    @SerializedName("logo-uri")
    var logo: String = "",
    @SerializedName("default-menu-id")
    var defaultMenuId: String = "",
    @SerializedName("default-delivery-charge")
    var deliveryCharge: Double = 0.0,
    @SerializedName("default-pos")
    var defaultPos: String = "",
    @SerializedName("default-promised-time-delta-delivery")
    var promisedTimeDeltaDelivery: Int = 0,
    @SerializedName("default-promised-time-delta-pickup")
    var promisedTimeDeltaPickup: Int = 0,
    @SerializedName("default-minimum-order-amount")
    var minimumOrderAmount: Double = 0.0,
    @SerializedName("default-timezone")
    var defaultTimezone: String = "",
    @SerializedName("default-schedule-delivery-time")
    var defaultScheduleDeliveryTime: Int = 0,
    @SerializedName("order-cancellation-time")
    var orderCancellationTime: Int = 0,
    @SerializedName("current-datetime")
    var currentTime: String = "",
    @SerializedName("minimum-order-amount-delivery")
    var deliveryMinimum: Double = 0.0,
    @SerializedName("minimum-order-amount-pickup")
    var pickUpMinimum: Double = 0.0,
    @SerializedName("minimum-order-amount-free-delivery")
    var minimumOrderAmountFreeDelivery: Double = 0.0,
    @SerializedName("special-delivery-price")
    var specialDeliveryPrice: Double = 0.0,
    @SerializedName("minimum-order-amount-for-special-delivery")
    var minimumOrderAmountForSpecialDelivery: Double = 0.0,
    @SerializedName("rounding-mode")
    var roundingMode: String = "",
    @SerializedName("decimal-places")
    var decimalPlaces: Int = 0,
    @SerializedName("vat-type")
    var vatType: String? = "",
    @SerializedName("vat-rate")
    var vatRate: Int = 0,
    @SerializedName("vat-number")
    var vatNumber: String = "",
    @SerializedName("vat-certificate-url")
    var vatCertificateUrl: String = "",
    @SerializedName("abandoned-cart-alert")
    var abandonedCartAlert: Int = 0,
    @SerializedName("cart-expiry-minutes")
    var cartExpiryMinutes: Int = 0,
    @SerializedName("call-center-number")
    var callCenterNumber: String = "",
    @SerializedName("whatsapp-number")
    var whatsappNumber: String = "",
    @SerializedName("feedback-email")
    var feedbackEmail: String = "",
    @SerializedName("facebook-link")
    var facebookLink: String = "",
    @SerializedName("twitter-link")
    var twitterLink: String = "",
    @SerializedName("instagram-link")
    var instagramLink: String = "",
    @SerializedName("youtube-link")
    var youtubeLink: String = "",
    @SerializedName("website-link")
    var websiteLink: String = "",
    @SerializedName("snapchat-link")
    var snapchatLink: String = "",
    @SerializedName("otp-length")
    var otpLength: Int = 0,
    @SerializedName("default-opening-hours")
    var _defaultOpeningHours: String? = "[]",
    var defaultOpeningHours: List<OpeningHours> = emptyList(),
    @SerializedName("supported-payment-types")
    var supportedPaymentTypes: Set<String> = hashSetOf(
        "cash"
    ),
    @SerializedName("deliver-payment-types")
    var deliverPaymentTypes: MutableSet<String> = hashSetOf(
        "cash"
    ),
    @SerializedName("pickup-payment-types")
    var pickupPaymentTypes: MutableSet<String> = hashSetOf(
        "cash"
    ),
    @SerializedName("supported-order-types")
    var supportedOrderTypes: Set<String> = hashSetOf(
        "deliver"
    ),
    @SerializedName("mobile-format")
    var mobileFormat: String = "",
    @SerializedName("can-purchase-coupons")
    var canPurchaseCoupons: Boolean = false,
    @SerializedName("can-redeem-coupons")
    var canRedeemCoupons: Boolean = false,
    @SerializedName("primary-language")
    var primaryLanguage: String = "",
    @SerializedName("secondary-language")
    var secondaryLanguage: String? = "",
    @SerializedName("languages")
    var languages: Set<String> = emptySet(),
    @SerializedName("kudu-promotion-settings-enabled")
    var kuduPromotionSettingsEnabled: Boolean = false,
    @SerializedName("allow-advance-order")
    var allowAdvanceOrder: Boolean = false,
    @SerializedName("max-days-allowed-in-advance-order")
    var maxDaysAllowedInAdvanceOrder: Int = 0,
    @SerializedName("maximum-order-amount-cash")
    var maximumOrderAmountCash: Double = 0.0,
    @SerializedName("tax-id")
    var taxId: String = "",
    @SerializedName("is-cart-notes-enabled")
    var isCartNotesEnabled: Boolean = false,
    @SerializedName("is-cart-items-notes-enabled")
    var isCartItemsNotesEnabled: Boolean = false,
    @SerializedName("login-option")
    var loginOption: LoginOption = LoginOption.MOBILE_NUMBER,
    @SerializedName("social-login-option")
    var socialLoginOption : String = "",
    @SerializedName("remove-branding")
    var removeBranding: Boolean = false,
    @SerializedName("custom-field-map")
    var customFieldMap: CustomFieldMap = CustomFieldMap(),
    @SerializedName("app-brand-logo")
    var appBrandLogo: String = "",
    @SerializedName("feedback-redirect-url")
    var feedbackRedirectUrl: String = "",
    @SerializedName("prompt-rating-seconds")
    var promptRatingSeconds : Int = 0,
    @SerializedName("order-cancellation-max-status")
    var orderCancellationMaxStatus : Int = 0,
    @SerializedName("is-notification-center-enabled")
    var isNotificationCenterEnabled : Boolean = false,
    @SerializedName("allowed-countries")
    var allowedCountries : ArrayList<AllowedCountries> = ArrayList()
) {
    // Runs once per construction, on the values passed in or their defaults; parse never triggers
    // it again, which is why parse repeats the empty-set checks.
    init {
        // When one of the four sets is empty, it is replaced by a fresh one-element set: cash for
        // the payment sets and deliver for order types, so each holds at least one entry. For
        // example, passing emptySet() for pickupPaymentTypes yields {cash}.
        if (supportedPaymentTypes.isEmpty()) supportedPaymentTypes = hashSetOf(
            "cash"
        )
        if (deliverPaymentTypes.isEmpty()) deliverPaymentTypes = hashSetOf(
            "cash"
        )
        if (pickupPaymentTypes.isEmpty()) pickupPaymentTypes = hashSetOf(
            "cash"
        )
        if (supportedOrderTypes.isEmpty()) supportedOrderTypes = hashSetOf(
            "deliver"
        )

        // These three flags are always overwritten from customFieldMap, so values passed to the
        // constructor for them are discarded.
        canPurchaseCoupons = customFieldMap.canPurchaseCoupons
        canRedeemCoupons = customFieldMap.canRedeemCoupons
        kuduPromotionSettingsEnabled = customFieldMap.kuduPromotionSettingsEnabled

        try {
            // Decodes the raw opening-hours text with a plain Gson instance into a
            // List<OpeningHours>; with the default "[]" the result is an empty list.
            defaultOpeningHours = Gson().fromJson(
                _defaultOpeningHours,
                object : TypeToken<List<OpeningHours>>() {}.type
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // apple pay is not offered for delivery or pickup
        deliverPaymentTypes.remove("apple-pay")
        // The removal mutates whatever set each property holds, which is why these two are typed
        // MutableSet. supportedPaymentTypes is a read-only Set that is not touched here, so it may
        // still list apple-pay.
        pickupPaymentTypes.remove("apple-pay")

    }
    // Fills this instance in place from a server object and returns it, so callers can write
    // Concept().parse(json). A null obj leaves everything unchanged, and an object without an
    // attributes object only updates type and id. The scalar properties are assigned
    // unconditionally from the JSONObjectExt converters, so a missing key overwrites the previous
    // value. The array-decoded fields are different: they change only when their decode succeeds.
    fun parse(obj: JSONObject?): Concept {
        obj?.let {
            // type and id sit at the top level; every other value comes from the nested attributes
            // object.
            type = obj.toString("type")
            id = obj.toString("id")
            val attributes = obj.optJSONObject("attributes")
            if (attributes != null) {
                key = attributes.toString("key")
                createdAt = attributes.toString("created-at")
                updatedAt = attributes.toString("updated-at")
                label = attributes.toString("label")
                country = attributes.toString("country")
                dialingCode = attributes.toString("dialing-code")
                currencyCode = attributes.toString("currency-code")
                currencySymbol = attributes.toString("currency-symbol")
                currencyFormat = CurrencyFormat.get(attributes.toString("currency-format"))
                logo = attributes.toString("logo-uri")
                defaultMenuId = attributes.toString("default-menu-id")
                deliveryCharge = attributes.toDouble("default-delivery-charge")
                defaultPos = attributes.toString("default-pos")
                promisedTimeDeltaDelivery =
                    attributes.toInt("default-promised-time-delta-delivery")
                promisedTimeDeltaPickup = attributes.toInt("default-promised-time-delta-pickup")
                minimumOrderAmount = attributes.toDouble("default-minimum-order-amount")
                defaultTimezone = attributes.toString("default-timezone")
                defaultScheduleDeliveryTime = attributes.toInt("default-schedule-delivery-time")
                orderCancellationTime = attributes.toInt("order-cancellation-time")
                currentTime = attributes.toString("current-datetime")
                deliveryMinimum = attributes.toDouble("minimum-order-amount-delivery")
                pickUpMinimum = attributes.toDouble("minimum-order-amount-pickup")
                minimumOrderAmountFreeDelivery =
                    attributes.toDouble("minimum-order-amount-free-delivery")
                specialDeliveryPrice = attributes.toDouble("special-delivery-price")
                minimumOrderAmountForSpecialDelivery =
                    attributes.toDouble("minimum-order-amount-for-special-delivery")
                roundingMode = attributes.toString("rounding-mode")
                decimalPlaces = attributes.toInt("decimal-places")
                vatType = attributes.toString("vat-type")

                vatRate = attributes.toInt("vat-rate")
                vatNumber = attributes.toString("vat-number")
                vatCertificateUrl = attributes.toString("vat-certificate-url")
                abandonedCartAlert = attributes.toInt("abandoned-cart-alert")
                cartExpiryMinutes = attributes.toInt("cart-expiry-minutes")
                callCenterNumber = attributes.toString("call-center-number")
                whatsappNumber = attributes.toString("whatsapp-number")
                feedbackEmail = attributes.toString("feedback-email")
                facebookLink = attributes.toString("facebook-link")
                twitterLink = attributes.toString("twitter-link")
                instagramLink = attributes.toString("instagram-link")
                youtubeLink = attributes.toString("youtube-link")
                websiteLink = attributes.toString("website-link")
                snapchatLink = attributes.toString("snapchat-link")
                otpLength = attributes.toInt("otp-length")
                promptRatingSeconds = attributes.toInt("prompt-rating-seconds")
                orderCancellationMaxStatus = attributes.toInt("order-cancellation-max-status")
                isNotificationCenterEnabled = attributes.toBoolean("is-notification-center-enabled")


                try {
                    // allowed-countries is replaced only when the key holds a JSON array;
                    // otherwise optJSONArray returns null and the previous list stays. The array
                    // is turned back into text and decoded with GsonHelper.gsonFinal() rather than
                    // a plain Gson(), so that instance's configuration applies. A JSONException
                    // from this block is caught and printed.
                    attributes.optJSONArray("allowed-countries")?.let {
                        allowedCountries = GsonHelper.gsonFinal()
                            .fromJson(
                                it.toString(),
                                object : TypeToken<ArrayList<AllowedCountries>>(){}.type
                            )

                    }
                } catch (e : JSONException){
                    e.printStackTrace()
                }

                // Opening hours arrive as a string holding JSON array text. A null or empty value
                // falls back to "[]", which produces an empty list.
                _defaultOpeningHours = attributes.toString("default-opening-hours")
                if (_defaultOpeningHours.isNullOrEmpty()) {
                    _defaultOpeningHours = "[]"
                }
                val list = ArrayList<OpeningHours>()
                // Unlike the Gson decoding in init, each element here is built with
                // OpeningHours.parse. This block has no try. Malformed text makes JSONArray throw
                // JSONException, and a non-object element makes getJSONObject throw. Either way
                // parse exits with the fields above already assigned and those below unchanged.
                val jsonArray = JSONArray(_defaultOpeningHours)
                val l: Int = jsonArray.length()
                for (i in 0 until l) {
                    val `val` = jsonArray.getJSONObject(i)
                    val openingHours = OpeningHours().parse(`val`)
                    list.add(openingHours)
                }
                // The raw text stays in _defaultOpeningHours next to the decoded list, so the two
                // agree after parse.
                defaultOpeningHours = list

                // supported payment types
                try {
                    // Each set below is sent as a string containing JSON array text; for example
                    // ["cash","card"] gives {cash, card}. Duplicates collapse, and the HashSet
                    // does not keep the server's order. Any exception is caught and the previous
                    // set is kept. That includes unparsable text, and an empty string, which Gson
                    // decodes to null so that the spread throws.
                    val supportedPaymentTypesString = attributes.toString("supported-payment-types")
                    val paymentTypesArray = Gson().fromJson<Array<String>>(
                         supportedPaymentTypesString,
                        object : TypeToken<Array<String>>() {}.type
                    )
                    supportedPaymentTypes = hashSetOf(*paymentTypesArray)
                } catch (e : Exception){
                    e.printStackTrace()
                }

                // deliver payment types
                try {
                    // The same decoding as above. apple-pay is not removed on this path, so if the
                    // server lists it, it stays in this set after parse even though init strips
                    // it.
                    val deliverPaymentTypesString = attributes.toString("deliver-payment-types")
                    val deliverPaymentTypesArray = Gson().fromJson<Array<String>>(
                        deliverPaymentTypesString,
                        object : TypeToken<Array<String>>() {}.type
                    )
                    deliverPaymentTypes = hashSetOf(*deliverPaymentTypesArray)
                } catch (e : Exception){
                    e.printStackTrace()
                }


                // pickup payment types
                try {
                    // Pickup payment types follow the same pattern and likewise keep a listed
                    // apple-pay.
                    val pickupPaymentTypesString = attributes.toString("pickup-payment-types")
                    val pickupPaymentTypesArray = Gson().fromJson<Array<String>>(
                        pickupPaymentTypesString,
                        object : TypeToken<Array<String>>() {}.type
                    )
                    pickupPaymentTypes = hashSetOf(*pickupPaymentTypesArray)
                } catch (e : Exception){
                    e.printStackTrace()
                }




                // supported order types
                try {
                    // Order types use the same array-in-string decoding; their fallback below is
                    // deliver rather than cash.
                    val orderTypesString = attributes.toString("supported-order-types")
                    val orderTypesArray = Gson().fromJson<Array<String>>(
                        orderTypesString,
                        object : TypeToken<Array<String>>() {}.type
                    )
                    supportedOrderTypes = hashSetOf(*orderTypesArray)
                } catch (e : Exception){
                    e.printStackTrace()
                }


                // These fallbacks repeat the init logic because parse bypasses init. For example,
                // a server value of "[]" decodes to an empty set and becomes {cash}, or {deliver}
                // for order types. They run after all four decodes, so they also cover a set that
                // was already empty before parse.
                if (supportedPaymentTypes.isEmpty()) supportedPaymentTypes = hashSetOf(
                    "cash"
                )
                if (deliverPaymentTypes.isEmpty()) deliverPaymentTypes = hashSetOf(
                    "cash"
                )
                if (pickupPaymentTypes.isEmpty()) pickupPaymentTypes = hashSetOf(
                    "cash"
                )
                if (supportedOrderTypes.isEmpty()) supportedOrderTypes = hashSetOf(
                    "deliver"
                )

                mobileFormat = attributes.toString("mobile-format")
                // On this path the coupon flags come straight from attributes. customFieldMap is
                // parsed further down, but its flags are not copied over as in init, so these
                // values stand.
                canPurchaseCoupons = attributes.toBoolean("can-purchase-coupons")
                canRedeemCoupons = attributes.toBoolean("can-redeem-coupons")
                primaryLanguage = attributes.toString("primary-language")
                secondaryLanguage = attributes.toString("secondary-language")

                try {
                    // language
                    val languageString = attributes.toString("languages")

                    val languagesArray = Gson().fromJson<Array<String>>(
                        languageString,
                        object : TypeToken<Array<String>>() {}.type
                    )
                    // setOf keeps the array's order and drops duplicates, unlike the HashSets used
                    // for payment and order types; a failed decode keeps the previous languages.
                    languages = setOf(*languagesArray)
                } catch (e : Exception){
                    e.printStackTrace()
                }



                // Like the coupon flags, this value is read from attributes, not from
                // customFieldMap.
                kuduPromotionSettingsEnabled =
                    attributes.toBoolean("kudu-promotion-settings-enabled")
                allowAdvanceOrder = attributes.toBoolean("allow-advance-order")

                maxDaysAllowedInAdvanceOrder =
                    attributes.toInt("max-days-allowed-in-advance-order")
                maximumOrderAmountCash = attributes.toDouble("maximum-order-amount-cash")

                taxId = attributes.toString("tax-id")
                isCartNotesEnabled = attributes.toBoolean("is-cart-notes-enabled")
                isCartItemsNotesEnabled = attributes.toBoolean("is-cart-items-notes-enabled")
                loginOption = LoginOption.get(attributes.toString("login-option"))
                socialLoginOption = attributes.toString("social-login-option")
                removeBranding = attributes.toBoolean("remove-branding")

                // optJSONObject yields null when the key is absent or not an object, and that null
                // is passed on to CustomFieldMap.parse as is.
                customFieldMap = CustomFieldMap().parse(attributes.optJSONObject("custom-field-map"))

                appBrandLogo = attributes.toString("app-brand-logo")
                feedbackRedirectUrl = attributes.toString("feedback-redirect-url")
            }
        }
        // Returns the same mutated instance, not a copy.
        return this
    }


}
