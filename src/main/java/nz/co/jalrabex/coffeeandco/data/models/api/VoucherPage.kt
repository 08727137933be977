/*
 * Holds one page of vouchers and whether another page follows.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherPage(
    val content: List<VoucherModel.Voucher>,
    val hasNextPage: Boolean
)
