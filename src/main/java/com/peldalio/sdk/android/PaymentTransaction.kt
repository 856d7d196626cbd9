/*
 * Holds one transaction record, every field nullable, that can be passed as a Parcelable and
 * encoded with kotlinx.serialization.
 */
package com.peldalio.sdk.android

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
    val billingData: TransactionBillingData?,
    val customFields: String?,
    val customFormAnswers: String?,
) : Parcelable
