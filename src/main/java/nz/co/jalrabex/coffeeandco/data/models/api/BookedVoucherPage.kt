/*
 * One page of booked vouchers and whether another page follows.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookedVoucherPage(
    val content: List<VoucherModel.BookedVoucher>,
    val hasNextPage: Boolean
)
