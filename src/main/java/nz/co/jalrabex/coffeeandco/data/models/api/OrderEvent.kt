/*
 * An order event: a type string plus a free-form detail map, parcelled as raw values and mapped to
 * JSON by OrderEventJsonAdapter.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderEvent(
    val eventType: String,
    val eventDetail: Map<String, @RawValue Any?>
) : Parcelable
