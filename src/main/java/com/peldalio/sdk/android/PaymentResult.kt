package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentResult(val intent: PaymentIntent?, val transaction: PaymentTransaction?) : Parcelable {
    
    companion object {
        // Exposed as a static field so the Android framework can find it.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentResult> {
        override fun createFromParcel(parcel: Parcel): PaymentResult {
            return PaymentResult(
                intent = if (parcel.readInt() != 0) PaymentIntent.CREATOR.createFromParcel(parcel) else null,
                transaction = if (parcel.readInt() != 0) PaymentTransaction.CREATOR.createFromParcel(parcel) else null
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
        // Intent must be written before transaction, matching the order Creator reads them in.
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
