/*
 * Currency display formats. Gson maps each JSON string to a constant through @SerializedName, and
 * get does the same mapping by hand.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class CurrencyFormat {

    @SerializedName("currency_symbol_amount")
    currencySymbolAmount,

    @SerializedName("amount_currency_symbol")
    amountCurrencySymbol,

    @SerializedName("currency_code_amount")
    currencyCodeAmount,

    @SerializedName("amount_currency_code")
    amountCurrencyCode;

    companion object {

        @JvmStatic
        fun get(value: String): CurrencyFormat {

            // Unknown input, such as "code_amount", falls back to currencySymbolAmount instead of
            // throwing an error the way valueOf would.
            return when (value) {
                "currency_symbol_amount" -> currencySymbolAmount
                "amount_currency_symbol" -> amountCurrencySymbol
                "currency_code_amount" -> currencyCodeAmount
                "amount_currency_code" -> amountCurrencyCode
                else -> currencySymbolAmount
            }

        }
    }
}
