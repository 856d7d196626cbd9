/*
 * Holds one payment method's display name, identifier and checkout icon list, and lets it be
 * serialized with kotlinx.serialization or passed between Android components in a Parcel.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val checkoutIcons: List<String>? = null,
    val paymentMethodName: String? = null,
    val paymentMethod: String? = null
) : Parcelable {

    companion object {
        // Exposed as a static field so the Android framework can find it.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // Fields are read in the order writeToParcel writes them: icon list, then name, then
            // method. Changing the order on one side only would shift every later field.
            return PaymentMethod(
                checkoutIcons = parcel.createStringArrayList(),
                paymentMethodName = parcel.readString(),
                paymentMethod = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList and createStringArrayList both accept a null list, so a missing icon
        // list comes back as null rather than as an empty list.
        out.writeStringList(checkoutIcons)
        out.writeString(paymentMethodName)
        out.writeString(paymentMethod)

    }

    override fun describeContents(): Int {
        return 0
    }
}
