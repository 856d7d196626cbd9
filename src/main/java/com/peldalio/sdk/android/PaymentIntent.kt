/*
 * Holds a payment's id, amount, currency, live flag and selected method. It can be serialized to
 * JSON and passed between Android components as a Parcel. The nullable number and boolean are each
 * written after an int marker. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntent(
    val id: String?,
    val amount: Double?,
    val amountValue: String?,
    val currency: String?,
    val isLive: Boolean?,
    val selectedMethod: String?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A marker of 0 means null, and 1 means a value follows, so a null amount is kept apart
        // from 0.0.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(amountValue)
        out.writeString(currency)
        if (isLive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For isLive=false this writes 1 and then 0. Reading gives marker 1, so the value is
            // not null, and then 0, so it is false.
            out.writeInt(if (isLive) 1 else 0)
        }
        out.writeString(selectedMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIntent> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentIntent> {
        override fun createFromParcel(parcel: Parcel): PaymentIntent {
            return PaymentIntent(
                id = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                amountValue = parcel.readString(),
                currency = parcel.readString(),
                isLive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                selectedMethod = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentIntent?> {
            return arrayOfNulls(size)
        }

    }
}
