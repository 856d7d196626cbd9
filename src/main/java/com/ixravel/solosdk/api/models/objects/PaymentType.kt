package com.ixravel.solosdk.api.models.objects

/**
 * A payment method. value is the text the API uses: sent as the order's payment method, and
 * listed, comma separated, in the application's allowed payments.
 */
enum class PaymentType(val value: String) {
    NONE(""),
    CASH("cash"),
    CARD("card"),
    CARD_ON_DELIVERY("card-on-delivery"),
    CARD_ON_PICKUP("card-on-pickup"),
    APPLE_PAY("apple-pay");

    companion object {
        /**
         * Matches value ignoring case; any other text gives NONE.
         */
        @JvmStatic
        fun get(value: String?): PaymentType = values().firstOrNull { it != NONE && it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
