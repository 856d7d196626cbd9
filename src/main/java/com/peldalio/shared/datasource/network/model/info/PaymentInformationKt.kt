/*
 * Converts a deserialized PaymentInformation into a PaymentIntentResult, taking intent fields from
 * data.intent and transaction fields from data.actionData.transaction. All reads are null-safe, so
 * a missing level leaves the affected fields null instead of throwing.
 */
@file:JvmName("PaymentInformationKt")

package com.peldalio.shared.datasource.network.model.info

import com.peldalio.shared.datasource.network.model.PaymentIntent
import com.peldalio.shared.datasource.network.model.PaymentIntentResult
import com.peldalio.shared.datasource.network.model.PaymentMethod
import com.peldalio.shared.datasource.network.model.PaymentTransaction
import com.peldalio.shared.datasource.network.model.TransactionBillingData

fun PaymentInformation.toPaymentDetails(): PaymentIntentResult {
    // Despite its name, this holds the transaction; the actual billing fields are read from its
    // nested billingData.
    val billingData = data?.actionData?.transaction
    // Built whenever a transaction exists, even if its billingData is null, giving an object whose
    // fields are all null.
    val billing= billingData?.let {
        // Copies each billing field one-to-one, with no defaults applied.
        TransactionBillingData(
            firstName =  billingData.billingData?.firstName,
            lastName =  billingData.billingData?.lastName,
            email =  billingData.billingData?.email,
            phoneNumber =  billingData.billingData?.phoneNumber,
            apartment =  billingData.billingData?.apartment,
            floor =  billingData.billingData?.floor,
            building =  billingData.billingData?.building,
            street = billingData.billingData?.street,
            city =  billingData.billingData?.city,
            state =  billingData.billingData?.state,
            country =  billingData.billingData?.country,
            postalCode = billingData.billingData?.postalCode
        )
    }
    // The amount comes from the transaction and amountValue from the intent. The payment method is
    // the first intent method whose paymentMethod equals selectedMethod: for example, methods
    // [card, wallet] with selectedMethod wallet give wallet, and no match or no list gives null.
    // Custom fields and form answers are passed on as their toString text.
    return PaymentIntentResult(
        intent = PaymentIntent(
            id = data?.intent?.id,
            amount = data?.actionData?.transaction?.amount,
            amountValue = data?.intent?.amount,
            currency = billingData?.amountCurrency,
            isLive = data?.intent?.isLive,
            selectedMethod = data?.selectedMethod
        ),
        transaction = PaymentTransaction(
            id = billingData?.id,
            date = billingData?.created,
            status = billingData?.status,
            paymentMethod = (data?.intent?.paymentMethods ?: listOf())
                .firstOrNull { it.paymentMethod == data?.selectedMethod }
                ?.let { item ->
                    PaymentMethod(
                    checkoutIcons = item.checkoutIcons,
                    paymentMethodName = item.paymentMethodName,
                    paymentMethod = item.paymentMethod
                )},
            billingData = billing,
            customFields = billingData?.customFields?.toString(),
            customFormAnswers = billingData?.customFormAnswers?.toString()
        )
    )
}
