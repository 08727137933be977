package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import parcel.ModelParcelCreator

@JsonClass(generateAdapter = true)
class Product(
        val currency: String?,
        val name: String,
        val unitPrice: Double
) : Parcelable {
        companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Product> = ModelParcelCreator(19)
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
