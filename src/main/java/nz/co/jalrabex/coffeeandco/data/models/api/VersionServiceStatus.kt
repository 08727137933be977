/*
 * Holds two non-null strings, status and current, with a Moshi-generated adapter.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VersionServiceStatus(
    val status: String,
    val current: String
) {
}
