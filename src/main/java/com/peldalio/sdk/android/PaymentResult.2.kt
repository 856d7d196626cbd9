package com.peldalio.sdk.android

import com.peldalio.shared.datasource.network.model.PaymentIntentResult

/**
 * Copies the shared network model into the SDK's own types field by field. A null intent,
 * transaction, payment method or billing data stays null instead of becoming an empty object. A
 * field added to the shared model is dropped here until it is copied explicitly.
 */
fun PaymentIntentResult.toPaymentResult(): PaymentResult = PaymentResult(
    intent = intent?.let { intent ->
        PaymentIntent(
            id = intent.id,
            amount = intent.amount,
            amountValue = intent.amountValue,
            currency = intent.currency,
            isLive = intent.isLive,
            selectedMethod = intent.selectedMethod
        )
    },
    transaction = transaction?.let { transaction ->
        PaymentTransaction(
            id = transaction.id,
            date = transaction.date,
            status = transaction.status,
            paymentMethod = transaction.paymentMethod?.let { paymentMethod ->
                PaymentMethod(
                    checkoutIcons = paymentMethod.checkoutIcons,
                    paymentMethodName = paymentMethod.paymentMethodName,
                    paymentMethod = paymentMethod.paymentMethod,
                )
            },
            billingData = transaction.billingData?.let { data ->
                TransactionBillingData(
                    firstName = data.firstName,
                    lastName = data.lastName,
                    email = data.email,
                    phoneNumber = data.phoneNumber,
                    apartment = data.apartment,
                    floor = data.floor,
                    building = data.building,
                    street = data.street,
                    city = data.city,
                    state = data.state,
                    country = data.country,
                    postalCode = data.postalCode,
                )
            },
            customFields = transaction.customFields,
            customFormAnswers = transaction.customFormAnswers
        )
    }
)
