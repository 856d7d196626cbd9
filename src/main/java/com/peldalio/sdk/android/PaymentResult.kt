/*
 * Carries the outcome of a payment, made of an optional intent and an optional transaction, as a
 * Parcelable and serializable value. It also builds that value from the network-layer
 * PaymentIntentResult. In the parcel, each part is preceded by a presence flag: writeToParcel
 * writes 0 when the part is absent, or 1 followed by the part's own fields.
 * Creator.createFromParcel reads the flag first and only then calls that part's creator.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import com.peldalio.shared.datasource.network.model.PaymentIntentResult

@Serializable
data class PaymentResult(val intent: PaymentIntent?, val transaction: PaymentTransaction?) : Parcelable {
    
    companion object {
        // Exposed as a static field so the Android framework can find it.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentResult> {
        override fun createFromParcel(parcel: Parcel): PaymentResult {
            // Each creator must read exactly the bytes its part's writeToParcel wrote. Otherwise
            // the transaction flag is read from the wrong position. PaymentTransaction's creator
            // is obtained through parcelize's parcelableCreator.
            return PaymentResult(
                intent = if (parcel.readInt() != 0) PaymentIntent.CREATOR.createFromParcel(parcel) else null,
                transaction = if (parcel.readInt() != 0) parcelableCreator<PaymentTransaction>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, id: Int) {
        // For example, an intent with no transaction writes 1, then the intent's fields, then 0.
        // The reader follows the same order.
        if (intent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            intent.writeToParcel(out, id)
        }

        if (transaction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            transaction.writeToParcel(out, id)
        }
    }
}

/**
 * Creates new SDK objects rather than reusing the network ones. A null intent, transaction,
 * payment method or billing data gives null at the same place in the result. customFields and
 * customFormAnswers are passed on as the same references.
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
