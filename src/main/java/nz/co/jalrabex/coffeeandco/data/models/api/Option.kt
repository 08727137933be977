/*
 * A key paired with an optional string value, mapped to JSON by OptionJsonAdapter.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Option(
    val key: String,
    val value: String?,
)
