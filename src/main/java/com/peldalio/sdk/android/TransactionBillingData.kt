/*
 * Holds optional billing details for a transaction, serializable with kotlinx.serialization and
 * passable between Android components as a Parcelable. writeToParcel writes the twelve nullable
 * strings in constructor order, and Creator reads them back in that same order, so both lists must
 * change together or later values land in the wrong properties.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
@Serializable
data class TransactionBillingData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val apartment: String?,
    val floor: String?,
    val building: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(apartment)
        parcel.writeString(floor)
        parcel.writeString(building)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
    }

    @Keep
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionBillingData> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionBillingData> {
        override fun createFromParcel(parcel: Parcel): TransactionBillingData {
            return TransactionBillingData(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                apartment = parcel.readString(),
                floor = parcel.readString(),
                building = parcel.readString(),
                street = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                country = parcel.readString(),
                postalCode = parcel.readString()
            )
        }

        /**
         * Returns an all-null array that the framework fills.
         */
        override fun newArray(size: Int): Array<TransactionBillingData?> {
            return arrayOfNulls(size)
        }
    }
}
