/*
 * Request body for creating an order, mapped to and from JSON by OrderCreationRequestJsonAdapter,
 * with an optional list of Option entries.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderCreationRequest(
    val consumerId: String,
    val destinationMachineId: String?,
    val locale: String?,
    val tenantId: String,
    val walletId: String,
    val orderType: String,
    val options: List<Option>?
)
