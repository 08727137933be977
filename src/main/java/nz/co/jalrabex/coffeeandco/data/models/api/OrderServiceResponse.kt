/*
 * Wraps an order response's businessError and, at construction, maps it to a WalletProblem,
 * falling back to INVALID_QUERY for unknown names.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass
import app.model.WalletProblem

@JsonClass(generateAdapter = true)
class OrderServiceResponse(
        val businessError: String
) {
        val error = try {
                WalletProblem.valueOf(businessError)
        } catch (e: Throwable) {
                WalletProblem.INVALID_QUERY
        }
}
