package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Product(
        val currency: String?,
        @JvmField
        val name: String,
        @JvmField
        val unitPrice: Double
) : Parcelable {
        // Java reads name directly (@JvmField) and also through its getter.
        fun getName(): String = name

        companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
                        override fun createFromParcel(parcel: Parcel) =
                                Product(parcel.readString(), parcel.readString() as String, parcel.readDouble())

                        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        /**
         * The parcel layout is currency, name, unitPrice, in that order. currency may be written
         * as null, and reading must follow the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeString(currency)
                writeString(name)
                writeDouble(unitPrice)
        }
}
