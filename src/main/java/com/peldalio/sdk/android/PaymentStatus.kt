/*
 * Defines the payment outcomes exposed to Android code as Parcelable values, one subtype per
 * outcome. Each subtype writes its own fields and has a matching Creator that reads them back in
 * the same order. The subtypes that carry a result hand the result's parceling to PaymentResult
 * and its CREATOR. The two singleton objects write one placeholder int, and their Creators read it
 * back and return the shared instance. toPaymentStatus produces every subtype except Cancelled.
 */
package com.peldalio.sdk.android

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentStatus : Parcelable {

    /**
     * Its parcel holds only the PaymentResult's bytes, so createFromParcel must read exactly what
     * PaymentResult.writeToParcel writes.
     */
    class Success(val result: PaymentResult) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            result.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(PaymentResult.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = Creator()
        }

    }

    /**
     * Failed parcels exactly like Success, so the bytes alone do not tell them apart; only the
     * CREATOR used to read them decides the type.
     */
    class Failed(val result: PaymentResult) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            result.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(PaymentResult.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Failed> = Creator()
        }

    }

    object Unknown : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int, which the Creator consumes so that any data written after this
            // object stays aligned.
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                // Returns the singleton rather than a new instance, so identity checks against
                // Unknown still hold after unparceling.
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }

        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = Creator()
    }

    class Error(val errors: List<String>) : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeStringList stores the count followed by each string; createStringArrayList
            // reads that same layout back as an ArrayList.
            out.writeStringList(errors)
        }

        class Creator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = Creator()
        }
    }

    class RequireExtraAction(
        val actions: List<String>,
        val result: PaymentResult,
    ) : PaymentStatus() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Actions go first and the result second. The Creator reads them in this order, and
         * changing the order on only one side would misread the parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(actions)
            result.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<RequireExtraAction> {
            override fun createFromParcel(parcel: Parcel): RequireExtraAction {
                return RequireExtraAction(
                    parcel.createStringArrayList(),
                    PaymentResult.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RequireExtraAction?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<RequireExtraAction> = Creator()
        }
    }

    /**
     * Cancelled mirrors Unknown: a singleton whose parcel holds one placeholder int that its
     * Creator reads and discards.
     */
    object Cancelled : PaymentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> {
                return arrayOfNulls(size)
            }

        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = Creator()
    }
}
