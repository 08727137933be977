/*
 * Holds businessError and maps it by exact name to a ServiceProblem via valueOf, leaving
 * businessErrorValue null when that lookup throws.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass
import app.model.ServiceProblem

@JsonClass(generateAdapter = true)
class VoucherBookingResponse(
    val businessError: String
) {
    val businessErrorValue: ServiceProblem? = try {
        ServiceProblem.valueOf(businessError)
    } catch (throwable: Throwable) {
        null
    }
}
